/*
 * Accepts an int exactly when ProviderType.forNumber maps it to a constant, through one shared
 * INSTANCE.
 */
package app.core;

import com.google.protobuf.Internal;

final class AuxLookupPredicate implements Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new AuxLookupPredicate();

    private AuxLookupPredicate() {
    }

    @Override
    public final boolean write(int i) {
        return ProviderType.forNumber(i) != null;
    }
}
