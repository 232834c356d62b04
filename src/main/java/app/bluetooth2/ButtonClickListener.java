package app.bluetooth2;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.Toast;

import app.bluetooth.BluetoothManager;
import com.pelvanix.btsw80.MainActivity;
import com.pelvanix.btsw80.SearchBlueActivity;

import host.HostActivity;
import listeners.MainActivityListener;
import listeners.SearchActivityListener;
import recycler.ItemViewHolder;
import runtime.NullChecks;
import scanning.ScanListenerTarget;

/**
 * Click handler for three lists, selected by kind: 0 is the paired list on MainActivity, 1 is the
 * paired list on SearchBlueActivity, and any other value is the scan list. listener and holder
 * must match the casts of that kind.
 */
public final class ButtonClickListener implements View.OnClickListener {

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
        // Adapter positions index these static arrays directly, so list order must match array
        // order. A position past the array end throws ArrayIndexOutOfBoundsException.
        BluetoothDevice[] pairedDevices = BluetoothManager.pairedDevices;
        ItemViewHolder holder = this.holder;
        Object listener = this.listener;
        switch (kind) {
            case 0:
                DeviceViewHolder deviceHolder;
                MainActivityListener mainActivityListener = (MainActivityListener) listener;
                NullChecks.checkParameter(mainActivityListener, "$listener");
                deviceHolder = (DeviceViewHolder) holder;
                NullChecks.checkParameter(deviceHolder, "this$0");
                int position = deviceHolder.position();
                int initialValue = MainActivity.INITIAL_VALUE;
                MainActivity mainActivity = (MainActivity) mainActivityListener.activity;
                mainActivity.playFeedback();
                BluetoothManager bluetoothManager = mainActivity.bluetooth;
                if (bluetoothManager != null) {
                    // While discovery runs, a tap only cancels it and clears pairing. Connecting
                    // needs another tap once discovery has stopped.
                    if (BluetoothManager.discovering) {
                        BluetoothManager.cancelDiscovery();
                        if (mainActivity.bluetooth != null) {
                            BluetoothManager.pairing = false;
                            mainActivity.messageHelper.log(mainActivity.getString(2131755086));
                        } else {
                            NullChecks.throwUninitialized("bluetooth");
                            throw null;
                        }
                    } else {
                        boolean flag = ConnectionState.flag;
                        String name = pairedDevices[position].getName();
                        NullChecks.checkValue(name, "getPairedName(...)");
                        ConnectionState.deviceName = name;
                        if (mainActivity.bluetooth != null) {
                            String address = pairedDevices[position].getAddress();
                            NullChecks.checkValue(address, "getPairedAddress(...)");
                            ConnectionState.deviceAddress = address;
                            // The label reads "name / address", for example "Sensor /
                            // 00:11:22:33:44:55".
                            mainActivity.getBinding().connectedDeviceText.setText(ConnectionState.deviceName + " / " + ConnectionState.deviceAddress);
                            // The selection is saved after name and address are assigned and
                            // before connectSelectedDevice runs.
                            mainActivity.saveConnectedDevice();
                            Toast.makeText((HostActivity) mainActivity.messageHelper.activity, mainActivity.getString(2131755083), 1).show();
                            mainActivity.connectSelectedDevice();
                        } else {
                            NullChecks.throwUninitialized("bluetooth");
                            throw null;
                        }
                    }
                    // The paired list is hidden (GONE) on both the cancel path and the connect
                    // path.
                    mainActivity.getBinding().pairedDeviceLayout.setVisibility(8);
                    return;
                }
                NullChecks.throwUninitialized("bluetooth");
                throw null;
            case 1:
                SearchActivityListener searchActivityListener = (SearchActivityListener) listener;
                NullChecks.checkParameter(searchActivityListener, "$listener");
                DataViewHolder dataHolder = (DataViewHolder) holder;
                NullChecks.checkParameter(dataHolder, "this$0");
                int pairedPosition = dataHolder.position();
                SearchBlueActivity searchBlueActivity = (SearchBlueActivity) searchActivityListener.activity;
                BluetoothManager searchBluetooth = searchBlueActivity.bluetoothHelper;
                if (searchBluetooth != null) {
                    // A tap during discovery only cancels it and shows a long toast; pairing waits
                    // for another tap.
                    if (BluetoothManager.discovering) {
                        BluetoothManager.cancelDiscovery();
                        Toast.makeText((HostActivity) searchBlueActivity.toaster.activity, searchBlueActivity.getString(2131755087), 1).show();
                        return;
                    }
                    searchBlueActivity.toaster.log(searchBlueActivity.getString(2131755243));
                    BluetoothManager pairingBluetooth = searchBlueActivity.bluetoothHelper;
                    if (pairingBluetooth != null) {
                        // The pairing flag is raised before pair() starts. BluetoothReceiver
                        // clears it on ACL_DISCONNECTED.
                        BluetoothManager.pairing = true;
                        pairingBluetooth.pair(pairedDevices[pairedPosition]);
                        boolean flag = ConnectionState.flag;
                        if (searchBlueActivity.bluetoothHelper != null) {
                            // Name and address are recorded after pair() returns, taken from the
                            // same array slot.
                            String name = pairedDevices[pairedPosition].getName();
                            NullChecks.checkValue(name, "getPairedName(...)");
                            ConnectionState.deviceName = name;
                            if (searchBlueActivity.bluetoothHelper != null) {
                                String address = pairedDevices[pairedPosition].getAddress();
                                NullChecks.checkValue(address, "getPairedAddress(...)");
                                ConnectionState.deviceAddress = address;
                                return;
                            } else {
                                NullChecks.throwUninitialized("bluetooth");
                                throw null;
                            }
                        } else {
                            NullChecks.throwUninitialized("bluetooth");
                            throw null;
                        }
                    }
                    NullChecks.throwUninitialized("bluetooth");
                    throw null;
                }
                NullChecks.throwUninitialized("bluetooth");
                throw null;
            default:
                ScanListenerTarget scanListenerTarget = (ScanListenerTarget) listener;
                NullChecks.checkParameter(scanListenerTarget, "$listener");
                ScanViewHolder scanHolder = (ScanViewHolder) holder;
                NullChecks.checkParameter(scanHolder, "this$0");
                int scanPosition = scanHolder.position();
                BluetoothManager scanBluetooth = ((SearchBlueActivity) scanListenerTarget.activity).bluetoothHelper;
                if (scanBluetooth != null) {
                    // Scan positions index foundDevices, which BluetoothReceiver fills alongside
                    // the scan list.
                    scanBluetooth.pair(BluetoothManager.foundDevices[scanPosition]);
                    return;
                } else {
                    NullChecks.throwUninitialized("bluetooth");
                    throw null;
                }
        }
    }
}
