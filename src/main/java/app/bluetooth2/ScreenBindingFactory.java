/*
 * Inflates one of four screen layouts and passes its child views, looked up by id, to the matching
 * binding class. The index given at construction fixes the layout and binding that get() builds.
 * BindingHolder calls get() only while its value is null and then keeps the result, so a holder
 * inflates its layout once. find() performs the lookup and cast for every constructor argument.
 * The first required view that is missing stops the whole build with a NullPointerException that
 * names its resource id.
 */
package app.bluetooth2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvanix.btsw80.R;

import java.util.function.Supplier;

import layoutbinding.InputFormBinding;
import layoutbinding.ListBinding;
import layoutbinding.ScreenBinding;
import layoutbinding.SettingsFormBinding;

import views.ViewFinder;

/**
 * Builds one screen's binding for the lazy holder: index 0 InputFormBinding, 1 ScreenBinding,
 * 2 ListBinding, any other SettingsFormBinding. Each call inflates the layout anew.
 */
public final class ScreenBindingFactory implements Supplier {
    /**
     * Supplies the LayoutInflater, so the inflated views use this activity's context and theme.
     */
    public final Activity activity;
    /**
     * Only 0, 1 and 2 select specific layouts. Every other value, including negatives, builds the
     * settings form.
     */
    public final int index;

    /**
     * Nothing is inflated here; the layout is inflated only when get() runs.
     */
    public ScreenBindingFactory(Activity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    /**
     * The view with this id under root, typed as the binding parameter it is passed to. A missing
     * view fails with its resource name, like DataListAdapter's row.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        // The result is checked before the cast, so a missing id is reported by its name instead
        // of failing later inside a binding.
        View view = ViewFinder.findChildViewById(root, id);
        if (view == null) {
            // getResourceName gives the id in its package:type/entry form, for example a missing
            // editText is reported with its full resource name rather than a bare number.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The cast is unchecked because T is erased. A view of the wrong class therefore fails
        // with ClassCastException at the call site, where the argument meets the constructor's
        // parameter type.
        return (T) view;
    }

    /**
     * Supplier is used raw, so the binding comes back as Object. Callers must cast it to the
     * binding class that matches their index.
     */
    @Override
    public final Object get() {
        // A fresh inflater call on every get() means two calls would build two separate view
        // trees.
        LayoutInflater inflater = this.activity.getLayoutInflater();
        switch (this.index) {
            // With no parent and attachToRoot false, the root comes back unattached, and its XML
            // layout_* attributes are not applied.
            case 0: {
                // CodeActivity
                View root = inflater.inflate(R.layout.activity_code, null, false);
                // The root cast requires the layout's top element to be a ConstraintLayout.
                // Arguments are evaluated left to right, so when several ids are missing, the
                // first one in this list is the one reported.
                return new InputFormBinding((ConstraintLayout) root,
                        find(root, R.id.editText),
                        find(root, R.id.icon),
                        find(root, R.id.positiveButton),
                        find(root, R.id.actionIcon),
                        find(root, R.id.negativeButton));
            }
            // Index 1 is the largest binding. Its argument count and order must follow the
            // ScreenBinding constructor exactly.
            case 1: {
                // MainActivity
                View root = inflater.inflate(R.layout.activity_main, null, false);
                // Because find() infers each view's type from the parameter, swapping two views of
                // the same class here would still compile and quietly bind the wrong widgets. Keep
                // the id order aligned with the constructor's parameters.
                return new ScreenBinding((ConstraintLayout) root,
                        find(root, R.id.imageView1),
                        find(root, R.id.imageView2),
                        find(root, R.id.lottieView),
                        find(root, R.id.imageView3),
                        find(root, R.id.textView1),
                        find(root, R.id.imageView4),
                        find(root, R.id.imageView5),
                        find(root, R.id.imageView6),
                        find(root, R.id.frameLayout1),
                        find(root, R.id.imageView7),
                        find(root, R.id.imageView8),
                        find(root, R.id.linearLayout1),
                        find(root, R.id.appCompatImageView1),
                        find(root, R.id.appCompatTextView1),
                        find(root, R.id.appCompatImageView2),
                        find(root, R.id.appCompatImageView3),
                        find(root, R.id.frameLayout2),
                        find(root, R.id.recyclerView),
                        find(root, R.id.frameLayout3),
                        find(root, R.id.imageView9),
                        find(root, R.id.imageView10),
                        find(root, R.id.linearLayout2),
                        find(root, R.id.imageView11),
                        find(root, R.id.appCompatTextView2),
                        find(root, R.id.imageView12),
                        find(root, R.id.imageView13),
                        find(root, R.id.imageView14),
                        find(root, R.id.imageView15),
                        find(root, R.id.imageView16),
                        find(root, R.id.linearLayout3),
                        find(root, R.id.appCompatTextView3),
                        find(root, R.id.imageView17),
                        find(root, R.id.imageView18),
                        find(root, R.id.linearLayout4),
                        find(root, R.id.appCompatTextView4),
                        find(root, R.id.imageView19),
                        find(root, R.id.imageView20),
                        find(root, R.id.linearLayout5),
                        find(root, R.id.appCompatTextView5),
                        find(root, R.id.imageView21),
                        find(root, R.id.imageView22),
                        find(root, R.id.linearLayout6),
                        find(root, R.id.appCompatTextView6),
                        find(root, R.id.imageView23),
                        find(root, R.id.imageView24),
                        find(root, R.id.linearLayout7),
                        find(root, R.id.appCompatTextView7),
                        find(root, R.id.imageView25),
                        find(root, R.id.imageView26),
                        find(root, R.id.linearLayout8),
                        find(root, R.id.appCompatTextView8),
                        find(root, R.id.imageView27),
                        find(root, R.id.imageView28),
                        find(root, R.id.linearLayout9),
                        find(root, R.id.appCompatTextView9),
                        find(root, R.id.imageView29),
                        find(root, R.id.imageView30),
                        find(root, R.id.linearLayout10),
                        find(root, R.id.appCompatTextView10),
                        find(root, R.id.imageView31));
            }
            // Index 2 inflates the search layout, which has two lists and two animation views.
            case 2: {
                // SearchBlueActivity
                View root = inflater.inflate(R.layout.activity_search_blue, null, false);
                // As with the other bindings, the argument order follows the ListBinding
                // constructor. A same-typed swap, such as between the two recycler views, compiles
                // but binds them the wrong way round.
                return new ListBinding((ConstraintLayout) root,
                        find(root, R.id.imageView1),
                        find(root, R.id.lottieView1),
                        find(root, R.id.textView),
                        find(root, R.id.button1),
                        find(root, R.id.recyclerView1),
                        find(root, R.id.button2),
                        find(root, R.id.recyclerView2),
                        find(root, R.id.lottieView2));
            }
            // The default branch catches every unmatched index, so an out-of-range value silently
            // yields the settings form instead of failing.
            default: {
                // SetupActivity
                View root = inflater.inflate(R.layout.activity_setup, null, false);
                // This is the longest argument list here. Inserting a view means adding its find()
                // at the matching constructor position, and every id must exist in the layout, or
                // the build throws before the binding is created.
                return new SettingsFormBinding((ConstraintLayout) root,
                        find(root, R.id.textView1),
                        find(root, R.id.switch1),
                        find(root, R.id.textView2),
                        find(root, R.id.textView3),
                        find(root, R.id.imageView1),
                        find(root, R.id.radioButton1),
                        find(root, R.id.imageView2),
                        find(root, R.id.radioButton2),
                        find(root, R.id.editText1),
                        find(root, R.id.imageView3),
                        find(root, R.id.imageView4),
                        find(root, R.id.radioButton3),
                        find(root, R.id.imageView5),
                        find(root, R.id.radioButton4),
                        find(root, R.id.editText2),
                        find(root, R.id.switch2),
                        find(root, R.id.imageView6),
                        find(root, R.id.imageView7),
                        find(root, R.id.imageView8),
                        find(root, R.id.imageView9),
                        find(root, R.id.editText3),
                        find(root, R.id.imageView10),
                        find(root, R.id.imageView11),
                        find(root, R.id.imageView12),
                        find(root, R.id.imageView13),
                        find(root, R.id.editText4),
                        find(root, R.id.imageView14),
                        find(root, R.id.imageView15),
                        find(root, R.id.imageView16),
                        find(root, R.id.imageView17),
                        find(root, R.id.editText5),
                        find(root, R.id.imageView18),
                        find(root, R.id.imageView19),
                        find(root, R.id.imageView20),
                        find(root, R.id.imageView21),
                        find(root, R.id.editText6),
                        find(root, R.id.imageView22),
                        find(root, R.id.imageView23),
                        find(root, R.id.imageView24),
                        find(root, R.id.imageView25),
                        find(root, R.id.editText7),
                        find(root, R.id.imageView26),
                        find(root, R.id.imageView27),
                        find(root, R.id.imageView28),
                        find(root, R.id.imageView29),
                        find(root, R.id.editText8),
                        find(root, R.id.imageView30),
                        find(root, R.id.imageView31),
                        find(root, R.id.imageView32),
                        find(root, R.id.imageView33),
                        find(root, R.id.editText9),
                        find(root, R.id.imageView34),
                        find(root, R.id.imageView35),
                        find(root, R.id.imageView36),
                        find(root, R.id.imageView37),
                        find(root, R.id.editText10),
                        find(root, R.id.imageView38),
                        find(root, R.id.switch3),
                        find(root, R.id.textView4),
                        find(root, R.id.switch4),
                        find(root, R.id.textView5),
                        find(root, R.id.textView6));
            }
        }
    }
}
