/*
 * Maps a Result to an Integer for fcmStatus: a success yields its data, while an error or any
 * other result yields 0. Unlike the string mappers, it logs nothing.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IntegerMapper extends Lambda implements Function1{
    public static final IntegerMapper INSTANCE = new IntegerMapper();

    IntegerMapper() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        final Result result = (Result) o;
        Integer intValue;
        if (result instanceof Result.SuccessResult) {
            intValue = (Integer)((Result.SuccessResult)result).data;
        } else {
            intValue = Integer.valueOf(0);
        }
        return intValue;
    }
}
