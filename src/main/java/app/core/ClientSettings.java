/*
 * Declares the client settings store keyed by ClientKey, passing SettingsStore4 only the context
 * and an empty name, with no default map.
 */
package app.core;

import android.content.Context;

/**
 * Handles application settings related to the client's operation
 */
public final class ClientSettings extends SettingsStore4<ClientSettings.ClientKey> {

    public enum ClientKey implements ApiVersionSource {
        CLIENT_UUID(0),
        CLIENT_PASSWORD(1),
        CLIENT_REGION(2);

        private final int id;

        /**
         * Unlike the AdminSettings keys, each key here carries its own distinct id through getId.
         */
        ClientKey(int id) {
            this.id = id;
        }

        @Override
        public final int getId() {
            return id;
        }
    }

    public ClientSettings(Context context) {
        super(context, "");
    }
}
