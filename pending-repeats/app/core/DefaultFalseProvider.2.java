package app.core;

/**
 * Always supplies FALSE; used as the fallback value for app control.
 */
final class DefaultFalseProvider extends Lambda implements Function0<Boolean> {
    public static final DefaultFalseProvider INSTANCE = new DefaultFalseProvider();

    DefaultFalseProvider() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.FALSE;
    }
}
