package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CampaignSuccessHandler extends Lambda implements Function1 {
    private CampaignResultObserver observer;


    CampaignSuccessHandler(CampaignResultObserver resultObserver) {
        super(1);
        this.observer = resultObserver;
    }

    @Override
    public final Object invoke(Object obj) {
        this.observer.campaignViewModel.isFsCustom.postValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
        return Unit.INSTANCE;
    }
}
