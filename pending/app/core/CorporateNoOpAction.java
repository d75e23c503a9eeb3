package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class CorporateNoOpAction extends LambdaBase implements Function0 {
    public static final CorporateNoOpAction INSTANCE = new CorporateNoOpAction();

    CorporateNoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
