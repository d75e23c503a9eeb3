/*
 * Adapts the platform LocationManager to LocationSource, forwarding each call to the system
 * service fetched once in the constructor. The two calls that need location permission catch
 * SecurityException. When that happens, requesting updates does nothing and the last-known lookup
 * returns null. A private static helper builds a string from a static char table through a chain
 * of array transforms.
 */
package app.core;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public final class LocationManagerImpl implements LocationSource {

    public LocationManagerImpl(Context context) {
        // The result of getSystemService is cast with no null check.
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void removeUpdates(LocationListener locationListener) {
        int i = state + 65;
        counter = i % 128;
        int i2 = i % 2;
        // Stops callbacks to a listener registered through requestLocationUpdates.
        this.locationManager.removeUpdates(locationListener);
        int i3 = counter + 53;
        state = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void requestLocationUpdates(String str, LocationListener locationListener, Looper looper) {
        int i = state + 1;
        counter = i % 128;
        int i2 = i % 2;
        try {
            // Zero minimum time and zero minimum distance ask for every update the provider
            // produces. Updates are delivered on the given looper's thread.
            this.locationManager.requestLocationUpdates(str, 0L, 0.0f, locationListener, looper);
        } catch (SecurityException unused) {
            // Without permission the request is dropped silently, so the caller gets no error and
            // no updates.
            decode(false, new int[]{}, new byte[]{}).intern();
            return;
        }
        int i3 = counter + 117;
        state = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 70 / 0;
        }
    }

    @Override
    public Location getLastKnownLocation(String str) {
        int i = counter + 9;
        state = i % 128;
        int i2 = i % 2;
        Location location;
        try {
            location = this.locationManager.getLastKnownLocation(str);
        } catch (SecurityException unused) {
            decode(false, new int[]{}, new byte[]{}).intern();
            // Missing permission is reported as null, the same value the platform gives when the
            // provider has no fix.
            return null;
        }
        int i3 = counter + 103;
        state = i3 % 128;
        if (i3 % 2 == 0) {
            ((LocationManagerImpl) null).hashCode();
        }
        return location;
    }

    @Override
    public boolean isProviderEnabled(String str) {
        int i0 = counter + 31;
        state = i0 % 128;
        int i1 = i0 % 2;
        boolean isProviderEnabled = this.locationManager.isProviderEnabled(str);
        int i = counter + 37;
        state = i % 128;
        String str2 = null;
        if ((i % 2 == 0 ? '=' : (char) 0) != 0) {
            str2.length();
        }
        return isProviderEnabled;
    }

    private static String decode(boolean z, int[] iArr, byte[] bArr) {
        // An empty index array returns before any element is read. The catch blocks' calls
        // therefore touch neither the table nor the static counters.
        if (iArr.length == 0) return "";
        int i = state + 49;
        counter = i % 128;
        int i2 = i % 2;
        char[] cArr = data;
        // iArr holds offset, length, shift and rotation count. The slice of data starting at
        // iArr[0] and iArr[1] chars long is copied first.
        int i3 = iArr[0];
        int i4 = iArr[1];
        int i5 = iArr[2];
        int i6 = iArr[3];
        char[] cArr2 = new char[i4];
        System.arraycopy(cArr, i3, cArr2, 0, i4);
        if (bArr != null) {
            char[] cArr3 = new char[i4];
            char c = 0;
            for (int i7 = 0; i7 < i4; i7++) {
                // Each output char is twice the input, plus one where the flag byte is 1, minus
                // the previous output. For example, inputs 3 and 5 with flags 0 and 1 give 6, then
                // 11 - 6 = 5. bArr needs at least i4 entries.
                if (bArr[i7] == 1) {
                    cArr3[i7] = (char) (((cArr2[i7] << 1) + 1) - c);
                } else {
                    cArr3[i7] = (char) ((cArr2[i7] << 1) - c);
                }
                c = cArr3[i7];
            }
            cArr2 = cArr3;
        }
        if (i6 > 0) {
            int i8 = counter + 107;
            state = i8 % 128;
            if ((i8 % 2 == 0 ? '7' : 'Z') != 'Z') {
                int i9 = i4 >>> i6;
                char[] cArr4 = new char[i4];
                System.arraycopy(cArr2, 1, cArr4, 0, i4);
                System.arraycopy(cArr4, 0, cArr2, i9, i6);
                System.arraycopy(cArr4, i6, cArr2, 0, i4 << i6);
            } else {
                // Rotates left by i6 places. With length 5 and i6 = 2, abcde becomes cdeab.
                int i10 = i4 - i6;
                char[] cArr5 = new char[i4];
                System.arraycopy(cArr2, 0, cArr5, 0, i4);
                System.arraycopy(cArr5, 0, cArr2, i10, i6);
                System.arraycopy(cArr5, i6, cArr2, 0, i10);
            }
        }
        // z reverses the order, so abc becomes cba.
        if (z) {
            char[] cArr6 = new char[i4];
            for (int i11 = 0; i11 < i4; i11++) {
                cArr6[i11] = cArr2[(i4 - i11) - 1];
            }
            cArr2 = cArr6;
        }
        if (i5 <= 0) {
            return new String(cArr2);
        }
        // A positive iArr[2] is subtracted from every char. Zero or a negative value leaves the
        // chars unchanged.
        for (int i12 = 0; i12 < i4; i12++) {
            cArr2[i12] = (char) (cArr2[i12] - iArr[2]);
        }
        return new String(cArr2);
    }

    private final LocationManager locationManager;

    private static char[] data = {};

    /**
     * Static, so shared by every instance. Each write reduces the value modulo 128, which keeps it
     * in 0 to 127.
     */
    private static int state = 1;

    private static int counter = 0;

}
