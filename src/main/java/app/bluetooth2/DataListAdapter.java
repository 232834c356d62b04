/*
 * Supplies rows for a device list in one of three modes chosen at construction: modes 0 and 1 show
 * paired-device entries, and any other mode shows scan results. onCreateViewHolder builds a row
 * and a mode-specific holder that receives the listener field, and onBindViewHolder fills that
 * row's title and subtitle from the item at its position. The caller must set listener to the type
 * the mode expects before rows are created. In modes 0 and 1 items must hold ItemPairedData, and
 * otherwise ItemScanData, or the casts fail.
 */
package app.bluetooth2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.pelvanix.btsw80.R;

import recycler.RecyclerAdapter;
import recycler.ItemViewHolder;
import bindings.ItemBinding;
import listener.MainActivityListener;
import listener.SearchActivityListener;
import listener.ScanListenerTarget;
import views.ViewFinder;

import java.util.ArrayList;

public final class DataListAdapter extends RecyclerAdapter {

    public final int mode;
    /**
     * Kept by reference rather than copied, so changes made to this same list elsewhere show up on
     * the next bind. getSize returns its size in every mode.
     */
    public final ArrayList items;
    /**
     * Cast per mode when a row is created: MainActivityListener for 0, SearchActivityListener for
     * 1 and ScanListenerTarget otherwise. A null value passes the cast and reaches the holder
     * unchanged.
     */
    public Object listener;

    public DataListAdapter(int mode, ArrayList items) {
        this.mode = mode;
        // Every branch stores the list the same way, so mode only changes behaviour in the other
        // methods.
        switch (mode) {
            case 0:
                this.items = items;
                break;
            case 1:
                this.items = items;
                break;
            default:
                this.items = items;
                break;
        }
    }

    @Override
    public final int getSize() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                DeviceViewHolder deviceHolder = (DeviceViewHolder) holder;
                // Modes 0 and 1 bind the same fields, with the name as title and the address as
                // subtitle, and differ only in the holder type they cast to.
                ItemPairedData pairedData = (ItemPairedData) this.items.get(position);
                ItemBinding binding = deviceHolder.binding;
                ((TextView) binding.title).setText(pairedData.pairedDeviceName);
                ((TextView) binding.subtitle).setText(pairedData.pairedDeviceAddress);
                break;
            case 1:
                DataViewHolder dataHolder = (DataViewHolder) holder;
                ItemPairedData pairedData2 = (ItemPairedData) this.items.get(position);
                ItemBinding binding2 = dataHolder.binding;
                ((TextView) binding2.title).setText(pairedData2.pairedDeviceName);
                ((TextView) binding2.subtitle).setText(pairedData2.pairedDeviceAddress);
                break;
            default:
                ScanViewHolder scanHolder = (ScanViewHolder) holder;
                ItemScanData scanData = (ItemScanData) this.items.get(position);
                ItemBinding binding3 = scanHolder.binding;
                ((TextView) binding3.title).setText(scanData.scanDeviceName);
                ((TextView) binding3.subtitle).setText(scanData.scanDeviceAddress);
                break;
        }
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent) {
        switch (this.mode) {
            case 0:
                ItemBinding binding = ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                return new DeviceViewHolder(binding, (MainActivityListener) this.listener);
            case 1:
                ItemBinding binding2 = ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                return new DataViewHolder(binding2, (SearchActivityListener) this.listener);
            default:
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View inflate = inflater.inflate(R.layout.recycler_item, parent, false);
                // i tracks the ID being looked up so the exception names the first missing view.
                // For example, if title is found but subtitle is not, i holds R.id.subtitle when
                // the throw runs.
                int i = R.id.title;
                TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.title);
                if (textView != null) {
                    i = R.id.subtitle;
                    TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.subtitle);
                    if (textView2 != null) {
                        ItemBinding binding3 = new ItemBinding((LinearLayoutCompat) inflate, textView, textView2);
                        return new ScanViewHolder(binding3, (ScanListenerTarget) this.listener);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
    }
}
