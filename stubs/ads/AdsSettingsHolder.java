// Stand-in for the Google Mobile Ads SDK: its feature-flag values (none set).
package ads;

import java.util.HashMap;
import java.util.Map;

public final class AdsSettingsHolder {
    public static final AdsSettingsHolder instance = new AdsSettingsHolder();

    public final Map<Object, Object> flags = new HashMap<>();
}
