// Stand-in for the Google Mobile Ads SDK: a set of int event flags, also used as its own builder.
package com.google.android.gms.internal.ads;

import java.util.BitSet;

public final class MH {
    public final BitSet a = new BitSet();

    // Returns the flags gathered so far and clears this set.
    public MH d() {
        MH flags = new MH();
        flags.a.or(a);
        a.clear();
        return flags;
    }
}
