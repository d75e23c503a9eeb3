/*
 * Callback given a Bundle: when its "message_to_user" text begins with "push#", it resets the
 * provisioning source of the handler that created it, reaching that source through a static
 * accessor.
 */
package app.core;

import android.os.Bundle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.text.StringsKt;

final class MessageBundleHandler extends Lambda implements Function1 {
    private PushMessageHandler handler;

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        Bundle bundle = (Bundle) obj;
        Preconditions2.checkNotNullParameter(bundle, "bundle");
        String string = bundle.getString("message_to_user");
        if (string != null) {
            Preconditions2.checkNotNullExpressionValue(string, "message");
            // The false argument makes the prefix match case-sensitive, so "PUSH#..." does not
            // trigger a reset.
            if (StringsKt.startsWith(string, "push#", false)) {
                PushMessageHandler.decodedText();
                PushMessageHandler.getProvisioning(this.handler).resetState();
            }
            unit = Unit.INSTANCE;
        } else {
            // A Bundle without the message key yields null instead of Unit.
            unit = null;
        }
        return unit;
    }

    MessageBundleHandler(PushMessageHandler pushMessageHandler) {
        super(1);
        this.handler = pushMessageHandler;
    }
}
