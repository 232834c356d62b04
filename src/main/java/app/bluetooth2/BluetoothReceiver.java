/*
 * Routes each broadcast to one of several handlers chosen by kind, casting target to the type that
 * handler needs. Kinds 0 and 1 follow Bluetooth adapter and device actions for the main and search
 * screens. They update static state shared through BluetoothManager and AppSettings and drive the
 * target activity's messages, icons, scanning flag and scan list. The other kinds forward the
 * broadcast to another object, turn the active network into an integer code for a Ym, pass it on
 * to receivers registered in an rt, or track whether the screen is on. Beyond kind and target the
 * receiver holds no state.
 */
package app.bluetooth2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.google.android.gms.internal.ads.Fm;
import com.google.android.gms.internal.ads.U5;
import com.google.android.gms.internal.ads.Ym;
import com.google.android.gms.internal.ads.hp;
import com.google.android.gms.internal.ads.iF;
import com.google.android.gms.internal.ads.oc;
import com.google.android.gms.internal.ads.rt;
import com.google.android.gms.internal.ads.s5;
import com.pelvanix.btsw80.MainActivity;
import com.pelvanix.btsw80.SearchBlueActivity;

import app.bluetooth.BluetoothManager;
import compat.PermissionChecker;
import dispatch.IntentDispatcher;
import host.HostActivity;
import recycler.RecyclerAdapter;
import refresh.DataRefresher;
import runtime.Checks;
import screen.ScreenStateTracker;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class BluetoothReceiver extends BroadcastReceiver {

    /**
     * Its runtime type must match kind: MainActivity for 0, SearchBlueActivity for 1,
     * IntentDispatcher for 2, s5 for 3, U5 for 4, Ym for 5, oc for 6, DataRefresher for 7, rt for
     * 8 and ScreenStateTracker for any other value. A mismatch fails with ClassCastException on
     * the first broadcast that reaches the cast.
     */
    public final Object target;
    /**
     * Fixed at construction; any value outside 0 to 8, negatives included, goes to the
     * screen-state branch.
     */
    public final int kind;

    public BluetoothReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Object target = this.target;
        BluetoothDevice bluetoothDevice = null;
        switch (this.kind) {
            case 0:
                Checks.checkNotNull(context, "context");
                Checks.checkNotNull(intent, "intent");
                String action = intent.getAction();
                // A broadcast without an action is ignored on the main screen.
                if (action != null) {
                    // Actions are matched on String.hashCode first and then confirmed with equals,
                    // so an unrelated action whose hash collides with a listed one just returns.
                    int hashCode = action.hashCode();
                    MainActivity mainActivity = (MainActivity) target;
                    switch (hashCode) {
                        // On the main screen the discovery, FOUND and bond actions are recognised
                        // but change nothing; only adapter state and ACL connect or disconnect
                        // have effects.
                        case -1780914469:
                            if (action.equals("android.bluetooth.adapter.action.DISCOVERY_FINISHED")) {
                                return;
                            }
                            return;
                        case -1530327060:
                            if (action.equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
                                // A missing extra reads as Integer.MIN_VALUE, which logs nothing
                                // but still refreshes the icon.
                                switch (intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE)) {
                                    case BluetoothAdapter.STATE_OFF:
                                        mainActivity.messageHelper.show("Bluetooth Off");
                                        break;
                                    case BluetoothAdapter.STATE_TURNING_ON:
                                        mainActivity.messageHelper.show("Changed to Bluetooth On");
                                        break;
                                    case BluetoothAdapter.STATE_ON:
                                        mainActivity.messageHelper.show("Bluetooth On");
                                        break;
                                    case BluetoothAdapter.STATE_TURNING_OFF:
                                        mainActivity.messageHelper.show("Changed to Bluetooth Off");
                                        break;
                                }
                                mainActivity.updateBluetoothIcon();
                                return;
                            }
                            return;
                        case -301431627:
                            if (action.equals("android.bluetooth.device.action.ACL_CONNECTED")) {
                                BluetoothManager bluetoothManager = mainActivity.bluetooth;
                                // A null bluetooth field calls requireInitialized with the field
                                // name, and if that returns, throw null raises a
                                // NullPointerException, so no connection state is written; the
                                // same pattern recurs below.
                                if (bluetoothManager == null) {
                                    Checks.requireInitialized("bluetooth");
                                    throw null;
                                }
                                // Without the permission, without a device extra, or for a device
                                // without a name, the stored name stays "Unknown Device".
                                int permission = PermissionChecker.check(bluetoothManager.activity, "android.permission.BLUETOOTH");
                                String name = "Unknown Device";
                                if (permission == PackageManager.PERMISSION_GRANTED) {
                                    BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                                    if (device != null && device.getName() != null) {
                                        name = device.getName();
                                    }
                                }
                                Checks.checkNotNull(name, "getDeviceName(...)");
                                // The name is stored before the address is resolved, and the final
                                // message reads it back from AppSettings.statusText.
                                AppSettings.statusText = name;
                                BluetoothManager currentBluetooth = mainActivity.bluetooth;
                                if (currentBluetooth != null) {
                                    HostActivity hostActivity = currentBluetooth.activity;
                                    String address = "00:00:00:00:00:00";
                                    // This second permission check shows a short toast when
                                    // denied, and address then keeps its initial value; the first
                                    // check, for the name, is silent.
                                    if (PermissionChecker.check(hostActivity, "android.permission.BLUETOOTH") == PackageManager.PERMISSION_GRANTED) {
                                        BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                                        if (device != null) {
                                            address = device.getAddress();
                                        }
                                    } else {
                                        Toast.makeText(hostActivity, "Bluetooth 권한이 필요합니다.", Toast.LENGTH_SHORT).show();
                                    }
                                    Checks.checkNotNull(address, "getDeviceAddress(...)");
                                    AppSettings.detailText = address;
                                    // saveConnectedDevice runs only once both statusText and
                                    // detailText hold this device's values; the static connected
                                    // flag and the connect icon are updated after it.
                                    mainActivity.saveConnectedDevice();
                                    BluetoothManager.connected = true;
                                    mainActivity.updateConnectIcon();
                                    mainActivity.setProgressAnimation(true);
                                    if (mainActivity.bluetooth != null) {
                                        // A connection clears both static retry counters, e.g.
                                        // connectAttempts 2 and connectRetries 1 both become 0.
                                        BluetoothManager.connectAttempts = 0;
                                        BluetoothManager.connectRetries = 0;
                                        // For a device named Speaker the message reads "Speaker
                                        // connected to the device"; without permission it reads
                                        // "Unknown Device connected to the device".
                                        mainActivity.messageHelper.show(AppSettings.statusText + " connected to the device");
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
                            return;
                        case 6759640:
                            if (action.equals("android.bluetooth.adapter.action.DISCOVERY_STARTED")) {
                                return;
                            }
                            return;
                        case 1167529923:
                            if (action.equals("android.bluetooth.device.action.FOUND")) {
                                return;
                            }
                            return;
                        case 1821585647:
                            if (action.equals("android.bluetooth.device.action.ACL_DISCONNECTED")) {
                                // Disconnection clears the static connected flag, refreshes the
                                // icon and stops the progress animation; pairing is cleared only
                                // once bluetooth is confirmed set.
                                BluetoothManager.connected = false;
                                mainActivity.updateConnectIcon();
                                mainActivity.setProgressAnimation(false);
                                if (mainActivity.bluetooth != null) {
                                    BluetoothManager.pairing = false;
                                    return;
                                } else {
                                    Checks.requireInitialized("bluetooth");
                                    throw null;
                                }
                            }
                            return;
                        case 2116862345:
                            if (action.equals("android.bluetooth.device.action.BOND_STATE_CHANGED")) {
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                }
                return;
            case 1:
                Checks.checkNotNull(context, "context");
                Checks.checkNotNull(intent, "intent");
                // bluetoothHelper must be set before the action is read, so even an action this
                // screen ignores reaches requireInitialized when it is null.
                BluetoothManager searchBluetooth = ((SearchBlueActivity) target).bluetoothHelper;
                if (searchBluetooth == null) {
                    Checks.requireInitialized("bluetooth");
                    throw null;
                }
                if (PermissionChecker.check(searchBluetooth.activity, "android.permission.BLUETOOTH") == PackageManager.PERMISSION_GRANTED) {
                    BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                    if (device != null) {
                        device.getName();
                    }
                }
                String scanAction = intent.getAction();
                if (scanAction != null) {
                    int hashCode = scanAction.hashCode();
                    SearchBlueActivity searchBlueActivity = (SearchBlueActivity) target;
                    switch (hashCode) {
                        // DISCOVERY_FINISHED and DISCOVERY_STARTED toggle the screen's scanning
                        // flag through setScanning, following the adapter's discovery state.
                        case -1780914469:
                            if (scanAction.equals("android.bluetooth.adapter.action.DISCOVERY_FINISHED")) {
                                SearchBlueActivity.setScanning(searchBlueActivity, false);
                                return;
                            }
                            return;
                        case -1530327060:
                            if (scanAction.equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
                                intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
                                return;
                            }
                            return;
                        case -301431627:
                            if (scanAction.equals("android.bluetooth.device.action.ACL_CONNECTED")) {
                                // The search screen only shows a message on connect; unlike the
                                // main screen it stores no device state.
                                searchBlueActivity.toaster.show("connected to the device");
                                return;
                            }
                            return;
                        case 6759640:
                            if (scanAction.equals("android.bluetooth.adapter.action.DISCOVERY_STARTED")) {
                                searchBlueActivity.toaster.show("Action discovery started");
                                SearchBlueActivity.setScanning(searchBlueActivity, true);
                                return;
                            }
                            return;
                        case 1167529923:
                            if (scanAction.equals("android.bluetooth.device.action.FOUND")) {
                                // A found device is added only when permission is granted, the
                                // device extra is present, the device isn't bonded and it has a
                                // name; otherwise the branch returns after resetFound.
                                BluetoothManager currentBluetooth = searchBlueActivity.bluetoothHelper;
                                if (currentBluetooth != null) {
                                    HostActivity hostActivity = currentBluetooth.activity;
                                    if (PermissionChecker.check(hostActivity, "android.permission.BLUETOOTH") == PackageManager.PERMISSION_GRANTED) {
                                        bluetoothDevice = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                                    } else {
                                        Toast.makeText(hostActivity, "Bluetooth 권한이 필요합니다.", Toast.LENGTH_SHORT).show();
                                    }
                                    if (searchBlueActivity.bluetoothHelper == null) {
                                        Checks.requireInitialized("bluetooth");
                                        throw null;
                                    }
                                    // resetFound runs for every FOUND broadcast that gets this
                                    // far, before the device itself is checked.
                                    BluetoothManager.resetFound();
                                    if (bluetoothDevice != null) {
                                        if (searchBlueActivity.bluetoothHelper == null) {
                                            Checks.requireInitialized("bluetooth");
                                            throw null;
                                        }
                                        if (!BluetoothManager.isBonded(bluetoothDevice) && bluetoothDevice.getName() != null) {
                                            if (searchBlueActivity.bluetoothHelper == null) {
                                                Checks.requireInitialized("bluetooth");
                                                throw null;
                                            }
                                            String foundName = bluetoothDevice.getName();
                                            String foundAddress = bluetoothDevice.getAddress();
                                            int count = BluetoothManager.deviceCount;
                                            BluetoothDevice[] foundDevices = BluetoothManager.foundDevices;
                                            // Store the device unless one with the same name and address is already stored.
                                            if (count == 0) {
                                                // With nothing stored yet, the device goes straight
                                                // into slot 0.
                                                foundDevices[count] = bluetoothDevice;
                                            } else {
                                                // Example: with deviceCount 2 holding Speaker/X and
                                                // Phone/Y, a repeat of Phone/Y matches at index 1
                                                // and returns; Phone/Z matches neither pair, so it
                                                // is written to foundDevices[2].
                                                int index = 0;
                                                while (true) {
                                                    // Reaching deviceCount without a match means the
                                                    // name and address pair is new, so it takes the
                                                    // first free slot.
                                                    if (index >= BluetoothManager.deviceCount) {
                                                        foundDevices[BluetoothManager.deviceCount] = bluetoothDevice;
                                                        break;
                                                    } else if (!foundDevices[index].getName().equals(foundName) || !foundDevices[index].getAddress().equals(foundAddress)) {
                                                        index++;
                                                    } else {
                                                        // Already listed: neither the list nor the count changes.
                                                        return;
                                                    }
                                                }
                                            }
                                            // The row is appended in the same step as the
                                            // foundDevices write, keeping both in insertion order.
                                            ArrayList scanResults = searchBlueActivity.scanResults;
                                            String deviceName = bluetoothDevice.getName();
                                            Checks.checkNotNull(deviceName, "getName(...)");
                                            String deviceAddress = bluetoothDevice.getAddress();
                                            Checks.checkNotNull(deviceAddress, "getAddress(...)");
                                            ItemScanData itemScanData = new ItemScanData();
                                            itemScanData.scanDeviceName = deviceName;
                                            itemScanData.scanDeviceAddress = deviceAddress;
                                            scanResults.add(itemScanData);
                                            if (searchBlueActivity.bluetoothHelper == null) {
                                                Checks.requireInitialized("bluetooth");
                                                throw null;
                                            }
                                            // deviceCount grows only after the device and its row
                                            // are stored, so it equals the filled slots of
                                            // foundDevices; the write to slot 2 leaves it at 3.
                                            BluetoothManager.deviceCount++;
                                            ScanListHolder scanListHolder = searchBlueActivity.scanItemAction;
                                            if (scanListHolder == null) {
                                                Checks.requireInitialized("scanItemAction");
                                                throw null;
                                            }
                                            // The whole list is redrawn with notifyDataSetChanged;
                                            // with no adapter attached the data changes but
                                            // nothing is redrawn.
                                            RecyclerAdapter adapter = scanListHolder.listView.getAdapter();
                                            if (adapter != null) {
                                                adapter.notifyDataSetChanged();
                                                return;
                                            }
                                            return;
                                        }
                                        return;
                                    }
                                    return;
                                }
                                // Reached when bluetoothHelper is null at the start of the FOUND
                                // branch.
                                Checks.requireInitialized("bluetooth");
                                throw null;
                            }
                            return;
                        case 1821585647:
                            if (scanAction.equals("android.bluetooth.device.action.ACL_DISCONNECTED")) {
                                // Unlike the main screen, disconnection here shows a message and
                                // clears pairing but leaves the static connected flag alone.
                                searchBlueActivity.toaster.show("Disconnected from device");
                                if (searchBlueActivity.bluetoothHelper != null) {
                                    BluetoothManager.pairing = false;
                                    return;
                                } else {
                                    Checks.requireInitialized("bluetooth");
                                    throw null;
                                }
                            }
                            return;
                        case 2116862345:
                            if (scanAction.equals("android.bluetooth.device.action.BOND_STATE_CHANGED")) {
                                // A bond change reloads the paired devices and then starts a new
                                // scan, in that order.
                                searchBlueActivity.loadPairedDevices();
                                searchBlueActivity.startScan();
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                }
                return;
            case 2:
                // Only kind 2 tolerates a null intent, dropping it instead of dispatching.
                if (intent != null) {
                    ((IntentDispatcher) target).dispatch(intent);
                    return;
                }
                return;
            case 3:
                ((s5) target).c();
                return;
            case 4:
                ((U5) target).c(3);
                return;
            case 5:
                // Classifies the active network into a connection type code.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // 3 remains the result only for subtypes 1 and 2 of types 0, 4 or 5; every other
                // path assigns a code.
                int networkType = 3;
                resolved:
                {
                    // No ConnectivityManager leads to code 0, as does a SecurityException from
                    // getActiveNetworkInfo.
                    if (connectivityManager != null) {
                        NetworkInfo activeNetworkInfo;
                        try {
                            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        } catch (SecurityException unused) {
                            networkType = 0;
                            break resolved;
                        }
                        // A missing or unconnected network gives 1.
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            networkType = 1;
                            break resolved;
                        }
                        int type = activeNetworkInfo.getType();
                        // Type traces: 1 gives 2, 6 gives 5, 9 gives 7, and any type other than 0,
                        // 1, 4, 5, 6 or 9 gives 8; types 0, 4 and 5 go on to the subtype switch.
                        if (type != 0) {
                            if (type == 1) {
                                networkType = 2;
                                break resolved;
                            } else if (type != 4 && type != 5) {
                                if (type != 6) {
                                    if (type != 9) {
                                        networkType = 8;
                                    } else {
                                        networkType = 7;
                                    }
                                } else {
                                    networkType = 5;
                                }
                                break resolved;
                            }
                        }
                        // Subtype traces: 1 or 2 keep 3; 3 to 12, 14, 15 and 17 give 4; 13 gives
                        // 5; 18 gives 2; 20 gives 9 when hp.a is at least 29; any other subtype,
                        // such as 16, gives 6.
                        switch (activeNetworkInfo.getSubtype()) {
                            case 1:
                            case 2:
                                break resolved;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                networkType = 4;
                                break resolved;
                            case 13:
                                networkType = 5;
                                break resolved;
                            case 18:
                                networkType = 2;
                                break resolved;
                            case 20:
                                if (hp.a >= 29) {
                                    networkType = 9;
                                    break resolved;
                                }
                                // With hp.a below 29 this break leaves only the switch, so subtype
                                // 20 falls through to code 0.
                                break;
                            default:
                                networkType = 6;
                                break resolved;
                        }
                    }
                    // Reached only with no ConnectivityManager, or for subtype 20 when hp.a is
                    // below 29.
                    networkType = 0;
                }
                int sdkVersion = hp.a;
                Ym networkMonitor = (Ym) target;
                // Code 5 with hp.a of at least 31 takes the telephony path instead of being
                // reported directly.
                if (sdkVersion >= 31 && networkType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        if (telephonyManager != null) {
                            Fm callback = new Fm(networkMonitor);
                            // An Fm built on the monitor is registered on the main executor and
                            // unregistered straight away; this path returns without calling Ym.f
                            // itself.
                            telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
                            telephonyManager.unregisterTelephonyCallback(callback);
                            return;
                        }
                        // With no TelephonyManager, throw null raises a NullPointerException,
                        // which the catch turns into Ym.f with 5, as it does any runtime failure
                        // from registration.
                        throw null;
                    } catch (RuntimeException unused) {
                        Ym.f(networkMonitor, 5);
                        return;
                    }
                }
                // Every other case reports the resolved code, e.g. a connected type 1 network
                // reports 2.
                Ym.f(networkMonitor, networkType);
                return;
            case 6:
                // isInitialStickyBroadcast is true for the sticky value replayed at registration,
                // so only broadcasts that arrive later reach target.
                if (!isInitialStickyBroadcast()) {
                    oc callbackTarget = (oc) target;
                    // The context, intent and target's u and t fields go to iF.c, and its result
                    // is handed to target.i.
                    callbackTarget.i(iF.c(context, intent, callbackTarget.u, callbackTarget.t));
                    return;
                }
                return;
            case 7:
                ((DataRefresher) target).refresh();
                return;
            case 8:
                rt registry = (rt) target;
                // The registry's lock is held while matching and while each matched receiver runs,
                // so those onReceive calls are serialised with any other code locking the same
                // registry.
                synchronized (registry) {
                    // Matches are gathered before any receiver runs, so a receiver that changes
                    // registry.p in its onReceive does not disturb the iteration over entrySet.
                    ArrayList matching = new ArrayList();
                    for (Map.Entry entry : (Set<Map.Entry>) ((WeakHashMap) registry.p).entrySet()) {
                        // Each entry maps a receiver to its IntentFilter, and a receiver is chosen
                        // when its filter lists this intent's action.
                        if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                            matching.add((BroadcastReceiver) entry.getKey());
                        }
                    }
                    int size = matching.size();
                    // Receivers run on this thread in the collected order, each with the original
                    // context and intent.
                    for (int index = 0; index < size; index++) {
                        ((BroadcastReceiver) matching.get(index)).onReceive(context, intent);
                    }
                }
                return;
            default:
                // USER_PRESENT sets screenOn and SCREEN_OFF clears it; any other action, or none,
                // leaves it unchanged.
                if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
                    ((ScreenStateTracker) target).screenOn = true;
                    return;
                } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    ((ScreenStateTracker) target).screenOn = false;
                    return;
                } else {
                    return;
                }
        }
    }
}
