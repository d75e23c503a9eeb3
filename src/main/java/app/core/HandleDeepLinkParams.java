/*
 * Value object holding an app link's action string and data Uri, with field-wise equality, a
 * matching hash and a text form.
 */
package app.core;

import android.net.Uri;

public final class HandleDeepLinkParams {
    final String action;
    final Uri data;

    /**
     * Either argument may be null; equals and hashCode both accept null fields.
     */
    public HandleDeepLinkParams(String action, Uri data) {
        this.action = action;
        this.data = data;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof HandleDeepLinkParams) {
                HandleDeepLinkParams other = (HandleDeepLinkParams) o;
                if (!Preconditions2.areEqual(action, other.action) || !Preconditions2.areEqual(data, other.data)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the action hash plus the data hash, counting null as 0; a null
        // action with data hash 9 gives 0*31+9 = 9.
        String actionValue = this.action;
        int dataHash = 0;
        int hash;
        if (actionValue != null) {
            hash = actionValue.hashCode();
        } else {
            hash = 0;
        }

        hash *= 31;
        Uri uri = this.data;
        if (uri != null) {
            dataHash = uri.hashCode();
        }

        return hash + dataHash;
    }

    @Override
    public final String toString() {
        // The labels read appLinkAction and appLinkData rather than the field names.
        return "HandleDeepLinkUseCaseParams(appLinkAction=" + this.action + ", appLinkData=" + this.data + ")";
    }
}
