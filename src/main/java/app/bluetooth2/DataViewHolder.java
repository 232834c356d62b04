/*
 * Holds one paired-device row for adapter mode 1 and makes the whole row clickable through a
 * ButtonClickListener in its mode 1, which receives the search-screen listener and this holder.
 */
package app.bluetooth2;

import androidx.appcompat.widget.LinearLayoutCompat;

import recycler.ItemViewHolder;
import bindings.ItemBinding;
import listener.SearchActivityListener;

public final class DataViewHolder extends ItemViewHolder {

    /**
     * ItemView를 정의하는 첫번째 매개변수
     */
    public final ItemBinding binding;

    public DataViewHolder(ItemBinding binding, final SearchActivityListener listener) {
        super((LinearLayoutCompat) binding.root);
        this.binding = binding;

        // 클릭한 View를 클릭 리스너로 넘겨 실행합니다.
        LinearLayoutCompat root = (LinearLayoutCompat) binding.root;
        ButtonClickListener buttonClickListener = new ButtonClickListener(listener, this, 1);
        root.setOnClickListener(buttonClickListener);
    }
}
