package app.core;

import app.core.ecc;
import app.core.een;

final class ErrorLogHandler extends LambdaBase implements een {
    public static final ErrorLogHandler INSTANCE = new ErrorLogHandler();

    public final Object invoke(Object error) {
        Preconditions2.checkNotNullParameter((Exception)error, "");
        return ecc.IconCompatParcelizer;
    }

    ErrorLogHandler() {
        super(1);
    }
}
