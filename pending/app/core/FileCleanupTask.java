package app.core;

import android.os.Build;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import kotlin.Unit;

public final class FileCleanupTask extends LiveTaskRunner {
    private static int key;
    private static int counterA;
    private static int counterB;
    private final FinderController2 finderController;

    static {
        counterB = 1;
        initKey();
        int next = counterA + 87;
        counterB = next % 128;
        int parity = next % 2;
    }

    public FileCleanupTask(FinderController2 finderController) {
        Preconditions2.checkNotNull(finderController, "finder");
        this.finderController = finderController;
    }

    @Override
    public final Object execute(Object obj) {
        int next = counterB + 81;
        counterA = next % 128;
        int parity = next % 2;
        boolean enabled = (Boolean) obj;
        unscramble(ExpandableListView.getPackedPositionType(0L) + 34, true, 19 - TextUtils.indexOf("", '0'), TextUtils.indexOf((CharSequence) "", "", 0, 0) + 157, new char[]{}).intern();
        this.finderController.setEnabled(enabled);
        Unit unit = Unit.INSTANCE;
        int after = counterA + 117;
        counterB = after % 128;
        if (after % 2 != 0) {
            return unit;
        }
        int crash = 3 / 0;
        return unit;
    }

    private static String unscramble(int length, boolean reverse, int rotate, int scramble, char[] seed) {
        char[] val = new char[length];
        for (int i = 0; i < length; i++) {
            int next = counterA + 97;
            counterB = next % 128;
            int parity = next % 2;
            val[i] = (char) (seed[i] + scramble);
            val[i] = (char) (val[i] - key);
        }
        if (rotate > 0) {
            char[] tmp = new char[length];
            System.arraycopy(val, 0, tmp, 0, length);
            System.arraycopy(tmp, 0, val, length - rotate, rotate);
            System.arraycopy(tmp, rotate, val, 0, length - rotate);
        }
        if (reverse) {
            int next = counterB + 23;
            counterA = next % 128;
            int parity = next % 2;
            char[] tmp2 = new char[length];
            int i = 0;
            while (i < length) {
                int step = counterA + 111;
                counterB = step % 128;
                if (step % 2 == 0) {
                    tmp2[i] = val[i + length << 0];
                    i += 86;
                    continue;
                }
                tmp2[i] = val[(length - i) - 1];
                i++;
            }
            val = tmp2;
        }
        return new String(val);
    }

    static void initKey() {
        key = 58;
    }

    public static final class NativeLibScanner {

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
}
