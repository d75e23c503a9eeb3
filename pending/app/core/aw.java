package app.core;

public interface aw {
    void initialize(final as source);

    public interface if_ {
        ar getItemData();

        void initialize(final ar item, final int mode);

        boolean prefersCondensedTitle();

    }
}
