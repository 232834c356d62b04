package screen;

// Whether the screen is on and unlocked, as BluetoothReceiver's default branch last saw it.
public final class ScreenStateTracker {
    public boolean screenOn;
}
