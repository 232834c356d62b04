// Stand-in for Google's consent (UMP) SDK: an error to report as a FormError.
package consent;

public final class ConsentErrorInfo {
    public final String message;
    public final int code;

    public ConsentErrorInfo(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public FormError toFormError() {
        FormError error = new FormError(message, code);
        error.show();
        return error;
    }
}
