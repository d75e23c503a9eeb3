package app.core;

final class EnabledFlagSetter extends LambdaBase implements Callback1 {
    private PrivacyTrustedWifiStatus status;

    EnabledFlagSetter(PrivacyTrustedWifiStatus status) {
        super(1);
        this.status = status;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = (Boolean) obj;
        this.status.enabled = booleanValue;
        return UnitValue.INSTANCE;
    }
}
