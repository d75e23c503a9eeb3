package app.core;

/**
 * Penangan tanpa argumen yang tidak melakukan apa pun.
 */
final class AntivirusDashboardViewModel$3$5
extends LambdaBase implements NoArgFunction {
    public static final AntivirusDashboardViewModel$3$5 INSTANCE;

    AntivirusDashboardViewModel$3$5() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }

    static {
        INSTANCE = new AntivirusDashboardViewModel$3$5();
    }
}
