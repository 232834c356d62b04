// Stand-in for Google's consent (UMP) SDK: a form builder over an available form.
package consent;

public final class FormBuilder {
    public final ConsentForm form;

    public FormBuilder(ConsentForm form) {
        this.form = form;
    }
}
