/*
 * Holds one scan-result row and makes the whole row clickable through a ButtonClickListener in its
 * mode 2, passing the scan listener and this holder.
 */
package app.bluetooth2;

import androidx.appcompat.widget.LinearLayoutCompat;

import bindings.ItemBinding;

import recycler.ItemViewHolder;
import listener.ScanListenerTarget;

public final class ScanViewHolder extends ItemViewHolder {

    public final ItemBinding binding;

    public ScanViewHolder(ItemBinding binding, final ScanListenerTarget listener) {
        super((LinearLayoutCompat) binding.root);
        this.binding = binding;

        // 클릭한 View를 클릭 리스너로 넘겨 실행합니다.
        LinearLayoutCompat root = (LinearLayoutCompat) binding.root;
        ButtonClickListener buttonClickListener = new ButtonClickListener(listener, this, 2);
        root.setOnClickListener(buttonClickListener);
    }
}
