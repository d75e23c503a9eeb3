/*
 * Stores one profile setting, SAFE_PROFILE_NAME, in a SettingsStore4 keyed by ProfileKey, passing
 * the checked context and an empty string to the superclass.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class ProfilePreferences extends SettingsStore4<ProfilePreferences.ProfileKey> {

    public enum ProfileKey implements ApiVersionSource {
        SAFE_PROFILE_NAME;

        /**
         * Each key's id is its ordinal, so SAFE_PROFILE_NAME has id 0.
         */
        private final int index = ordinal();

        public final int getId() {
            return this.index;
        }
    }

    public ProfilePreferences(Context context) {
        super(checkContext(context), "");
    }

    // Checks the context before it is handed to the store.
    private static Context checkContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }
}
