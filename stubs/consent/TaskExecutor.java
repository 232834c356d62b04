// Stand-in for Google's consent (UMP) SDK: its executor; the stand-in runs tasks on the calling thread.
package consent;

public final class TaskExecutor implements Provider {
    public void execute(Runnable task) {
        task.run();
    }

    @Override
    public Object get() {
        return this;
    }
}
