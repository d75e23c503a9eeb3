package app.core;

/**
 * What AntiVirusVersionAction.EventAdapter hands each Rx item to.
 */
public interface EventProcessor {
    Object process(Input input);

    /** The item type the adapter casts to. */
    interface Input {
    }
}
