package runtime;

/**
 * ready turns true once the first frame may draw.
 */
public final class DrawState {
    public boolean ready;
}
