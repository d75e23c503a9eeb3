package app.core;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;

public final class WelcomeViewModel extends BaseViewModel {
    private static int predicateSeed = 1;
    private static int predicateState;

    final AccountController loading;
    final NavigateManuallyUseCase navigator;
    final MutableLiveData<String> customDescription;
    final MediatorLiveData<Boolean> isFsCustom;
    final TelemetryReporter tracker;

    public WelcomeViewModel(AccountController campaignCode,
                             NavigateManuallyUseCase navigator,
                             TenantIdFilter isFSCustomizationUseCase,
                             String welcomeDescriptionText,
                             TelemetryReporter tracking) {
        super();
        Preconditions2.checkNotNullParameter(campaignCode, "campaignCode");
        Preconditions2.checkNotNullParameter(navigator, "navigateManuallyUseCase");
        Preconditions2.checkNotNullParameter(isFSCustomizationUseCase, "isFSCustomizationUseCase");
        Preconditions2.checkNotNullParameter(welcomeDescriptionText, "welcomeDescriptionText");
        Preconditions2.checkNotNullParameter(tracking, "tracking");
        this.loading = campaignCode;
        this.navigator = navigator;
        this.tracker = tracking;
        MutableLiveData<String> descriptionData = new MutableLiveData<>();
        Preconditions2.checkNotNullParameter(descriptionData, "$this$default");
        descriptionData.setValue("");
        this.customDescription = descriptionData;
        MediatorLiveData<Boolean> isFsCustom = new MediatorLiveData<>();
        final Boolean bool = false;
        Preconditions2.checkNotNullParameter(isFsCustom, "$this$default");
        isFsCustom.setValue(bool);
        this.isFsCustom = isFsCustom;
        this.customDescription.postValue(welcomeDescriptionText);
        this.isFsCustom.addSource(isFSCustomizationUseCase.launch(Unit.INSTANCE), (Observer) new CampaignResultObserver(this));
    }

    static void initDecodeKey() {
        decodeKey = 454628147960238799L;
    }

    private static long decodeKey;

    static {
        initDecodeKey();
        predicateState = predicateSeed + 87;
        predicateState %= 128;
        if (predicateState % 2 != 0) {
            int zero = 75 / 0;
        }
    }

    // Decodes an obfuscated string; the first four decoded chars are the key prefix.
    static String decodeString(char[] payload) {
        if (payload.length < 4) {
            return "";
        }
        predicateSeed = predicateState + 55;
        predicateSeed %= 128;
        int i = predicateSeed % 2 == 0 ? 3 : 4;
        char[] chars = LongKeyCipher.decipher(decodeKey, payload);
        while (i < chars.length) {
            predicateState = predicateSeed + 19;
            predicateState %= 128;
            chars[i] = (char) ((chars[i] ^ chars[i % 4]) ^ (i - 4) * decodeKey);
            i++;
        }
        return new String(chars, 4, chars.length - 4);
    }

}
