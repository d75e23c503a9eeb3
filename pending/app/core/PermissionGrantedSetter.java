package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class PermissionGrantedSetter extends Lambda implements Function1 {
    private Refs.BooleanRef needsPermission;

    @Override
    public final Object invoke(Object obj) {
        boolean notGranted = true;
        PermissionState permissionState = (PermissionState) obj;
        Intrinsics.checkNotNullParameter(permissionState, "");
        Refs.BooleanRef booleanRef = this.needsPermission;
        if (permissionState.status == PermissionStateResult.GRANTED) {
            notGranted = false;
        }
        booleanRef.value = notGranted;
        return Unit.INSTANCE;
    }

    PermissionGrantedSetter(Refs.BooleanRef booleanRef) {
        super(1);
        this.needsPermission = booleanRef;
    }
}
