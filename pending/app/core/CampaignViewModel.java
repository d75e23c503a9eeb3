package app.core;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;

public final class CampaignViewModel extends BaseViewModel {
    private static int predicateSeed = 1;
    private static int predicateState;

    final AccountController accountController;
    final NavigateManuallyUseCase navigateManuallyUseCase;
    final MutableLiveData<String> welcomeDescription;
    final MutableLiveData<Boolean> isFsCustomized;
    final TelemetryReporter telemetry;

    public CampaignViewModel(AccountController campaignCode,
                             NavigateManuallyUseCase navigateManuallyUseCase,
                             TenantIdFilter isFSCustomizationUseCase,
                             String welcomeDescriptionText,
                             TelemetryReporter tracking) {
        super();
        Preconditions2.checkNotNullParameter(campaignCode, "campaignCode");
        Preconditions2.checkNotNullParameter(navigateManuallyUseCase, "navigateManuallyUseCase");
        Preconditions2.checkNotNullParameter(isFSCustomizationUseCase, "isFSCustomizationUseCase");
        Preconditions2.checkNotNullParameter(welcomeDescriptionText, "welcomeDescriptionText");
        Preconditions2.checkNotNullParameter(tracking, "tracking");
        this.accountController = campaignCode;
        this.navigateManuallyUseCase = navigateManuallyUseCase;
        this.telemetry = tracking;
        MutableLiveData<String> descriptionData = new MutableLiveData<>();
        Preconditions2.checkNotNullParameter(descriptionData, "$this$default");
        descriptionData.setValue("");
        this.welcomeDescription = descriptionData;
        MutableLiveData<Boolean> isFsCustomized = new MutableLiveData<>();
        final Boolean bool = false;
        Preconditions2.checkNotNullParameter(isFsCustomized, "$this$default");
        isFsCustomized.setValue(bool);
        this.isFsCustomized = isFsCustomized;
        this.welcomeDescription.postValue(welcomeDescriptionText);
        this.isFsCustomized.observe(isFSCustomizationUseCase.invoke(Unit.INSTANCE), (Observer) new ResultObserver(this));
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
    static String decode(char[] payload) {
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
