package com.telteno.ucf.finder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class FinderMessageObserver$onNext$3 extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final FinderMessageObserver$onNext$3 INSTANCE = new FinderMessageObserver$onNext$3();

    @Override
    public final Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    FinderMessageObserver$onNext$3() {
        super(0);
    }

    public final void invoke_2() {}
}
