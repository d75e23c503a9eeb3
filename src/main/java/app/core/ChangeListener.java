package app.core;

/**
 * Change listener
 */
public interface ChangeListener {

    /**
     * Called with the change flag
     *
     * @param isChanged The change flag
     */
    void onChanged(boolean isChanged);
}
