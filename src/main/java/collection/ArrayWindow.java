package collection;

import java.util.AbstractList;

/**
 * A read-only list over an array, from index start on.
 */
public final class ArrayWindow extends AbstractList {
    public final int start;
    public final Object[] array;

    public ArrayWindow(int start, Object[] array) {
        this.start = start;
        this.array = array;
    }

    @Override
    public final Object get(int index) {
        return array[start + index];
    }

    @Override
    public final int size() {
        return array.length - start;
    }
}
