// Stand-in for the Google Mobile Ads SDK: a feature-flag key.
package com.google.android.gms.internal.ads;

public final class J7 {
}
