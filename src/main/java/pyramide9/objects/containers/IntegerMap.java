/*
 * Counts integer values by string key, treating a missing or null value as zero when increasing or
 * decreasing.
 */
package pyramide9.objects.containers;

import java.util.HashMap;

public class IntegerMap extends HashMap<String, Integer> {

    /**
     * Returns the stored value, even null, whenever the key is present.
     */
    public Integer getOrDefault(String key, Integer defaultValue) {
        if (containsKey(key))
            return get(key);
        else
            return defaultValue;
    }

    /**
     * Example: for an absent key, increase by 5 stores 5, and a following decrease by 2 stores 3.
     */
    public void increase(String key, int value) {
        Integer currentValue;
        currentValue = get(key);
        if (currentValue == null)
            currentValue = 0;
        put(key, currentValue + value);
    }

    public void decrease(String key, int value) {
        Integer currentValue;
        currentValue = get(key);
        if (currentValue == null)
            currentValue = 0;
        put(key, currentValue - value);
    }

}
