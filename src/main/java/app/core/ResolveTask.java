/*
 * Background lookup that resolves a host through DnsResolver.getAllByName, with systemOnly forcing
 * the InetAddress path. On the main thread it clears the resolver's pending task, then merges the
 * result into the resolver's shared AddressList and reports success to the callback. A null or
 * empty result leaves the list untouched and is reported as unchanged.
 */
package app.core;

import android.os.AsyncTask;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

final class ResolveTask extends AsyncTask<Void, Void, InetAddress[]> {

    private DnsResolver.ResolveCallback callback;
    private String host;
    private DnsResolver resolver;
    private boolean addNew;
    /**
     * Passed as getAllByName's oldFormat flag.
     */
    private boolean systemOnly;

    ResolveTask(DnsResolver dnsResolver, String host, boolean systemOnly, boolean addNew, DnsResolver.ResolveCallback resolveCallback) {
        this.resolver = dnsResolver;
        this.host = host;
        this.systemOnly = systemOnly;
        this.addNew = addNew;
        this.callback = resolveCallback;
    }

    @Override
    protected final InetAddress[] doInBackground(Void... voidArr) {
        return resolve();
    }

    private InetAddress[] resolve() {
        try {
            return resolver.getAllByName(host, systemOnly);
        } catch (UnknownHostException e) {
            // A cancelled task's failure is expected, so it is not logged.
            if (!isCancelled()) {
                AppLogger.warn(logTag().intern(), "Resolve failed");
            }
            return null;
        }
    }

    @Override
    protected final void onPostExecute(InetAddress[] inetAddressArr) {
        synchronized (this) {
            resolver.task = null;
        }
        // An empty array counts as a failure, so update never sees an empty list from here.
        if (inetAddressArr == null || inetAddressArr.length <= 0) {
            this.callback.onResolved(resolver.addressList, false);
            return;
        }
        // The IPv6 count only feeds the log line below.
        int ipv6Count = 0;
        for (InetAddress inetAddress : inetAddressArr) {
            if (inetAddress instanceof Inet6Address) {
                ipv6Count++;
            }
        }
        AppLogger.debugf(logTag().intern(), "resolved gw: %d (%d)", inetAddressArr.length, ipv6Count);
        // addNew becomes endAdd, letting a vanished selected address be re-appended when its
        // family is still present.
        DnsResolver.AddressList.update(resolver.addressList, this.host, inetAddressArr, this.addNew);
        this.callback.onResolved(resolver.addressList, true);
    }

    private static char[] keyChars = {};
    private static long keyLong = 6432200384906869738L;

    // Decodes the log tag from the key table
    private static String logTag() {
        char[] chars = new char[8];
        for (int index = 0; index < 8; index++) {
            // Each of the 8 chars is the table entry XORed with index times keyLong.
            chars[index] = (char) (keyChars[index] ^ index * keyLong);
        }
        return new String(chars);
    }
}
