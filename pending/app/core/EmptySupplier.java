package app.core;

import app.core.eep;
import app.core.efs;

final class EmptySupplier extends efs implements eep {
    public static final EmptySupplier INSTANCE = new EmptySupplier();

    EmptySupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
