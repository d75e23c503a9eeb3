/*
 * Turns a Result into a plain Boolean. One shared stateless instance hands the fold an unboxing
 * handler, FalseOnError and DefaultFalseProvider, and each of them yields a Boolean, so the cast
 * always holds.
 */
package app.core;

final class ActiveStateMapper extends LambdaBase implements Function1 {
    public static final ActiveStateMapper INSTANCE = new ActiveStateMapper();

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        Preconditions2.checkNotNullExpressionValue(result, "active");
        return ((Boolean) RequestBridge.fold(result, (Function1)
                BooleanUnboxer.INSTANCE, (Function1) FalseOnError.INSTANCE, (Function0) DefaultFalseProvider.INSTANCE
        )).booleanValue();
    }

    ActiveStateMapper() {
        super(1);
    }
}
