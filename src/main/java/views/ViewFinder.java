package views;

import android.view.View;

public final class ViewFinder {
    // The view with this id below rootView, or null when the layout has none.
    public static View findChildViewById(View rootView, int id) {
        return rootView.findViewById(id);
    }
}
