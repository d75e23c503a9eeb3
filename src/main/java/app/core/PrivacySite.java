/*
 * Description of a site: seven string fields for identity, group, display names and flag, plus
 * latitude and longitude. The constructor passes each string to Preconditions2.checkNotNull before
 * storing it. equals compares all nine fields, strings through Preconditions2.areEqual and
 * coordinates through Double.compare, and hashCode folds the same nine fields in the same order,
 * so equal objects hash equally.
 */
package app.core;

public final class PrivacySite {
    public final String displayNameLine1;
    public final String displayNameLine2;
    public final String displayNameLong;
    public final String displayNameShort;
    public final String flagId;
    public final String groupId;
    public final String id;
    /**
     * The coordinates are private and have no accessor in this class, yet they still take part in
     * equals, hashCode and toString.
     */
    private final double latitude;
    private final double longitude;

    public PrivacySite(String id_, String groupId_, String displayNameShort_, String displayNameLong_, String displayNameLine1_, String displayNameLine2_, String flagId_, double latitude_, double longitude_) {
        Preconditions2.checkNotNull(id_, "id");
        Preconditions2.checkNotNull(groupId_, "groupId");
        Preconditions2.checkNotNull(displayNameShort_, "displayNameShort");
        Preconditions2.checkNotNull(displayNameLong_, "displayNameLong");
        Preconditions2.checkNotNull(displayNameLine1_, "displayNameLine1");
        Preconditions2.checkNotNull(displayNameLine2_, "displayNameLine2");
        Preconditions2.checkNotNull(flagId_, "flagId");
        this.id = id_;
        this.groupId = groupId_;
        this.displayNameShort = displayNameShort_;
        this.displayNameLong = displayNameLong_;
        this.displayNameLine1 = displayNameLine1_;
        this.displayNameLine2 = displayNameLine2_;
        this.flagId = flagId_;
        this.latitude = latitude_;
        this.longitude = longitude_;
    }

    @Override
    public final int hashCode() {
        String idValue = this.id;
        int idHash = idValue != null ? idValue.hashCode() : 0;
        String groupIdValue = this.groupId;
        int groupIdHash = groupIdValue != null ? groupIdValue.hashCode() : 0;
        String shortName = this.displayNameShort;
        int shortNameHash = shortName != null ? shortName.hashCode() : 0;
        String longName = this.displayNameLong;
        int longNameHash = longName != null ? longName.hashCode() : 0;
        String line1 = this.displayNameLine1;
        int line1Hash = line1 != null ? line1.hashCode() : 0;
        String line2 = this.displayNameLine2;
        int line2Hash = line2 != null ? line2.hashCode() : 0;
        String flag = this.flagId;
        // Standard 31-multiplier chain: starting from id, the running total is multiplied by 31
        // before each next string's hash is added, ending with flagId; int overflow simply wraps.
        int stringsHash = (line2Hash + (line1Hash + (longNameHash + (shortNameHash + (groupIdHash + idHash * 31) * 31) * 31) * 31) * 31) * 31 + (flag != null ? flag.hashCode() : 0);
        // doubleToLongBits gives each double a fixed 64-bit pattern, and XOR-folding the high half
        // into the low half keeps both halves in the int, e.g. latitude 0.0 has bits 0 and
        // contributes 0.
        long latitudeBits = Double.doubleToLongBits(this.latitude);
        long longitudeBits = Double.doubleToLongBits(this.longitude);
        return ((int)(latitudeBits ^ latitudeBits >>> 32) + stringsHash * 31) * 31 + (int)(longitudeBits ^ longitudeBits >>> 32);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PrivacySite) {
                // Double.compare is used instead of ==, so 0.0 and -0.0 count as different and NaN
                // equals NaN, which matches the bit-based hash.
                if (!Preconditions2.areEqual(this.id, ((PrivacySite)obj).id) || !Preconditions2.areEqual(this.groupId, ((PrivacySite)obj).groupId) || !Preconditions2.areEqual(this.displayNameShort, ((PrivacySite)obj).displayNameShort) || !Preconditions2.areEqual(this.displayNameLong, ((PrivacySite)obj).displayNameLong) || !Preconditions2.areEqual(this.displayNameLine1, ((PrivacySite)obj).displayNameLine1) || !Preconditions2.areEqual(this.displayNameLine2, ((PrivacySite)obj).displayNameLine2) || !Preconditions2.areEqual(this.flagId, ((PrivacySite)obj).flagId) || Double.compare(this.latitude, ((PrivacySite)obj).latitude) != 0 || Double.compare(this.longitude, ((PrivacySite)obj).longitude) != 0) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        return "PrivacySite(id=" + this.id + ", groupId=" + this.groupId + ", displayNameShort=" + this.displayNameShort + ", displayNameLong=" + this.displayNameLong + ", displayNameLine1=" + this.displayNameLine1 + ", displayNameLine2=" + this.displayNameLine2 + ", flagId=" + this.flagId + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
