package app.core;

final class RetryDispatchTask implements Runnable {
    private final DeferredDeepLinkClient client;
    private final StateUpdate result;
    private final long delay;
    private final int attempt;
    private final long timestamp;
    private final boolean flag;

    RetryDispatchTask(
        DeferredDeepLinkClient client,
        StateUpdate result,
        long delay,
        int attempt,
        long timestamp,
        boolean flag) {
        this.client = client;
        this.result = result;
        this.delay = delay;
        this.attempt = attempt;
        this.timestamp = timestamp;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // State is applied and the delay recorded before dispatch.
        this.client.applyState(this.result);
        this.client.recordTime(this.delay, false);
        // This passes the timestamp, not the delay. true marks the dispatch as a retry.
        DeferredDeepLinkClient.dispatchState(this.client, this.result, this.attempt, this.timestamp, true, this.flag);
    }
}
