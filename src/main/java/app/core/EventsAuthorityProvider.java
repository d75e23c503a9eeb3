/*
 * Supplies one fixed string through the factory's get(), with Holder keeping a single shared
 * instance.
 */
package app.core;

public final class EventsAuthorityProvider implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return "com.google.android.datatransport.events";
    }

    public static final class Holder {

        public static final EventsAuthorityProvider INSTANCE = new EventsAuthorityProvider();
    }
}
