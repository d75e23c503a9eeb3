/*
 * Accepts an int exactly when ScriptProtos.Expression.ValueKind.forNumber maps it to a constant,
 * through one shared INSTANCE.
 */
package app.core;

import com.google.protobuf.Internal;

final class ValueLookupPredicate implements Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new ValueLookupPredicate();

    private ValueLookupPredicate() {
    }

    @Override
    public final boolean write(int i) {
        return ScriptProtos.Expression.ValueKind.forNumber(i) != null;
    }
}
