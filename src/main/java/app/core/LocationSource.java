/*
 * The four location calls that LocationManagerImpl forwards to the platform LocationManager, with
 * providers named by plain strings.
 */
package app.core;

import android.location.Location;
import android.location.LocationListener;
import android.os.Looper;

public interface LocationSource {
    boolean isProviderEnabled(String str);

    void removeUpdates(LocationListener locationListener);

    Location getLastKnownLocation(String str);

    void requestLocationUpdates(String str, LocationListener locationListener, Looper looper);

}
