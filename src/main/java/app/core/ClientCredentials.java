/*
 * Stores and reads two string credentials, a client uuid and a password, by enum key; each
 * constant hands its fixed numeric id to the settings store through getId.
 */
package app.core;

import android.content.Context;

public final class ClientCredentials extends SettingsStore4<ClientCredentials.CredentialKey> {
    public enum CredentialKey implements app.core.ApiVersionSource {
        CLIENT_UUID(0),
        CLIENT_PASSWORD(1);

        private final int value;

        private CredentialKey(int value) {
            this.value = value;
        }

        @Override
        public final int getId() {
            return this.value;
        }
    }

    /** The stored credential (CCR client uuid or password), null if none. */
    public final String get(CredentialKey key) {
        return getString(key);
    }

    public final void put(CredentialKey key, String value) {
        putString(key, value);
    }

    public ClientCredentials(Context context) {
        super(context, "");
        // The null check runs only after the superclass constructor, because Java requires the
        // super call to come first.
        Preconditions2.checkNotNullParameter(context, "context");
    }
}
