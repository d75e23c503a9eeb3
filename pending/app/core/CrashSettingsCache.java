package app.core;

import android.content.Context;
import java.io.File;
import java.io.FileInputStream;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

  /**
   * Reads the cached settings file from the crash-report directory into a {@link JSONObject}.
   *
   * <p>
   * Cache file location:
   * {@code <crash-report-dir>/com.crashlytics.settings.json}
   * </p>
   */
  public final class CrashSettingsCache {

    public Context context;

    private CrashSettingsCache() {}

    public CrashSettingsCache(Context context) {
      this.context = context;
    }


    /**
     * Loads the cached settings JSON file from disk.
     *
     * @return the parsed {@link JSONObject}, or {@code null} if the file
     *         is missing, cannot be read or the JSON is invalid
     */
    public final JSONObject load() {
      Log2.getInstance();

      FileInputStream fis = null;
      JSONObject toReturn = null;
      try {
        File cacheDir = new CrashFiles.CrashDirProvider(context).getDirectory();
        File cachedSettingsFile = new File(cacheDir, "com.crashlytics.settings.json");
        if (!cachedSettingsFile.exists()) {
          Log2.getInstance();
          toReturn = null;
        } else {
          fis = new FileInputStream(cachedSettingsFile);
          final String settingsStr = DeviceInfo4.readFully(fis);
          toReturn = new JSONObject(settingsStr);
        }
      } catch (Exception e) {
        Log2.getInstance();
      } finally {
        DeviceInfo4.closeQuietly(fis, "Error while closing settings cache file.");
      }
      return toReturn;
    }

  }
