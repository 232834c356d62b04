// Stand-in for the Google Mobile Ads SDK: builds the interstitial's ad request.
package adload;

import ads.AdLoadRequest;

import java.util.function.Supplier;

public final class AdRequestFactory implements Supplier<Object> {
    public static final AdRequestFactory INSTANCE = new AdRequestFactory();

    @Override
    public Object get() {
        return new AdLoadRequest();
    }
}
