package app.core;

import app.core.ecc;
import app.core.een;

final class ErrorIgnoringHandler extends LambdaBase implements een {
    public static final ErrorIgnoringHandler INSTANCE = new ErrorIgnoringHandler();

    public final Object invoke(Object error) {
        Preconditions2.checkNotNullParameter((Exception)error, "");
        return ecc.IconCompatParcelizer;
    }

    ErrorIgnoringHandler() {
        super(1);
    }
}
