/*
 * Declares a SettingsStore4 subclass keyed by the PermissionType enum, passing the context and an
 * empty string to its parent constructor. Each enum constant carries a fixed integer id that getId
 * returns. The two nested classes each build the Gson Type for HashSet<String> from an anonymous
 * TypeToken subclass, which keeps the generic argument that a plain class literal would lose.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

public final class PermissionCursorProvider extends SettingsStore4<PermissionCursorProvider.PermissionType> {

    public enum PermissionType implements ApiVersionSource {
        PREVIOUSLY_ACCEPTED_PERMISSIONS(0),
        DENIED_PERMISSIONS(1);

        private final int value;

        private PermissionType(int i) {
            this.value = i;
        }

        /**
         * Returns the constructor argument: 0 for PREVIOUSLY_ACCEPTED_PERMISSIONS, 1 for
         * DENIED_PERMISSIONS.
         */
        @Override
        public final int getId() {
            return this.value;
        }
    }

    public PermissionCursorProvider(Context context) {
        super(context, "");
    }

    /** Gson type of the stored permission-name sets. */
    public static final class StringSetToken {
        public final java.lang.reflect.Type type = new com.google.gson.reflect.TypeToken<java.util.HashSet<String>>() {}.getType();
    }

    /** Gson type the stored permission-name sets are read back as. */
    public static final class CachedStringSetToken {
        public final java.lang.reflect.Type type = new com.google.gson.reflect.TypeToken<java.util.HashSet<String>>() {}.getType();
    }
}
