package app.core;

/**
 * Function0 that always returns false, boxed as Boolean. It is passed to the FS customization
 * lookup in execute.
 */
final class DefaultFalseSupplier extends LambdaBase implements Function0 {
    public static final DefaultFalseSupplier INSTANCE = new DefaultFalseSupplier();
    
    @Override
    public final Object invoke() {
        return false;
    }
    
    DefaultFalseSupplier() {
        super(0);
    }
}
