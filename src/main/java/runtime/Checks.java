package runtime;

import java.util.Objects;

/**
 * Kotlin-style null checks.
 */
public final class Checks {
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    // Always throws: the caller's lateinit property was read before it was set.
    public static void requireInitialized(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
