package app.core;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.Enumeration;
import android.os.Build;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Moved unchanged out of FileCleanupTask (Play Core split native-library extraction copy; nobody uses it). */
public final class NativeLibScanner {

        // Matches "lib/<abi>/<name>.so" entries inside an APK.
        private static final Pattern NATIVE_LIB_PATTERN = Pattern.compile("lib/([^/]+)/(.*\\.so)$");

        private SplitStorage.ApkInstaller installer;

        private NativeLibScanner() {}

        NativeLibScanner(SplitStorage.ApkInstaller installer) {
            this.installer = installer;
        }

        // Collects the native libraries of the target's APK, preferring the device's ABIs in order.
        static void listLibraries(ExtractionTarget target, LibraryEntriesCallback callback) throws IOException {
            ZipFile file = null;
            try {
                file = new ZipFile(target.zipFile);
                String targetName = target.name;
                Map byAbi = new HashMap<>();
                Enumeration<? extends ZipEntry> enumeration = file.entries();
                while (enumeration.hasMoreElements()) {
                    ZipEntry entry = enumeration.nextElement();
                    String name = entry.getName();
                    Matcher matcher = NATIVE_LIB_PATTERN.matcher(name);
                    if (matcher.matches()) {
                        String abi = matcher.group(1);
                        String libName = matcher.group(2);
                        Set entries = (Set) byAbi.get(abi);
                        if (entries == null) {
                            entries = new HashSet<>();
                            byAbi.put(abi, entries);
                        }
                        entries.add(new AlarmStateController.ZipEntryInfo(entry, libName));
                    }
                }
                Map byName = new HashMap<>();
                for (String abi : Build.SUPPORTED_ABIS) {
                    if (byAbi.containsKey(abi)) {
                        for (AlarmStateController.ZipEntryInfo info : (Set<AlarmStateController.ZipEntryInfo>) byAbi.get(abi)) {
                            if (!byName.containsKey(info.name)) {
                                byName.put(info.name, info);
                            }
                            String libName = info.name;
                        }
                    }
                }
                callback.onEntriesFound(file, new HashSet<>(byName.values()));
                file.close();
                return;
            } catch (IOException e) {
                if (file != null) {
                    try {
                        file.close();
                    } catch (IOException closeError) {
                        kotlin.ExceptionsKt.addSuppressed(e, closeError);
                    }
                }
                throw e;
            }
        }

        final void findStaleLibs(ExtractionTarget target, Set<AlarmStateController.ZipEntryInfo> entries, LibraryListener listener) throws IOException {
            for (AlarmStateController.ZipEntryInfo next : entries) {
                SplitStorage.ApkInstaller apkInstaller = this.installer;
                String targetName = target.name;
                String name = next.name;
                File resolve = SplitStorage.ApkInstaller.resolve(apkInstaller.directoryFor(targetName), name);
                boolean exists = resolve.exists();
                boolean upToDate = false;
                if (exists && resolve.length() == next.entry.getSize()) {
                    upToDate = true;
                }
                listener.added(next, resolve, upToDate);
            }
        }

        final Set<File> scan() throws IOException {
            Set<ExtractionTarget> targets = this.installer.getTargets();
            SplitStorage.ApkInstaller apkInstaller = this.installer;
            List arrayList = new ArrayList<>();
            File[] listFiles = apkInstaller.baseDir().listFiles();
            if (listFiles != null) {
                for (File file : listFiles) {
                    if (file.isDirectory()) {
                        arrayList.add(file.getName());
                    }
                }
            }
            // Remove directories that no longer belong to any target.
            outer:
            for (String str : (List<String>) arrayList) {
                for (ExtractionTarget target : targets) {
                    if (target.name.equals(str)) {
                        continue outer;
                    }
                }
                this.installer.remove(str);
            }
            Set hashSet = new HashSet<>();
            for (ExtractionTarget next : targets) {
                Set hashSet2 = new HashSet<>();
                listLibraries(next, new AppSettingsChecker.ScanResultHandler(this, hashSet2, next));
                for (File file2 : this.installer.listNativeLibs(next.name)) {
                    if (!hashSet2.contains(file2)) {
                        file2.getAbsolutePath();
                        String targetName = next.name;
                        next.zipFile.getAbsolutePath();
                        SplitStorage.ApkInstaller owner = this.installer;
                        if (!file2.getParentFile().getParentFile().equals(owner.baseDir())) {
                            throw new IllegalStateException("File to remove is not a native library");
                        }
                        SplitStorage.ApkInstaller.processFile(file2);
                    }
                }
                hashSet.addAll(hashSet2);
            }
            return hashSet;
        }
}
