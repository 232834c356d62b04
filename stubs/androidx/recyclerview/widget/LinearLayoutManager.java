// Stand-in for AndroidX LinearLayoutManager: only the orientation the RecyclerView lays its rows out in.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {

    public final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverse) {
        this.orientation = orientation;
    }
}
