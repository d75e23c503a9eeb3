package app.core;

final class AuxLookupPredicate implements cls {
    static final cls INSTANCE = new AuxLookupPredicate();

    private AuxLookupPredicate() {
    }

    @Override
    public final boolean write(int i) {
        return ProviderType.forNumber(i) != null;
    }
}
