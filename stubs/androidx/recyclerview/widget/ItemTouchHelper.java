// Stand-in for AndroidX ItemTouchHelper: when the finger lifts, a horizontal swipe across half a row calls
// onSwiped and a vertical drag from one row onto another calls onMove (no animation).
package androidx.recyclerview.widget;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import recycler.ItemViewHolder;
import recycler.TouchCallback;

public class ItemTouchHelper {

    public final TouchCallback callback;
    RecyclerView view;
    ItemViewHolder holder; // the row under ACTION_DOWN
    float x, y;
    int mode; // 0 undecided, 1 swipe, 2 drag

    public ItemTouchHelper(TouchCallback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView view) {
        this.view = view;
        view.touchHelper = this;
    }

    // True once the gesture is a swipe or drag: the RecyclerView then takes it from the row, so no click.
    boolean touch(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            x = e.getX();
            y = e.getY();
            mode = 0;
            holder = view.holderAt(x, y);
            return false;
        }
        if (action == MotionEvent.ACTION_CANCEL) {
            holder = null;
        }
        if (holder == null || action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return false;
        }
        float dx = e.getX() - x, dy = e.getY() - y;
        if (mode == 0) {
            // Flags as packed by makeMovementFlags: swipe directions in bits 8-15, drag in 16-23;
            // UP 1, DOWN 2, LEFT 4, RIGHT 8.
            int flags = callback.getMovementFlags(view, holder);
            int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
            float ax = Math.abs(dx), ay = Math.abs(dy);
            if (ax > slop && ax > ay && (flags >> 8 & (dx < 0 ? 4 : 8)) != 0) {
                mode = 1;
            } else if (ay > slop && ay > ax && (flags >> 16 & (dy < 0 ? 1 : 2)) != 0) {
                mode = 2;
            }
        }
        boolean taken = mode != 0;
        if (action == MotionEvent.ACTION_UP) {
            ItemViewHolder from = holder;
            holder = null;
            // As in AndroidX, a swipe must cross half the row's width; a shorter one springs back.
            if (mode == 1 && Math.abs(dx) > from.itemView.getWidth() / 2f) {
                callback.onSwiped(from);
            } else if (mode == 2) {
                ItemViewHolder to = view.holderAt(e.getX(), e.getY());
                if (to != null && to != from) {
                    callback.onMove(view, from, to);
                }
            }
        }
        return taken;
    }
}
