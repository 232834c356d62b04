// Stand-in for AndroidX WorkManager (not served here): the conditions a WorkSpec needs before it runs.
package model;

public final class Constraints {
    public boolean requiresCharging;
    public boolean requiresDeviceIdle;
    public boolean requiresBatteryNotLow;
    // Network type code: 2 connected, 3 unmetered, 4 not roaming, 5 metered, 6 temporarily unmetered.
    public int requiredNetworkType;
}
