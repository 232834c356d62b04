// Stand-in for AndroidX WorkManager (not served here): a unit of work, by id, with its constraints.
package model;

public final class WorkSpec {
    public final String id;
    public final Constraints constraints = new Constraints();

    public WorkSpec(String id) {
        this.id = id;
    }
}
