// Stand-in for AndroidX ItemTouchHelper.Callback: movement flags and the swipe/drag results.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class TouchCallback {

    public int cachedMaxScrollSpeed;

    public abstract int getMovementFlags(RecyclerView view, ItemViewHolder holder);

    public abstract void onMove(RecyclerView view, ItemViewHolder source, ItemViewHolder target);

    public abstract void onSwiped(ItemViewHolder holder);
}
