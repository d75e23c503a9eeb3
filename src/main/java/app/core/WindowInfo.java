package app.core;

/**
 * One item of a file-reputation query: a hash (or name) of the scanned file and, once looked up,
 * the server's code for it. Codes 0-9 and 101 are clean, 10-89 PUA, 90-100 malware; a negative
 * code means no answer yet.
 */
public final class WindowInfo {
    /** The key sent to the server (a sha1, a certificate hash or a name). */
    public final String path;
    public int code = -1;
    /** Detection name from the server, if any. */
    public String detectionName;
    /** Set when the verdict came from the machine-learning engine. */
    public boolean mind;
    /** JSON array of permissions the verdict does not allow, if any. */
    public String extra;

    public WindowInfo(String path) {
        this.path = path;
    }
}
