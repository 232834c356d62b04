package app.bluetooth2;

import androidx.appcompat.widget.LinearLayoutCompat;

import listeners.MainActivityListener;
import recycler.ItemViewHolder;
import runtime.NullChecks;
import viewbinding.ItemBinding;

public final class DeviceViewHolder extends ItemViewHolder {

    public final ItemBinding binding;

    /**
     * Taps anywhere on the row go to ButtonClickListener kind 0, which uses this holder's position
     * to pick the paired device.
     */
    public DeviceViewHolder(ItemBinding itemBinding, MainActivityListener mainActivityListener) {
        super((LinearLayoutCompat) itemBinding.root);
        NullChecks.checkParameter(mainActivityListener, "listener");
        this.binding = itemBinding;
        ((LinearLayoutCompat) itemBinding.root).setOnClickListener(new ButtonClickListener(mainActivityListener, this, 0));
    }
}
