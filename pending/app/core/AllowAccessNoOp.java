package app.core;

final class AllowAccessNoOp extends Lambda implements Function0 {
    public static final AllowAccessNoOp INSTANCE = new AllowAccessNoOp();

    AllowAccessNoOp() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
