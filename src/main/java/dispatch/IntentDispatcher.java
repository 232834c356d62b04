package dispatch;

import android.content.Intent;

import java.util.function.Consumer;

// Hands each received intent to the handler it was given.
public final class IntentDispatcher {
    public final Consumer<Intent> handler;

    public IntentDispatcher(Consumer<Intent> handler) {
        this.handler = handler;
    }

    public void dispatch(Intent intent) {
        handler.accept(intent);
    }
}
