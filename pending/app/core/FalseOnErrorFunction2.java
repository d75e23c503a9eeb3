package app.core;

import app.core.een;

final class FalseOnErrorFunction2 extends LambdaBase implements een {
    public static final FalseOnErrorFunction2 INSTANCE = new FalseOnErrorFunction2();

    public final Object invoke(Object error) {
        Preconditions2.checkNotNullParameter((Exception)error, "");
        return Boolean.FALSE;
    }

    FalseOnErrorFunction2() {
        super(1);
    }
}
