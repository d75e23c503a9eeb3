package app.core;

final class SuccessDispatchTask implements Runnable {
    private final DeferredDeepLinkClient client;
    private final StateUpdate result;
    private final int attempt;
    private final long delay;
    private final boolean flag;

    SuccessDispatchTask(DeferredDeepLinkClient client, StateUpdate result, int attempt, long delay, boolean flag) {
        this.client = client;
        this.result = result;
        this.attempt = attempt;
        this.delay = delay;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // State is applied before dispatch, so dispatchState sees the updated state.
        this.client.applyState(this.result);
        // false marks this as a first dispatch, not a retry.
        DeferredDeepLinkClient.dispatchState(this.client, this.result, this.attempt, this.delay, false, this.flag);
    }
}
