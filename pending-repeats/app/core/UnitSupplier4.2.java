/*
 * No-argument function returning Unit.INSTANCE, passed by IdpInstalledObserver beside its value
 * and exception handlers.
 */
package app.core;

final class UnitSupplier4 extends LambdaBase implements Function0 {
    public static final UnitSupplier4 INSTANCE = new UnitSupplier4();
    UnitSupplier4() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
