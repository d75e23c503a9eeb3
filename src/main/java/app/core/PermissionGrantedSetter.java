/*
 * One-argument Kotlin function that writes into a caller-owned BooleanRef: true unless the given
 * PermissionState has status GRANTED. Each invocation overwrites the flag rather than combining
 * with earlier values, and a null state fails the Kotlin null check.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

final class PermissionGrantedSetter extends Lambda implements Function1 {
    /**
     * Shared with FinderPermissionChecker.execute, which reads it after handing this setter over.
     */
    private Ref.BooleanRef needsPermission;

    @Override
    public final Object invoke(Object obj) {
        boolean notGranted = true;
        PermissionState permissionState = (PermissionState) obj;
        Intrinsics.checkNotNullParameter(permissionState, "");
        Ref.BooleanRef booleanRef = this.needsPermission;
        if (permissionState.status == PermissionStatus.GRANTED) {
            notGranted = false;
        }
        booleanRef.element = notGranted;
        return Unit.INSTANCE;
    }

    PermissionGrantedSetter(Ref.BooleanRef booleanRef) {
        super(1);
        this.needsPermission = booleanRef;
    }
}
