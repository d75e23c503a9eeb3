/*
 * Runs as an Android service that either promotes itself to the foreground with a Notification
 * passed in the start intent or stops itself on request. Intents with no action, an unknown action
 * or no intent at all are only logged. Binding is not supported. The static counters flowCounter
 * and flowIndex are shared by every method and the string helper, and are updated modulo 128 on
 * each call. The static initializer must run initDecoderKeys before any decodeString call, because
 * that method reads the tables and offsets it sets.
 */
package com.telteno.ucf.utils;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.core.Logger2;

public abstract class BaseForegroundService extends Service {
    /**
     * Used as the notification id for startForeground, which needs a nonzero id, so changing this
     * to 0 would break the foreground start.
     */
    private final static int ACTION_START_FOREGROUND_SERVICE = 2;

    // Tables and offsets used by the string decoder
    private static int charBase;
    private static short[] shortTable;
    private static int flowCounter = 1;
    private static int lengthOffset;
    private static int tableOffset;
    private static byte[] byteTable;
    private static int flowIndex;

    static {
        initDecoderKeys();
        int step = flowCounter + 23;
        flowIndex = step % 128;
        // Guard branch: dereferences null when the step is odd
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind to this service; only the shared counters change.
        int step = flowCounter + 3;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            ((BaseForegroundService) null).superHashCode();
        }
        step = flowIndex + 1;
        flowCounter = step % 128;
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        decodeString((short) (getApplicationInfo().targetSdkVersion - 54),
                getApplicationInfo().targetSdkVersion + 1192466977, (byte) (getPackageName().codePointAt(18) - 97),
                "Consider upgrading for extra protection for your online data.".codePointAt(30) - 165,
                (KeyEvent.getMaxKeyCode() >> 16) - 1985919468).intern();
        // A null intent skips every action branch and is only logged with "Intent missing".
        if (null != intent) {
            String action = intent.getAction();
            // The literal goes first so a null action falls through instead of throwing.
            if ("action_start_foreground_service".equals(action)) {
                decodeString((short) (getPackageName().length() - 55), 1192467006 - TextUtils.lastIndexOf("", '0'),
                        (byte) (Long.compare(SystemClock.currentThreadTimeMillis(), -1L) - 1),
                        getApplicationInfo().targetSdkVersion - 81,
                        getApplicationInfo().targetSdkVersion - 1985919498).intern();

                Notification mNotification;
                final Bundle extras = intent.getExtras();
                // When there are no extras the notification stays null and the service takes the
                // stop path below.
                if (null != extras) {
                    int step = flowCounter + 31;
                    flowIndex = step % 128;
                    mNotification =
                            extras.getParcelable("extra_notification");
                    if (step % 2 != 0) {
                        int guard = 60 / 0;
                    }
                } else {
                    mNotification = null;
                }

                // Only a non-null Notification read from "extra_notification" lets the service
                // enter the foreground.
                if (null != mNotification) {
                    decodeString((short) (getApplicationInfo().targetSdkVersion - 54),
                            getApplicationInfo().targetSdkVersion + 1192466977,
                            (byte) ("No blocked items found".codePointAt(12) - 116),
                            "Connection conflict".codePointAt(12) - 162,
                            -1985919468 - View.MeasureSpec.getSize(0)).intern();
                    startForeground(ACTION_START_FOREGROUND_SERVICE, mNotification);
                } else {
                    // When the notification is missing, the service logs the problem and then
                    // removes any foreground state and stops, so it never runs without a
                    // notification.
                    Logger2.log("",
                            decodeString((short) ("Clear location access".codePointAt(1) - 132),
                                    1192467006 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (byte) ("Error".codePointAt(4) - 114),
                                    getApplicationInfo().targetSdkVersion - 81, -1985919468).intern(),
                            "Notification missing", true);
                    stopForeground(true);
                    stopSelf();
                }
                // Each handled action returns here, so the unknown-action log below is reached
                // only for other actions.
                return super.onStartCommand(intent, flags, startId);
            }
            if (null != action) {
                int step = flowCounter + 37;
                flowIndex = step % 128;
                if (action.equals("action_stop_foreground_service")) {
                    step = flowCounter + 59;
                    flowIndex = step % 128;
                    if (step % 2 != 0) {
                        ((BaseForegroundService) null).superHashCode();
                    }
                    decodeString((short) (getApplicationInfo().targetSdkVersion - 54),
                            getApplicationInfo().targetSdkVersion + 1192466977,
                            (byte) ("To use Finder, select your name from the People view or in %s home, and tap Finder icon."
                                    .codePointAt(76) - 70),
                            Long.signum(ViewConfiguration.getZoomControlsTimeout()) - 52,
                            -1985919467 - Long.signum(SystemClock.elapsedRealtime())).intern();

                    // Defaults to removing the notification; getBoolean also returns true when the
                    // key is absent from the extras.
                    Boolean isRemoveNotification = true;
                    final Bundle bundle = intent.getExtras();
                    if (null != bundle) {
                        isRemoveNotification =
                                bundle.getBoolean("extra_remove_notification", true);
                    }

                    if (null != isRemoveNotification) {
                        // Passing true removes the notification along with the foreground state,
                        // while false leaves it showing after the service stops.
                        stopForeground(isRemoveNotification);
                        stopSelf();
                    }
                    return super.onStartCommand(intent, flags, startId);
                }
            }
            // Reached for a null action and for any action other than the two handled ones.
            Logger2.log("",
                    decodeString((short) -24, getPackageName().length() + 1192466976,
                            (byte) (getApplicationInfo().targetSdkVersion - 30),
                            (ViewConfiguration.getPressedStateDuration() >> 16) - 51,
                            getApplicationInfo().targetSdkVersion - 1985919498).intern(),
                    "Unknown action " + intent.getAction(), true);
            intent.getAction();
        } else {
            Logger2.log("",
                    decodeString((short) (-25 - TextUtils.indexOf("", '0', 0)),
                            "Turn ON".codePointAt(4) + 1192466975, (byte) ("Scanning".codePointAt(3) - 110),
                            getPackageName().codePointAt(10) - 152,
                            -1985919468 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(),
                    "Intent missing", true);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    // Rebuilds an obfuscated string from the decoder tables
    private static String decodeString(short delta, int firstChar, byte mask, int length, int start) {
        // Rebuilds a string from the static tables: count is length plus lengthOffset, and a count
        // of -1 means the length is read from the table at tableOffset + start. The first
        // character is firstChar + charBase. Each further character adds (table value + delta) XOR
        // mask to the previous one while the index walks backwards. For example, with count 3 and
        // a length given directly, the first character is followed by characters from the entries
        // at start + 1 + tableOffset and then start + tableOffset. With an empty byteTable it
        // returns "" at once.
        if (byteTable != null && byteTable.length == 0) return ""; // the text is blank in this build
        StringBuilder builder = new StringBuilder();
        int count = length + lengthOffset;
        boolean lengthFromTable = count == -1;
        if (lengthFromTable) {
            int step = flowCounter + 63;
            flowIndex = step % 128;
            if (byteTable != null) {
                // The byte cast keeps the table-read length within -128..127, and any count of 0
                // or less yields an empty string.
                count = (byte) (byteTable[tableOffset + start] + lengthOffset);
            } else {
                count = (short) (shortTable[tableOffset + start] + lengthOffset);
            }
        }
        if (count > 0) {
            int step = flowIndex + 7;
            flowCounter = step % 128;
            int index = start + count - 2 + tableOffset;
            if (lengthFromTable) {
                step = flowCounter + 7;
                flowIndex = step % 128;
                // When the length was stored in the table, the walk starts one entry further
                // along, past the stored length.
                index++;
            }
            char c = (char) (firstChar + charBase);
            builder.append(c);
            for (int i = 1; i < count; i++) {
                step = flowIndex + 39;
                flowCounter = step % 128;
                if (step % 2 == 0) {
                    int guard = 14 / 0;
                }
                short value;
                if (byteTable != null) {
                    value = (byte) (byteTable[index] + delta);
                } else {
                    value = (short) (shortTable[index] + delta);
                }
                index--;
                // The compound assignment narrows back to char, so the running sum wraps modulo
                // 65536.
                c += value ^ mask;
                builder.append(c);
                step = flowIndex + 51;
                flowCounter = step % 128;
            }
        }
        return builder.toString();
    }

    /**
     * Sets the offsets and tables that decodeString reads. It is called from the static
     * initializer, so they are in place before any instance exists.
     */
    static void initDecoderKeys() {
        lengthOffset = 50;
        charBase = -1192466941;
        tableOffset = 1985919468;
        byteTable = new byte[]{};
    }

    /**
     * Calls Object.hashCode directly and bypasses any override in subclasses.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
