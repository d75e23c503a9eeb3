/*
 * Callback of one argument that stores a dismissal flag on the view model held by its observer,
 * then recomputes that view model's banner visibility.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BannerDismissalHandler extends Lambda implements Function1 {
    private BannerDismissalObserver observer;

    @Override
    public final Object invoke(Object event) {
        // A Boolean false gives false and any other Boolean gives true; a null event throws on
        // unboxing.
        boolean dismissed = ((Boolean) event) != false;
        BannerDismissalObserver subscriptionObserver = this.observer;
        // The flag must be stored before the recompute, because updateBannerVisibility reads it.
        GroupExpiryViewModel.setBannerDismissed(subscriptionObserver.viewModel, dismissed);
        GroupExpiryViewModel.updateBannerVisibility(subscriptionObserver.viewModel);
        return Unit.INSTANCE;
    }

    BannerDismissalHandler(BannerDismissalObserver subscriptionObserver) {
        super(1);
        this.observer = subscriptionObserver;
    }
}
