/*
 * Value type wrapping a list of id-and-tag pairs. Equality, hashing and toString all defer to the
 * list, and each nested pair compares by id and tag, so two wrappers match when their lists hold
 * equal pairs in the same order.
 */
package app.core;

import java.util.ArrayList;

public final class ActiveNotifications {
    /**
     * The list is stored as the reference passed in, so later changes by the caller show up in
     * equals, hashCode and toString.
     */
    public final ArrayList<ActiveNotification> notifications;

    public ActiveNotifications(ArrayList<ActiveNotification> notifications) {
        Preconditions2.checkNotNull(notifications, "notifications");
        this.notifications = notifications;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ActiveNotifications) {
                if (!Preconditions2.areEqual(this.notifications, ((ActiveNotifications)obj).notifications)) {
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
        ArrayList<ActiveNotification> list = this.notifications;
        int hash = list != null ? list.hashCode() : 0;
        return hash;
    }

    @Override
    public final String toString() {
        return "ActiveNotifications(notifications=" + this.notifications + ")";
    }

    public static final class ActiveNotification {
        public final int id;
        public final String tag;

        public ActiveNotification(int id, String tag) {
            this.id = id;
            this.tag = tag;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ActiveNotification) {
                    // Both the id and the tag must agree; the tag is not passed to any check in
                    // the constructor, so it may be null.
                    if (this.id != ((ActiveNotification)obj).id || !Preconditions2.areEqual(this.tag, ((ActiveNotification)obj).tag)) {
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
            // The id is weighted by 31 and the tag hash is added, e.g. id 2 with a null tag gives
            // 62.
            int idHash = this.id * 0x1F;
            String tag = this.tag;
            int tagHash = tag != null ? tag.hashCode() : 0;
            return idHash + tagHash;
        }

        @Override
        public final String toString() {
            return "ActiveNotification(id=" + this.id + ", tag=" + this.tag + ")";
        }
    }

}
