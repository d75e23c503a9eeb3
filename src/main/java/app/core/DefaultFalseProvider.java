/*
 * A stateless no-argument callback that always answers Boolean.FALSE; ActiveStateMapper passes it
 * as the last of its three fold handlers, so that case reads as inactive.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultFalseProvider
        extends Lambda implements Function0 {
    public static final DefaultFalseProvider INSTANCE = new DefaultFalseProvider();

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    DefaultFalseProvider() {
        super(0);
    }
}
