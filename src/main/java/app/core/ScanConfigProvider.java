/*
 * Supplies the shared default ScanConfig through the factory's get(), and hosts FileWalker, which
 * counts files under a directory tree. start checks and records the root and resets the counters
 * and flags. walk then runs one depth-first traversal driven by nextFile, counting each regular
 * file and, separately, those that exist and can be read. isAliasPath keeps the traversal out of
 * directories that look like a second path to storage, unless the root itself is such a path.
 * Setting cancelled stops both nextFile and walk.
 */
package app.core;

public final class ScanConfigProvider implements dagger.internal.Factory<ScanConfig> {

    @Override
    public final ScanConfig get() {

        ScanConfig defaultConfig = ScanConfig.DEFAULT;
        // DEFAULT is a static final set during ScanConfig initialisation; a null here raises
        // NullPointerException instead of being returned.
        if (defaultConfig != null) {
            return defaultConfig;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static final class FileWalker {

        public static final ScanConfigProvider INSTANCE = new ScanConfigProvider();

        public boolean cancelled = false;

        private boolean active = false;

        private java.io.File root;

        private boolean walkDone;

        /**
         * When true, alias filtering is turned off for the whole walk.
         */
        private boolean rootIsAlias = false;

        public long totalCount;

        public long readableCount;

        /**
         * start clears this stack and pushes the root onto it.
         */
        public final java.util.Stack<java.io.File> pending = new java.util.Stack<>();

        // Depth-first walk: returns the next regular file, or null when the queue is empty or the walk was cancelled.
        public java.io.File nextFile(java.util.Stack<java.io.File> queue) {
            java.io.File file = null;
            while (true) {
                if (!queue.isEmpty() && !this.cancelled) {
                    java.io.File candidate = queue.pop();
                    // Entries that are neither a regular file nor a directory, such as a dangling
                    // symlink, are dropped without being counted.
                    if (candidate.isFile()) {
                        file = candidate;
                        break;
                    } else if (candidate.isDirectory() && (this.rootIsAlias || !isAliasPath(candidate))) {
                        String[] children = candidate.list();
                        if (children != null) {
                            for (int i = 0; i < children.length; i++) {
                                java.io.File child = new java.io.File(candidate.getAbsolutePath(), children[i]);
                                children[i] = null;
                                queue.push(child);
                            }
                        }
                    }
                } else {
                    break;
                }
            }
            return file;
        }

        // Detects paths that point at storage already reachable elsewhere: the legacy emulated mount or a symlinked sdcard root.
        private boolean isAliasPath(java.io.File target) {
            String absolutePath = target.getAbsolutePath();
            // The legacy emulated mount counts as an alias unless the walk is rooted at it.
            if (!this.root.getAbsolutePath().equals("/storage/emulated/legacy") && absolutePath.equals("/storage/emulated/legacy")) {
                return true;
            }
            // Only entries directly under /storage whose names start with "sdcard" are checked: 47
            // is '/', and a separator after the 15-character prefix returns false. For example,
            // /storage/sdcard0 is checked, but /storage/sdcard0/DCIM is not.
            if (!absolutePath.startsWith("/storage/sdcard") || absolutePath.indexOf(47, 15) != -1) {
                return false;
            }
            String canonicalPath;
            try {
                // A canonical path that differs from the absolute one means a symlink, so the
                // entry is an alias. If resolving fails, the absolute path is used, so the entry
                // is not treated as an alias.
                canonicalPath = target.getCanonicalPath();
            } catch (java.io.IOException e) {
                e.getMessage();
                canonicalPath = absolutePath;
            }
            if (!absolutePath.equals(canonicalPath)) {
                return true;
            }
            return false;
        }

        public static boolean isReadableFile(java.io.File file) {
            if ((!file.exists() || !file.canRead()) || !file.isFile()) {
                return false;
            }
            return true;
        }

        public final void walk() {
            // Does nothing unless start succeeded, and runs at most once per start.
            if (this.active && !this.walkDone) {
                java.util.Stack<java.io.File> touched = new java.util.Stack<>();
                touched.push(this.root);
                // Cancelling ends the loop, but walkDone is still set, so a cancelled walk does
                // not resume until start is called again.
                for (java.io.File next = nextFile(touched); next != null && !this.cancelled; next = nextFile(touched)) {
                    this.totalCount++;
                    if (isReadableFile(next)) {
                        this.readableCount++;
                    }
                }
                this.walkDone = true;
            }
        }

        public final boolean start(java.io.File root) {
            // A missing or unreadable root only clears active, so walk becomes a no-op and the
            // counters keep their earlier values.
            if (!root.exists() || !root.canRead()) {
                this.active = false;
                return false;
            }
            this.cancelled = false;
            this.pending.removeAllElements();
            this.root = root;
            this.pending.push(root);
            this.walkDone = false;
            this.totalCount = 0;
            this.readableCount = 0;
            this.active = true;
            // This must follow the assignment of root, because isAliasPath reads this.root.
            // Starting at a symlinked /storage/sdcard0, for example, sets rootIsAlias to true.
            this.rootIsAlias = isAliasPath(root);
            return true;
        }
    }
}
