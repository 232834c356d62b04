// Stand-in for Google's consent (UMP) SDK: where it keeps consent_status (0 unknown, 1 not required, 2 required, 3 obtained).
package consent;

import android.content.SharedPreferences;

public final class ConsentStore {
    public static final String PREFS = "consent_stand_in";

    public final SharedPreferences preferences;

    public ConsentStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
