/*
 * An immutable pair of objects; MapFactory uses first as key, second as value.
 */
package lang;

public final class ViewIndex {
    public final Object first;
    public final Object second;

    public ViewIndex(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
