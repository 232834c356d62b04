package bluetooth;

import android.bluetooth.BluetoothSocket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The serial link to the board. Commands go out through outputStream; run() reads what the board sends, bufferSize bytes
 * at most per read, and keeps it until the main screen's tick takes it.
 */
public final class BluetoothConnection implements Runnable {
    public static int bufferSize = 1024;

    public final BluetoothSocket socket;
    public final InputStream inputStream;
    public final OutputStream outputStream;
    public final ByteArrayOutputStream received = new ByteArrayOutputStream();

    public BluetoothConnection(BluetoothSocket socket) throws IOException {
        this.socket = socket;
        this.inputStream = socket.getInputStream();
        this.outputStream = socket.getOutputStream();
    }

    // Reads until the stream ends or the socket is closed.
    @Override
    public final void run() {
        byte[] buffer = new byte[bufferSize];
        try {
            int count;
            while ((count = inputStream.read(buffer)) != -1) {
                synchronized (received) {
                    received.write(buffer, 0, count);
                }
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        }
    }

    public final byte[] takeReceived() {
        synchronized (received) {
            byte[] data = received.toByteArray();
            received.reset();
            return data;
        }
    }

    public final void close() {
        try {
            socket.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
    }
}
