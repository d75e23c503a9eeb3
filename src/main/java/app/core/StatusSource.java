package app.core;

public interface StatusSource {
    String getAccessToken();

    /**
     * While paused, getAccessToken and refreshToken throw CcrPausedException.
     */
    void setPaused(final boolean paused);

    String getClientUuid();

    int refreshToken();

    interface Sink {
        void onAuthError(final int code);
    }
}
