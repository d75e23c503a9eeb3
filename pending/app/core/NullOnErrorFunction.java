package app.core;

import app.core.een;

final class NullOnErrorFunction extends LambdaBase implements een {
    public static final NullOnErrorFunction INSTANCE = new NullOnErrorFunction();

    @Override
    public final Object invoke(Object error) {
        Preconditions2.checkNotNullParameter((Exception)error, "");
        return null;
    }

    NullOnErrorFunction() {
        super(1);
    }
}
