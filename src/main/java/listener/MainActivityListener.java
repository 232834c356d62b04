package listener;

import consent.Provider;

/**
 * One class for three uses, chosen by kind. Kind 1 is the main screen's paired-row listener and keeps the screen in
 * activity. Kind 7 provides the consent form builder it was given. Kind 23 holds the main screen's vibrator.
 */
public final class MainActivityListener implements Provider {
    public final int kind;
    public Object activity;
    public Object value;
    public Object vibrator;

    public MainActivityListener(int kind) {
        this.kind = kind;
    }

    public MainActivityListener(int kind, Object target) {
        this.kind = kind;
        if (kind == 1) {
            this.activity = target;
        } else {
            this.value = target;
        }
    }

    @Override
    public final Object get() {
        return value;
    }
}
