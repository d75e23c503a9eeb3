package app.core;

import androidx.lifecycle.Observer;

/**
 * The install campaign (InstallReferrerPresenter): the referrer and attribution id it found, the
 * campaign and the promotion code it requests.
 */
public interface AccountController extends VpnStateListener{
     String getReferrer();
     String getAttributionId();
     void setAttributionIdEnabled(boolean enable);
     String getCampaignId();
     boolean isLoginlessEnabled();
     void requestPromotionCode();
     void observeCodeGenerated(io.reactivex.Observer<Result<Boolean>> observer);
}
