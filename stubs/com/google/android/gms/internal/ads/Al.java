// Stand-in for the Google Mobile Ads SDK: Il's holder of one listener.
package com.google.android.gms.internal.ads;

public final class Al {
    public final Object a;
    // Flags of the events delivered since the last iteration-finished call.
    public final MH b = new MH();
    // True while an iteration-finished call is owed.
    public boolean c;
    // Released: no more events are delivered.
    public boolean d;

    public Al(Object listener) {
        this.a = listener;
    }
}
