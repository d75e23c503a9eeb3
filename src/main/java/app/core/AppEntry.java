package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;

/**
 * An installed app as reported in the DIS app-list upload and shown by the app-list web bridge:
 * package name, label and version, and the icon as Base64 PNG on request.
 */
public final class AppEntry {
    public final String packageName;
    public final String name;
    private final String version;
    private final Context context;

    public AppEntry(String packageName, Context context) {
        this.packageName = normalizePackage(packageName);
        this.context = context;
        String label = this.packageName;
        String versionName = null;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(this.packageName, 0);
            versionName = info.versionName;
            ApplicationInfo appInfo = info.applicationInfo;
            if (appInfo != null) {
                label = String.valueOf(pm.getApplicationLabel(appInfo));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // not installed (any more): package name only
        }
        this.name = label;
        this.version = versionName;
    }

    /**
     * A package name as sent upstream: without surrounding blanks, never null.
     */
    public static String normalizePackage(String packageName) {
        return packageName == null ? "" : packageName.trim();
    }

    public final JsonObject toJsonObject() {
        JsonObject json = new JsonObject();
        json.addProperty("name", name);
        if (version != null) {
            json.addProperty("version", version);
        }
        return json;
    }

    public final String toJson() {
        return toJsonObject().toString();
    }

    /**
     * The app icon as Base64 PNG, or null when it cannot be had.
     */
    public final String getIconData() {
        try {
            Drawable icon = context.getPackageManager().getApplicationIcon(packageName);
            int width = Math.max(icon.getIntrinsicWidth(), 1);
            int height = Math.max(icon.getIntrinsicHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            icon.setBounds(0, 0, width, height);
            icon.draw(canvas);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
