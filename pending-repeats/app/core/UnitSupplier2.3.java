/*
 * No-argument function returning Unit.INSTANCE, passed by PromotionResultObserver beside its value
 * and exception handlers.
 */
package app.core;

final class UnitSupplier2 extends LambdaBase implements Function0 {
    public static final UnitSupplier2 INSTANCE = new UnitSupplier2();
    UnitSupplier2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
