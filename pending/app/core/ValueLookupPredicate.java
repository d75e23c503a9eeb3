package app.core;

final class ValueLookupPredicate implements cls {
    static final cls INSTANCE = new ValueLookupPredicate();

    private ValueLookupPredicate() {
    }

    @Override
    public final boolean write(int i) {
        return ScriptProtos.Expression.ValueKind.forNumber(i) != null;
    }
}
