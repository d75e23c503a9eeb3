package app.core;

public interface StatusSource {
    String getStatus();

    /**
     * Takes a flag only; the status is read back as a string.
     */
    void setStatus(final boolean enabled);

    String getDetail();

    int readCount();

    interface Sink {
        void write(final int count);
    }
}
