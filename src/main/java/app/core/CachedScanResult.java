package app.core;

/**
 * A scan verdict kept in ResponseCacheDb under the file's sha1 until it expires.
 */
public final class CachedScanResult {
    public final String key;
    /** Wall-clock expiry, in epoch milliseconds. */
    public final long expires;
    /** The ScannerController.ScanResult code of the verdict. */
    public final int fsoResult;
    /** Infection name, if any. */
    public final String info;
    public final int source;
    public final String extra;

    public CachedScanResult(String key, long expires, int fsoResult, String info, int source, String extra) {
        this.key = key;
        this.expires = expires;
        this.fsoResult = fsoResult;
        this.info = info;
        this.source = source;
        this.extra = extra;
    }

    /**
     * A verdict for the given number of seconds from now.
     */
    public static CachedScanResult create(String sha1, int ttlSeconds, ScannerController.ScanResult result, String info, String extra) {
        return new CachedScanResult(sha1, System.currentTimeMillis() + ttlSeconds * 1000L, result.code, info, 0, extra);
    }

    /**
     * The verdict as a ScanResult; UNKNOWN for a code no ScanResult has.
     */
    public final ScannerController.ScanResult result() {
        for (ScannerController.ScanResult result : ScannerController.ScanResult.values()) {
            if (result.code == fsoResult) {
                return result;
            }
        }
        return ScannerController.ScanResult.UNKNOWN;
    }
}
