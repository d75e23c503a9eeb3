/*
 * Value object for a snapshot of one split-install session: id, status, error code, downloaded and
 * total byte counts, module and language lists, a resolution intent and split file intents.
 * Accessors return the stored fields. Equality is checked against any ProfileConfig through its
 * accessors. hashCode combines the same nine fields in the same order, using the multiplier
 * 1000003.
 */
package app.core;

import android.app.PendingIntent;
import android.content.Intent;

import java.util.List;

public final class SplitInstallSessionStateImpl extends ProfileConfig {
    private final int sessionId;
    private final int status;
    private final int errorCode;
    private final long bytesDownloaded;
    private final long totalBytesToDownload;
    /**
     * Null means not set; equals, hashCode and toString all handle a null here.
     */
    private final List<String> moduleNamesNullable;
    private final List<String> languagesNullable;
    private final PendingIntent resolutionIntent;
    private final List<Intent> splitFileIntents;

    /**
     * References are stored as given: lists are not copied, and any of the object fields may be
     * null.
     */
    public SplitInstallSessionStateImpl(int sessionId, int status, int errorCode, long bytesDownloaded, long totalBytesToDownload, List<String> moduleNamesNullable, List<String> languagesNullable, PendingIntent resolutionIntent, List<Intent> splitFileIntents) {
        this.sessionId = sessionId;
        this.status = status;
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.moduleNamesNullable = moduleNamesNullable;
        this.languagesNullable = languagesNullable;
        this.resolutionIntent = resolutionIntent;
        this.splitFileIntents = splitFileIntents;
    }

    @Override
    public final int sessionId() {
        return this.sessionId;
    }

    @Override
    public final int status() {
        return this.status;
    }

    @Override
    public final int errorCode() {
        return this.errorCode;
    }

    @Override
    public final long bytesDownloaded() {
        return this.bytesDownloaded;
    }

    @Override
    public final long totalBytesToDownload() {
        return this.totalBytesToDownload;
    }

    @Override
    final List<String> moduleNamesNullable() {
        return this.moduleNamesNullable;
    }

    @Override
    final List<String> languagesNullable() {
        return this.languagesNullable;
    }

    @Override
    @Deprecated
    public final PendingIntent resolutionIntent() {
        return this.resolutionIntent;
    }

    @Override
    final List<Intent> splitFileIntents() {
        return this.splitFileIntents;
    }

    @Override
    public final String toString() {
        int sessionId = this.sessionId;
        int status = this.status;
        int errorCode = this.errorCode;
        long bytesDownloaded = this.bytesDownloaded;
        long totalBytesToDownload = this.totalBytesToDownload;
        // String.valueOf turns a null field into the text "null", so the length sums below never
        // see null.
        String valueOf = String.valueOf(this.moduleNamesNullable);
        String valueOf2 = String.valueOf(this.languagesNullable);
        String valueOf3 = String.valueOf(this.resolutionIntent);
        String valueOf4 = String.valueOf(this.splitFileIntents);
        // The 251 is a fixed allowance for the labels and numbers on top of the four variable
        // lengths. It only presizes the builder, which still grows if the text is longer.
        StringBuilder stringBuilder = new StringBuilder(((((valueOf.length() + 251) + valueOf2.length()) + valueOf3.length()) + valueOf4.length()));
        stringBuilder.append("SplitInstallSessionState{sessionId=").append(sessionId);
        stringBuilder.append(", status=").append(status);
        stringBuilder.append(", errorCode=").append(errorCode);
        stringBuilder.append(", bytesDownloaded=").append(bytesDownloaded);
        stringBuilder.append(", totalBytesToDownload=").append(totalBytesToDownload);
        stringBuilder.append(", moduleNamesNullable=").append(valueOf);
        stringBuilder.append(", languagesNullable=").append(valueOf2);
        stringBuilder.append(", resolutionIntent=").append(valueOf3);
        stringBuilder.append(", splitFileIntents=").append(valueOf4);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        // Any ProfileConfig can be equal, not only this class, since the comparison goes through
        // accessors.
        if (!(obj instanceof ProfileConfig)) {
            return false;
        }
        ProfileConfig profileConfig = (ProfileConfig) obj;
        // The five primitive fields are checked first, and any difference ends the comparison.
        if (this.sessionId != profileConfig.sessionId() || this.status != profileConfig.status() || this.errorCode != profileConfig.errorCode() || this.bytesDownloaded != profileConfig.bytesDownloaded() || this.totalBytesToDownload != profileConfig.totalBytesToDownload()) {
            return false;
        }
        // Two nulls count as equal and null against non-null as unequal; otherwise List.equals
        // decides.
        if (this.moduleNamesNullable == null ? profileConfig.moduleNamesNullable() != null : !this.moduleNamesNullable.equals(profileConfig.moduleNamesNullable())) {
            return false;
        }
        if (this.languagesNullable == null ? profileConfig.languagesNullable() != null : !this.languagesNullable.equals(profileConfig.languagesNullable())) {
            return false;
        }
        if (this.resolutionIntent == null ? profileConfig.resolutionIntent() != null : !this.resolutionIntent.equals(profileConfig.resolutionIntent())) {
            return false;
        }
        // The last field sets the result instead of returning early; z starts true, so two nulls
        // leave it true.
        if (this.splitFileIntents != null) {
            z = this.splitFileIntents.equals(profileConfig.splitFileIntents());
        } else if (profileConfig.splitFileIntents() != null) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        int hashCode2;
        int hashCode3;
        int i = 0;
        // Each step multiplies the running value by 1000003 and XORs in the next field. The seed
        // is sessionId XOR 1000003, so sessionId 1 gives 1000002, and int overflow simply wraps.
        int i2 = (((((this.sessionId ^ 1000003) * 1000003) ^ this.status) * 1000003) ^ this.errorCode) * 1000003;
        long j = this.bytesDownloaded;
        // A long is folded to an int by XORing its high and low 32-bit halves; a count of 5000
        // stays 5000.
        int i3 = (int) (j ^ (j >>> 32));
        j = this.totalBytesToDownload;
        int i4 = ((((i3 ^ i2) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ 0;
        // A null field contributes 0, matching equals, which treats two nulls as equal.
        if (this.moduleNamesNullable == null) {
            hashCode = 0;
        } else {
            hashCode = this.moduleNamesNullable.hashCode();
        }
        hashCode ^= i4;
        if (this.languagesNullable == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = this.languagesNullable.hashCode();
        }
        hashCode2 ^= hashCode * 1000003;
        if (this.resolutionIntent == null) {
            hashCode3 = 0;
        } else {
            hashCode3 = this.resolutionIntent.hashCode();
        }
        hashCode3 ^= hashCode2 * 1000003;
        if (this.splitFileIntents != null) {
            i = this.splitFileIntents.hashCode();
        }
        return (hashCode3 * 1000003) ^ i;
    }
}
