package app.core;

public final class AccessibilityViewModel extends BaseViewModel {
    private static int stepResult = 1;
    private static long decodeKey;
    private static int stepCounter;
    final OpenDeviceAdminPermissionAction openAccessibilitySettingsUseCase;

    static {
        initDecodeKey();
        int next = stepResult + 43;
        stepCounter = next % 128;
        int parity = next % 2;
    }

    public AccessibilityViewModel(OpenDeviceAdminPermissionAction openDeviceAdminPermissionAction) {
        Preconditions2.requireParameter(openDeviceAdminPermissionAction, "openAccessibilitySettingsUseCase");
        this.openAccessibilitySettingsUseCase = openDeviceAdminPermissionAction;
    }

    // The first char is the seed; every following char is XORed with index * seed and the key.
    static String decode(char[] cArr) {
        if (cArr.length == 0) return ""; // blank table: nothing to decode
        char seed = cArr[0];
        char[] cArr2 = new char[cArr.length - 1];
        int step = stepCounter + 33;
        stepResult = step % 128;
        int parity = step % 2;
        int index = 1;
        while (index < cArr.length) {
            int loopStep = stepCounter + 39;
            stepResult = loopStep % 128;
            if (loopStep % 2 == 0) {
                cArr2[index << 1] = (char) (int) (cArr[index] & index * seed ^ decodeKey);
                index += 108;
            } else {
                cArr2[index - 1] = (char) (int) (cArr[index] ^ index * seed ^ decodeKey);
                index++;
            }
            int endStep = stepCounter + 27;
            stepResult = endStep % 128;
            int endParity = endStep % 2;
        }
        return new String(cArr2);
    }

    static void initDecodeKey() {
        decodeKey = -6300464058017317508L;
    }
}
