package app.core;

final class Label {
    private final String value;

    public Label(String value) {
        this.value = value;
    }

    /**
     * Static accessor for the value field; the constructor accepts null, so this may return null.
     */
    static String getValue(Label label) {
        return label.value;
    }
}
