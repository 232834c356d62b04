// Stand-in for Google's consent (UMP) SDK: a form error; show() logs it.
package consent;

import android.util.Log;

public final class FormError {
    public final String message;
    public final int code;

    public FormError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public void show() {
        Log.w("Consent", "Error " + code + ": " + message);
    }
}
