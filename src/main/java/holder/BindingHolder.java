package holder;

import java.util.function.Supplier;

/**
 * A lazy value: the initializer runs on the first getValue(), and every later call returns the same value.
 */
public final class BindingHolder {
    public final Supplier initializer;
    public Object value;

    public BindingHolder(Supplier initializer) {
        this.initializer = initializer;
    }

    public final Object getValue() {
        if (value == null) {
            value = initializer.get();
        }
        return value;
    }
}
