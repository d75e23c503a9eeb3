/*
 * Decides whether the stored location-permission request state must be cleared.
 * updateLocationRequestState acts only on Android 10 and later, and only when trusted Wi-Fi
 * networks are saved in preferences and the manifest declares fine location. It then checks the
 * runtime grant and the system location switch, and writes -1 when either one is missing.
 */
package app.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

import app.core.R;
import java.util.Set;

/**
 * Resets the stored location permission request state when trusted Wi-Fi networks
 * are configured but fine location is not granted or location is turned off.
 */
public final class LocationPermissionHelper {

    private static char decodeKey0;
    private static char decodeKey1;
    private static char decodeKey2;
    private static char decodeKey3;

    /**
     * Evaluated once when the class loads. It is true from API 29, and when it is false every
     * check below short-circuits to true or does nothing.
     */
    private static final boolean requiresRuntimeCheck = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    // Checks whether the manifest requests fine location access
    private static boolean hasFineLocationPermission(Context context) {
        // Below Android 10 the manifest is not checked
        if (!requiresRuntimeCheck) {
            return true;
        }

        try {
            // GET_PERMISSIONS fills requestedPermissions from the manifest. It is null when the
            // app requests no permissions, which gives false.
            String[] requestedPermissions = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS)
                    .requestedPermissions;
            if (requestedPermissions != null) {
                for (String permission : requestedPermissions) {
                    if (permission.equals("android.permission.ACCESS_FINE_LOCATION")) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // Decode the log message in pairs of characters
            char[] encoded = "".toCharArray();
            char[] decoded = new char[encoded.length];
            char[] pair = new char[2];
            for (int i = 0; i < encoded.length; i += 2) {
                pair[0] = encoded[i];
                pair[1] = encoded[i + 1];
                R.If.read(pair, decodeKey0, decodeKey1, decodeKey2, decodeKey3);
                decoded[i] = pair[0];
                decoded[i + 1] = pair[1];
            }
            // Any lookup failure, such as NameNotFoundException, is logged and treated as not
            // declared.
            AppLogger.logError(new String(decoded, 1, decoded[0]).intern(), e);
            return false;
        }
        return false;
    }

    private static boolean isLocationEnabled(Context context) {
        // If we don't need runtime check ever regard as enabled
        if (!requiresRuntimeCheck) {
            return true;
        }

        // A missing LocationManager counts as disabled. LocationManager.isLocationEnabled needs
        // API 28, which the Q check already covers.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isLocationEnabled();
    }

    /**
     * In every other case the preference is left untouched. For example, an empty or unset trusted
     * set, or a granted permission with location on, never writes anything.
     */
    public static void updateLocationRequestState(Context context) {
        boolean disableLocationPermission = false;
        if (requiresRuntimeCheck) {
            Set<String> trustedWifis = VpnApplication.getPreferences().getStringSet("settings_trusted_wifis", null);
            if (trustedWifis != null && !trustedWifis.isEmpty()) {
                if (hasFineLocationPermission(context)) {
                    boolean permissionGranted = false;
                    // requiresRuntimeCheck is already true inside this block, so the grant always
                    // comes from checkSelfPermission.
                    if (requiresRuntimeCheck) {
                        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            permissionGranted = true;
                        }
                    } else {
                        permissionGranted = true;
                    }
                    disableLocationPermission = !permissionGranted || !isLocationEnabled(context);
                }
            }
        }

        if (disableLocationPermission) {
            VpnApplication.getPreferencesEditor().putLong("LocationPermissionRequested", -1).apply();
        }
    }

    static void initDecodeKeys() {
        decodeKey2 = '\ud52e';
        decodeKey1 = '\u3a3e';
        decodeKey3 = '\u7ac3';
        decodeKey0 = '\ub289';
    }

    static {
        // Runs at class load, after requiresRuntimeCheck is set, so the keys are assigned before
        // any method reads them.
        initDecodeKeys();
    }
}
