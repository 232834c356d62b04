// Stand-in for the Google Mobile Ads SDK: a reusable token that carries one handler message.
package com.google.android.gms.internal.ads;

import android.os.Message;

public final class Un {
    public Message a;
}
