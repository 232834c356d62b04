// Stand-in for an AndroidX RecyclerView adapter base: row count, create and bind; every notify redraws all rows.
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerAdapter extends RecyclerView.Adapter {

    public final Observable observable = new Observable();

    public abstract int getSize();

    public abstract void onBindViewHolder(ItemViewHolder holder, int position);

    public abstract ItemViewHolder onCreateViewHolder(ViewGroup parent);

    public final class Observable {
        public void notifyItemMoved(int from, int to) {
            notifyDataSetChanged();
        }

        public void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }
    }
}
