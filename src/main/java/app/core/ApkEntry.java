package app.core;

import java.io.File;

/**
 * An entry to be scanned that is an APK. It adds package metadata to the base class.
 */
public final class ApkEntry extends ApkInfo {
    public String packageName;
    public String label;
    public long lastUpdateTime;
    /** Size and hashes of the APK this skeleton was made from. */
    public long origSize;
    public String origSha1;
    public String origSha256;

    public ApkEntry(File file, String packageName, String label, long lastUpdateTime) {
        super(file);
        // Makes isApk() report true; the base class default is false.
        this.apk = true;
        this.packageName = packageName;
        this.label = label;
        this.lastUpdateTime = lastUpdateTime;
    }

    @Override
    public final boolean isSkeleton() {
        return true;
    }
}
