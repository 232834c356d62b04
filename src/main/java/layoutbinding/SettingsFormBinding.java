/*
 * Holds the views of one settings form under a root ConstraintLayout: six text labels, four
 * switches, four radio buttons, ten editable text fields and 38 image views. The constructor
 * stores each of its 63 arguments in the final field of the same name and does nothing else, so
 * argument order alone decides which view lands in which field. Fields are declared in parameter
 * order, so the field list doubles as a map of the expected call.
 */
package layoutbinding;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * All fields are public and final, so each view is set once by the constructor and read directly
 * by callers.
 */
public final class SettingsFormBinding {
    public final ConstraintLayout rootLayout;
    /**
     * The form opens with a text label, a switch and two more labels before the radio-button
     * section.
     */
    public final TextView textView1;
    public final SwitchCompat switch1;
    public final TextView textView2;
    public final TextView textView3;
    /**
     * Each of the four RadioButtons directly follows an ImageView; radioButton1 and radioButton2
     * come before editText1, radioButton3 and radioButton4 before editText2.
     */
    public final ImageView imageView1;
    public final RadioButton radioButton1;
    public final ImageView imageView2;
    public final RadioButton radioButton2;
    public final AppCompatEditText editText1;
    /**
     * imageView3 stands alone between editText1 and the second radio pair.
     */
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final RadioButton radioButton3;
    public final ImageView imageView5;
    public final RadioButton radioButton4;
    public final AppCompatEditText editText2;
    /**
     * After switch2 come eight runs of four ImageViews, each closed by an AppCompatEditText,
     * editText3 through editText10; for example imageView6 to imageView9 precede editText3, and
     * imageView34 to imageView37 precede editText10.
     */
    public final SwitchCompat switch2;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final ImageView imageView8;
    public final ImageView imageView9;
    public final AppCompatEditText editText3;
    public final ImageView imageView10;
    public final ImageView imageView11;
    public final ImageView imageView12;
    public final ImageView imageView13;
    public final AppCompatEditText editText4;
    public final ImageView imageView14;
    public final ImageView imageView15;
    public final ImageView imageView16;
    public final ImageView imageView17;
    public final AppCompatEditText editText5;
    public final ImageView imageView18;
    public final ImageView imageView19;
    public final ImageView imageView20;
    public final ImageView imageView21;
    public final AppCompatEditText editText6;
    public final ImageView imageView22;
    public final ImageView imageView23;
    public final ImageView imageView24;
    public final ImageView imageView25;
    public final AppCompatEditText editText7;
    public final ImageView imageView26;
    public final ImageView imageView27;
    public final ImageView imageView28;
    public final ImageView imageView29;
    public final AppCompatEditText editText8;
    public final ImageView imageView30;
    public final ImageView imageView31;
    public final ImageView imageView32;
    public final ImageView imageView33;
    public final AppCompatEditText editText9;
    public final ImageView imageView34;
    public final ImageView imageView35;
    public final ImageView imageView36;
    public final ImageView imageView37;
    public final AppCompatEditText editText10;
    /**
     * imageView38 is the last image view; the form then ends with two switch-and-label pairs and a
     * final TextView.
     */
    public final ImageView imageView38;
    public final SwitchCompat switch3;
    public final TextView textView4;
    public final SwitchCompat switch4;
    public final TextView textView5;
    public final TextView textView6;

    /**
     * Same-typed parameters sit next to each other in long runs, such as four ImageViews in a row,
     * so swapping two of them still compiles and only the field contents show the mix-up. Keep the
     * argument order identical to the field order above whenever the layout changes.
     */
    public SettingsFormBinding(ConstraintLayout rootLayout, TextView textView1, SwitchCompat switch1, TextView textView2, TextView textView3, ImageView imageView1, RadioButton radioButton1, ImageView imageView2, RadioButton radioButton2, AppCompatEditText editText1, ImageView imageView3, ImageView imageView4, RadioButton radioButton3, ImageView imageView5, RadioButton radioButton4, AppCompatEditText editText2, SwitchCompat switch2, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, AppCompatEditText editText3, ImageView imageView10, ImageView imageView11, ImageView imageView12, ImageView imageView13, AppCompatEditText editText4, ImageView imageView14, ImageView imageView15, ImageView imageView16, ImageView imageView17, AppCompatEditText editText5, ImageView imageView18, ImageView imageView19, ImageView imageView20, ImageView imageView21, AppCompatEditText editText6, ImageView imageView22, ImageView imageView23, ImageView imageView24, ImageView imageView25, AppCompatEditText editText7, ImageView imageView26, ImageView imageView27, ImageView imageView28, ImageView imageView29, AppCompatEditText editText8, ImageView imageView30, ImageView imageView31, ImageView imageView32, ImageView imageView33, AppCompatEditText editText9, ImageView imageView34, ImageView imageView35, ImageView imageView36, ImageView imageView37, AppCompatEditText editText10, ImageView imageView38, SwitchCompat switch3, TextView textView4, SwitchCompat switch4, TextView textView5, TextView textView6) {
        this.rootLayout = rootLayout;
        this.textView1 = textView1;
        this.switch1 = switch1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.imageView1 = imageView1;
        this.radioButton1 = radioButton1;
        this.imageView2 = imageView2;
        this.radioButton2 = radioButton2;
        this.editText1 = editText1;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.radioButton3 = radioButton3;
        this.imageView5 = imageView5;
        this.radioButton4 = radioButton4;
        this.editText2 = editText2;
        this.switch2 = switch2;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.editText3 = editText3;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.imageView13 = imageView13;
        this.editText4 = editText4;
        this.imageView14 = imageView14;
        this.imageView15 = imageView15;
        this.imageView16 = imageView16;
        this.imageView17 = imageView17;
        this.editText5 = editText5;
        this.imageView18 = imageView18;
        this.imageView19 = imageView19;
        this.imageView20 = imageView20;
        this.imageView21 = imageView21;
        this.editText6 = editText6;
        this.imageView22 = imageView22;
        this.imageView23 = imageView23;
        this.imageView24 = imageView24;
        this.imageView25 = imageView25;
        this.editText7 = editText7;
        this.imageView26 = imageView26;
        this.imageView27 = imageView27;
        this.imageView28 = imageView28;
        this.imageView29 = imageView29;
        this.editText8 = editText8;
        this.imageView30 = imageView30;
        this.imageView31 = imageView31;
        this.imageView32 = imageView32;
        this.imageView33 = imageView33;
        this.editText9 = editText9;
        this.imageView34 = imageView34;
        this.imageView35 = imageView35;
        this.imageView36 = imageView36;
        this.imageView37 = imageView37;
        this.editText10 = editText10;
        this.imageView38 = imageView38;
        this.switch3 = switch3;
        this.textView4 = textView4;
        this.switch4 = switch4;
        this.textView5 = textView5;
        this.textView6 = textView6;
    }

}
