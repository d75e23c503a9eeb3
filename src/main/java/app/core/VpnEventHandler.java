/*
 * Receives callbacks from the FSVpn SDK and pushes VPN errors onto a PublishSubject supplied at
 * construction, each wrapped in a SuccessResult. The info, error, initialization-failure and
 * restart callbacks check their arguments but never emit to the subject. onVpnError maps the SDK's
 * error enum onto the app's VpnError, logs codes it does not recognize, and emits the result. A
 * static initializer sets the four key characters before any instance can call decrypt.
 */
package app.core;

import com.telteno.vpn.sdk.FSVpn;
import io.reactivex.subjects.PublishSubject;

public final class VpnEventHandler implements FSVpn.EventHandler {
    private static char key0;
    private static char key1;
    private static char key2;
    private static char key3;
    /**
     * Shared with subscribers outside this class. Each onVpnError call emits exactly one item,
     * including for unknown codes.
     */
    private final PublishSubject<Result<app.core.VpnError>> vpnErrors;

    static {
        initKey();
    }

    // 中文注释：初始化并校验依赖。
    public VpnEventHandler(final PublishSubject<Result<app.core.VpnError>> vpnErrors) {
        super();
        Preconditions2.checkNotNull((Object) vpnErrors, "vpnErrors");
        this.vpnErrors = vpnErrors;
    }

    @Override
    public void onInfo(final FSVpn.ClientMessage message) {
        Preconditions2.checkNotNull((Object) message, "message");
        message.getText();
        decrypt(new char[]{}).intern();
    }

    @Override
    public void onError(final FSVpn.ClientMessage message) {
        Preconditions2.checkNotNull((Object) message, "message");
        message.getText();
        decrypt(new char[]{}).intern();
    }

    @Override
    public void onInitializationFailed(final String errorText, final FSVpn.EventHandler.RetryCallback callback) {
        Preconditions2.checkNotNull(errorText, "errorText");
        Preconditions2.checkNotNull(callback, "retryCallback");
        decrypt(new char[]{}).intern();
    }

    @Override
    public void onDeviceRestartNeeded() {
        decrypt(new char[]{}).intern();
    }

    @Override
    public void onVpnError(final FSVpn.EventHandler.VpnError errorCode) {
        Preconditions2.checkNotNull(errorCode, "errorCode");
        decrypt(new char[]{}).intern();
        final PublishSubject<Result<app.core.VpnError>> vpnErrors = this.vpnErrors;
        app.core.VpnError vpnError;
        // Two SDK codes map to same-named app values, and every other code is logged as an error
        // and becomes UNKNOWN.
        switch (errorCode) {
            default: {
                Logger2.logError(decrypt(new char[]{}).intern(), "Unknown VPN error", true);
                vpnError = app.core.VpnError.UNKNOWN;
                break;
            }
            case CANNOT_CREATE_INTERFACE: {
                vpnError = app.core.VpnError.CANNOT_CREATE_INTERFACE;
                break;
            }
            case BLOCKED_BY_ALWAYS_ON_VPN_APP: {
                vpnError = app.core.VpnError.BLOCKED_BY_ALWAYS_ON_VPN_APP;
                break;
            }
        }
        Preconditions2.checkNotNull((Object) vpnErrors, "$this$onNextSuccess");
        // Errors travel as ordinary onNext values, so the subject is never terminated by onError
        // and keeps delivering later errors.
        vpnErrors.onNext(new Result.SuccessResult<>(vpnError));
    }

    // Decodes an obfuscated string two chars at a time; the first decoded char holds the length.
    private static String decrypt(char[] encoded) {
        // Empty input returns here, before the length prefix at index 0 would be read.
        if (encoded.length == 0) {
            return "";
        }
        char[] decoded = new char[encoded.length];
        char[] block = new char[2];
        // Each pair is copied into a two-char block, decryptBlock rewrites the block in place, and
        // the result goes back to the same two positions.
        for (int index = 0; index < encoded.length; index += 2) {
            block[0] = encoded[index];
            int next = index + 1;
            block[1] = encoded[next];
            StringCipher.decryptBlock(block, key0, key1, key2, key3);
            decoded[index] = block[0];
            decoded[next] = block[1];
        }
        char length = decoded[0];
        // Character 0 holds the length, so the text starts at index 1. A length above
        // decoded.length - 1 makes the String constructor throw.
        return new String(decoded, 1, length);
    }

    /**
     * Called from the static initializer, so the keys are set before any instance of the class
     * exists.
     */
    static void initKey() {
        key0 = '\ud792';
        key1 = '\ud7a4';
        key2 = '\u74ec';
        key3 = '\u866f';
    }
}
