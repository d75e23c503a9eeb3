package app.core;

import androidx.appcompat.R;

final class ResultObserver implements Observer3 {
    final CampaignViewModel campaignViewModel;

    ResultObserver(CampaignViewModel campaignViewModel) {
        this.campaignViewModel = campaignViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        Preconditions2.checkNotNullExpressionValue(result, "");
        R.RequestBridge.handleResult(result, (Function1) new SuccessHandler(this), (Function1) new ExceptionHandler(this), (Function0) NoOpAction.INSTANCE);
    }
}
