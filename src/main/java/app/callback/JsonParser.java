package app.callback;

import com.google.gson.Gson;

/**
 * Reads stored JSON back into its model. A null string gives null.
 */
public final class JsonParser {
    public static <T> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
