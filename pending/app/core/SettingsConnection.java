/*
 * Binds the browser settings service into a ServiceHolder. On connect, it turns the binder into a
 * BrowserSettings: either the object living in this process or a Stub.Proxy over the binder. It
 * stores that in the holder, then creates the holder's Connection, starts its worker and only
 * afterwards notifies the holder. On disconnect it clears the holder's settings. The static
 * counters idx and cnt are read and rewritten by both callbacks and by decode, and each update
 * reduces them modulo 128.
 */
package app.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Connection to the browser settings service.
 */
final class SettingsConnection implements ServiceConnection {

    /**
     * decode adds tableOffset to mask1 to form its table index, and callers fold the negated
     * constant into mask1 so the two cancel.
     */
    private static int tableOffset = 1580153329;
    private static int idx;
    private static short[] shortTable;
    /**
     * cnt and idx are shared step counters, kept in 0..127 by the modulo on each update.
     */
    private static int cnt = 1;
    /**
     * decode adds charBase to mask2 to produce the first character of its result.
     */
    private static int charBase = -971940179;
    private static int lengthBase = 84;
    /**
     * decode prefers byteTable whenever it is non-null and falls back to shortTable only when it
     * is null.
     */
    private static byte[] byteTable = {-48, 36, -35, 32, 32, 35, -37, 34, -15, 0};

    // The owning holder.
    private ServiceHolder holder;

    /**
     * Constructor. It consumes a holder.
     * @param holder the holder
     */
    SettingsConnection(ServiceHolder holder) {
        // Both callbacks write through this holder, so one connection object serves a single
        // holder.
        this.holder = holder;
    }

    /**
     * Called when a connection to the Service has been established and it is ready to be used.
     * It updates the holder with the settings and the connection.
     * @param cn the component name
     * @param binder the binder
     */
    @Override
    public final void onServiceConnected(ComponentName cn, IBinder binder) {
        decode(KeyEvent.keyCodeFromString("") - 74,
                (short) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                (byte) (-35 - View.resolveSizeAndState(0, 0, 0)), TextUtils.indexOf("", "", 0, 0) - 1580153329,
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 971940246).intern();
        // When binder is null, settings stays null, and that null is still stored in the holder
        // below.
        BrowserSettings settings = null;
        if (binder == null) {
            int step = idx + 49;
            cnt = step % 128;
            if (step % 2 == 0) {
                ((SettingsConnection) null).superHashCode();
            }
        } else {
            // queryLocalInterface returns an object only when the service runs in this process, so
            // the cast below can reuse it without a proxy.
            IInterface in = binder.queryLocalInterface("com.telteno.ucf.services.browser.connection.IBrowserSettings");
            if (in != null) {
                int step = idx + 101;
                cnt = step % 128;
                if (step % 2 != 0) {
                    if (in instanceof BrowserSettings) {
                        settings = (BrowserSettings) in;
                    }
                } else {
                    boolean isLocal = in instanceof BrowserSettings;
                    int ignored = 41 / 0;
                    if (isLocal) {
                        settings = (BrowserSettings) in;
                    }
                }
            }
            // Remote binder: wrap it in a proxy
            if (settings == null) {
                settings = new BrowserSettings.Stub.Proxy(binder);
            }
        }
        // The settings are stored before the Connection is built and its worker started.
        ServiceHolder.setSettings(holder, settings);
        try {
            ServiceHolder.setConnection
                         (holder, new ServiceHolder.Connection(ServiceHolder.getContext(holder)));
            // The Connection is read back from the holder right after being set, so the worker is
            // started on the instance the holder owns.
            ServiceHolder.Connection connection = ServiceHolder.getConnection(holder);
            // A RemoteException from starting the worker is printed, and no connected
            // notification follows.
            connection.worker.start(connection);
        } catch (RemoteException e) {
            e.printStackTrace();
            // Returning here leaves the holder with its settings and the new Connection but skips
            // the connected notification.
            return;
        }
        // Reached only when starting the worker threw no RemoteException.
        ServiceHolder.notifyConnected(holder);
    }

    /**
     * Called when the Service connection is broken. It removes the settings from the holder.
     * @param cn the component name
     */
    @Override
    public final void onServiceDisconnected(ComponentName cn) {
        int step = cnt + 93;
        idx = step % 128;
        int key = -74 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        short shadow = (short) (129 - PhoneNumberUtils.toaFromString(""));
        byte shift = (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 35);
        float complexToFloat = TypedValue.complexToFloat(0);
        decode(key, shadow, shift,
                -1580153329 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                971940246 - (KeyEvent.getMaxKeyCode() >> 16)).intern();
        // Only the settings are cleared; the Connection created on connect stays in the holder.
        ServiceHolder.setSettings(holder, null);
        int next = idx + 95;
        cnt = next % 128;
    }

    /*
     * Decodes a string from the byte table, or from the short table when there is none.
     */
    private static String decode(int key, short shadow, byte shift, int mask1, int mask2) {
        StringBuilder s = new StringBuilder();
        // A computed length of -1 is a marker that the real length is stored in the table entry at
        // mask1 plus tableOffset.
        int length = key + lengthBase;
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            byte[] bytes = byteTable;
            if (bytes != null) {
                int step = cnt + 121;
                idx = step % 128;
                length = (byte) (step % 2 != 0 ? bytes[mask1 >> tableOffset] >>> lengthBase
                        : bytes[tableOffset + mask1] + lengthBase);
            } else {
                length = (short) (shortTable[tableOffset + mask1] + lengthBase);
            }
        }
        if (length > 0) {
            // pos starts at the last entry to read, and the loop walks backwards. Example: base
            // index 0 and length 5 from the arguments gives pos 3, reading entries 3, 2, 1, 0. If
            // the length 5 came from the table instead, the extra 1 gives pos 4, reading 4 down to
            // 1 and skipping entry 0, which holds the length.
            int pos = mask1 + length - 2 + tableOffset;
            int extra;
            if (lengthFromTable) {
                int step = cnt + 25;
                idx = step % 128;
                extra = 1;
            } else {
                extra = 0;
            }
            pos += extra;
            // Only the first character comes from the arguments; each later character is the
            // previous one plus an adjusted table entry, so entries act as deltas.
            char c = (char) (mask2 + charBase);
            s.append(c);
            for (int j = 1; j < length; j++) {
                int step = idx + 67;
                cnt = step % 128;
                boolean fromBytes;
                if (step % 2 == 0) {
                    byte[] bytes = byteTable;
                    int ignored = ((Object[]) null).length;
                    fromBytes = bytes != null;
                } else {
                    fromBytes = byteTable != null;
                }
                int next;
                if (!fromBytes) {
                    short[] shorts = shortTable;
                    next = pos - 1;
                    // Each short entry is shifted by shadow and then XORed with shift before being
                    // added to the running character.
                    c += (short) (shorts[pos] + shadow) ^ shift;
                } else {
                    int step2 = cnt + 115;
                    idx = step2 % 128;
                    if (step2 % 2 != 0) {
                        byte[] bytes = byteTable;
                        next = pos + 9;
                        c >>= (byte) (bytes[pos] >> shadow) & shift;
                    } else {
                        byte[] bytes = byteTable;
                        next = pos - 1;
                        c += (byte) (bytes[pos] + shadow) ^ shift;
                    }
                }
                pos = next;
                s.append(c);
            }
        }
        // The result is an empty string when the length is zero or negative.
        return s.toString();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
