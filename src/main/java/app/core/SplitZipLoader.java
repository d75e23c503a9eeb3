/*
 * Processes an opened zip file against a set of entry descriptions, possibly throwing IOException.
 */
package app.core;

import java.io.IOException;
import java.util.Set;
import java.util.zip.ZipFile;

public interface SplitZipLoader {
    void handleZip(ZipFile zipFile, Set<AlarmStateController.ZipEntryInfo> set) throws IOException;
}
