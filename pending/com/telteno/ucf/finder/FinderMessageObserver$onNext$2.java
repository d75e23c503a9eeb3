package com.telteno.ucf.finder;

import core.Function1;
import app.core.LambdaBase;
import app.core.Preconditions2;
import core.Unit;

final class FinderMessageObserver$onNext$2 extends LambdaBase implements Function1 {
    public static final FinderMessageObserver$onNext$2 INSTANCE = new FinderMessageObserver$onNext$2();

    @Override
    public final Object invoke(Object value) {
        invoke((Exception) value);
        return Unit.INSTANCE;
    }

    FinderMessageObserver$onNext$2() {
        super(1);
    }

    public final void invoke(Exception it) {
        Preconditions2.checkNotNullParameter(it, "");
    }
}
