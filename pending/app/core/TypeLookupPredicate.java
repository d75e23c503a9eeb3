/*
 * Accepts an int exactly when SharedProtos.TypeEntry.Type.forNumber maps it to a constant, through
 * one shared INSTANCE.
 */
package app.core;

import com.google.protobuf.Internal;

final class TypeLookupPredicate implements Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new TypeLookupPredicate();

    private TypeLookupPredicate() {
    }

    @Override
    public final boolean write(int i) {
        return SharedProtos.TypeEntry.Type.forNumber(i) != null;
    }
}
