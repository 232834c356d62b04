/*
 * Keeps a set of listeners and delivers events to them in order through two queues tied to one
 * Looper thread. c snapshots the listener set and queues an event in f. b moves f into e and
 * drains e from the head, and a nested b call made while e is draining only appends, so events
 * still run in queue order. a registers listeners and d releases them; both use lock g and flag h,
 * and once h is set a ignores new listeners. With the checkThread flag on, b, c and d first check
 * the calling thread through e.
 */
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

public final class Il {

    public final En a;
    public final CopyOnWriteArraySet d;
    public final vl c;
    /**
     * Events b is running; the one running stays at the head until it returns.
     */
    public final ArrayDeque e;
    public final no b;
    public final boolean i;

    /**
     * Events queued by c and not yet moved into e by b.
     */
    public final ArrayDeque f;

    public boolean h;

    public final Object g;

    // constructor
    public Il(Looper looper, En clock, vl invoker) {
        this(
                new CopyOnWriteArraySet(),
                looper,
                clock,
                invoker,
                true);
    }

    // constructor
    public Il(
            CopyOnWriteArraySet listeners,
            Looper looper,
            En clock,
            vl invoker,
            boolean checkThread)
    {
        Object queue;

        g = new Object();
        this.a = clock;
        this.d = listeners;
        this.c = invoker;

        queue = new ArrayDeque<>();
        e = (ArrayDeque<Runnable>) queue;

        queue = new ArrayDeque<>();
        f = (ArrayDeque<Runnable>) queue;

        b =
                clock.a(
                        looper,
                        new Pk(
                                this
                        ));

        this.i = checkThread;
    }

    public final void a(Object listener) {
        synchronized (g) {
            // After d has run, new listeners are dropped.
            if (h) {
                return;
            }
            d.add(new Al(listener));
        }
    }

    public final void b() {
        boolean isEmpty;

        e();
        if (f.isEmpty()) {
            return;
        }

        // A what=1 message is sent only when none is already queued, and it goes to the front so
        // it comes before other pending messages.
        if (!b.a.hasMessages(/* what= */ 1)) {
            no handlerWrapper = b;
            Un messageToken = no.e();
            Handler handler = handlerWrapper.a;
            Message message = handler.obtainMessage(1);
            messageToken.a = message;
            handler.sendMessageAtFrontOfQueue(message);
            // The token holds the message only for the send and is cleared before no.d receives
            // it.
            messageToken.a = null;
            no.d(messageToken);
        }

        isEmpty = e.isEmpty();
        e.addAll(f);
        f.clear();
        // A non-empty e means an outer b on this thread is already draining and will run the
        // events just appended.
        if (!isEmpty) {
            return;
        }

        while (!e.isEmpty()) {
            ((Runnable) e.peekFirst()).run();
            // Removing after run keeps e non-empty during the run. For example, x queues y and
            // calls b: e becomes [x, y], the nested call returns, then x is removed and y runs.
            e.removeFirst();
        }
    }

    public final void c(final int eventFlag, ll event) {
        CopyOnWriteArraySet listenersSetClone;
        bl iterationEvent;

        e();
        // A copy, so listeners added after this call do not receive this event.
        listenersSetClone = new CopyOnWriteArraySet<>(d);
        iterationEvent = new bl(listenersSetClone, eventFlag, event, 0);
        f.add(iterationEvent);
    }

    public final void d() {
        e();
        synchronized (g) {
            // Set under g, so a concurrent a either adds before the release or sees h and returns.
            h = true;
        }
        for (Al listenerHolder : (CopyOnWriteArraySet<Al>) d) {
            vl listenerInvoker = c;
            listenerHolder.d = true;
            if (listenerHolder.c) {
                listenerHolder.c = false;
                MH eventPayload = listenerHolder.b.d();
                listenerInvoker.t(listenerHolder.a, eventPayload);
            }
        }
        d.clear();
    }

    // When thread checking is on, asserts that the caller runs on the handler's looper thread.
    public final void e() {
        if (!i) {
            return;
        }
        gt.f0(Thread.currentThread() == b.a.getLooper().getThread());
    }
}
