// Stand-in for the Google Mobile Ads SDK: Il's handler callback; what=1 ends an iteration.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Message;

public final class Pk implements Handler.Callback {
    public final Il il;

    public Pk(Il il) {
        this.il = il;
    }

    // Each holder that got events since the last iteration receives the flags of those events.
    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 1) {
            return false;
        }
        for (Al holder : (Iterable<Al>) il.d) {
            if (!holder.d && holder.c) {
                holder.c = false;
                il.c.t(holder.a, holder.b.d());
            }
        }
        return true;
    }
}
