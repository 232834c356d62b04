package com.pelvanix.btsw80;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.location.LocationManager;
import android.os.Looper;


import app.bluetooth.BluetoothManager;
import app.bluetooth2.AppSettings;

import java.io.IOException;
import java.util.Collections;

import static org.robolectric.Shadows.shadowOf;

/**
 * The board and the phone's Bluetooth as the tests need them: the adapter on, the permissions a user grants, one bonded
 * board, and the RFCOMM socket that the app's connect opens. It also clears the static state that one test leaves for the
 * next (Robolectric keeps classes loaded between tests).
 */
public final class Board {
    public static final String NAME = "HC-06";
    public static final String ADDRESS = "00:11:22:33:44:55";

    public final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    public final BluetoothDevice device;

    public Board() {
        AppSettings.switch1On = AppSettings.switch2On = AppSettings.switch3On = AppSettings.switch4On = false;
        AppSettings.switch5On = AppSettings.switch6On = AppSettings.switch7On = AppSettings.switch8On = false;
        BluetoothManager.disconnect();
        BluetoothManager.connecting = false;
        BluetoothManager.pairing = false;
        BluetoothManager.deviceCount = 0;
        Application application = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions("android.permission.BLUETOOTH", "android.permission.BLUETOOTH_CONNECT",
                "android.permission.BLUETOOTH_SCAN", "android.permission.ACCESS_FINE_LOCATION");
        shadowOf((LocationManager) application.getSystemService("location")).setLocationEnabled(true);
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setName(NAME);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
    }

    // The socket the app gets for any device (Robolectric hands out one per test).
    public BluetoothSocket socket() throws IOException {
        return device.createRfcommSocketToServiceRecord(BluetoothManager.SERIAL_PORT);
    }

    // Waits until the connect thread has answered and the main thread has handled the answer.
    public static void awaitConnectReply() throws InterruptedException {
        for (int i = 0; i < 200 && BluetoothManager.connecting; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // What the board received so far, as text.
    public String received() throws IOException {
        java.io.InputStream sink = shadowOf(socket()).getOutputStreamSink();
        byte[] data = new byte[sink.available()];
        sink.read(data);
        return new String(data);
    }
}
