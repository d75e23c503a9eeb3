package app.core;

/**
 * Penangan kesalahan yang hanya memeriksa parameter.
 */
final class AntivirusDashboardViewModel$3$4
extends LambdaBase implements OneArgFunction {
    public static final AntivirusDashboardViewModel$3$4 INSTANCE = new AntivirusDashboardViewModel$3$4();

    AntivirusDashboardViewModel$3$4() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        Preconditions2.checkParameter((Object)((Exception)object), "");
        return UnitValue.INSTANCE;
    }
}
