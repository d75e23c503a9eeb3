package app.core;

/** The navigation targets of the subscription, welcome and unlock flows, named as their callers name them. */
public final class SubscriptionView {
    public static final ScreenView SUBSCRIPTION_VIEW = ScreenView.SUBSCRIPTION_VIEW;
    public static final ScreenView SUBSCRIPTION_VIEW_CORPORATE = ScreenView.SUBSCRIPTION_VIEW_CORPORATE;
    public static final ScreenView PRIVACY_PROTECTION_UNLOCKED_DIALOG = ScreenView.PRIVACY_PROTECTION_UNLOCKED_DIALOG;
    public static final ScreenView CREATE_ACCOUNT_VIEW = ScreenView.CREATE_ACCOUNT_VIEW;
    public static final ScreenView LOGIN_VIEW_WITH_BACK_STACK = ScreenView.LOGIN_VIEW_WITH_BACK_STACK;

    private SubscriptionView() {
    }
}
