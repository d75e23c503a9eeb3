/*
 * A composite scan task built with marker byte 0 and reporting type 7; CompositeScanTask supplies
 * the scanning behaviour.
 */
package app.core;

import java.util.List;

public final class FileScanTask extends CompositeScanTask {
    public FileScanTask(long sizeLimit, boolean silentMode, List<PackageChangeMonitor.PackageInfo2> whitelist) {
        super(sizeLimit, silentMode, whitelist, (byte) 0);
    }
    @Override
    public final int getType() {
        return 7;
    }
}
