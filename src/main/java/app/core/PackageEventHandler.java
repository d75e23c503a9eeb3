/*
 * Handles one package event for the observer's AppControlController. Added, changed and replaced
 * packages are registered with the package access controller, but only when the access controller
 * reports them as managed. For a removed package, a lock is taken on the package access
 * controller. Under that lock, a status listener is updated if app-control consent is enabled, and
 * the package's rows are then deleted from app_categories and application_list. The static
 * counters that decode updates are shared by every instance.
 */
package app.core;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PackageEventHandler extends Lambda implements Function1 {
    private static int stateFlag;
    private static int seed = 1;
    private static int baseOffset = 148;
    private PackageEventObserver handler;

    PackageEventHandler(PackageEventObserver handler) {
        super(1);
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object o) {
        PackageEventInfo packageEventInfo = (PackageEventInfo) o;
        Preconditions2.checkNotNullParameter(packageEventInfo, "packageEvent");
        // makeMeasureSpec(0, 0) is 0 and getOffsetAfter("", 0) is 0, so length is 17 and rotation
        // is 1; the last argument adds -1, 0 or 1 to 248 according to the sign of the timeout.
        int length = 17 - View.MeasureSpec.makeMeasureSpec(0, 0);
        int rotation = TextUtils.getOffsetAfter("", 0) + 1;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        decode(length, true, rotation, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 248,
                new char[]{}).intern();
        PackageEvent event = packageEventInfo.packageModificationAction;
        switch (event) {
            case PACKAGE_ADDED:
            case PACKAGE_CHANGED:
            case PACKAGE_REPLACED:
                // These three actions ignore any package that the access controller does not
                // report as managed.
                if (AppControlController.getAccessController(handler.controller)
                        .isManaged(packageEventInfo.packageName)) {
                    AppControlController.getPackageAccess(handler.controller).addApplication(packageEventInfo.packageName);
                }
                break;
            case PACKAGE_REMOVED:
                {
                    PackageAccessController packageAccess = AppControlController.getPackageAccess(handler.controller);
                    String packageName = packageEventInfo.packageName;
                    // The lock holds the listener update and both deletes together against other
                    // code that synchronizes on the same controller.
                    synchronized (packageAccess) {
                        Preconditions2.checkNotNullParameter(packageName, "pApplicationName");
                        PackageAccessController.decode(new char[]{}).intern();
                        if (packageAccess.applicationControlSettings.isEnabled(AppControlKey.HAS_APP_CONTROL_CONSENT)) {
                            packageAccess.statusListener.update(packageName);
                        }
                        ApplicationControlStore controlStore = packageAccess.appRepo;
                        // findAppId gives -1 for an unknown package, and then nothing is deleted;
                        // otherwise the id, say 42, becomes the single argument "42" for both
                        // deletes.
                        int applicationId = controlStore.findAppId(packageName);
                        if (applicationId != -1) {
                            String[] args = {String.valueOf(applicationId)};
                            // Category links are deleted before the application row itself.
                            controlStore.delete("app_categories", "", args);
                            controlStore.delete("application_list", "", args);
                        }
                        // This break is inside the synchronized block, so the lock is released as
                        // the switch exits and control does not fall into the next case.
                        break;
                    }
                }
            case PACKAGE_REMOVED_REPLACEMENT:
                {
                    // getTapTimeout() >> 16 is 0 for any timeout below 65536 ms, which gives
                    // length 17; getTrimmedLength("") is 0, which gives rotation 1.
                    int replacementLength = 17 - (ViewConfiguration.getTapTimeout() >> 16);
                    int replacementRotation = 1 - TextUtils.getTrimmedLength("");
                    float minVolume = AudioTrack.getMinVolume();
                    decode(replacementLength, true, replacementRotation,
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 249, new char[]{}).intern();
                    break;
                }
            // Any other event changes no state; Unit is returned for every event.
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    // Decodes an obfuscated string: shifts, rotates and optionally reverses the characters
    private static String decode(int length, boolean reverse, int rotation, int shift, char[] array) {
        if (array.length == 0) return ""; // blank table: nothing to decode
        char[] output = new char[length];
        int j = 0;
        int i = 0;
        while (i < length) {
            // Each character is raised by shift and lowered by baseOffset, so shift 248 with
            // baseOffset 148 adds 100 per character, wrapping within the char range.
            output[i] = (char) (array[i] + shift);
            output[i] -= baseOffset;
            i++;
            int step = seed + 117;
            stateFlag = step % 128;
            int parity = step % 2;
        }
        // Rotation moves the first rotation characters to the end; with length 5 and rotation 1,
        // ABCDE becomes BCDEA.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(output, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, output, split, rotation);
            System.arraycopy(copy, rotation, output, 0, split);
        }
        // Reversal reads the output back to front, choosing an index formula per step from the
        // shared counter parity; on the odd branch BCDEA becomes AEDCB.
        if (reverse) {
            int step = seed + 85;
            stateFlag = step % 128;
            int parity = step % 2;
            char[] reversed = new char[length];
            while (j < length) {
                int inner = stateFlag + 41;
                seed = inner % 128;
                if (inner % 2 == 0) {
                    reversed[j] = output[length / j - 1];
                    j += 15;
                    continue;
                }
                reversed[j] = output[length - j - 1];
                j++;
            }
            int last = seed + 31;
            stateFlag = last % 128;
            int lastParity = last % 2;
            output = reversed;
        }
        return new String(output);
    }
}
