package app.core;

import app.core.een;

final class TrueFlagUnboxer extends LambdaBase implements een {
    public static final TrueFlagUnboxer INSTANCE = new TrueFlagUnboxer();

    public final Object invoke(Object value) {
        return ((Boolean)value).booleanValue();
    }

    TrueFlagUnboxer() {
        super(1);
    }
}
