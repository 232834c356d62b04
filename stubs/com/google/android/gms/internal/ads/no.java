// Stand-in for the Google Mobile Ads SDK: Il's handler wrapper and its pool of message tokens.
package com.google.android.gms.internal.ads;

import android.os.Handler;

import java.util.ArrayList;

public final class no {
    static final ArrayList<Un> pool = new ArrayList<>();

    public final Handler a;

    public no(Handler handler) {
        this.a = handler;
    }

    // Takes a token from the pool, or a new one when the pool is empty.
    public static Un e() {
        synchronized (pool) {
            return pool.isEmpty() ? new Un() : pool.remove(pool.size() - 1);
        }
    }

    // Returns a token to the pool.
    public static void d(Un token) {
        synchronized (pool) {
            pool.add(token);
        }
    }
}
