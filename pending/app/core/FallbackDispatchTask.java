package app.core;

final class FallbackDispatchTask implements Runnable {
    private final DeferredDeepLinkClient client;
    private final StateUpdate result;
    private final int attempt;
    private final long delay;
    private final boolean flag;

    FallbackDispatchTask(DeferredDeepLinkClient client, StateUpdate result, int attempt, long delay, boolean flag) {
        this.client = client;
        this.result = result;
        this.attempt = attempt;
        this.delay = delay;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // Same order as SuccessDispatchTask: apply state first, then dispatch as a non-retry.
        this.client.applyState(this.result);
        DeferredDeepLinkClient.dispatchState(this.client, this.result,
            attempt, delay, false, this.flag);
    }
}
