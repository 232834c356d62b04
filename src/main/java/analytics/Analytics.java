package analytics;

/** SearchBlueActivity only constructs it. */
public final class Analytics {
}
