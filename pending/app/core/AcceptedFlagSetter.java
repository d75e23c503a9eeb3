package app.core;

final class AcceptedFlagSetter extends LambdaBase implements Function1 {
    private Refs.BooleanRef accepted;

    @Override
    public final Object invoke(Object p1) {
        boolean value = ((Boolean) p1).booleanValue();
        this.accepted.write = value;
        return Unit.INSTANCE;
    }

    AcceptedFlagSetter(Refs.BooleanRef accepted) {
        super(1);
        this.accepted = accepted;
    }
}
