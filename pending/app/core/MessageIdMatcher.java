package app.core;

import com.telteno.ucf.finder.FinderMessage;

final class MessageIdMatcher extends LambdaBase implements Function1 {
    private FinderMessage target;

    @Override
    public final Object invoke(Object message) {
        FinderMessage msg = (FinderMessage) message;
        Preconditions2.checkNotNull(msg, "");
        return Preconditions2.areEqual(msg.getMessageId(), this.target.getMessageId());
    }

    MessageIdMatcher(FinderMessage target) {
        super(1);
        this.target = target;
    }
}
