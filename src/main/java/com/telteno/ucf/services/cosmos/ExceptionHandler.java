/*
 * One-argument callback that ignores its input and returns Unit; DoormanObserver passes its shared
 * INSTANCE to the result helper.
 */
package com.telteno.ucf.services.cosmos;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ExceptionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ExceptionHandler INSTANCE = new ExceptionHandler();

    @Override
    public final Object invoke(Object o) {
        return Unit.INSTANCE;
    }

    ExceptionHandler() {
        super(1);
    }
}
