/*
 * Wraps a main-screen device row, keeping its ItemBinding and attaching a kind-0
 * ButtonClickListener to the row root, so a tap reaches the MainActivityListener with this
 * holder's adapter position.
 */
package app.bluetooth2;

import androidx.appcompat.widget.LinearLayoutCompat;

import listener.MainActivityListener;
import recycler.ItemViewHolder;
import runtime.Checks;
import bindings.ItemBinding;

public final class DeviceViewHolder extends ItemViewHolder {

    public final ItemBinding binding;

    public DeviceViewHolder(ItemBinding itemBinding, MainActivityListener mainActivityListener) {
        super((LinearLayoutCompat) itemBinding.root);
        Checks.checkNotNull(mainActivityListener, "listener");
        this.binding = itemBinding;
        ((LinearLayoutCompat) itemBinding.root).setOnClickListener(new ButtonClickListener(mainActivityListener, this, 0));
    }
}
