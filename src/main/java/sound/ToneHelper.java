/*
 * Holds one ToneGenerator field, null until assigned; it has no methods.
 */
package sound;

import android.media.ToneGenerator;

public final class ToneHelper {
    public ToneGenerator toneGenerator;
}
