/*
 * Bound function reference to PermissionViewModel.onAllowPressed, used as the allow callback of
 * the pending file-access item that updateState builds; getOwner, getName and getSignature
 * describe that target for Kotlin reflection.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;

final class AllowPressedHandler extends FunctionReference
        implements Function2 {
    AllowPressedHandler(PermissionViewModel permissionViewModel) {
        // Arity 2 matches the (PermissionType, FragmentActivity) pair that invoke expects; the
        // view model becomes the bound receiver.
        super(2, permissionViewModel);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PermissionViewModel.class);
    }

    @Override
    public final String getName() {
        return "onAllowPressed";
    }

    @Override
    public final String getSignature() {
        return "onAllowPressed(Lcom/telteno/ui/permission/PermissionType;Landroidx/fragment/app/FragmentActivity;)V";
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PermissionType p1 = (PermissionType) obj;
        FragmentActivity p2 = (FragmentActivity) obj2;
        Intrinsics.checkNotNullParameter(p1, "");
        Intrinsics.checkNotNullParameter(p2, "");
        // Neither argument nor the receiver is passed on, since onAllowPressed is static and takes
        // no parameters.
        PermissionViewModel.onAllowPressed();
        return Unit.INSTANCE;
    }
}
