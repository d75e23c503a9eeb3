package com.telteno.ucf.finder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.core.Preconditions2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class FinderMessageObserver$onNext$2 extends Lambda implements kotlin.jvm.functions.Function1 {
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
