/*
 * Runnable that sends one back navigation for a view model: it returns early once a page has been
 * reported and its reply id is no longer pending, and it shares backActionSent with JsBridge so
 * back fires at most once.
 */
package app.core;

final class BackNavigationTask implements Runnable {
    private final AvenueHomeViewModel viewModel;
    private final String replyId;

    BackNavigationTask(AvenueHomeViewModel viewModel, String replyId) {
        this.viewModel = viewModel;
        this.replyId = replyId;
    }

    @Override
    public final void run() {
        if (!viewModel.pendingReplyIds.contains(replyId) && viewModel.backPressed) {
            return;
        }

        if (!viewModel.backActionSent) {
            viewModel.backActionSent = true;

            viewModel.navigateManuallyUseCase.navigate(
                    new NavigationParams(
                            ScreenView.ACTION_BACK, null
                    )
            );
        }
    }
}
