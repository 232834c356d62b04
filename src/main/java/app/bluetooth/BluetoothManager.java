package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import bluetooth.BluetoothConnection;
import compat.PermissionChecker;
import host.HostActivity;

import java.io.IOException;
import java.util.UUID;

/**
 * The Bluetooth layer of all screens. Its state is static and shared, so every screen sees the same link; the last screen
 * that created a manager is the activity used for permissions, toasts and system services.
 */
public final class BluetoothManager {
    // The serial port profile (SPP) that the board's Bluetooth module answers on.
    public static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public static HostActivity activity;
    public static BluetoothAdapter adapter;
    public static BluetoothConnection connection;

    // The link is up.
    public static boolean connected;
    // A connect is in progress; any reply from the connect thread ends it.
    public static boolean connecting;
    public static boolean pairing;

    public static int connectAttempts;
    public static int connectRetries;
    public static int pollAttempts;

    // The bonded devices, refilled by queryPairedDevices().
    public static BluetoothDevice[] pairedDevices = new BluetoothDevice[0];
    public static int pairedCount;

    // The devices found by the current scan; BluetoothReceiver fills them.
    public static BluetoothDevice[] foundDevices = new BluetoothDevice[64];
    public static int deviceCount;

    // The devices connected so far; ConnectionHandler records them.
    public static final BluetoothDevice[] connectedList = new BluetoothDevice[64];
    public static int connectedCount;

    public BluetoothManager(HostActivity activity) {
        BluetoothManager.activity = activity;
        adapter = BluetoothAdapter.getDefaultAdapter();
    }

    public static boolean isSupported() {
        return adapter != null;
    }

    public static boolean isEnabled() {
        return adapter != null && adapter.isEnabled();
    }

    // From API 31 the runtime BLUETOOTH_CONNECT permission, before that the install-time BLUETOOTH one.
    public static boolean hasPermission() {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? "android.permission.BLUETOOTH_CONNECT" : "android.permission.BLUETOOTH";
        return PermissionChecker.check(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean hasScanPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || PermissionChecker.check(activity, "android.permission.BLUETOOTH_SCAN") == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) activity.getSystemService("location");
        return locationManager != null && locationManager.isLocationEnabled();
    }

    /**
     * Refills pairedDevices and pairedCount from the adapter's bonded devices. Returns false, with the count at 0, when
     * Bluetooth is off or not permitted, or nothing is bonded.
     */
    public static boolean queryPairedDevices() {
        pairedCount = 0;
        if (!isEnabled() || !hasPermission()) {
            return false;
        }
        pairedDevices = adapter.getBondedDevices().toArray(new BluetoothDevice[0]);
        pairedCount = pairedDevices.length;
        return pairedCount > 0;
    }

    public static boolean isBonded(BluetoothDevice device) {
        return device.getBondState() == BluetoothDevice.BOND_BONDED;
    }

    // The first device of a scan (the count is reset when the scan starts) starts a fresh found array.
    public static void resetFound() {
        if (deviceCount == 0) {
            foundDevices = new BluetoothDevice[64];
        }
    }

    public static void cancelDiscovery() {
        adapter.cancelDiscovery();
    }

    public static void disable() {
        adapter.disable();
    }

    public final void pair(BluetoothDevice device) {
        device.createBond();
    }

    /**
     * Opens the serial link on a background thread. The reply reaches ConnectionHandler on the main thread: 1 when the link
     * is up, -1 when it failed. The same thread then reads what the board sends until the link closes.
     */
    public final void connect(final BluetoothDevice device) {
        connecting = true;
        connectAttempts++;
        final Handler handler = new Handler(Looper.getMainLooper(), new ConnectionHandler(this, device));
        new Thread(() -> {
            BluetoothConnection link;
            try {
                BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SERIAL_PORT);
                adapter.cancelDiscovery();
                socket.connect();
                link = new BluetoothConnection(socket);
            } catch (IOException exception) {
                handler.obtainMessage(-1).sendToTarget();
                return;
            }
            connection = link;
            connected = true;
            handler.obtainMessage(1).sendToTarget();
            link.run();
        }).start();
    }

    public static void disconnect() {
        BluetoothConnection link = connection;
        connection = null;
        connected = false;
        if (link != null) {
            link.close();
        }
    }
}
