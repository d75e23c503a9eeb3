package app.core;

final class AuxValueVerifier implements clq<AuxProtos.AuxMessage.AuxKind> {
    AuxValueVerifier() {
    }
}
