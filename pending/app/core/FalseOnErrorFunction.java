package app.core;

import app.core.een;

final class FalseOnErrorFunction extends LambdaBase implements een {
    public static final FalseOnErrorFunction INSTANCE = new FalseOnErrorFunction();

    public final Object invoke(Object error) {
        Preconditions2.checkNotNullParameter((Exception)error, "");
        return Boolean.FALSE;
    }

    FalseOnErrorFunction() {
        super(1);
    }
}
