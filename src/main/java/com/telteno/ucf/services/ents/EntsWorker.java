/*
 * Runs a background job that, when asked for client credentials, sends a subscription request
 * through RegistrationClient and returns the HTTP status and JSON reply as work output. doWork
 * reads the action name from the input data and hands off to executeRequest. executeRequest
 * collects the URL, headers, parameters, user agent and subscription, performs the request, and
 * maps the outcome to success, failure or retry. On a non-200 status, createErrorData pulls a
 * numeric error code from the reply. Several methods step the static counters sIndexA and sIndexB
 * modulo 128, and initStatics must run in the static initializer before decode reads the table
 * fields.
 */
package com.telteno.ucf.services.ents;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.core.ConnectionFactory;
import org.koin.core.KoinApplication;
import org.koin.core.KoinComponent;
import org.koin.core.Koin;
import app.core.LiveDataExtensionsKt;
import app.core.RegistrationClient;

import org.koin.core.context.GlobalContext;

import java.io.IOException;

import org.json.JSONObject;
import org.koin.core.Koin;
import org.koin.core.KoinComponent;

public final class EntsWorker extends Worker implements org.koin.core.KoinComponent {
    /**
     * When sReady is false, this selects whether decode reads the char source or the int source.
     */
    private static boolean sUseChars;
    /**
     * Counter kept in 0..127 by the % 128 steps; the methods write it alternately with sIndexB.
     */
    private static int sIndexA;
    /**
     * Subtracted from each looked-up table entry in decode.
     */
    private static int sBase;
    /**
     * Lookup table indexed by decode with each source element plus or minus the length offset.
     */
    private static char[] sTable;
    /**
     * When true, decode reads the byte source; initStatics sets it true.
     */
    private static boolean sReady;
    private static int sIndexB;

    static {
        // The counter is seeded before initStatics, so decode's table fields are set before any
        // instance method runs.
        sIndexB = 1;
        initStatics();
        int next = sIndexA + 105;
        sIndexB = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            try {
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public EntsWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @Override
    public final Result doWork() {
        // Every array argument is null or empty, so decode takes its early return, and the
        // interned result is discarded.
        decode(TextUtils.getTrimmedLength("") + 127, null, new byte[]{}, null).intern();
        // A missing key or a non-String value leaves actionName null, which ends in the failure at
        // the bottom of the method.
        Object action = getInputData().getKeyValueMap().get("key_action_name");
        String actionName;
        if ((action instanceof String ? 90 : 4) != 90) {
            actionName = null;
        } else {
            // Both parity branches assign the same cast, so the counter step does not change which
            // action is chosen.
            int next = sIndexB + 93;
            sIndexA = next % 128;
            if ((next % 2 != 0 ? 0 : 1) != 0) {
                actionName = (String) action;
            } else {
                actionName = (String) action;
                try {
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        Result result;
        dispatch: {
            if (actionName != null) {
                // The hash code is checked before equals. An empty name hashes to 0 and breaks out
                // of the dispatch block to the final failure.
                int hashCode = actionName.hashCode();
                if ((hashCode != 0 ? 0 : 1) != 1) {
                    // 369048634 is the hash code of "action_get_client_credentials"
                    if (hashCode == 369048634 && (actionName.equals("action_get_client_credentials") ? 70 : 24) == 70) {
                        int next = sIndexB + 95;
                        sIndexA = next % 128;
                        // Both branches return the executeRequest result, so any parity leads to
                        // the same outcome.
                        if ((next % 2 != 0 ? 72 : 76) != 72) {
                            return executeRequest();
                        }
                        result = executeRequest();
                        try {
                            return result;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                } else if (actionName.equals("")) {
                    break dispatch;
                }
                // This is reached by any non-empty action name other than the credentials action,
                // for example one whose hash matches but whose text differs.
                decode(127 - TextUtils.getTrimmedLength(""), null, new byte[]{}, null).intern();
                result = Result.failure();
                return result;
            }
        }
        decode((android.os.Process.getThreadPriority(0) + 20 >> 6) + 127, null, new byte[]{}, null).intern();
        result = Result.failure();
        return result;
    }

    /**
     * Builds and sends the credentials request and returns success, failure or retry for
     * WorkManager.
     */
    private final Result executeRequest() {
        decode(127 - (ViewConfiguration.getLongPressTimeout() >> 16), null, new byte[]{}, null).intern();
        // Each input key is read the same way: any value that is not a String becomes null.
        Object actionName = getInputData().getKeyValueMap().get("key_ents_url");
        String url;
        if (actionName instanceof String) {
            url = (String) actionName;
        } else {
            url = null;
        }
        Object actionName2 = getInputData().getKeyValueMap().get("key_headers");
        String headers;
        if (actionName2 instanceof String) {
            int next = sIndexB + 101;
            sIndexA = next % 128;
            int branch = next % 2 != 0 ? 87 : 89;
            headers = (String) actionName2;
            if (branch != 89) {
                try {
                } catch (Throwable e) {
                    throw e;
                }
            }
        } else {
            headers = null;
        }
        Object actionName3 = getInputData().getKeyValueMap().get("key_params");
        // Headers and params may stay null and are passed to RegistrationClient as they are; only
        // the URL, user agent and subscription are checked below.
        String params = actionName3 instanceof String ? (String) actionName3 : null;
        Object actionName4 = getInputData().getKeyValueMap().get("key_user_agent");
        String userAgent;
        if ((actionName4 instanceof String ? 57 : 59) != 59) {
            userAgent = (String) actionName4;
        } else {
            userAgent = null;
        }
        Object actionName5 = getInputData().getKeyValueMap().get("key_subscription");
        String subscription;
        if (actionName5 instanceof String) {
            subscription = (String) actionName5;
        } else {
            int next = sIndexB + 19;
            sIndexA = next % 128;
            int parity = next % 2;
            subscription = null;
        }
        CharSequence urlText = url;
        int emptyFlag = 1;
        // The request needs a URL, a user agent and a subscription
        if (((urlText != null && urlText.length() != 0 ? 0 : 1) == 0 ? 1 : 0) == 1) {
            int next = sIndexB + 7;
            sIndexA = next % 128;
            int parity = next % 2;
            CharSequence userAgentText = userAgent;
            if (((userAgentText != null && (userAgentText.length() != 0 ? 6 : 86) == 6 ? 0 : 1) == 0 ? 85 : 43) == 85) {
                CharSequence subscriptionText = subscription;
                // For example, with a URL and user agent set but an empty subscription, this test
                // fails and control drops to the failure at the end of the method, without making
                // a network call.
                if (((subscriptionText != null ? 97 : 86) != 86 && subscriptionText.length() != 0 ? 0 : emptyFlag) == 0) {
                    ConnectionFactory httpsUrlConnectionFactory = ConnectionFactory.getDefault();
                    LiveDataExtensionsKt extensions = new LiveDataExtensionsKt();
                    // The client gets the default connection factory and a fresh
                    // LiveDataExtensionsKt instance; the subscription is sent separately through
                    // subscribe.
                    RegistrationClient registrationClient = new RegistrationClient(url, headers, params, httpsUrlConnectionFactory, userAgent, extensions);
                    Result result;
                    try {
                        // execute() may throw IOException without declaring it
                        if (false) {
                            throw (IOException) null;
                        }
                        RegistrationClient.RegistrationResult execute = registrationClient.subscribe(subscription);
                        int httpResult = execute.httpCode;
                        JSONObject jsonObject = execute.json;
                        Data.Builder dataBuilder = new Data.Builder();
                        dataBuilder.putInt("key_http_result", httpResult);
                        // A reply with no JSON body stores a null string under key_json_object;
                        // key_http_result is stored either way.
                        String json = jsonObject != null ? jsonObject.toString() : null;
                        dataBuilder.putString("key_json_object", json);
                        Data output = dataBuilder.build();
                        // Only status 200 counts as success. For any other status, such as 401,
                        // the output data built above is dropped and only the error code from the
                        // JSON is returned.
                        if (httpResult == 200) {
                            result = Result.success(output);
                        } else {
                            Data errorData = createErrorData(jsonObject);
                            result = Result.failure(errorData);
                        }
                    } catch (IOException e) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        decode((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                + 128, null, new byte[]{},
                                null).intern();
                        // An IOException leads to Result.retry, so WorkManager reschedules the job
                        // under its backoff policy instead of failing it.
                        result = Result.retry();
                    }
                    return result;
                }
            }
        }
        // This is reached when the URL, user agent or subscription is null or empty.
        decode(127 - ExpandableListView.getPackedPositionType(0L), null, new byte[]{}, null).intern();
        Result failure = Result.failure();
        int next = sIndexA + 75;
        sIndexB = next % 128;
        int parity = next % 2;
        return failure;
    }

    /**
     * Builds output whose key_error holds the integer in error.code of the reply, or -1 if there
     * is no reply, the code is empty, or the code is not a number.
     */
    private static Data createErrorData(JSONObject jsonObject) {
        try {
            int code;
            parse: {
                if (jsonObject != null) {
                    int next = sIndexA + 119;
                    sIndexB = next % 128;
                    int parity = next % 2;
                    // If the reply lacks an error object or a code string, org.json throws
                    // JSONException here; the outer catch rethrows it unchecked, so it propagates
                    // out of doWork.
                    String codeString = jsonObject.getJSONObject("error").getString("code");
                    // This evaluates to true only for a non-empty code. An empty code skips
                    // parsing and falls to -1.
                    if ((((CharSequence) codeString).length() > 0 ? 1 : 0) != 0 ? 13 != 44 : 44 != 44) {
                        int nextIndex = sIndexA + 19;
                        sIndexB = nextIndex % 128;
                        int branch = nextIndex % 2 == 0 ? 93 : 76;
                        invalid: {
                            try {
                                // Both branches parse the same string, so parity does not affect
                                // the code. For example, "401" yields 401.
                                if (branch == 76) {
                                    code = Integer.parseInt(codeString);
                                    break parse;
                                }
                                code = Integer.parseInt(codeString);
                            } catch (NumberFormatException e) {
                                // A code such as "abc" fails to parse and leaves the invalid
                                // block, reaching the -1 default below.
                                break invalid;
                            }
                            try {
                                try {
                                    break parse;
                                } catch (NumberFormatException e) {
                                    // falls through to the default code
                                }
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        decode(127 - Drawable.resolveOpacity(0, 0), null, new byte[]{}, null).intern();
                    }
                }
                // This is reached when jsonObject is null, the code is empty, or parsing failed; a
                // successful parse breaks out of the parse block before this line.
                code = -1;
            }
            Data.Builder dataBuilder = new Data.Builder();
            dataBuilder.putInt("key_error", code);
            Data output = dataBuilder.build();
            return output;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public final Koin getKoin() {
        try {
            int next = sIndexA + 109;
            sIndexB = next % 128;
            int parity = next % 2;
            // Koin is looked up from the global context on every call. It must have been started
            // before this worker resolves anything, otherwise the next lines throw
            // IllegalStateException.
            KoinApplication application = GlobalContext.getOrNull();
            if ((application != null ? 0 : 1) != 0) {
                throw new IllegalStateException("KoinApplication has not been started");
            }
            int nextIndex = sIndexA + 123;
            sIndexB = nextIndex % 128;
            int nextParity = nextIndex % 2;
            return application.getKoin();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Decodes a string from the lookup table, reading the given source in reverse order
    private static String decode(int length, char[] sequence, byte[] from, int[] table) {
        // The text is blank in this build.
        if ((sequence == null || sequence.length == 0) && (from == null || from.length == 0) && (table == null || table.length == 0)) {
            return "";
        }
        try {
            char[] hash;
            int factor;
            fromBytes: {
                int index;
                boolean useChars;
                try {
                    hash = sTable;
                    factor = sBase;
                    boolean useBytes = sReady;
                    index = 0;
                    // initStatics sets sReady true, so the byte path after the fromBytes block is
                    // taken. In the char and int paths below, the source array must be non-null.
                    if ((useBytes ? 1 : 0) != 0) {
                        break fromBytes;
                    }
                    useChars = sUseChars;
                } catch (Exception e) {
                    throw e;
                }
                if (useChars) {
                    int count = sequence.length;
                    char[] decoded = new char[count];
                    int position = 0;
                    while ((position < count ? 0 : 1) != 1) {
                        int next = sIndexA + 47;
                        sIndexB = next % 128;
                        int parity = next % 2;
                        // Each output character is the table entry at the mirrored source element
                        // minus the length offset, less sBase. The source is read from its last
                        // element back to its first.
                        decoded[position] = (char) (hash[sequence[count - 1 - position] - length] - factor);
                        position++;
                        int nextIndex = sIndexA + 119;
                        sIndexB = nextIndex % 128;
                        int nextParity = nextIndex % 2;
                    }
                    return new String(decoded);
                }
                int count = table.length;
                char[] decoded = new char[count];
                for (; (index < count ? 9 : 83) == 9; index++) {
                    decoded[index] = (char) (hash[table[count - 1 - index] - length] - factor);
                }
                return new String(decoded);
            }
            int count = from.length;
            char[] decoded = new char[count];
            int position = 0;
            while (true) {
                if ((position < count ? 0 : 1) != 0) {
                    return new String(decoded);
                }
                int next = sIndexB + 83;
                sIndexA = next % 128;
                int parity = next % 2;
                // In the byte path the offset is added to the source element instead of
                // subtracted, so a negative byte with a large enough offset still gives a valid
                // index.
                decoded[position] = (char) (hash[from[count - 1 - position] + length] - factor);
                position++;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Sets the table fields read by decode; this is called once from the static initializer.
     */
    static void initStatics() {
        sBase = 237;
        sTable = new char[]{};
        sUseChars = true;
        sReady = true;
    }

    /**
     * The unchecked cast to T lets checked exceptions pass without being declared. The
     * RuntimeException return type lets callers write throw rethrow(t) so the compiler accepts the
     * method's exit.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
