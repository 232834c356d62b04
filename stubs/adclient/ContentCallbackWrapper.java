// Stand-in for the Google Mobile Ads SDK: wraps a full-screen content callback for the remote ad.
package adclient;

import com.google.ads.mediation.d_2;

public final class ContentCallbackWrapper {
    public final d_2 callback;

    public ContentCallbackWrapper(d_2 callback) {
        this.callback = callback;
    }
}
