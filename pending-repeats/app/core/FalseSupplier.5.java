/*
 * Shared no-argument function that always returns false, boxed as a Boolean because invoke returns
 * Object.
 */
package app.core;

final class FalseSupplier extends LambdaBase implements Function0 {
    public static final FalseSupplier INSTANCE = new FalseSupplier();
    
    @Override
    public final Object invoke() {
        return false;
    }
    
    FalseSupplier() {
        super(0);
    }
}
