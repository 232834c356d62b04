package collection;

import java.util.LinkedHashMap;
import java.util.Map;

import lang.ViewIndex;

public final class MapFactory {
    // Keeps the pairs' order; a repeated key keeps its last value.
    public static Map<Object, Object> ofPairs(ViewIndex[] pairs) {
        LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
        for (ViewIndex pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
