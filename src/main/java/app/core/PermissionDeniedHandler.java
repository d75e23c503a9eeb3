/*
 * Bound function reference to PermissionViewModel.onPermissionDenied, used as the deny callback of
 * the pending file-access item built in updateState; the owner, name and signature getters
 * describe that target for Kotlin reflection.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KDeclarationContainer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

final class PermissionDeniedHandler extends FunctionReference
        implements Function1 {
    PermissionDeniedHandler(PermissionViewModel permissionViewModel) {
        // Arity 1 for the single PermissionType argument; the view model is kept as the bound
        // receiver.
        super(1, permissionViewModel);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PermissionViewModel.class);
    }

    @Override
    public final String getName() {
        return "onPermissionDenied";
    }

    @Override
    public final String getSignature() {
        return "onPermissionDenied(Lcom/telteno/ui/permission/PermissionType;)V";
    }

    @Override
    public final Object invoke(Object p1) {
        PermissionType p12 = (PermissionType) p1;
        Intrinsics.checkNotNullParameter(p12, "");
        // The PermissionType is only checked for null; the bound view model is what gets passed
        // on.
        PermissionViewModel.onPermissionDenied((PermissionViewModel) receiver);
        return Unit.INSTANCE;
    }
}
