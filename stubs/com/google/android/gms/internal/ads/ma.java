// Stand-in for the Google Mobile Ads SDK: a loaded interstitial with its remote side c (never loaded here).
package com.google.android.gms.internal.ads;

import adclient.RemoteAdProxy;

import fullscreen.InterstitialAdBase;

public final class ma extends InterstitialAdBase {
    public RemoteAdProxy c;
}
