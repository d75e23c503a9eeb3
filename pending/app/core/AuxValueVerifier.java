/*
 * Declares a package-private EnumVerifier typed to AuxProtos.AuxMessage.AuxKind, with only a
 * constructor.
 */
package app.core;

import com.google.protobuf.Internal;

final class AuxValueVerifier implements Internal.EnumVerifier<AuxProtos.AuxMessage.AuxKind> {
    AuxValueVerifier() {
    }
}
