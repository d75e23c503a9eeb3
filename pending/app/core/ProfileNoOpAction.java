package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class ProfileNoOpAction extends LambdaBase implements Function0 {
    public static final ProfileNoOpAction INSTANCE = new ProfileNoOpAction();

    ProfileNoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
