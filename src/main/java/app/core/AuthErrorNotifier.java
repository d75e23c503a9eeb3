package app.core;

/* -- Provides a method for the library to notify the client app of Auth errors */
public final class AuthErrorNotifier
{
    /**
     * Starts with a no-op listener so notifyAuthError can be called before the app sets its own
     * listener.
     */
    private static Listener listener = new NoOpListener();

    public interface Listener
    {
        /* -- Callback invoked automatically when an Auth event has occurred */
        void onAuthError();
    }

    /* -- Sets a listener on the library to provide callbacks on authentication failure */
    public static void setListener(Listener listener)
    {
        AuthErrorNotifier.listener = listener;
    }

    // Called internally when an auth failure is detected
    public static void notifyAuthError(int statusCode)
    {
        listener.onAuthError();
    }

    /* -- Covers the scenario where a Listener has not been set */
    static final class NoOpListener implements Listener
    {
        /**
         * Only this class creates instances, for the default listener.
         */
        private NoOpListener() {
        }

        @Override
        public final void onAuthError() {
        }
    }
}
