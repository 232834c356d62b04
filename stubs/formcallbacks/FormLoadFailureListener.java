// Stand-in for Google's consent (UMP) SDK: receives a form or info-request failure.
package formcallbacks;

import consent.FormError;

public interface FormLoadFailureListener {
    void onFormLoadFailure(FormError error);
}
