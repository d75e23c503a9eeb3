package app.core;

import android.app.PendingIntent;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Split-install session state of the app's fake split-install manager (the Play Core session state
 * copied into app.core: the library's own class has package-private abstract members, so it cannot
 * be subclassed here). SplitInstallSessionStateImpl is its one implementation.
 */
public abstract class ProfileConfig {
    public static ProfileConfig create(int sessionId, int status, int errorCode, long bytesDownloaded, long totalBytesToDownload, List<String> moduleNames, List<String> languages) {
        return new SplitInstallSessionStateImpl(sessionId, status, errorCode, bytesDownloaded, totalBytesToDownload, moduleNames, languages, null, new ArrayList<Intent>());
    }

    public abstract int sessionId();

    public abstract int status();

    public abstract int errorCode();

    public abstract long bytesDownloaded();

    public abstract long totalBytesToDownload();

    abstract List<String> moduleNamesNullable();

    abstract List<String> languagesNullable();

    public abstract PendingIntent resolutionIntent();

    abstract List<Intent> splitFileIntents();

    // The names the fake manager's callers use for the same values.
    public final int getCode() {
        return sessionId();
    }

    public final int getVersion() {
        return sessionId();
    }

    public final long getTimeoutMillis() {
        return bytesDownloaded();
    }

    public final long getStartTime() {
        return totalBytesToDownload();
    }

    public final List<String> getItems() {
        return moduleNamesNullable();
    }

    public final List<String> getTags() {
        return languagesNullable();
    }
}
