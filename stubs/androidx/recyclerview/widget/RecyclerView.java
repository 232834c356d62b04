// Stand-in for AndroidX RecyclerView: a LinearLayout showing one row per adapter item (no scrolling, no recycling).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import recycler.ItemViewHolder;
import recycler.RecyclerAdapter;

public class RecyclerView extends LinearLayout {

    public static final int VERTICAL = 1;

    RecyclerAdapter adapter;
    ItemTouchHelper touchHelper;
    // Rows are first built at measure time, so listeners set on the adapter after setAdapter reach the holders.
    boolean pending;
    final ArrayList<ItemViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public abstract static class Adapter {
        RecyclerView view;

        public void notifyDataSetChanged() {
            if (view != null) {
                view.refresh();
            }
        }
    }

    public void setAdapter(RecyclerAdapter a) {
        adapter = a;
        ((Adapter) a).view = this;
        removeAllViews();
        holders.clear();
        pending = true;
    }

    public RecyclerAdapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LinearLayoutManager m) {
        setOrientation(m.orientation);
    }

    public void setHasFixedSize(boolean b) {
    }

    void fill() {
        pending = false;
        removeAllViews();
        holders.clear();
        int size = adapter.getSize();
        for (int i = 0; i < size; i++) {
            ItemViewHolder h = adapter.onCreateViewHolder(this);
            h.position = i;
            adapter.onBindViewHolder(h, i);
            holders.add(h);
            addView(h.itemView);
        }
    }

    // Redraws at once; once laid out, the new rows get their bounds now (same size, natural row
    // heights) so touches hit them without waiting for a frame. requestLayout does the real pass.
    void refresh() {
        fill();
        if (getWidth() > 0) {
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            layout(getLeft(), getTop(), getRight(), getBottom());
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (pending) {
            fill();
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    ItemViewHolder holderAt(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (x >= c.getLeft() && x < c.getRight() && y >= c.getTop() && y < c.getBottom()) {
                return holders.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return touchHelper != null && touchHelper.touch(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (touchHelper == null) {
            return super.onTouchEvent(e);
        }
        touchHelper.touch(e);
        return true;
    }
}
