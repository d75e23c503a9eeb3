package app.core;

final class ActionValueVerifier implements clq<SharedProtos.ActionEntry.Action> {
    ActionValueVerifier() {
    }
}
