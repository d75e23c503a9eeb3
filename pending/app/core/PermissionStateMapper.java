package app.core;

public final class PermissionStateMapper {
    public static final int[] $SwitchMap$app$core$PermissionState = new int[PermissionState.values().length];

    static {
        $SwitchMap$app$core$PermissionState[PermissionState.GRANTED.ordinal()] = 1;
        $SwitchMap$app$core$PermissionState[PermissionState.DENIED.ordinal()] = 2;
    }
}
