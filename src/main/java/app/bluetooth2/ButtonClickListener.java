/*
 * Handles taps on list rows, using the row's adapter position as an index into the static
 * BluetoothManager.pairedDevices or foundDevices arrays. Kind 0, for main-screen rows, either
 * stops an ongoing discovery or stores the chosen paired device's name and address in AppSettings,
 * saves it and starts a connection, then hides frameLayout2. Kind 1, for search-screen paired
 * rows, stops discovery if it is running, and otherwise marks pairing, pairs with the device and
 * stores its name and address. Any other kind pairs with a scanned device.
 */
package app.bluetooth2;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.Toast;

import app.bluetooth.BluetoothManager;
import com.pelvanix.btsw80.MainActivity;
import com.pelvanix.btsw80.SearchBlueActivity;

import listener.MainActivityListener;
import listener.SearchActivityListener;
import recycler.ItemViewHolder;
import runtime.Checks;
import listener.ScanListenerTarget;

public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Chooses the branch and so the casts of listener and holder: 0 expects a MainActivityListener
     * and DeviceViewHolder, 1 a SearchActivityListener and DataViewHolder, any other value a
     * ScanListenerTarget and ScanViewHolder.
     */
    public final int kind;
    public final Object listener;
    public final ItemViewHolder holder;

    public ButtonClickListener(Object listener, ItemViewHolder holder, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Read once per tap; in kinds 0 and 1 the row's adapter position must be a valid index
        // into it.
        BluetoothDevice[] pairedDevices = BluetoothManager.pairedDevices;
        ItemViewHolder holder = this.holder;
        Object listener = this.listener;
        switch (kind) {
            case 0:
                DeviceViewHolder deviceHolder;
                MainActivityListener mainActivityListener = (MainActivityListener) listener;
                Checks.checkNotNull(mainActivityListener, "$listener");
                deviceHolder = (DeviceViewHolder) holder;
                Checks.checkNotNull(deviceHolder, "this$0");
                int position = deviceHolder.getAdapterPosition();
                MainActivity mainActivity = (MainActivity) mainActivityListener.activity;
                // Feedback plays before the bluetooth check, so it runs even when that check
                // fails.
                mainActivity.playFeedback();
                BluetoothManager bluetoothManager = mainActivity.bluetooth;
                if (bluetoothManager != null) {
                    // While discovery runs, a tap only cancels it, clears pairing and shows a
                    // message; it does not connect, so a second tap is needed to connect.
                    if (BluetoothManager.adapter.isDiscovering()) {
                        BluetoothManager.cancelDiscovery();
                        if (mainActivity.bluetooth != null) {
                            BluetoothManager.pairing = false;
                            mainActivity.messageHelper.show(mainActivity.getString(2131755086));
                        } else {
                            Checks.requireInitialized("bluetooth");
                            throw null;
                        }
                    } else {
                        String name = pairedDevices[position].getName();
                        Checks.checkNotNull(name, "getPairedName(...)");
                        AppSettings.statusText = name;
                        if (mainActivity.bluetooth != null) {
                            String address = pairedDevices[position].getAddress();
                            Checks.checkNotNull(address, "getPairedAddress(...)");
                            AppSettings.detailText = address;
                            // The header shows name, a slash and address, e.g. Speaker / followed
                            // by its address; the device is saved before connectSelectedDevice is
                            // called.
                            mainActivity.getBinding().textView1.setText(AppSettings.statusText + " / " + AppSettings.detailText);
                            mainActivity.saveConnectedDevice();
                            Toast.makeText(mainActivity.messageHelper.activity, mainActivity.getString(2131755083), Toast.LENGTH_LONG).show();
                            mainActivity.connectSelectedDevice();
                        } else {
                            Checks.requireInitialized("bluetooth");
                            throw null;
                        }
                    }
                    // frameLayout2 is hidden after either branch.
                    mainActivity.getBinding().frameLayout2.setVisibility(View.GONE);
                    return;
                }
                Checks.requireInitialized("bluetooth");
                throw null;
            case 1:
                SearchActivityListener searchActivityListener = (SearchActivityListener) listener;
                Checks.checkNotNull(searchActivityListener, "$listener");
                DataViewHolder dataHolder = (DataViewHolder) holder;
                Checks.checkNotNull(dataHolder, "this$0");
                int pairedPosition = dataHolder.getAdapterPosition();
                SearchBlueActivity searchBlueActivity = (SearchBlueActivity) searchActivityListener.activity;
                BluetoothManager searchBluetooth = searchBlueActivity.bluetoothHelper;
                if (searchBluetooth != null) {
                    // Unlike kind 0, this branch returns after cancelling discovery without
                    // touching pairing.
                    if (BluetoothManager.adapter.isDiscovering()) {
                        BluetoothManager.cancelDiscovery();
                        Toast.makeText(searchBlueActivity.toaster.activity, searchBlueActivity.getString(2131755087), Toast.LENGTH_LONG).show();
                        return;
                    }
                    searchBlueActivity.toaster.show(searchBlueActivity.getString(2131755243));
                    BluetoothManager pairingBluetooth = searchBlueActivity.bluetoothHelper;
                    if (pairingBluetooth != null) {
                        // pairing is set before pair is called, and statusText and detailText are
                        // updated only after pair returns.
                        BluetoothManager.pairing = true;
                        pairingBluetooth.pair(pairedDevices[pairedPosition]);
                        if (searchBlueActivity.bluetoothHelper != null) {
                            String name = pairedDevices[pairedPosition].getName();
                            Checks.checkNotNull(name, "getPairedName(...)");
                            AppSettings.statusText = name;
                            if (searchBlueActivity.bluetoothHelper != null) {
                                String address = pairedDevices[pairedPosition].getAddress();
                                Checks.checkNotNull(address, "getPairedAddress(...)");
                                AppSettings.detailText = address;
                                return;
                            } else {
                                Checks.requireInitialized("bluetooth");
                                throw null;
                            }
                        } else {
                            Checks.requireInitialized("bluetooth");
                            throw null;
                        }
                    }
                    Checks.requireInitialized("bluetooth");
                    throw null;
                }
                Checks.requireInitialized("bluetooth");
                throw null;
            default:
                ScanListenerTarget scanListenerTarget = (ScanListenerTarget) listener;
                Checks.checkNotNull(scanListenerTarget, "$listener");
                ScanViewHolder scanHolder = (ScanViewHolder) holder;
                Checks.checkNotNull(scanHolder, "this$0");
                int scanPosition = scanHolder.getAdapterPosition();
                BluetoothManager scanBluetooth = ((SearchBlueActivity) scanListenerTarget.activity).bluetoothHelper;
                if (scanBluetooth != null) {
                    // Scan rows index foundDevices instead of pairedDevices, with no discovery
                    // check and no pairing flag set before pair.
                    scanBluetooth.pair(BluetoothManager.foundDevices[scanPosition]);
                    return;
                } else {
                    Checks.requireInitialized("bluetooth");
                    throw null;
                }
        }
    }
}
