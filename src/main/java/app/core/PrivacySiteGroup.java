/*
 * Group record with an id, a display name and the ids of its member sites; equality and hashing
 * cover all three fields in that order.
 */
package app.core;

import java.util.List;

public final class PrivacySiteGroup {
    public final String displayName;
    public final String id;
    /**
     * Holds the caller's list reference as given, so element order and any later changes affect
     * equals and hashCode, since List equality is order-sensitive.
     */
    public final List<String> siteIds;

    public PrivacySiteGroup(String id, String displayName, List<String> siteIds) {
        Preconditions2.checkNotNull(id, "id");
        Preconditions2.checkNotNull(displayName, "displayName");
        Preconditions2.checkNotNull(siteIds, "siteIds");
        this.id = id;
        this.displayName = displayName;
        this.siteIds = siteIds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PrivacySiteGroup) {
                if (!Preconditions2.areEqual(this.id, ((PrivacySiteGroup)obj).id) || !Preconditions2.areEqual(this.displayName, ((PrivacySiteGroup)obj).displayName) || !Preconditions2.areEqual(this.siteIds, ((PrivacySiteGroup)obj).siteIds)) {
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
        String idValue = this.id;
        int idHash = idValue != null ? idValue.hashCode() : 0;
        String name = this.displayName;
        int nameHash = name != null ? name.hashCode() : 0;
        List<String> list = this.siteIds;
        int listHash = list != null ? list.hashCode() : 0;
        // Combines as (nameHash + idHash*31)*31 + listHash, e.g. with all three hashes equal to 1
        // this gives 32*31+1 = 993.
        return (nameHash + idHash * 31) * 31 + listHash;
    }

    @Override
    public final String toString() {
        return "PrivacySiteGroup(id=" + this.id + ", displayName=" + this.displayName + ", siteIds=" + this.siteIds + ")";
    }
}
