package app.core;

import app.core.ecc;
import app.core.eep;
import app.core.efs;

// Пустой обработчик разрешений
final class EmptyPermissionCallback extends efs implements eep<ecc> {

    public static final EmptyPermissionCallback INSTANCE = new EmptyPermissionCallback();

    EmptyPermissionCallback() {

        super(0);
    }

    @Override
    public final ecc invoke() {

        return ecc.IconCompatParcelizer;
    }
}
