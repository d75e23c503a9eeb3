package app.core;

final class ValueKindVerifier implements clq<ScriptProtos.Expression.ValueKind> {
    ValueKindVerifier() {
    }
}
