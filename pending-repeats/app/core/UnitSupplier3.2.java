/*
 * No-argument function returning Unit.INSTANCE, passed by ShouldShowObserver beside its value and
 * exception handlers.
 */
package app.core;

final class UnitSupplier3 extends LambdaBase implements Function0 {
    public static final UnitSupplier3 INSTANCE = new UnitSupplier3();
    UnitSupplier3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
