// Stand-in for AndroidX RecyclerView.ViewHolder: one row's view and its current position.
package recycler;

import android.view.View;

public class ItemViewHolder {

    public final View itemView;
    public int position = -1; // set by RecyclerView when it binds the row

    public ItemViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public int getAdapterPosition() {
        return position;
    }
}
