package app.core;

import android.os.Bundle;

final class MessageBundleHandler extends LambdaBase implements Function1 {
    private PushMessageHandler handler;

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        Bundle bundle = (Bundle) obj;
        Preconditions2.checkNotNullParameter(bundle, "bundle");
        String string = bundle.getString("message_to_user");
        if (string != null) {
            Preconditions2.checkNotNullExpressionValue(string, "message");
            if (StringUtils.startsWith(string, "push#", false)) {
                PushMessageHandler.decodedText();
                PushMessageHandler.getProvisioning(this.handler).refresh();
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }

    MessageBundleHandler(PushMessageHandler pushMessageHandler) {
        super(1);
        this.handler = pushMessageHandler;
    }
}
