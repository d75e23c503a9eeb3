/*
 * Resolves a host name to its addresses on a background thread pool and keeps the result in a
 * shared AddressList that callers pick addresses from. resolve cancels any pending AsyncTask, then
 * starts one that calls getAllByName; on the main thread it updates the list and reports through
 * ResolveCallback whether new addresses arrived. getAllByName tries the Android Network API first
 * and retries when the provider's network changes. Otherwise it falls back to InetAddress. Across
 * updates for the same host, AddressList keeps its current index and the address last handed out
 * for each port, so select can rotate through addresses.
 */
package app.core;

import android.net.Network;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import androidx.collection.ArrayMap;

/**
 * Lightweight call-back style DNS resolver using the Android {@link Network} API,
 * falling back to {@link InetAddress} resolution.
 */
@SuppressWarnings({"WeakerAccess", "BooleanMethodIsAlwaysInverted", "SynchronizeOnNonFinalField", "unused"})
public final class DnsResolver {

    // A cached pool is a ThreadPoolExecutor, which makes the cast hold; resolve and
    // ResolveTask-style tasks run here.
    ThreadPoolExecutor executor;
    private NetworkProvider networkProvider;
    AddressList addressList;
    // Pending resolve, read and replaced under the lock on this resolver, so at most one resolve
    // started by resolve is live.
    AsyncTask task;

    interface ResolveCallback {
        /**
         * changed is true only when a resolved array was applied to addressList; otherwise the
         * list is passed back unchanged.
         */
        void onResolved(final AddressList addressList, final boolean changed);
    }

    // index is the current position in addresses, with -1 meaning none; selected maps a port
    // number to the address last returned for it.
    static final class AddressList {
        String hostname;
        List<InetAddress> addresses;
        Map<Integer, InetAddress> selected;
        int index;

        /**
         * A different host name drops the old selection. For the same host, the old selected
         * address is looked up in the new list. Example: old [A4, B4] with index 1, new [C4, D4],
         * endAdd true: B4 is missing, C4 is IPv4, so the list becomes [C4, D4, B4] with index 2.
         */
        static void update(final AddressList addressList, final String hostName, final InetAddress[] newAddresses, final boolean endAdd) {
            InetAddress remove = null;
            if (!TextUtils.equals(hostName, addressList.hostname)) {
                addressList.index = -1;
                addressList.selected.clear();
            }
            if (addressList.index >= 0 && addressList.index < addressList.addresses.size()) {
                remove = addressList.addresses.get(addressList.index);
            }
            addressList.hostname = hostName;
            addressList.addresses.clear();
            addressList.addresses.addAll(Arrays.asList(newAddresses));
            if (remove != null) {
                addressList.index = addressList.addresses.indexOf(remove);
                if (addressList.index < 0 && endAdd) {
                    // Re-append the previously selected address once an address of the same family was resolved
                    for (InetAddress inetAddress : addressList.addresses) {
                        if ((inetAddress instanceof Inet4Address && remove instanceof Inet4Address) || (inetAddress instanceof Inet6Address && remove instanceof Inet6Address)) {
                            if (addressList.addresses.add(remove)) {
                                addressList.index = addressList.addresses.size() - 1;
                            }
                            return;
                        }
                    }
                    // No address of the same family came back, so index stays -1 from indexOf and
                    // select will start from the first entry.
                    return;
                }
                return;
            }
            // Reached when nothing was selected before: select the first address, or -1 for an
            // empty list.
            addressList.index = addressList.addresses.isEmpty() ? -1 : 0;
        }

        /**
         * An unparsable port falls back to key 0. Example without oldFormat: addresses [A, B],
         * index 0, selected {443: A}; select("443", false) moves index to 1 and returns B, and the
         * next call returns A.
         */
        final InetAddress select(final String port, final boolean oldFormat) {
            int aPort;
            AppLogger.debugf(unscramble("", 127).intern(), "select(%s, %s)", port, oldFormat);
            try {
                aPort = Integer.parseInt(port);
            } catch (NumberFormatException e) {
                AppLogger.debugf(unscramble("", 127).intern(), "Invalid port number");
                aPort = 0;
            }
            if (addresses.isEmpty()) {
                AppLogger.warn(unscramble("", 127).intern(), "No addresses resolved");
                return null;
            }
            // With oldFormat and an existing index, the rotation check below is skipped and the
            // current address is returned again.
            int lastSelectedIndex = oldFormat ? index : -1;
            if (index < 0) {
                index = 0;
            }
            InetAddress inetAddress = addresses.get(index);
            if (index != lastSelectedIndex && inetAddress.equals(selected.get(aPort))) {
                // Wraps modulo the list size, so a single-address list returns the same address.
                index = (index + 1) % addresses.size();
                inetAddress = addresses.get(index);
            }
            selected.put(aPort, inetAddress);
            return inetAddress;
        }

        AddressList() {
            addresses = new ArrayList<>();
            selected = new ArrayMap<>();
            index = -1;
        }

        /**
         * Generic cast that throws any Throwable unchecked; the RuntimeException return type lets
         * callers write throw rethrow(th).
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
            throw (T) th;
        }

        private static char[] keyChars = {};

        // Decodes a log tag from the key table, reading the bytes in reverse order
        private static String unscramble(String text, int offset) {
            try {
                byte[] bytes = text.getBytes("ISO-8859-1");
                char[] cArr = keyChars;
                int length = bytes.length;
                char[] cArr2 = new char[length];
                for (int i = 0; i < length; i++) {
                    cArr2[i] = (char) (cArr[bytes[length - 1 - i] + offset] - 127);
                }
                return new String(cArr2);
            } catch (Throwable th) {
                // Any failure, including an index outside keyChars, is rethrown unchanged without
                // being declared.
                throw rethrow(th);
            }
        }
    }

    // isUsable decides whether the Network API is tried at all. getNetwork is queried again after
    // each failed lookup.
    public interface NetworkProvider {
        Network getNetwork();

        boolean isUsable();
    }

    public DnsResolver(final NetworkProvider networkProvider) {
        this.executor = (ThreadPoolExecutor) Executors.newCachedThreadPool();
        this.addressList = new AddressList();
        this.networkProvider = networkProvider;
        // Idle pool threads end after 30 seconds, so the pool holds no threads between resolves.
        this.executor.setKeepAliveTime(30L, TimeUnit.SECONDS);
        this.executor.allowCoreThreadTimeOut(true);
    }

    final void cancelTask() {
        synchronized (this) {
            if (this.task != null) {
                // cancel(true) may interrupt the lookup, and a cancelled AsyncTask does not run
                // onPostExecute, so its callback never fires.
                this.task.cancel(true);
                this.task = null;
            }
        }
    }

    /** Resolves hostName off the main thread into the address list and hands the list to callback. */
    final void resolve(final String hostName, final boolean oldFormat, final ResolveCallback callback) {
        synchronized (this) {
            // The lock is reentrant, so calling cancelTask while holding it is allowed.
            cancelTask();
            this.task = new AsyncTask<Void, Void, InetAddress[]>() {
                @Override
                protected InetAddress[] doInBackground(Void... params) {
                    try {
                        return getAllByName(hostName, oldFormat);
                    } catch (UnknownHostException e) {
                        AppLogger.warn(logTag().intern(), "resolve " + hostName + ": " + e);
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(InetAddress[] addresses) {
                    if (addresses != null) {
                        // endAdd is false here, so a previous selection that disappeared is not
                        // re-appended.
                        AddressList.update(addressList, hostName, addresses, false);
                    }
                    callback.onResolved(addressList, addresses != null);
                }
            }.executeOnExecutor(this.executor);
        }
    }

    private static char[] keyChars = {};
    private static long keyLong = 6177118222109351815L;

    // Decodes the log tag from the key table
    private static String logTag() {
        // Returns an empty tag when the table has no entries, which keeps the loop below from
        // indexing an empty array.
        if (keyChars.length == 0) {
            return "";
        }
        char[] chars = new char[8];
        for (int index = 0; index < 8; index++) {
            // Each of the 8 chars is the table entry XORed with index times keyLong and a fixed
            // constant.
            chars[index] = (char) (keyChars[index] ^ index * keyLong ^ 0xb042L);
        }
        return new String(chars);
    }

    final InetAddress[] getAllByName(final String hostName, final boolean oldFormat) throws UnknownHostException {
        AppLogger.debug(logTag().intern(), "getAllByName: " + hostName);
        // oldFormat or an unusable provider skips the Network path entirely; a
        // NullPointerException from the system lookup is reported as an unknown host.
        if (oldFormat || !this.networkProvider.isUsable()) {
            try {
                AppLogger.info(logTag().intern(), "Using InetAddress resolver");
                return InetAddress.getAllByName(hostName);
            } catch (NullPointerException ex4) {
                throw new UnknownHostException();
            }
        }
        Network net = networkProvider.getNetwork();
        long t = ElapsedTime.now();
        // After a failure, the lookup is retried only while the provider returns a different
        // network and ElapsedTime reports under 20000 since the first attempt. A null from
        // getNetwork ends the loop.
        while (net != null) {
            try {
                return net.getAllByName(hostName);
            } catch (UnknownHostException ex2) {
                if (ElapsedTime.elapsedSince(t) >= 20000L) {
                    throw ex2;
                }
                Network nextNet = networkProvider.getNetwork();
                if (!net.equals(nextNet)) {
                    net = nextNet;
                    continue;
                }
                throw ex2;
            }
        }
        throw new UnknownHostException();
    }

}
