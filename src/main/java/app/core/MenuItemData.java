/*
 * Immutable value holding a fragment id, a text id and an icon id, compared, hashed and printed by
 * those three fields.
 */
package app.core;

public final class MenuItemData {
    public final int fragmentId;
    public final int textId;
    public final int iconId;

    public MenuItemData(int fragmentId, int textId, int iconId) {
        this.fragmentId = fragmentId;
        this.textId = textId;
        this.iconId = iconId;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance is equal at once; otherwise the other object must be a MenuItemData
        // that matches on all three ids.
        if (this != other) {
            if (other instanceof MenuItemData) {
                MenuItemData other1 = (MenuItemData) other;
                if (this.fragmentId == other1.fragmentId && this.textId == other1.textId && this.iconId == other1.iconId) {
                    return true;
                }
            }

        } else {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the three fields with multiplier 31. For 1, 2 and 3 this is (1 * 31 + 2) * 31 +
        // 3 = 1026, and equal objects always hash equally.
        return (this.fragmentId *31+ this.textId)* 31+  this.iconId;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MenuItemData(fragmentId=").append(this.fragmentId).append(", textId=").append(this.textId).append(", iconId=").append(this.iconId).append(")");
        return sb.toString();
    }

}
