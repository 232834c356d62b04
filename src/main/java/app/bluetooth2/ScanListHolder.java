/*
 * Pairs a RecyclerView with its backing list; the receiver's scan handler reads listView to
 * refresh the adapter after adding a scan result. Both kind branches do the same thing: dataBox
 * must not be null, and recyclerView and listView hold the same view.
 */
package app.bluetooth2;

import androidx.recyclerview.widget.RecyclerView;

import runtime.Checks;

import java.util.ArrayList;

public final class ScanListHolder {

    public final RecyclerView recyclerView;
    public final ArrayList items;
    public final RecyclerView listView;

    public ScanListHolder(RecyclerView recyclerView, ArrayList dataBox, int kind) {
        switch (kind) {
            case 1:
                Checks.checkNotNull(dataBox, "dataBox");
                this.recyclerView = recyclerView;
                this.items = dataBox;
                this.listView = recyclerView;
                return;
            default:
                Checks.checkNotNull(dataBox, "dataBox");
                this.recyclerView = recyclerView;
                this.items = dataBox;
                this.listView = recyclerView;
                return;
        }
    }
}
