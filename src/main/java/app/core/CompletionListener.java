package app.core;

/**
 * Single callback with no arguments; onComplete reports no success, failure or result data.
 */
public interface CompletionListener {

    void onComplete();
}
