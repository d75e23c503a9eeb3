/*
 * Scans every mounted storage volume file by file. prepare must run first: it gathers candidate
 * volumes from system mount tables and Android storage APIs, reduces them to distinct, non-nested,
 * non-emulated ones, and starts one FileWalker per listable volume. The walkers' readable counts
 * are summed into the size limit. nextEntry then drains the walkers in order, and cancel stops
 * both this task and every walker.
 */
package app.core;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class StorageScanTask extends FileTask {

    private final List<ScanConfigProvider.FileWalker> walkers = new ArrayList<ScanConfigProvider.FileWalker>();
    /**
     * Index of the walker nextEntry is draining. It is -1 until prepare sets it to 0, and equals
     * walkers.size() once every walker is exhausted.
     */
    private int currentIndex = -1;
    private boolean cancelled = false;

    public StorageScanTask(long sizeLimit, boolean silentMode, List<PackageChangeMonitor.PackageInfo2> whitelist) {
        super(sizeLimit, null, silentMode, false, whitelist);
    }

    /**
     * The marker value is ignored; this overload differs only by passing true instead of false as
     * FileTask's fourth argument.
     */
    public StorageScanTask(long sizeLimit, boolean silentMode, List<PackageChangeMonitor.PackageInfo2> whitelist, byte marker) {
        super(sizeLimit, null, silentMode, true, whitelist);
    }

    @Override
    public final int getType() {
        return 4;
    }

    @Override
    public final FileEntry nextEntry() {
        if(this.currentIndex >= this.walkers.size() || this.cancelled) {
            return null;
        }
        File file = null;
        while (file == null && this.currentIndex < this.walkers.size()
                && !this.cancelled) {
            ScanConfigProvider.FileWalker walker = this.walkers.get(this.currentIndex);
            do {
                file = walker.nextFile(walker.pending);
            } while(file != null && !ScanConfigProvider.FileWalker.isReadableFile(file) && !walker.cancelled);
            if (file == null) {
                this.currentIndex += 1;
            }
        }
        if(file == null || this.cancelled) {
            return null;
        }
        String path = file.getAbsolutePath();
        FileEntry e = new FileEntry();
        e.path = file.getAbsolutePath();
        return e;
    }

    @Override
    public final void cancel() {
        this.state = QueuedTask.TaskState.CANCELLED;
        this.cancelled = true;
        // The walkers are flagged too, so a nextEntry call already inside a walker's skip loop
        // stops.
        for(ScanConfigProvider.FileWalker w : this.walkers) {
            w.cancelled = true;
        }
    }
    @Override
    public final boolean prepare() {
        ArrayList<MountedVolume> mounted_volumes = new ArrayList<MountedVolume>();
        File voldTab = new File("/etc/vold.fstab");
        if (voldTab.exists() && voldTab.canRead()) {
            mounted_volumes.addAll(MountedVolume.getVoldVolumes());
        }
        File procMount = new File("/proc/mounts");
        if (procMount.exists() && procMount.canRead()) {
            String file = "/proc/mounts";
            mounted_volumes.addAll(MountedVolume.getMounted(file));
        }
        MountedVolume ext_sd = new MountedVolume(Environment.getExternalStorageDirectory());
        String ext_sd_status = "unmounted";
        if(ext_sd.path != null && ext_sd.path.listFiles() != null) {
            ext_sd_status = "mounted";
        }
        if (ext_sd_status.equals("mounted")) {
            mounted_volumes.add(new MountedVolume(Environment.getExternalStorageDirectory()));
        }
        mounted_volumes.addAll(MountedVolume.getExternalVolumes());
        for (MountedVolume v : mounted_volumes) {
            v.path.toString();
            if (v.path != null) {
                File [] m = v.path.listFiles();
            }
        }

        // Drops duplicates from the several sources through a HashSet, using MountedVolume's
        // equality, then sorts before removeNested drops volumes that lie inside others.
        mounted_volumes = new ArrayList<MountedVolume>(new HashSet<MountedVolume>(mounted_volumes));
        java.util.Collections.sort(mounted_volumes);
        mounted_volumes = new ArrayList<MountedVolume>(MountedVolume.removeNested(mounted_volumes));
        for (MountedVolume v : mounted_volumes) {
            v.path.toString();
            if (v.path != null) {
                File [] m = v.path.listFiles();
            }
        }

        List<MountedVolume> real_volumes = MountedVolume.filterEmulated(mounted_volumes);
        // With no non-emulated volume there are no walkers, so nextEntry returns null at once, yet
        // prepare still reports success.
        if(real_volumes.size() == 0) {
            this.currentIndex = 0;
            return true;
        }
        boolean readMount = false;
        long totalSpace = 0;
        for(MountedVolume v : real_volumes) {
            String type = "mounted";
            // A volume whose directory cannot be listed gets no walker.
            if(v.path == null || v.path.listFiles() == null) {
                type = "unmounted";
            }
            if(type == "mounted") {
                File dir = v.path;
                if (dir != null) {
                    ScanConfigProvider.FileWalker walker = new ScanConfigProvider.FileWalker();
                    // The walker is kept only if start accepts the directory; walk runs before its
                    // readableCount is added to the total.
                    if (walker.start(dir)) {
                        walker.walk();
                        totalSpace += walker.readableCount;
                        this.walkers.add(walker);
                        readMount = true;
                    }
                }
            }
            if(this.cancelled) {
                break;
            }
        }
        if(readMount) {
            // The summed readable count, cast to int, becomes the task's size limit. If no volume
            // could be walked, prepare returns false and leaves currentIndex at -1.
            this.setSizeLimit((int)totalSpace);
            this.currentIndex = 0;
        }
        return readMount;
    }
}
