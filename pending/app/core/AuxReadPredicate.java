package app.core;

final class AuxReadPredicate implements cls {
    static final cls INSTANCE = new AuxReadPredicate();

    private AuxReadPredicate() {
    }

    @Override
    public final boolean write(int i) {
        return AuxProtos.AuxMessage.AuxKind.forNumber(i) != null;
    }
}
