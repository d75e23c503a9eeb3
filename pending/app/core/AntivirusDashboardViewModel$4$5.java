package app.core;

/**
 * Penangan tanpa argumen yang tidak melakukan apa pun.
 */
final class AntivirusDashboardViewModel$4$5
extends LambdaBase implements NoArgFunction {
    public static final AntivirusDashboardViewModel$4$5 INSTANCE;

    AntivirusDashboardViewModel$4$5() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }

    static {
        INSTANCE = new AntivirusDashboardViewModel$4$5();
    }
}
