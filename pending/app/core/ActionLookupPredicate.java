/*
 * Accepts an int exactly when SharedProtos.ActionEntry.Action.forNumber maps it to a constant,
 * through one shared INSTANCE.
 */
package app.core;

import com.google.protobuf.Internal;

final class ActionLookupPredicate implements Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new ActionLookupPredicate();

    private ActionLookupPredicate() {
    }

    @Override
    public final boolean write(int i) {
        return SharedProtos.ActionEntry.Action.forNumber(i) != null;
    }
}
