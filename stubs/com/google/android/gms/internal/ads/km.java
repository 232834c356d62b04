// Stand-in for the Google Mobile Ads SDK: the ads service's start-up listener (the stand-in service never calls it).
package com.google.android.gms.internal.ads;

public final class km {
    public final int kind;
    public final Object target;

    public km(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
