/*
 * Handles connection-result messages for one device by updating static state on BluetoothManager:
 * a what of -1 clears both connection flags and shows a failure toast, while 1 appends the device
 * to the shared connected list.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

public final class ConnectionHandler implements Handler.Callback {

    public final BluetoothDevice device;
    public final BluetoothManager manager;
    public ConnectionHandler(BluetoothManager manager, BluetoothDevice device) {
        this.device = device;
        this.manager = manager;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // The connecting flag is cleared for every message, whatever its what value.
        BluetoothManager.connecting = false;
        switch(msg.what) {
            case -1: {
                BluetoothManager.connecting = false;
                BluetoothManager.connected = false;
                Toast.makeText(manager.activity, "connection failed.",
                        Toast.LENGTH_SHORT).show();
                break;
            }
            case 1: {
                // Remember the device while the fixed-size list still has room
                if (64 > BluetoothManager.connectedCount) {
                    // connectedCount is both the count and the next free index: with 3 stored, the
                    // device goes to index 3 and the count becomes 4.
                    BluetoothManager.connectedList[BluetoothManager.connectedCount] = this.device;
                    BluetoothManager.connectedCount++;
                }
                else {
                    Log.d("BLUETOOTH", "connectedList[] 버퍼 용량 초과.");
                }
                break;
            }
            default: {
                break;
            }
        }
        // Returning true marks every message as handled, unknown codes included.
        return true;
    }

}
