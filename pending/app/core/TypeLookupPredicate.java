package app.core;

final class TypeLookupPredicate implements cls {
    static final cls INSTANCE = new TypeLookupPredicate();

    private TypeLookupPredicate() {
    }

    @Override
    public final boolean write(int i) {
        return SharedProtos.TypeEntry.Type.forNumber(i) != null;
    }
}
