/*
 * Base for a file to be scanned: wraps a File with an APK flag and caches its SHA-1 and SHA-256
 * hex digests the first time each is asked for. A digest that could not be computed stays null and
 * is tried again on the next call. Subclasses supply kind; isSkeleton is false unless overridden.
 */
package app.core;

import java.io.File;

/**
 * A file to be scanned, with lazily computed hashes.
 */
public abstract class ScannedFile {

    protected final File file;

    /**
     * Null means not yet computed or hashing failed; shared by getSha1 and matchesSha1.
     */
    private String sha1 = null;

    private String sha256 = null;

    protected boolean apk = false;

    /**
     * Kinds of scanned files.
     */
    public enum FileKind {
        UNKNOWN,

        /**
         * APK file.
         */
        APK,

        /**
         * EICAR test file.
         */
        EICAR,

        ONLINE_PRECOGNIZED
    }

    protected ScannedFile(File file) {
        this.file = file;
    }

    public final String getPath() {
        return file.getAbsolutePath();
    }

    public final String getSha1() {
        if (sha1 == null) {
            this.sha1 = FileHashes.sha1(file);
        }
        return this.sha1;
    }

    public final boolean isApk() {
        return apk;
    }

    public final long length() {
        return file.length();
    }

    public final boolean exists() {
        return file != null && file.exists() && file.isFile() && file.canRead();
    }

    public final String getSha256() {
        if (sha256 == null) {
            sha256 = FileHashes.sha256(file);
        }
        return sha256;
    }

    /**
     * A null argument or a file that cannot be hashed gives false rather than comparing nulls.
     */
    protected final boolean matchesSha1(String sha1) {
        if (sha1 == null) {
            return false;
        }
        if (this.sha1 == null) {
            this.sha1 = FileHashes.sha1(file);
        }
        if (this.sha1 == null) {
            return false;
        }
        return this.sha1.equals(sha1);
    }

    public abstract FileKind kind();

    public final FileKind getKind() {
        return kind();
    }

    /**
     * True for a skeleton APK (ApkEntry), which stands for a larger original.
     */
    public boolean isSkeleton() {
        return false;
    }
}
