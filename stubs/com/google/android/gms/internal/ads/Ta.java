// Stand-in for the Google Mobile Ads SDK: the request configuration sent to the ads service.
package com.google.android.gms.internal.ads;

public final class Ta {
}
