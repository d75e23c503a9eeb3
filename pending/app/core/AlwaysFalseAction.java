package app.core;

final class AlwaysFalseAction extends LambdaBase implements Function0 {
    public static final AlwaysFalseAction INSTANCE = new AlwaysFalseAction();

    AlwaysFalseAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(false);
    }
}
