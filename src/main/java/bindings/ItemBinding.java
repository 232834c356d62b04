package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.pelvanix.btsw80.R;

import views.ViewFinder;

/**
 * One device row (root, title, subtitle). The search screen also keeps its paired list in one:
 * root is the RecyclerView, subtitle the ArrayList and title null, so the fields are Object.
 */
public final class ItemBinding {
    public final Object root;
    public final Object title;
    public final Object subtitle;

    public ItemBinding(Object root, Object title, Object subtitle) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Inflates R.layout.recycler_item unattached (RecyclerView attaches the row itself). The
     * exception names the first text view that is missing.
     */
    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View inflate = inflater.inflate(R.layout.recycler_item, parent, false);
        int i = R.id.title;
        TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.title);
        if (textView != null) {
            i = R.id.subtitle;
            TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.subtitle);
            if (textView2 != null) {
                return new ItemBinding((LinearLayoutCompat) inflate, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
