/*
 * Applies drag-to-reorder and swipe-to-remove gestures to a list, mirrors each change into the
 * matching BluetoothManager array, then tells the RecyclerView's adapter what changed. Modes 0 and
 * 1 edit pairedDevices and pairedCount, and any other mode edits foundDevices and deviceCount.
 * Each handler works in a fixed order: it reads the adapter position, changes the visible list,
 * changes the shared array and then notifies. This way the notification describes data that is
 * already in place.
 */
package app.bluetooth2;

import androidx.recyclerview.widget.RecyclerView;

import app.bluetooth.BluetoothManager;
import recycler.RecyclerAdapter;
import recycler.ItemViewHolder;
import recycler.TouchCallback;
import bindings.ItemBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Drag and swipe handler. In mode 1, target is an ItemBinding. In every other mode it is a
 * ScanListHolder.
 * ButtonClickListener picks the tapped row's device by position from BluetoothManager.pairedDevices
 * (modes 0 and 1) or foundDevices (other modes), so each move or removal is made there too.
 */
public final class ReorderCallback extends TouchCallback {

    public final int mode;
    public final Object target;

    public ReorderCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.cachedMaxScrollSpeed = -1;
    }

    // Drag up/down, swipe left/right.
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, ItemViewHolder viewHolder) {
        // Every mode returns the same flag value, so the gestures allowed do not depend on mode.
        switch (this.mode) {
            case 0:
                return 199695;
            case 1:
                return 199695;
            default:
                return 199695;
        }
    }

    @Override
    public final void onMove(RecyclerView recyclerView, ItemViewHolder source, ItemViewHolder destination) {
        switch (this.mode) {
            case 0:
                int sourcePosition = source.getAdapterPosition();
                int destinationPosition = destination.getAdapterPosition();
                ScanListHolder scanListHolder = (ScanListHolder) this.target;
                Collections.swap(scanListHolder.items, sourcePosition, destinationPosition);
                // Arrays.asList is backed by the given array, so this swap writes straight into
                // pairedDevices. For example, dragging row 2 onto row 0 swaps entries 0 and 2 in
                // both the row list and the array, so one index keeps naming the same device in
                // both.
                Collections.swap(Arrays.asList(BluetoothManager.pairedDevices), sourcePosition, destinationPosition);
                RecyclerAdapter adapter = scanListHolder.recyclerView.getAdapter();
                if (adapter != null) {
                    // Skipped when no adapter is attached, but both swaps above have already been
                    // made by then.
                    adapter.observable.notifyItemMoved(sourcePosition, destinationPosition);
                }
                break;
            case 1:
                int sourcePosition2 = source.getAdapterPosition();
                int destinationPosition2 = destination.getAdapterPosition();
                ItemBinding itemBinding = (ItemBinding) this.target;
                // In this mode the row list is the binding's subtitle field and the RecyclerView
                // is its root, both reached through casts.
                Collections.swap((ArrayList) itemBinding.subtitle, sourcePosition2, destinationPosition2);
                Collections.swap(Arrays.asList(BluetoothManager.pairedDevices), sourcePosition2, destinationPosition2);
                RecyclerAdapter adapter2 = ((RecyclerView) itemBinding.root).getAdapter();
                if (adapter2 != null) {
                    adapter2.observable.notifyItemMoved(sourcePosition2, destinationPosition2);
                }
                break;
            default:
                int sourcePosition3 = source.getAdapterPosition();
                int destinationPosition3 = destination.getAdapterPosition();
                ScanListHolder scanListHolder2 = (ScanListHolder) this.target;
                Collections.swap(scanListHolder2.items, sourcePosition3, destinationPosition3);
                // Scan results live in foundDevices, so only that array is swapped here.
                Collections.swap(Arrays.asList(BluetoothManager.foundDevices), sourcePosition3, destinationPosition3);
                RecyclerAdapter adapter3 = scanListHolder2.recyclerView.getAdapter();
                if (adapter3 != null) {
                    adapter3.observable.notifyItemMoved(sourcePosition3, destinationPosition3);
                }
                break;
        }
    }

    @Override
    public final void onSwiped(ItemViewHolder viewHolder) {
        switch (this.mode) {
            case 0:
                int swipedPosition = viewHolder.getAdapterPosition();
                ScanListHolder scanListHolder = (ScanListHolder) this.target;
                scanListHolder.items.remove(swipedPosition);
                // The post-decrement passes the count from before the removal. With pairedCount 5
                // and position 1, entries 2, 3 and 4 shift down to 1, 2 and 3, and pairedCount
                // becomes 4.
                removeDevice(BluetoothManager.pairedDevices, swipedPosition, BluetoothManager.pairedCount--);
                RecyclerAdapter adapter = scanListHolder.recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.observable.notifyItemRemoved(swipedPosition);
                }
                break;
            case 1:
                int swipedPosition2 = viewHolder.getAdapterPosition();
                ItemBinding itemBinding = (ItemBinding) this.target;
                ((ArrayList) itemBinding.subtitle).remove(swipedPosition2);
                removeDevice(BluetoothManager.pairedDevices, swipedPosition2, BluetoothManager.pairedCount--);
                RecyclerAdapter adapter2 = ((RecyclerView) itemBinding.root).getAdapter();
                if (adapter2 != null) {
                    adapter2.observable.notifyItemRemoved(swipedPosition2);
                }
                break;
            default:
                int swipedPosition3 = viewHolder.getAdapterPosition();

                ScanListHolder scanListHolder2 = (ScanListHolder) this.target;
                scanListHolder2.items.remove(swipedPosition3);
                // The same shift as in the paired case, counted by deviceCount instead.
                removeDevice(BluetoothManager.foundDevices, swipedPosition3, BluetoothManager.deviceCount--);
                RecyclerAdapter adapter3 = scanListHolder2.recyclerView.getAdapter();
                if (adapter3 != null) {
                    adapter3.observable.notifyItemRemoved(swipedPosition3);
                }
                break;
        }
    }

    // Closes the gap left at position among the first count devices.
    static void removeDevice(Object[] devices, int position, int count) {
        // Copies count - position - 1 entries, so at position count - 1 the length is zero and
        // nothing moves. A position at or past count gives a negative length, and System.arraycopy
        // then throws IndexOutOfBoundsException.
        System.arraycopy(devices, position + 1, devices, position, count - position - 1);
    }
}
