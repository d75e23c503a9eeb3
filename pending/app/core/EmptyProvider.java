package app.core;

import app.core.ecc;
import app.core.eep;
import app.core.efs;

final class EmptyProvider extends efs implements eep {
    public static final EmptyProvider INSTANCE = new EmptyProvider();

    @Override
    public final Object invoke() {
        return ecc.IconCompatParcelizer;
    }

    EmptyProvider() {
        super(0);
    }
}
