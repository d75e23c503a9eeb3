package app.core;

import app.core.R;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class CampaignResultObserver implements Observer {
    final WelcomeViewModel campaignViewModel;

    CampaignResultObserver(WelcomeViewModel campaignViewModel) {
        this.campaignViewModel = campaignViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        Preconditions2.checkNotNullExpressionValue(result, "");
        R.RequestBridge.handleResult(result, (Function1) new CampaignSuccessHandler(this), (Function1) new CampaignErrorHandler(this), (Function0) NoOpAction.INSTANCE);
    }
}
