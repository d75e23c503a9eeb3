package app.core;

import java.util.List;

final class EmptyListOnError extends LambdaBase implements Function1 {
    public static final EmptyListOnError INSTANCE = new EmptyListOnError();

    @Override
    public final Object invoke(Object error) {
        NullChecks.checkNotNullParameter((Exception) error, "it");
        return (List) CollectionsData.EMPTY_LIST;
    }

    EmptyListOnError() {
        super(1);
    }
}
