package app.core;

final class ProfileFlagSetter extends LambdaBase implements Function1 {
    private Refs.BooleanRef claim;

    @Override
    public final Object invoke(Object p1) {
        boolean value = ((Boolean) p1).booleanValue();
        claim.write = value;

        return Unit.INSTANCE;
    }

    ProfileFlagSetter(Refs.BooleanRef claim) {
        super(1);
        this.claim = claim;
    }

}
