package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

/**
 * Static context helpers; they hand on to ContextCompat.
 */
public final class ResourceHelper {

    private ResourceHelper() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static int color(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static Drawable drawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    /**
     * Starts a service from the background: from API 26 on as a foreground service, which then
     * has to post its notification.
     */
    public static void startService(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }

    /**
     * Sends an intent to a service of this app that is already running.
     */
    public static void dispatch(Context context, Intent intent) {
        context.startService(intent);
    }

    public static Context getDeviceProtectedContext(Context context) {
        return ContextCompat.createDeviceProtectedStorageContext(context);
    }

    public static boolean tryStartActivities(Context context, Intent[] intents, Bundle options) {
        return ContextCompat.startActivities(context, intents, options);
    }
}
