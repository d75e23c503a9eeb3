/*
 * Predicate for removeAll that answers true when a message's id equals the id of the target
 * captured at construction, compared with Preconditions2.areEqual.
 */
package app.core;

import com.telteno.ucf.finder.FinderMessage;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MessageIdMatcher extends Lambda implements Function1 {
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
