package pyramide9.utils;

import java.util.HashMap;
import java.util.Map;

public final class MapUtils {
	private MapUtils() {
	}

	/**
	 * Builds a mutable map from key0, value0, key1, value1, ... with String keys.
	 */
	public static Map<String, Object> buildMap(Object... keyValuePairs) {
		if (keyValuePairs.length % 2 != 0)
			throw new IllegalArgumentException("Odd number of key/value arguments: " + keyValuePairs.length);
		Map<String, Object> result = new HashMap<>();
		for (int i = 0; i < keyValuePairs.length; i += 2)
			result.put((String) keyValuePairs[i], keyValuePairs[i + 1]);
		return result;
	}

	/**
	 * The stored value when the key is present (even if null), else the default.
	 */
	public static Object getOrDefault(Map<String, Object> map, String key, Object defaultValue) {
		if (map.containsKey(key))
			return map.get(key);
		return defaultValue;
	}
}
