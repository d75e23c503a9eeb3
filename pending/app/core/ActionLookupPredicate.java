package app.core;

final class ActionLookupPredicate implements cls {
    static final cls INSTANCE = new ActionLookupPredicate();

    private ActionLookupPredicate() {
    }

    @Override
    public final boolean write(int i) {
        return SharedProtos.ActionEntry.Action.forNumber(i) != null;
    }
}
