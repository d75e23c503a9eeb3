/*
 * Runs process start-up setup from a PreInitUseCaseParams bundle. execute passes the directories
 * and build details to the injected initializer, fills Logger2's dump tag filter and support
 * address, and on Android 9 and later gives this process's WebView data its own directory suffix.
 * The static block must set decodeKey before decodeString runs, and execute returns
 * PreInitResult(false) whenever it finishes without throwing.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import java.util.Arrays;
import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import kotlin.jvm.internal.Intrinsics;

public final class PreInitUseCase extends UseCase {
    // Counters advanced on every call; they take no part in any result.
    private static int flowCounter = 1;
    private static long decodeKey;
    private static int flowState;
    private final com.telteno.browser.R.ConfigInitializer configInitializer;

    static {
        try {
            // Runs first so decodeKey holds its value before any decodeString call; a failure here
            // is rethrown, which fails class initialization.
            initDecodeKey();
        } catch (Exception e) {
            throw e;
        }
        int next = flowCounter + 3;
        flowState = next % 128;
        int parity = next % 2;
    }

    public PreInitUseCase(com.telteno.browser.R.ConfigInitializer initializeHelper) {
        super();

        // Rejects a null helper at construction, so execute can call it without its own check.
        Intrinsics.checkNotNullParameter(initializeHelper, "initializeHelper");
        this.configInitializer = initializeHelper;
    }

    @Override
    public final Object execute(Object params) {
        int next = flowCounter + 95;
        flowState = next % 128;
        int parity = next % 2;
        // Any other type fails this cast with ClassCastException; a null passes the cast and is
        // then rejected by the check below.
        PreInitUseCaseParams parameters = (PreInitUseCaseParams) params;
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        decodeString(new char[]{}).intern();
        configInitializer.isMainProcess();
        // Positional call: externalFilesDir must come before internalFilesDir, and swapping two
        // String arguments would still compile.
        configInitializer.configure(parameters.externalFilesDir, parameters.internalFilesDir, true, parameters.logTag, parameters.buildType, parameters.buildVersion, parameters.customizationName);
        // split(",") keeps inner empty entries and drops trailing ones, and no entry is trimmed:
        // "net,ui" gives {"net","ui"}, while "net, ui" gives {"net"," ui"}.
        Logger2.enabledTags = new HashSet<>(Arrays.asList(parameters.logDumpTypes.split(",")));
        Logger2.supportEmail = parameters.logDumpEmail;
        decodeString(new char[]{}).intern();
        if (DeviceInfo2.getSdkInt() >= 28) {
            int branchNext = flowState + 39;
            flowCounter = branchNext % 128;
            int branchParity = branchNext % 2;
            decodeString(new char[]{}).intern();
            // This direct SDK_INT check is the guard the platform tools recognise for the API 28
            // call. Android requires setDataDirectorySuffix before the first WebView is created in
            // the process, so this setup has to run before any WebView exists.
            if (Build.VERSION.SDK_INT >= 28) {
                WebView.setDataDirectorySuffix("browser_webdata");
                int suffixNext = flowCounter + 109;
                flowState = suffixNext % 128;
                int suffixParity = suffixNext % 2;
            }
        }
        return new PreInitResult(false);
    }

    // Decodes an obfuscated string; the first char seeds the XOR mask.
    private static String decodeString(char[] encoded) {
        // Empty input gives an empty result without reading a seed.
        if (encoded.length == 0) return "";
        char seed = encoded[0];
        char[] decoded = new char[encoded.length - 1];
        int next = flowState + 73;
        flowCounter = next % 128;
        int parity = next % 2;
        for (int index = 1; index < encoded.length; index++) {
            int step = flowCounter + 15;
            flowState = step % 128;
            int stepParity = step % 2;
            // Output position index-1 takes input char index XORed with index times the seed and
            // with decodeKey, then cut to 16 bits, so the result is one char shorter than the
            // input.
            decoded[index - 1] = (char) (int) (encoded[index] ^ index * seed ^ decodeKey);
        }
        return new String(decoded);
    }

    static void initDecodeKey() {
        decodeKey = 510022280650698816L;
    }
}
