package app.core;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * One permission item in permissions list that is shown in the UI.
 * Consists of permission type, action for the permission and
 * callbacks for the action, skip and permission denied events.
 */
public final class PermissionItem {

    final PermissionType type;

    final PermissionAction buttonAction;

    final Function2<PermissionType, FragmentActivity, Unit> onActionPressed;

    final Function1<PermissionType, Unit> onSkipPressed;

    final Function1<PermissionType, Unit> onPermissionDenied;

    /**
     * Constructor
     *
     * @param type              permission type
     * @param buttonAction      permission action that is shown in the UI
     * @param onActionPressed   callback triggered when permission action is pressed.
     * @param onSkipPressed     callback triggered when permission action is skipped.
     * @param onPermissionDenied callback triggered when permission has been denied.
     */
    public PermissionItem(PermissionType type,
                          PermissionAction buttonAction,
                          Function2<? super PermissionType, ? super FragmentActivity, Unit> onActionPressed,
                          Function1<? super PermissionType, Unit> onSkipPressed,
                          Function1<? super PermissionType, Unit> onPermissionDenied) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(buttonAction, "buttonAction");
        this.type = type;
        this.buttonAction = buttonAction;
        this.onActionPressed = (Function2<PermissionType, FragmentActivity, Unit>)onActionPressed;
        this.onSkipPressed = (Function1<PermissionType, Unit>)onSkipPressed;
        this.onPermissionDenied = (Function1<PermissionType, Unit>)onPermissionDenied;
    }

    /** The view models that name the row's step with PermissionStep (same constant names). */
    public PermissionItem(PermissionType type,
                          PermissionStep step,
                          Function2<? super PermissionType, ? super FragmentActivity, Unit> onActionPressed,
                          Function1<? super PermissionType, Unit> onSkipPressed,
                          Function1<? super PermissionType, Unit> onPermissionDenied) {
        this(type, PermissionAction.valueOf(step.name()), onActionPressed, onSkipPressed, onPermissionDenied);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PermissionItem) {
                PermissionItem item = (PermissionItem)other;
                if (!Intrinsics.areEqual(type, item.type)
                        || !Intrinsics.areEqual(buttonAction, item.buttonAction)
                        || !Intrinsics.areEqual(onActionPressed, item.onActionPressed)
                        || !Intrinsics.areEqual(onSkipPressed, item.onSkipPressed)
                        || !Intrinsics.areEqual(onPermissionDenied, item.onPermissionDenied)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        PermissionType type = this.type;
        int result = (type != null ? type.hashCode() : 0) * 31;
        PermissionAction buttonAction = this.buttonAction;
        result = (result + (buttonAction != null ? buttonAction.hashCode() : 0)) * 31;
        Function2 onActionPressed = this.onActionPressed;
        result = (result + (onActionPressed != null ? onActionPressed.hashCode() : 0)) * 31;
        Function1 onSkipPressed = this.onSkipPressed;
        result = (result + (onSkipPressed != null ? onSkipPressed.hashCode() : 0)) * 31;
        Function1 onPermissionDenied = this.onPermissionDenied;
        return result + (onPermissionDenied != null ? onPermissionDenied.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PermissionItem(type=" + type + ", buttonAction=" + buttonAction + ", onActionPressed=" + onActionPressed + ", onSkipPressed=" + onSkipPressed + ", onPermissionDenied=" + onPermissionDenied + ")";
    }
}
