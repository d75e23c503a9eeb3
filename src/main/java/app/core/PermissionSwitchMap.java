/*
 * Builds two ordinal-indexed case tables for Permission: the first maps WRITE_EXTERNAL_STORAGE to
 * 1 and ACCESS_FINE_LOCATION to 2, while the second maps only WRITE_EXTERNAL_STORAGE to 1; every
 * other entry stays 0.
 */
package app.core;

public final class PermissionSwitchMap {
    public static final int[] $SwitchMap$o$Permission = new int[Permission.values().length];
    public static final int[] $SwitchMap$o$Permission$;

    static {
        $SwitchMap$o$Permission[Permission.WRITE_EXTERNAL_STORAGE.ordinal()] = 1;
        $SwitchMap$o$Permission[Permission.ACCESS_FINE_LOCATION.ordinal()] = 2;
        $SwitchMap$o$Permission$ = new int[Permission.values().length];
        $SwitchMap$o$Permission$[Permission.WRITE_EXTERNAL_STORAGE.ordinal()] = 1;
    }
}
