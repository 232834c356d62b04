// Stand-in for Google's consent (UMP) SDK: its value providers.
package consent;

public interface Provider {
    Object get();

    // Calls p.get() once and keeps the value.
    static Provider of(Provider p) {
        return new Provider() {
            private boolean done;
            private Object value;

            @Override
            public synchronized Object get() {
                if (!done) {
                    value = p.get();
                    done = true;
                }
                return value;
            }
        };
    }
}
