package app.core;

final class GroupUnitProvider extends LambdaBase implements Function0 {
    public static final GroupUnitProvider INSTANCE = new GroupUnitProvider();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    GroupUnitProvider() {
        super(0);
    }
}
