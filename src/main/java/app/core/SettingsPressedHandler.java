/*
 * Bound function reference to PermissionViewModel.onSettingsPressed, used as the only callback of
 * the file-access item that updateState builds for a DENIED status; the owner, name and signature
 * getters describe that target for Kotlin reflection.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KDeclarationContainer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

final class SettingsPressedHandler extends FunctionReference
        implements Function2 {
    SettingsPressedHandler(PermissionViewModel permissionViewModel) {
        // Arity 2 matches the (PermissionType, FragmentActivity) pair that invoke expects; the
        // view model is the bound receiver.
        super(2, permissionViewModel);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PermissionViewModel.class);
    }

    @Override
    public final String getName() {
        return "onSettingsPressed";
    }

    @Override
    public final String getSignature() {
        return "onSettingsPressed(Lcom/telteno/ui/permission/PermissionType;Landroidx/fragment/app/FragmentActivity;)V";
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PermissionType p1 = (PermissionType) obj;
        FragmentActivity p2 = (FragmentActivity) obj2;
        Intrinsics.checkNotNullParameter(p1, "");
        Intrinsics.checkNotNullParameter(p2, "");
        // Both arguments are checked and then dropped, since onSettingsPressed is static and takes
        // no parameters.
        PermissionViewModel.onSettingsPressed();
        return Unit.INSTANCE;
    }
}
