package app.core;

import app.core.eep;
import app.core.efs;

final class NullSupplier extends efs implements eep {
    public static final NullSupplier INSTANCE = new NullSupplier();

    NullSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
