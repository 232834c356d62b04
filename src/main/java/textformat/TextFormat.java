/*
 * Joins a prefix and an int into one string, e.g. ("v", 5) gives "v5".
 */
package textformat;

public final class TextFormat {
    public static String format(String prefix, int value) {
        return prefix + value;
    }
}
