package app.core;

final class ConsentCallback extends LambdaBase implements Function1 {
    private LoginResponseProcessor owner;

    ConsentCallback(LoginResponseProcessor loginResponseProcessor) {
        super(1);
        this.owner = loginResponseProcessor;
    }

    @Override
    public final Object invoke(Object obj) {
        LoginResponseProcessor.getPrivacyStore(this.owner).write(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
