package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** PrivacyViewModel2: the privacy-enabled Result to its value (false when missing or failed). */
final class PrivacyViewModel2Mapper extends Lambda implements Function1 {
    public static final PrivacyViewModel2Mapper INSTANCE = new PrivacyViewModel2Mapper();

    PrivacyViewModel2Mapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object result) {
        if (result instanceof Result.SuccessResult) {
            return Boolean.TRUE.equals(((Result.SuccessResult) result).data);
        }
        return Boolean.FALSE;
    }
}
