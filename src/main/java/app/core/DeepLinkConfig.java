/*
 * Settings store keyed by DeepLinkKey. The constructor passes the context, an empty string and a
 * defaults map to the parent store, and that map seeds the incrementing deep link id at 1000.
 */
package app.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class DeepLinkConfig extends SettingsStore4<DeepLinkConfig.DeepLinkKey>
{
    public DeepLinkConfig(final Context context) {
        super(context, "", (Map<DeepLinkKey, Object>)defaults(context));
    }
    
    /**
     * The context goes through the parameter check before the map is built. The map holds one
     * entry, so no other key has a default here.
     */
    private static Map<DeepLinkKey, Object> defaults(final Context context) {
        Preconditions2.checkParameter(context, "context");
        final HashMap<DeepLinkKey, Object> hashMap = new HashMap<DeepLinkKey, Object>();
        hashMap.put(DeepLinkKey.INCREMENTING_DEEP_LINK_ID, 1000);
        return hashMap;
    }
    
    public enum DeepLinkKey implements ApiVersionSource
    {
        INCREMENTING_DEEP_LINK_ID;
        
        /**
         * The constructor always sets this to 0, and getId returns 0 without reading it.
         */
        private final int value;
        
        DeepLinkKey() {
            this.value = 0;
        }
        
        @Override
        public final int getId() {
            return 0;
        }
    }
}
