package base.core.app.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide objects handed from one screen to the next by key, such as the open project.
 */
public class DataHolder {
    /**
     * Entries live as long as the process. get returns null both for an absent key and for one put
     * with null.
     */
    private static final Map<String, Object> data = new HashMap<>();

    public static Object get(String key) {
        return data.get(key);
    }

    public static void put(String key, Object value) {
        data.put(key, value);
    }
}
