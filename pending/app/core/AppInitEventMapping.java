/*
 * Each init event's ordinal maps to a case number: the two completion events get 1 and 2, and
 * every other event keeps the default 0.
 */
package app.core;

// Switch indices for the application init events.
public final class AppInitEventMapping {
    public static final int[] eventOrdinals = new int[AppInitState.Event.values().length];

    static {
        eventOrdinals[AppInitState.Event.APPLICATION_INIT_COMPLETED.ordinal()] = 1;
        eventOrdinals[AppInitState.Event.APPLICATION_INIT_COMPLETED_IN_BROWSER_PROCESS.ordinal()] = 2;
    }
}
