package app.core;

import app.core.eep;

final class FalseFlagSupplier extends LambdaBase implements eep {
    public static final FalseFlagSupplier INSTANCE = new FalseFlagSupplier();

    public final Object invoke() {
        return Boolean.FALSE;
    }

    FalseFlagSupplier() {
        super(0);
    }
}
