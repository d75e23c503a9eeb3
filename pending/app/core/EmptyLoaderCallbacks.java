package app.core;

/**
 * Has no members of its own and is instantiated in the SignInApi static block.
 */
public final class EmptyLoaderCallbacks implements Providers.AnalyticsListener {
    public EmptyLoaderCallbacks() {
    }
}
