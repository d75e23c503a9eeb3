package app.core;

/**
 * What PreInitUseCase hands back once the log set-up has run.
 */
public final class PreInitResult {
    public PreInitResult(boolean value) {
    }
}
