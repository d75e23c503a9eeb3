/*
 * Computes a Boolean from a Boolean request flag, the finder status and several skip flags.
 * execute refreshes the FinderController2 and hands the profile and locate-permission use case
 * results to the If helper together with setter lambdas that can write Ref.BooleanRef flags. It
 * then reads the current FinderStatus and the two skip flags and combines everything. The result
 * is false whenever the status is missing or the finder is not active. Otherwise it is true when
 * locate permission is still needed, locate is unavailable, or the admin signal remains set.
 */
package app.core;

import android.os.Bundle;
import android.text.AndroidCharacter;
import android.view.ViewConfiguration;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.finder.FinderStatus;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FinderPermissionChecker extends UseCase {

    /**
     * Subtracted from decoded chars; initDecodeShift sets it to 13 in the static initializer.
     */
    private static int decodeShift;
    private static int flowCounter = 1;
    private static int flowState;
    /**
     * Supplies the refresh call, the status LiveData and both skip flags.
     */
    private final FinderController2 stateStore;
    /**
     * Use case whose result is paired with PermissionGrantedSetter, which can rewrite
     * needsPermission.
     */
    private final GetFinderLocatePermissionUseCase taskStore;
    /**
     * Use case whose result is paired with SubUserFlagSetter, which can rewrite isSubUser.
     */
    private final SettingsUserTypeTask userProfileUseCase;

    static {
        initDecodeShift();
        int step = flowCounter + 111;
        flowState = step % 128;
        if ((step % 2 != 0 ? 82 : 79) != 79) {
            ((FinderPermissionChecker) null).superHashCode();
        }
    }

    /**
     * Requires a Boolean argument, and unboxing a null throws.
     */
    @Override
    public final Object execute(Object obj) {
        boolean shouldRequestPermission = ((Boolean) obj).booleanValue();
        // The refresh is issued before any flag or status below is read.
        stateStore.refresh();
        // A BooleanRef lets the setter lambda write a flag that this method reads afterwards; it
        // stays false unless SubUserFlagSetter runs on the profile.
        Ref.BooleanRef isSubUser = new Ref.BooleanRef();
        isSubUser.element = false;
        app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(this.userProfileUseCase.invoke(Unit.INSTANCE), new SubUserFlagSetter(isSubUser), ExceptionHandler.INSTANCE, ConstantUnitAction.INSTANCE);
        // Holds the locate skip flag; when it is true, the locate lookup is not started and both
        // locate-related signals are cleared further down.
        boolean hasLocatePermission = this.stateStore.isLocationAccessPermissionSkipped();
        Ref.BooleanRef needsPermission = new Ref.BooleanRef();
        // Starts true when locate is not skipped; PermissionGrantedSetter sets it false only for a
        // GRANTED status.
        needsPermission.element = !hasLocatePermission;
        if (!hasLocatePermission) {
            app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(this.taskStore.invoke(Unit.INSTANCE), new PermissionGrantedSetter(needsPermission), ErrorMessageProvider.INSTANCE, EmptyAction.INSTANCE);
        }
        Object data = this.stateStore.statusLive().getValue();
        // A value that was never set counts as no status.
        FinderStatus status = (FinderStatus) ((data != null ? 0 : 15) != 0 ? null : data);
        // A missing status counts as inactive, which forces a false result regardless of the other
        // flags.
        boolean isEnabled = (status != null ? 84 : 69) != 84 ? false : status.finderActive;
        // Set only when a status exists and reports locate as unavailable.
        int statusIncomplete = status != null && !status.locateAvailable ? 1 : 0;
        int permissionsNotEnabled;
        // A missing status, or deviceAdminEnabled being false, leaves the admin signal at 1.
        if (status != null && status.deviceAdminEnabled) {
            int step = flowState + 87;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                permissionsNotEnabled = 0;
            } else {
                permissionsNotEnabled = 1;
            }
        } else {
            permissionsNotEnabled = 1;
        }
        boolean hasLossPermission = this.stateStore.isDeviceAdminSkipped();
        // Sub-users always clear the admin signal; other users clear it only when the request flag
        // is true and the device-admin skip flag is set.
        if ((!isSubUser.element ? 3 : 26) != 26) {
            if ((shouldRequestPermission ? 1 : 0) == 1) {
                int step = flowCounter + 43;
                flowState = step % 128;
                if (step % 2 != 0) {
                    if (hasLossPermission) {
                        permissionsNotEnabled = 0;
                    }
                } else if ((hasLossPermission ? 0 : 1) != 1) {
                    permissionsNotEnabled = 0;
                }
            }
        } else {
            permissionsNotEnabled = 0;
        }
        // When locate is skipped, neither a pending locate permission nor missing locate
        // availability can force a true result.
        if ((hasLocatePermission ? 0 : 1) == 0) {
            needsPermission.element = false;
            statusIncomplete = 0;
        }
        boolean result;
        // For example, an active finder with locate skipped, a non-sub-user, admin off and a false
        // request flag leaves permissionsNotEnabled at 1, so the result is true.
        if (isEnabled) {
            if (!needsPermission.element && statusIncomplete == 0) {
                int step = flowState + 1;
                flowCounter = step % 128;
                if ((permissionsNotEnabled != 0 ? 0 : 1) != 0) {
                    result = false;
                } else {
                    result = true;
                }
            } else {
                result = true;
            }
        } else {
            result = false;
        }
        // These platform readings only feed the decode call, whose interned string is discarded,
        // so they never touch the returned Boolean.
        int eastAsianWidth = 38 - AndroidCharacter.getEastAsianWidth('0');
        int threadPriority = 3 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        decode(eastAsianWidth, true, threadPriority, (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) + 112, new char[]{}).intern();
        return Boolean.valueOf(result);
    }

    /**
     * All three dependencies are null-checked before any field is assigned.
     */
    public FinderPermissionChecker(FinderController2 finder, GetFinderLocatePermissionUseCase getFinderLocatePermissionUseCase, SettingsUserTypeTask getCurrentUserProfileUseCase) {
        try {
            Intrinsics.checkNotNullParameter(finder, "finder");

            Intrinsics.checkNotNullParameter(getFinderLocatePermissionUseCase, "getFinderLocatePermissionUseCase");

            Intrinsics.checkNotNullParameter(getCurrentUserProfileUseCase, "getCurrentUserProfileUseCase");
            this.stateStore = finder;
            this.taskStore = getFinderLocatePermissionUseCase;
            this.userProfileUseCase = getCurrentUserProfileUseCase;
        } catch (Exception e) {
            throw e;
        }
    }

    // Decodes an encoded string constant: shift, optional rotation, optional reversal.
    private static String decode(int length, boolean reverse, int rotation, int offset, char[] encoded) {
        if (encoded.length == 0) return ""; // blank table: nothing to decode
        int index;
        int step = flowState + 35;
        flowCounter = step % 128;
        char[] result = null;
        char[] decoded;
        if ((step % 2 == 0 ? 64 : 67) != 64) {
            decoded = new char[length];
            index = 0;
        } else {
            decoded = new char[length];
            index = 1;
        }
        // Each char becomes encoded[i] + offset - decodeShift; for example, 65 with an offset of
        // 112 and a shift of 13 gives 164. length must not exceed encoded.length.
        while (index < length) {
            int loopStep = flowCounter + 105;
            flowState = loopStep % 128;
            decoded[index] = (char) (encoded[index] + offset);
            decoded[index] = (char) (decoded[index] - decodeShift);
            index++;
        }
        // Left rotation by rotation positions, so abcde becomes cdeab for a rotation of 2; it runs
        // before the optional reversal.
        if ((rotation > 0 ? 1 : 0) != 0) {
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            System.arraycopy(copy, 0, decoded, length - rotation, rotation);
            System.arraycopy(copy, rotation, decoded, 0, length - rotation);
            int rotateStep = flowState + 103;
            flowCounter = rotateStep % 128;
        }
        if (reverse) {
            result = new char[length];
            for (int i = 0; i < length; i++) {
                int reverseStep = flowState + 7;
                flowCounter = reverseStep % 128;
                result[i] = decoded[(length - i) - 1];
            }
        } else {
            result = decoded;
        }
        return new String(result);
    }

    /**
     * Runs from the static block before any decode.
     */
    static void initDecodeShift() {
        decodeShift = 13;
    }
    private int superHashCode() {
        return super.hashCode();
    }
}
