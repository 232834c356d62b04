// Stand-in for the Google Mobile Ads SDK: the device that oc keeps and passes to iF.c.
package com.google.android.gms.internal.ads;

public final class mF {
}
