/*
 * Value object that pairs a ScreenView target with an optional Bundle, compared and hashed on both
 * fields.
 */
package app.core;

import android.os.Bundle;

public class NavigationParams {
    final Bundle params;
    final ScreenView target;

    public NavigationParams(ScreenView target) {
        // The cast selects the two-argument constructor, which leaves params null.
        this(target, (Bundle) null);
    }

    public NavigationParams(ScreenView target, Bundle params) {
        this.target = target;
        this.params = params;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NavigationParams) {
                NavigationParams that = (NavigationParams) other;
                if (Checks.areEqual(this.target, that.target) && Checks.areEqual(this.params, that.params)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ScreenView target = this.target;
        // Null fields count as 0, so a target hashing to 7 with null params gives 7 * 31 + 0 =
        // 217.
        int result = target != null ? target.hashCode() : 0;
        Bundle params = this.params;
        // Bundle keeps Object.hashCode, so separate Bundle instances with the same content usually
        // hash differently.
        return result * 31 + (params != null ? params.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("NavigationParams(target=")
                .append(this.target).append(", params=").append(this.params).append(")")
                .toString();
    }
}
