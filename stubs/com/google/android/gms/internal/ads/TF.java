// Stand-in for the Google Mobile Ads SDK: a banner loader; m enabled, n container id, o ad unit, q the banner.
package com.google.android.gms.internal.ads;

import ads.BannerSize;

import android.app.Activity;

public final class TF {
    public final Activity activity;
    public boolean m;
    public int n;
    public String o;
    public Object q;

    public TF(Activity activity) {
        this.activity = activity;
    }

    // The stand-in has no ad to give, so the banner q stays null.
    public void e(BannerSize size) {
    }
}
