/*
 * Inspects accessibility events from the Chrome package and records on the supplied TaskInfo
 * whether certain Chrome data-saving or promo views are on screen, asking the ActivityMonitor
 * which view ids are present. The nested VerdictChecker makes a two-step HTTP exchange: it asks a
 * service for a ping URL, requests that URL, and maps the returned verdict string to a
 * Verdicts.Verdict. Failures become numeric result codes on the ProgressState, and those codes
 * drive a retry loop paced by a RetryTimer. Cancellation is checked under the checker's lock
 * before each network step.
 */
package app.core;

import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.telteno.ufo.doorman.UltralightAuthNetworkException;
import com.telteno.ufo.doorman.UltralightAuthenticationException;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChromeAccessibilityGuard implements AccessibilityEventHandler {

    private static final String CHROME_PKG = "com.android.chrome";
    private static final long KEY = -94076429988933711L;
    /**
     * Looked up by view resource id on every matching event; the constructor rejects null.
     */
    private final ActivityMonitor activityMonitor;

    public ChromeAccessibilityGuard(ActivityMonitor activityMonitor) {
        Preconditions2.checkNotNull(activityMonitor, "activityMonitor");
        this.activityMonitor = activityMonitor;
    }

    /**
     * taskInfo must be non-null even when event is null. A null event leaves both flags untouched,
     * but every other event rewrites both, so an event from another package or of another type
     * resets them to false.
     */
    @Override
    public final void onAccessibilityEvent(AccessibilityEvent event, AccessibilityNodeInfo info, TaskInfo taskInfo) {
        Preconditions2.checkNotNull(taskInfo, "taskInfo");
        if (event != null) {
            boolean fullPromo = false;
            boolean compressedSeries;
            // 32: window state changed, 1: view clicked
            if ((event.getEventType() == 32 || event.getEventType() == 1)
                    && event.getPackageName() != null
                    && Preconditions2.areEqual(event.getPackageName(), CHROME_PKG)
                    && (this.activityMonitor.hasView("com.android.chrome:id/compressed_series")
                    || this.activityMonitor.hasView("com.android.chrome:id/initial_data_savings"))) {
                decode(new char[]{}).intern();
                compressedSeries = true;
            } else {
                compressedSeries = false;
            }
            // True only when a window-state or click event from Chrome coincides with either the
            // compressed_series or the initial_data_savings view being present.
            taskInfo.chromeLiteModeSettingsEnabled = compressedSeries;
            if ((event.getEventType() == 32 || event.getEventType() == 1)
                    && event.getPackageName() != null
                    && Preconditions2.areEqual(event.getPackageName(), CHROME_PKG)
                    && this.activityMonitor.hasView("com.android.chrome:id/full_promo_content")) {
                decode(new char[]{}).intern();
                fullPromo = true;
            }
            // Worked out separately from the first flag, so both can be true for the same event.
            taskInfo.chromeLiteModeDialog = fullPromo;
        }
    }

    /**
     * Keeps state across one fetch: the uploader for the current request and a count of 5xx
     * responses that mapStatus uses to escalate repeated server errors.
     */
    @Deprecated
    public static final class VerdictChecker {
        private HttpUploader httpUploader;
        /**
         * Reset at the start of each fetch and again after a 102 result clears the client.
         */
        private int serverErrors = 0;
        private DoormanClientBase client;

        private VerdictChecker() {
        }

        public VerdictChecker(DoormanClientBase doormanClientBase, EventsAuthorityProvider.Holder holder, Verdicts verdicts) {
            this.client = doormanClientBase;
        }

        @Deprecated
        public final Verdicts.Verdict getVerdict(ProgressState progressState) {
            Verdicts.Verdict verdict = Verdicts.Verdict.UNKNOWN;
            if (progressState != null) {
                synchronized (this) {
                    if (progressState.state == QueuedTask.TaskState.CANCELLED) {
                        progressState.resultCode = 103;
                        return verdict;
                    }
                }
                if (verdict == Verdicts.Verdict.UNKNOWN) {
                    return fetchVerdict(progressState);
                }
            }
            return verdict;
        }

        @Deprecated
        private Verdicts.Verdict fetchVerdict(ProgressState progressState) {
            String pingUrl;
            Verdicts.Verdict verdict = Verdicts.Verdict.UNKNOWN;
            RetryTimer retryTimer = new RetryTimer();
            // The 5xx count is per fetch, so a server error from an earlier call never escalates
            // this one.
            this.serverErrors = 0;
            boolean retry = true;
            while (retry) {
                // Each attempt starts from 0, so the loop stops only after an attempt in which no
                // step recorded an error.
                progressState.resultCode = 0;
                // Reading the task state while holding this instance's lock synchronizes with any
                // other code that locks the same checker.
                synchronized (this) {
                    if (progressState.state == QueuedTask.TaskState.CANCELLED) {
                        progressState.resultCode = 103;
                        return verdict;
                    }
                }
                try {
                    StringBuilder sb = new StringBuilder(this.client.getServiceUrl("dnscheck", "urlping"));
                    DoormanClientBase.appendParams(sb, this.client.getParams("dnscheck", "urlping"), true);
                    String urlString = sb.toString();
                    synchronized (this) {
                        if (progressState.state == QueuedTask.TaskState.CANCELLED) {
                            progressState.resultCode = 103;
                            return verdict;
                        }
                    }
                    URL url = new URL(urlString);
                    Map<String, String> headers = this.client.getHeaders("dnscheck", "urlping");
                    this.httpUploader = new HttpUploader(url, 10000, "text/plain; charset=utf-8", headers, UserAgent2.userAgent(ScannerController.appContext), false);
                    // A send result of 0 is taken as success and the body is parsed as JSON. Any
                    // other result is mapped from the HTTP response code instead.
                    int send = this.httpUploader.send("", 0);
                    int responseCode = this.httpUploader.responseCode;
                    if (send == 0) {
                        JSONObject response = new JSONObject(this.httpUploader.responseBody.toString());
                        if (response.has("ping_url")) {
                            StringBuffer stringBuffer = new StringBuffer(response.getString("ping_url"));
                            Map<String, String> queryParams = this.client.getParams("dnscheck", "urlping");
                            // Of the request parameters, only apikey is carried over to the ping
                            // URL, after a '?'. For example, a ping_url of P with apikey k becomes
                            // P?apikey=k.
                            if (queryParams.containsKey("apikey")) {
                                stringBuffer.append("?");
                                stringBuffer.append("apikey");
                                stringBuffer.append("=");
                                stringBuffer.append(queryParams.get("apikey"));
                            }
                            pingUrl = stringBuffer.toString();
                        } else {
                            // Without a ping_url the attempt fails with 100, and the empty pingUrl
                            // skips the second request.
                            progressState.resultCode = 100;
                            pingUrl = null;
                        }
                    } else {
                        progressState.resultCode = mapStatus(responseCode);
                        pingUrl = null;
                    }
                    if (!TextUtils.isEmpty(pingUrl)) {
                        synchronized (this) {
                            if (progressState.state == QueuedTask.TaskState.CANCELLED) {
                                progressState.resultCode = 103;
                                return verdict;
                            }
                        }
                        Verdicts.Verdict result = Verdicts.Verdict.UNKNOWN;
                        URL url2 = new URL(pingUrl);
                        // The ping request sends an empty header map rather than the client's
                        // headers.
                        this.httpUploader = new HttpUploader(url2, 10000, "text/plain; charset=utf-8", new HashMap<>(), UserAgent2.userAgent(ScannerController.appContext), false);
                        int send2 = this.httpUploader.send("", 0);
                        int responseCode2 = this.httpUploader.responseCode;
                        if (send2 == 0) {
                            JSONObject verdictResponse = new JSONObject(this.httpUploader.responseBody.toString());
                            if (verdictResponse.has("verdict")) {
                                String verdictName = verdictResponse.getString("verdict");
                                // Matching ignores case. Any other verdict string fails the
                                // attempt with 100 and leaves the result UNKNOWN.
                                if (verdictName.equalsIgnoreCase("good")) {
                                    result = Verdicts.Verdict.GOOD;
                                } else if (verdictName.equalsIgnoreCase("uncertain")) {
                                    result = Verdicts.Verdict.UNCERTAIN;
                                } else if (verdictName.equalsIgnoreCase("hijacked")) {
                                    result = Verdicts.Verdict.HIJACKED;
                                } else {
                                    progressState.resultCode = 100;
                                    result = Verdicts.Verdict.UNKNOWN;
                                }
                            } else {
                                if (verdictResponse.has("error_code")) {
                                    verdictResponse.getInt("error_code");
                                }
                                // A body with no verdict field counts as a failure with code 100,
                                // whether or not an error_code field is present.
                                progressState.resultCode = 100;
                            }
                        } else {
                            progressState.resultCode = mapStatus(responseCode2);
                        }
                        // Overwritten only when the second request was attempted. A failed first
                        // request keeps the value from any earlier attempt.
                        verdict = result;
                    }
                } catch (UltralightAuthenticationException e) {
                    e.getMessage();
                    progressState.resultCode = 102;
                } catch (UltralightAuthNetworkException e) {
                    e.getMessage();
                    progressState.resultCode = 104;
                } catch (IOException e) {
                    e.getMessage();
                    progressState.resultCode = 104;
                } catch (JSONException e) {
                    e.getMessage();
                    progressState.resultCode = 100;
                }
                if (progressState.resultCode == 0) {
                    retry = false;
                } else {
                    // Retrying needs attempts or delay left on the timer, and waitBeforeRetry must
                    // also return true. Otherwise the last verdict is returned with the nonzero
                    // code still set.
                    retry = (retryTimer.remaining > 0 || retryTimer.pendingDelay > 0L) && retryTimer.waitBeforeRetry();
                    if (progressState.resultCode == 102 && retry) {
                        // After an authentication failure, the client is cleared and the 5xx count
                        // reset, so the next attempt starts from a cleared client.
                        this.client.clear();
                        this.serverErrors = 0;
                    }
                }
            }
            return verdict;
        }

        @Deprecated
        private int mapStatus(int status) {
            int result = 100;
            if (status == -1) {
                result = 104;
            } else if (status == 401) {
                result = 102;
            } else if (status >= 500 && status < 600) {
                // a repeated server error is treated like an authentication failure
                if (this.serverErrors > 0) {
                    result = 102;
                }
                // The count goes up after the check, so the first 5xx sees zero and gets 100.
                this.serverErrors++;
            }
            return result;
        }
    }

    // The first char is the seed; every following char is XORed with its index times the seed and the key.
    private static String decode(char[] chars) {
        if (chars.length == 0) return ""; // blank table: nothing to decode
        char seed = chars[0];
        // The output is one shorter than the input because the first char is used as the seed.
        char[] out = new char[chars.length - 1];
        for (int i = 1; i < chars.length; i++) {
            // The XOR is computed as a long, and the char cast keeps only its low 16 bits.
            out[i - 1] = (char) (chars[i] ^ i * seed ^ KEY);
        }
        return new String(out);
    }
}
