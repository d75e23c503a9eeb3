/*
 * Handles each Boolean emission for a LoginGenerationObserver: false publishes the loading result,
 * and true builds SafeLoginUrlInitParams and publishes them as a success. The parameters combine
 * the value from getSsoUrl, a locale tag built from the context's current Locale, campaign data,
 * the device name, a privacy feature flag and the installed packages. Settings or provisioning
 * fields are then added according to the presenter's LoginAction. After a success it disposes the
 * observer, so one successful build ends the subscription.
 */
package app.core;

import android.content.pm.PackageInfo;

import java.util.List;
import java.util.Locale;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class LoginResultHandler extends Lambda implements Function1 {
    private LoginGenerationObserver observer;

    LoginResultHandler(LoginGenerationObserver observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object o) {
        // Unboxing a null emission would throw NullPointerException.
        Boolean isConfigReady = (Boolean) o;

        if (isConfigReady) {
            String pvsClientId = LoginPresenter.getConfig(observer.presenter).getSsoUrl();
            StringCodec localeHelper = LoginPresenter.getLocaleHelper(observer.presenter);
            StringBuffer buffer = new StringBuffer();
            Locale locale = localeHelper.context.getResources().getConfiguration().locale;
            String language = locale.getLanguage().toLowerCase(Locale.ROOT);
            String localeTag;
            // The language must pass StringCodec.isLetters(language, 3); otherwise the tag stays
            // empty.
            if (language != null && !language.isEmpty() && StringCodec.isLetters(language, 3)) {
                buffer.append(language);
                String country = locale.getCountry().toUpperCase(Locale.ROOT);
                if (country != null && !country.isEmpty()) {
                    // The country is appended after a hyphen only if it passes the two-letter or
                    // three-digit check; for example, language en and country US give en-US when
                    // both checks accept them.
                    if (!StringCodec.isLetters(country, 2) && !StringCodec.isThreeDigits(country)) {
                        StringCodec.decode(false, new int[]{}, new byte[]{}).intern();
                    } else {
                        buffer.append("-");
                        buffer.append(country);
                    }
                }
                // A non-empty normalized variant V adds another hyphen, turning en-US into
                // en-US-V.
                String variant = StringCodec.normalize(locale.getVariant());
                if (variant != null && !variant.isEmpty()) {
                    buffer.append("-");
                    buffer.append(variant);
                }
                localeTag = buffer.toString();
            } else {
                StringCodec.decode(false, new int[]{}, new byte[]{}).intern();
                localeTag = "";
            }
            Preconditions2.checkValue(localeTag, "localeHelper.currentLocaleTagBCP47");
            String campaignId = LoginPresenter.getCampaignCode(observer.presenter).getCampaignId();
            String campaignKey = LoginPresenter.getCampaignCode(observer.presenter).getReferrer();
            LoginPresenter.getDeviceInformation(observer.presenter);
            String deviceName = DeviceInfo2.getDeviceName();
            Preconditions2.checkValue(deviceName, "deviceInformation.deviceName");
            LoginPresenter.getConfig(observer.presenter);
            boolean useLibSvod = LoginPresenter.getConfig(observer.presenter).isFeatureEnabled(ProtectionModule.PRIVACY);
            // Flag 0 asks PackageManager for the installed packages without optional details, and
            // the list goes into the params.
            List<PackageInfo> appSignatures = localeHelper.context.getPackageManager().getInstalledPackages(0);
            LoginPresenter.getConfig(observer.presenter);

            SafeLoginUrlInitParams params = new SafeLoginUrlInitParams(pvsClientId, localeTag, campaignId, campaignKey, deviceName, false, useLibSvod, appSignatures, false);

            LoginAction action = LoginPresenter.getLoginAction(observer.presenter);

            // LoginActionMappings.CASES turns the action's ordinal into the case numbers below;
            // any other value falls to default, which adds no fields and tracks no event.
            switch (LoginActionMappings.CASES[action.ordinal()]) {
                case 1: {
                    params.ccrClientUUID = LoginPresenter.getSettings(observer.presenter).getUuid();
                    CharSequence savedToken = (CharSequence) params.ccrClientUUID;
                    // The provisioning subscription number is added only when the stored UUID is
                    // null or empty.
                    if (savedToken == null || savedToken.length() == 0) {
                        params.subscriptionNumber = LoginPresenter.getProvisioning(observer.presenter).getSubscriptionNumber();
                    }
                    // The access token is set on every case-1 build, whether or not a UUID was
                    // found.
                    params.ccrAccessToken = LoginPresenter.getSettings(observer.presenter).getStatusSource().getAccessToken();

                    LoginPresenter.getTracking(observer.presenter).trackEvent("load_login_with_upgrade", null, null, true);
                    break;
                }
                case 2: {
                    params.ccrClientUUID = LoginPresenter.getSettings(observer.presenter).getUuid();

                    LoginPresenter.getTracking(observer.presenter).trackEvent("load_login_with_select_profile", null, null, true);
                    break;
                }
                case 3: {
                    LoginPresenter.getTracking(observer.presenter).trackEvent("load_login_with_activate", null, null, true);
                    break;
                }
                default:
                    break;
            }

            Result<SafeLoginUrlInitParams> result = new Result.SuccessResult(params);
            LoginPresenter.getState(observer.presenter).setValue(result);
            // Disposing here stops later emissions from rebuilding and republishing the
            // parameters.
            observer.dispose();
        } else {
            // A false emission only marks the state as loading and leaves the observer subscribed
            // for a later true.
            LoginPresenter.getState(observer.presenter).setValue(Result.LoadingResult.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
