/*
 * Pairs a Context with a namespace name; ConfigFetcher passes both to
 * ConfigStorageClient.getInstance for reads and writes.
 */
package remoteconfig2;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ConfigStore {
    public static final Map<String, ConfigStore> instances = new HashMap<>();
    public final Context context;
    public final String namespace;

    public ConfigStore(Context context, String namespace) {
        this.context = context;
        this.namespace = namespace;
    }
}
