/*
 * Carries one navigation request as an immutable set of six values: a target id, whether to clear
 * the back stack, a status target id, a dialog, parameters and a custom target. Equality, hashing
 * and the string form all cover every field in declaration order.
 */
package app.core;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationInstructions {
    public final Integer targetId;
    public final boolean shouldClearBackStack;
    public final Integer statusTargetId;
    public final BaseScreenFragment dialog;
    public final Bundle parameters;
    public final Navigator.InAppDialogType customNavigationTarget;

    /**
     * No argument is checked, so every field except shouldClearBackStack may be null.
     */
    public NavigationInstructions(Integer targetId, boolean shouldClearBackStack, Integer statusTargetId, BaseScreenFragment dialog, Bundle parameters, Navigator.InAppDialogType customNavigationTarget) {
        this.targetId = targetId;
        this.shouldClearBackStack = shouldClearBackStack;
        this.statusTargetId = statusTargetId;
        this.dialog = dialog;
        this.parameters = parameters;
        this.customNavigationTarget = customNavigationTarget;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NavigationInstructions) {
                NavigationInstructions otherInstructions = (NavigationInstructions) other;
                if (Intrinsics.areEqual(this.targetId, otherInstructions.targetId)) {
                    // The remaining five fields must all match. Null equals null here, and the
                    // parameters Bundle is compared with its own equals, which Bundle inherits
                    // from Object. Two bundles with the same contents are therefore not equal
                    // unless they are the same object.
                    if (this.shouldClearBackStack == otherInstructions.shouldClearBackStack && Intrinsics.areEqual(this.statusTargetId, otherInstructions.statusTargetId) && Intrinsics.areEqual(this.dialog, otherInstructions.dialog) && Intrinsics.areEqual(this.parameters, otherInstructions.parameters) && Intrinsics.areEqual(this.customNavigationTarget, otherInstructions.customNavigationTarget)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer integer = this.targetId;
        int targetIdHash = integer != null ? integer.hashCode() : 0;
        int clearHash = this.shouldClearBackStack ? 1 : 0;
        // clearHash is already 0 or 1, so this line keeps it as is: true gives 1, false gives 0.
        int clearBackStackHash = clearHash != 0 ? 1 : clearHash;
        Integer integer1 = this.statusTargetId;
        int statusHash = integer1 != null ? integer1.hashCode() : 0;
        BaseScreenFragment dialog = this.dialog;
        int dialogHash = dialog != null ? dialog.hashCode() : 0;
        Bundle parameters = this.parameters;
        int parametersHash = parameters != null ? parameters.hashCode() : 0;
        Navigator.InAppDialogType customTarget = this.customNavigationTarget;
        // The usual fold is h = h*31 + next field. With targetId 3 and every other field null or
        // false, the result is 3*31^5 = 85887453. Larger values wrap around in int arithmetic.
        return (((((((((targetIdHash * 31) + clearBackStackHash) * 31) + statusHash) * 31) + dialogHash) * 31) + parametersHash) * 31) + (customTarget != null ? customTarget.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "NavigationInstructions(targetId=" + this.targetId + ", shouldClearBackStack=" + this.shouldClearBackStack + ", statusTargetId=" + this.statusTargetId + ", dialog=" + this.dialog + ", parameters=" + this.parameters + ", customNavigationTarget=" + this.customNavigationTarget + ")";
    }
}
