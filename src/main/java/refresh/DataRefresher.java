package refresh;

// Runs the refresh action it was given, once per refresh() call.
public final class DataRefresher {
    public final Runnable action;

    public DataRefresher(Runnable action) {
        this.action = action;
    }

    public void refresh() {
        action.run();
    }
}
