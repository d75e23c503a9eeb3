package app.core;

/** A dismissed notification's (message id, notification id): NotificationController's dismiss events. */
public final class IntPair {
    public int first;
    public int second;

    private IntPair() {
    }

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
