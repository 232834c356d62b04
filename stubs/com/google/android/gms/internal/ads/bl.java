// Stand-in for the Google Mobile Ads SDK: one queued Il event, delivered to each listener holder.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CopyOnWriteArraySet;

public final class bl implements Runnable {
    public final CopyOnWriteArraySet holders;
    public final int eventFlag;
    public final ll event;
    // Only 0 (deliver the event) is used.
    public final int kind;

    public bl(CopyOnWriteArraySet holders, int eventFlag, ll event, int kind) {
        this.holders = holders;
        this.eventFlag = eventFlag;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        for (Al holder : (Iterable<Al>) holders) {
            if (!holder.d) {
                holder.b.a.set(eventFlag);
                holder.c = true;
                event.a(holder.a);
            }
        }
    }
}
