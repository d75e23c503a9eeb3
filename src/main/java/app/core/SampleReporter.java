/*
 * Collects sample metadata for detected files, grouped by a long scan hash, and hands a finished
 * group on for upload. beginScan opens a container with an empty "files" array for a hash.
 * addSample appends one JSON entry per call to that array, adding APK details and base64 copies of
 * two META-INF entries read from the APK on disk. submit wraps a scan object in an UploadTask and
 * returns the Future from AuthManager2. beginScan and addSample share the pendingScans map under
 * the instance lock, and addSample fails for a hash that beginScan has not opened.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.telteno.ufo.Infection;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final public class SampleReporter {

    /**
     * Adapts a scan object to AuthManager2.AuthParams: toJson returns the wrapped object itself,
     * and getToken gives the same constant for every upload.
     */
    final class UploadTask implements AuthManager2.AuthParams {

        UploadTask(JSONObject scan) {
            this.scan = scan;
        }

        @Override
        public final JSONObject toJson() {
            return this.scan;
        }

        @Override
        public final String getToken() {
            return "android_ultralight_sample";
        }

        private final JSONObject scan;
    }

    /**
     * Copies one entry of the APK (a zip) to a file.
     */
    private static void extractEntry(String apkPath, String entryName, String targetPath) throws IOException {
        // Throws FileNotFoundException naming the entry when the zip lacks it, and creates the
        // target's parent directories first. The nested finally blocks close the streams before
        // the zip, so the zip is closed even when copying fails.
        java.util.zip.ZipFile zip = new java.util.zip.ZipFile(apkPath);
        try {
            java.util.zip.ZipEntry entry = zip.getEntry(entryName);
            if (entry == null) {
                throw new java.io.FileNotFoundException(entryName);
            }
            File target = new File(targetPath);
            File dir = target.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            java.io.InputStream in = zip.getInputStream(entry);
            java.io.OutputStream out = new java.io.FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int n;
                // Copies in 8 KB chunks until read reports the end of the stream.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            zip.close();
        }
    }

    public SampleReporter(Context context) {
        this.context = context;
        this.filesDir = context.getFilesDir().getAbsolutePath();
        this.pendingScans = new HashMap<>();
    }

    /**
     * Yields one base64 string per signature hash; a null set gives an empty array.
     */
    private static JSONArray certificatesJson(ApkInfo apkInfo) {
        JSONArray result = new JSONArray();
        Set<ApkInfo.SignatureHash> sigHashSet = apkInfo.getSignatures();

        if (sigHashSet != null) {
            for (ApkInfo.SignatureHash any : sigHashSet) {
                result.put(any.base64);
            }
        }

        return result;
    }

    private static JSONArray toJsonArray(Set<String> set) {
        JSONArray result = new JSONArray();
        if (set == null || set.isEmpty()) {
            return result;
        }

        for (String value : set) {
            result.put(value);
        }
        return result;
    }

    /**
     * A JSONException is swallowed, so the object holds whatever keys were put before it.
     */
    private static JSONObject apkJson(ApkInfo apkInfo) {
        JSONObject apk = new JSONObject();
        try {
            apk.put("mf.packagename", apkInfo.getPackageName());
            apk.put("mf.permissions", toJsonArray(apkInfo.getPermissions()));
            apk.put("cert", certificatesJson(apkInfo));
            apk.put("installer", apkInfo.getInstallerName());
        } catch (JSONException e) {
            e.getMessage();
        }
        return apk;
    }

    /**
     * Pulls one APK entry through a temporary file and returns its bytes as a single-line base64
     * string, or "" for a null apkInfo, an empty path or any exception.
     */
    private String readUnpackedBase64(ApkInfo apkInfo, String path) {
        String result = "";
        if (apkInfo == null || TextUtils.isEmpty(path)) {
            return result;
        }

        String apkPath = apkInfo.getPath();
        String[] split = path.split("/");
        // The temp name uses only the last path segment: "META-INF/CERT.RSA" becomes filesDir +
        // "/tmp/unpacked_CERT.RSA".
        String unpackPath = this.filesDir + "/tmp/unpacked_" + split[split.length - 1];

        FileInputStream fis = null;
        try {
            // Extract the entry from the APK into a temporary file
            extractEntry(apkPath, path, unpackPath);
            File f = new File(unpackPath);

            fis = new FileInputStream(f);
            // The buffer is sized to the whole file, so the entry is held in memory at once.
            byte[] buf = new byte[(int)f.length()];
            fis.read(buf);
            result = Base64.encodeToString(buf, Base64.NO_WRAP);
            // Removes the temporary copy once it has been encoded.
            f.delete();

        } catch (Exception e) {
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
        return result;
    }

    public final boolean beginScan(long scanHash) {
        synchronized (this) {
            // A hash that is already pending gets false, so an open container is never replaced.
            if (this.pendingScans.containsKey(scanHash)) {
                return false;
            }
            JSONObject container = new JSONObject();
            try {
                container.put("files", new JSONArray());
                this.pendingScans.put(scanHash, container);
                return true;
            } catch (JSONException e) {
                return false;
            }
        }
    }

    public final boolean addSample(long scanHash, Infection infection, ScannedFile scannedFile, ScanContext scanContext) {
        synchronized (this) {
            // Only hashes opened by beginScan are accepted.
            JSONObject container = this.pendingScans.get(scanHash);
            if (container == null) {
                return false;
            }

            try {
                JSONArray files = container.getJSONArray("files");
                if (files == null) {
                    return false;
                }

                JSONObject data = new JSONObject();
                data.put("type", "samplemeta-v1");
                // The engine label depends only on whether the scan context's verdict level is
                // MIND.
                data.put("engine", (scanContext.verdictLevel == ThreatClassifier.Verdict.VerdictLevel.MIND ? "Lynx" : "F-Secure Online"));
                data.put("sha1", scannedFile.getSha1());

                UltralightSettings settings = UltralightSettings.getInstance();
                String uuid = settings.getString("ULSETT_z26");
                // The identifier is generated once and saved to settings, so every later sample
                // reuses it.
                if (TextUtils.isEmpty(uuid)) {
                    uuid = UUID.randomUUID().toString();
                    settings.putString("ULSETT_z26", uuid);
                }

                data.put("uuid", uuid);
                // Sent as 1 or 0 instead of a JSON boolean.
                data.put("test_call", UltralightSettings.getInstance().getBoolean("ULSETT_a4") ? 1 : 0);
                data.put("client_os", UserAgent2.clientOs());
                data.put("component", UserAgent2.component());
                data.put("fs_product", UserAgent2.product(this.context));

                JSONArray detections = new JSONArray();
                JSONObject detection = new JSONObject();
                detection.put("name", infection.name);
                detection.put("disinfect", "none");
                detection.put("detected", true);
                detections.put(detection);

                data.put("detections", detections);

                // Karma details are added only when both result and query exist; the query itself
                // is not written.
                if (scanContext.karmaResult != null && scanContext.karmaQuery != null) {

                    JSONObject karma = new JSONObject();
                    karma.put("infection_name", scanContext.karmaResult.infectionName);
                    karma.put("reputation", scanContext.karmaResult.reputation);
                    karma.put("outcome", scanContext.karmaResult.outcome.toString());
                    karma.put("prevalence", scanContext.karmaResult.prevalence);
                    data.put("karma", karma);

                }

                if (scannedFile.getKind() == ScannedFile.FileKind.APK) {
                    // A file of kind APK is assumed to be an ApkInfo; the cast throws otherwise.
                    ApkInfo apkInfo = (ApkInfo) scannedFile;
                    data.put("apk", apkJson(apkInfo));

                    JSONObject androidFiles = new JSONObject();
                    File file = new File(apkInfo.getPath());
                    // File.lastModified gives 0 when the file no longer exists.
                    androidFiles.put("timestamp", file.lastModified());
                    androidFiles.put("filename", apkInfo.getPath());
                    // Each read falls back to "" when the entry cannot be extracted, so both keys
                    // are always present.
                    androidFiles.put("signature", readUnpackedBase64(apkInfo, "META-INF/CERT.RSA"));
                    androidFiles.put("sha1", apkInfo.getSha1());
                    androidFiles.put("manifest", readUnpackedBase64(apkInfo, "META-INF/MANIFEST.MF"));
                    data.put("android_files", androidFiles);
                }

                // The entry is appended only after every field is built; a JSONException on the
                // way returns false and leaves the files array unchanged, though a new identifier
                // may already be saved.
                files.put(data);
                return true;
            } catch (JSONException e) {
                return false;
            }
        }
    }

    public final Future<Integer> submit(JSONObject scan) {
        // Returns null without uploading when this setting is off, when the "files" array is
        // empty, or when the scan has no such array.
        boolean enabled = UltralightSettings.getInstance().getBoolean("ULSETT_a6");
        if (!enabled) {
            return null;
        }

        try {
            if (scan.getJSONArray("files").length() > 0) {
                return AuthManager2.getInstance().submit(new UploadTask(scan));
            }
            return null;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Maps each open scan hash to its container; beginScan and addSample read and write it under
     * the instance lock.
     */
    public HashMap<Long, JSONObject> pendingScans;
    private Context context;
    private String filesDir;
}
