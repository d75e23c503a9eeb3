/*
 * Runs as a WorkManager job that, when its input names the action get_latest_eula_version, fetches
 * a JSON document over HTTP and returns its version string as output data. doWork reads the action
 * from the input data and hands control to fetchLatestEulaVersion; a null, non-String or unmatched
 * action yields Failure. The fetch takes the URL and an optional user agent from the input, opens
 * the connection through ConnectionFactory, and turns a 200 response carrying a version field into
 * Success. Exceptions are reported to a TelemetryReporter looked up through the Koin container
 * that getKoin returns, so Koin must already be started. The static counters are shared by all
 * instances and rewritten on most calls.
 */
package com.telteno.ucf.services.eula;

import android.content.Context;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import org.koin.core.context.GlobalContext;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.core.ConnectionFactory;
import app.core.ErrorData;
import kotlin.jvm.functions.Function0;
import org.koin.core.Koin;
import org.koin.core.KoinComponent;
import org.koin.core.KoinApplication;
import kotlin.jvm.internal.Reflection;
import app.core.StreamUtils;
import app.core.TelemetryReporter;

import org.json.JSONObject;
import org.koin.core.qualifier.Qualifier;

/**
 * Implements KoinComponent so that getKoin, overridden below, supplies the container used to
 * resolve the telemetry reporter.
 */
public final class EulaWorker extends Worker implements org.koin.core.KoinComponent {

    // Counters that only drive the obfuscated control flow
    private static int branchCounter;
    /**
     * Set once by initCipherKey in the static initializer and mixed into each character in
     * decodeString.
     */
    private static long cipherKey;
    private static int branchState;

    static {
        branchState = 1;
        // Must run before any decodeString call, which reads cipherKey; class initialization
        // guarantees that order.
        initCipherKey();
        // With branchCounter still at its default of 0, this gives 39, so branchState becomes 39.
        int next = branchCounter + 39;
        branchState = next % 128;
        int parity = next % 2;
    }

    /**
     * WorkManager creates the worker with these arguments, and the input data read later comes
     * from workerParameters.
     */
    public EulaWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    /**
     * Returns the result of fetchLatestEulaVersion only for the exact action string; every other
     * path ends in Failure.
     */
    @Override
    public final Result doWork() {
        int next = branchCounter + 33;
        branchState = next % 128;
        // On the first call branchCounter is 0, so next is 33, which is odd; marker becomes 17 and
        // the first branch runs.
        int marker = next % 2 == 0 ? 96 : 17;
        String currentAction = null;
        Object actionValue;
        if (marker != 96) {
            decodeString(new char[]{}).intern();
            // A missing key or a value that is not a String leaves currentAction null.
            actionValue = getInputData().getKeyValueMap().get("key_action_name");
            if ((actionValue instanceof String ? 65 : 19) != 19) {
                currentAction = (String) actionValue;
            }
        } else {
            decodeString(new char[]{}).intern();
            actionValue = getInputData().getKeyValueMap().get("key_action_name");
            boolean isString = actionValue instanceof String;
            try {
            } catch (Throwable e) {
                throw e;
            }
            if (isString) {
                currentAction = (String) actionValue;
            }
        }
        int step;
        if ((currentAction != null ? 1 : 0) != 0) {
            int hashCode = currentAction.hashCode();
            // The hash is checked first and equals confirms it, so another string with the same
            // hash still falls through to Failure.
            if (hashCode == -1904467955) {
                if (currentAction.equals("get_latest_eula_version")) {
                    return fetchLatestEulaVersion();
                }
            } else {
                int check = branchCounter + 41;
                branchState = check % 128;
                int checkParity = check % 2;
                // The empty action only updates the counters and then reaches the Failure below.
                if (hashCode == 0) {
                    int emptyCheck = branchCounter + 107;
                    branchState = emptyCheck % 128;
                    int emptyParity = emptyCheck % 2;
                    if (currentAction.equals("")) {
                        step = branchCounter + 109;
                        branchState = step % 128;
                        int stepParity = step % 2;
                    }
                }
            }
        } else {
            step = branchCounter + 109;
            branchState = step % 128;
            int stepParity = step % 2;
        }
        return new Result.Failure();
    }

    /**
     * Builds output data under key_eula_version from the fetched version; returns Failure when the
     * URL is missing or empty, the status is not 200, or the request or parsing throws.
     */
    private final Result fetchLatestEulaVersion() {
        int next = branchCounter + 91;
        branchState = next % 128;
        int parity = next % 2;
        decodeString(new char[]{}).intern();
        Data outputData = null;
        HttpURLConnection connection = null;
        InputStream stream = null;
        // A non-String value is treated like a missing URL.
        Object urlValue = getInputData().getKeyValueMap().get("key_eula_url");
        String eulaUrl;
        if (urlValue instanceof String) {
            eulaUrl = (String) urlValue;
        } else {
            eulaUrl = null;
        }
        Object userAgentValue = getInputData().getKeyValueMap().get("key_user_agent");
        // The user agent is optional; null is passed to ConnectionFactory.open when the key is
        // absent or not a String.
        String userAgent = (userAgentValue instanceof String ? 14 : 2) != 14 ? null : (String) userAgentValue;
        // A null or empty URL skips the request and returns Failure at the end of the method.
        if ((eulaUrl != null ? 50 : 43) != 43) {
            if ((eulaUrl.length() == 0 ? 1 : 0) == 0) {
                boolean failed = false;
                try {
                    try {
                        ConnectionFactory.prepare();
                        connection = ConnectionFactory.open(new URL(eulaUrl), userAgent);
                        if ((connection == null ? 75 : 13) != 13) {
                            int step = branchCounter + 91;
                            branchState = step % 128;
                            int stepParity = step % 2;
                        }
                        // Both limits are 30000 ms, so a stalled connect or read is abandoned
                        // after 30 seconds.
                        connection.setConnectTimeout(30000);
                        connection.setReadTimeout(30000);
                        connection.setRequestMethod("GET");
                        connection.setDoInput(true);
                        connection.connect();
                        // Only status 200 produces output; any other code leaves outputData null,
                        // which becomes Failure.
                        if (connection.getResponseCode() == 200) {
                            stream = connection.getInputStream();
                            String body = StreamUtils.readString(stream);
                            // A body that is not a JSON object or has no string version throws
                            // JSONException, which the catch below handles.
                            String version = new JSONObject(body).getString("version");
                            Data.Builder dataBuilder = new Data.Builder();
                            dataBuilder.putString("key_eula_version", version);
                            outputData = dataBuilder.build();
                        }
                    } catch (Exception e) {
                        // Marks the failure so cleanup can allow for a connection or stream that
                        // may never have been opened.
                        failed = true;
                        try {
                            // The report is best effort: any exception while resolving or calling
                            // the reporter is swallowed, so the worker still returns Failure.
                            ErrorData error = new ErrorData("refresh_latest_eula_version_failure", e);
                            ((TelemetryReporter) getKoin().getRootScope().get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), (Qualifier) null, (Function0) null)).track(error);
                        } catch (Exception ignored) {
                        }
                    }
                } catch (Throwable t) {
                    // Reached only for Throwables the inner catch does not take, such as Errors;
                    // resources are released before the Throwable is rethrown to WorkManager.
                    if (stream != null) {
                        int step = branchCounter + 19;
                        branchState = step % 128;
                        int stepParity = step % 2;
                        try {
                            if (stepParity != 0) {
                                stream.close();
                            } else {
                                stream.close();
                            }
                        } catch (IOException ignored) {
                        }
                    }
                    if (connection != null) {
                        int step = branchCounter + 45;
                        branchState = step % 128;
                        if (step % 2 == 0) {
                            connection.disconnect();
                            try {
                            } catch (Throwable e) {
                                throw e;
                            }
                        } else {
                            connection.disconnect();
                        }
                    }
                    throw t;
                }
                // The connection can be null here if open or URL construction threw, hence the
                // check before disconnecting.
                if (failed) {
                    if (stream != null) {
                        int step = branchState + 5;
                        branchCounter = step % 128;
                        int stepParity = step % 2;
                        try {
                            stream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                } else {
                    // On this path the connection was opened, and the stream exists only when the
                    // status was 200.
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    connection.disconnect();
                }
                // Covers a non-200 status and a failed request, since both leave outputData unset.
                if (outputData == null) {
                    return new Result.Failure();
                }
                return new Result.Success(outputData);
            }
        }
        return new Result.Failure();
    }

    /**
     * Reads the global Koin application and throws IllegalStateException if it is not started,
     * which the telemetry lookup in fetchLatestEulaVersion depends on.
     */
    @Override
    public final org.koin.core.Koin getKoin() {
        int next = branchState + 1;
        branchCounter = next % 128;
        int parity = next % 2;
        KoinApplication koinInstance = GlobalContext.getOrNull();
        int zero = 0;
        if ((koinInstance != null ? 1 : 0) != 1) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        int step = branchState + 21;
        branchCounter = step % 128;
        if ((step % 2 != 0 ? 1 : zero) == 1) {
            try {
            } catch (Throwable e) {
                throw e;
            }
        }
        return koinInstance.getKoin();
    }

    // Decodes an obfuscated string; the first char is the per-string key
    private static String decodeString(char[] cArr) {
        // The text is blank in this build.
        if (cArr.length == 0) {
            return "";
        }
        char key = cArr[0];
        // The output is one character shorter because index 0 holds the key; each following
        // character maps to a position in the output.
        char[] decoded = new char[cArr.length - 1];
        int next = branchState + 111;
        branchCounter = next % 128;
        int parity = next % 2;
        int i = 1;
        while ((i < cArr.length ? 74 : 6) == 74) {
            int step = branchCounter + 25;
            branchState = step % 128;
            if ((step % 2 == 0 ? 1 : 0) != 0) {
                int target = i >> 0;
                long value = cArr[i] | i >>> key;
                decoded[target] = (char) (int) (value - cipherKey);
                i += 120;
            } else {
                // On odd steps the character is XORed with i times key and then with cipherKey,
                // and the result is truncated to a char.
                int target = i - 1;
                long value = cArr[i] ^ i * key;
                decoded[target] = (char) (int) (value ^ cipherKey);
                i++;
            }
        }
        return new String(decoded);
    }

    /**
     * Called from the static initializer so cipherKey is set before decodeString can run.
     */
    static void initCipherKey() {
        cipherKey = 2619549642255532727L;
    }

    /**
     * Returns the hashCode inherited from the superclass chain.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}
