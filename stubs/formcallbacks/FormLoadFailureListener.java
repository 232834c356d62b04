// Stand-in for Google's consent (UMP) SDK: receives a form or info-request failure.
package formcallbacks;

public interface FormLoadFailureListener {
    void onFormLoadFailure(androidx.emoji2.text.p_2 error);
}
