/*
 * Builds text descriptions of an accessibility event, its focused node, its source node and each
 * child of the source's parent, and hands each string to Preconditions2.checkValueNotNull without
 * keeping it. The static counters seedA and seedB are shared by the handler and decrypt and are
 * rewritten modulo 128 on each pass, so their values depend on call order. The static initializer
 * runs initKeys before any instance exists, so the cipher keys are set before decrypt can be
 * called.
 */
package app.core;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageItemInfo;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.telteno.ms.hawaiian_telcom2.R;
import com.telteno.ufo.SettingException;
import com.telteno.ufo.UltraLightServiceBase;

import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.internal.StringCompanionObject;

/** {@link AccessibilityEventHandler} that formats descriptions of a received event, its focus, its source
 * and the children of the source's parent.
 */
public final class AccessibilityEventLogger implements AccessibilityEventHandler {

    /**
     * Rolling counters kept in the range 0 to 127 by the modulo steps, shared by every method
     * here.
     */
    private static int seedA;
    private static int seedB = 1;
    /**
     * Cipher keys passed to CharCipher.decode; set only by initKeys.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;

    static {
        try {
            initKeys();
        } catch (Exception e) {
            throw e;
        }
        // At class load seedA is still 0, so counter is 25 and seedB becomes 25.
        int counter = seedA + 25;
        seedB = counter % 128;
        int parity = counter % 2;
    }

    @Override
    public final void onAccessibilityEvent(AccessibilityEvent aEvent, AccessibilityNodeInfo aAccessibilityFocus, TaskInfo aTaskInfo) {
        // taskInfo must be non-null; this is checked before the event is looked at.
        Preconditions2.checkParamNotNull(aTaskInfo, "taskInfo");
        decrypt(new char[]{}).intern();
        decrypt(new char[]{}).intern();

        // With a null event nothing is formatted and the method returns.
        if( aEvent != null ) {
            StringCompanionObject eventEnv = StringCompanionObject.INSTANCE;
            Preconditions2.checkValueNotNull( String.format("event: %s",new Object[] {aEvent.toString()}),  "java.lang.String.format(format, *args)" );
            if( aAccessibilityFocus != null ) {
                // The parity of seedB plus 85 picks the branch; for example, with seedB at 25 the
                // counter is 110, which is even, so the second branch runs.
                int counter = seedB + 85;
                seedA = counter % 128;
                String focusText;
                // odd counter values format with an empty argument array
                if (counter % 2 != 0) {
                    StringCompanionObject focusEnv = StringCompanionObject.INSTANCE;
                    focusText = String.format("focus: %s", Arrays.copyOf(new Object[] {aAccessibilityFocus.toString()}, 0));
                } else {
                    StringCompanionObject focusEnv = StringCompanionObject.INSTANCE;
                    focusText = String.format("focus: %s", Arrays.copyOf(new Object[] {aAccessibilityFocus.toString()}, 1));
                }
                Preconditions2.checkValueNotNull( focusText,  "java.lang.String.format(format, *args)" );
            }
            StringCompanionObject sourceEnv = StringCompanionObject.INSTANCE;
            AccessibilityNodeInfo source = aEvent.getSource();
            // A missing source is formatted as "source: null" rather than skipped.
            Preconditions2.checkValueNotNull( String.format("source: %s",new Object[] {source != null ? source.toString() : null}),  "java.lang.String.format(format, *args)" );

            if( aEvent.getSource() != null ) {
                AccessibilityNodeInfo eventSource = aEvent.getSource();
                if (eventSource != null) {
                    int counter = seedB + 109;
                    seedA = counter % 128;
                    AccessibilityNodeInfo parent;
                    if (counter % 2 != 0) {
                        parent = eventSource.getParent();
                        int missing;
                        try {
                            int unused = 45 / 0;
                            missing = parent != null ? 0 : 1;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (missing == 1) {
                            return;
                        }
                    } else {
                        parent = eventSource.getParent();
                        // Without a parent there are no siblings to list, so the method ends here.
                        if (parent == null) {
                            return;
                        }
                    }
                    int childCount = parent.getChildCount();
                    // Walks indices 0 to childCount minus 1; a null child is formatted as "null".
                    for (int i = 0; i < childCount; i++) {
                        StringCompanionObject childEnv = StringCompanionObject.INSTANCE;
                        // Locale.ENGLISH keeps the %d index in ASCII digits whatever the device
                        // locale.
                        Locale locale = Locale.ENGLISH;
                        Preconditions2.checkValueNotNull(locale, "Locale.ENGLISH");
                        AccessibilityNodeInfo child = parent.getChild(i);
                        String name = child != null ? child.toString() : null;
                        Preconditions2.checkValueNotNull(String.format(locale, "child(%d): %s", Arrays.copyOf(new Object[]{i, name}, 2)),  "java.lang.String.format(locale, format, *args)" );
                    }
                }
            }
        }
    }

    /**
     * Decodes chars two at a time, so data must have an even length; the first decoded char gives
     * the length of the returned string.
     */
    private static String decrypt(char[] data) {
        int counter = seedB + 19;
        seedA = counter % 128;
        int parity = counter % 2;
        char[] out = new char[data.length];
        char[] tmp = new char[2];
        for (int i = 0; i < data.length; i += 2) {
            int step = seedA + 15;
            seedB = step % 128;
            int stepParity = step % 2;
            tmp[0] = data[i];
            tmp[1] = data[i + 1];
            // decode rewrites tmp in place with the shared keys, and the result is copied back
            // into out.
            CharCipher.decode(tmp, keyA, keyB, keyC, keyD);
            out[i] = tmp[0];
            out[i + 1] = tmp[1];
        }
        // Only the chars after the length char are returned, so length must be at most data.length
        // minus 1.
        int length = out[0];
        return new String(out, 1, length);
    }

    /**
     * Sets the four cipher keys; it must run before decrypt, which the static initializer ensures.
     */
    static void initKeys(){
        keyA = (char) 658;
        keyB = (char) 15802;
        keyC = (char) 36155;
        keyD = (char) 1656;
    }
}
