/*
 * Wraps an optional key string as the options value for the telemetry client. Equality and hashing
 * depend only on that string, and toBundle exports it under "api" when it is present. DEFAULT is
 * built from a fresh Builder whose field is never set here, so its key is null.
 */
package app.core;

import android.os.Bundle;

import java.util.Arrays;

public final class ApiKey implements Providers.AnalyticsListener {

    public static final class Builder {

        String apiKey;

        private Builder() {
        }

        Builder(byte b) {
        }

    }

    private final String apiKey;

    /**
     * With a null key the bundle comes back empty, as it does for DEFAULT.
     */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        String str = this.apiKey;
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ApiKey)) {
            return false;
        }
        ApiKey other = (ApiKey) obj;
        String str = this.apiKey;
        String str2 = other.apiKey;
        if (str == str2) {
            return true;
        }
        if (str == null || !str.equals(str2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { this.apiKey });
    }

    private ApiKey(String str) {
        this.apiKey = str;
    }

    public static final ApiKey DEFAULT;

    static {
        DEFAULT = new ApiKey(new Builder((byte) 0).apiKey);
    }
}
