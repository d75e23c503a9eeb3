package app.core;

/** Interface for any data that can be used as label. */
public interface LabelProvider {

    /**
     * Returns the text used when this data is shown as a label.
     */
    String getLabel();
}
