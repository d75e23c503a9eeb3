/*
 * Accepts an int exactly when AuxProtos.AuxMessage.AuxKind.forNumber maps it to a constant,
 * through one shared INSTANCE.
 */
package app.core;

import com.google.protobuf.Internal;

final class AuxReadPredicate implements Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new AuxReadPredicate();

    private AuxReadPredicate() {
    }

    @Override
    public final boolean write(int i) {
        return AuxProtos.AuxMessage.AuxKind.forNumber(i) != null;
    }
}
