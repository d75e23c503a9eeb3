package app.core;

/**
 * Status types of the upstream analytics library (UpstreamApi.putStatus writes a status's
 * toString() as its "type").
 */
public final class UpstreamStatus {
    private UpstreamStatus() {
    }

    public interface EventReporter {
    }
}
