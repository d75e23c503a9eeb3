/*
 * Caches a VPN client's subscription state and protection counters from server JSON responses, and
 * keeps most fields in the app's SharedPreferences so they survive restarts. One lazily built
 * instance loads those preferences in its constructor. updateFromResponse stamps the response
 * time, merges the statistics counters and passes the response to applyStatusJson, which
 * overwrites the subscription fields, saves them and notifies registered listeners. Current server
 * time is estimated as the last server "now" plus a locally measured age; updateTotal adds these
 * up and checkExpiry compares the sum with the fail time. Status notifications go to the main
 * thread through a shared Handler.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used as a single shared instance from getInstance; its public fields can be changed from outside
 * without going through the calls that save them.
 */
public final class ClientStatus {
    /**
     * Elapsed-realtime seconds at which the last server "now" value arrived; it stays 0 until a
     * response carrying "now" is applied in this process, and updateSubscriptionAge then falls
     * back to loadedNowAge.
     */
    public long sessionStart;
    /**
     * Age read from preferences at construction; updateSubscriptionAge adds the time since
     * ElapsedTime.startTime() to it while sessionStart is still 0.
     */
    private long loadedNowAge;
    /**
     * Installed build's version code, compared with savedVersion in isFresh, so a status saved by
     * a different build never counts as fresh.
     */
    private int versionCode;
    private int savedVersion;
    private int subscriptionUiOnedayPass;
    /**
     * Point in server time after which the subscription counts as expiring; it is compared with
     * subscriptionNow + subscriptionNowAge.
     */
    public long subscriptionFailTime;
    public String subscriptionType;
    private String subscriptionSourceType;
    public int antiTrackingCounter;
    public int browsingProtectionCounter;
    private int antiVirusCounter;
    public long subscriptionEnds;
    /**
     * Server "now" from the last applied response; 0 means none, which makes updateTotal return 0
     * and checkExpiry return false.
     */
    public long subscriptionNow;
    public long subscriptionCreated;
    /**
     * Seconds counted locally since subscriptionNow was received; adding it to subscriptionNow
     * estimates the current server time.
     */
    public long subscriptionNowAge;
    /**
     * Wall-clock time of the last response; it is the value saved, because elapsed realtime
     * restarts on reboot.
     */
    private long responseTimeMillis;
    /**
     * Elapsed-realtime counterpart of responseTimeMillis; 0 means no response is known and
     * getResponseAgeSeconds returns -1.
     */
    private long responseElapsed;
    /**
     * Total returned by the previous updateTotal call, kept so the next call can tell whether the
     * fail time was crossed in between.
     */
    private long lastCombined;
    private Handler handler;
    private long subscriptionEndCountdown;
    private long subscriptionFixedRepurchasable;
    /**
     * Age most recently written to preferences; updateSubscriptionAge compares against it to limit
     * how often it writes.
     */
    private long lastSavedAge;
    private long showVoucherEntry;
    private int showLogout;
    private String productBehavior;
    private String customizationId;
    private String operatorId;
    private String subscriptionAffiliateId;
    /**
     * Copy-on-write sets let listeners be added or removed while a notification loop is iterating,
     * and adding the same listener twice keeps one entry.
     */
    private Set<StatusListener> statusListeners = new CopyOnWriteArraySet<StatusListener>();
    private Set<CounterListener> counterListeners = new CopyOnWriteArraySet<CounterListener>();
    private Set<SubscriptionListener> subscriptionListeners = new CopyOnWriteArraySet<SubscriptionListener>();
    /**
     * Posted to the main-looper handler by updateTotal; it reports expiringChanged as true to each
     * status listener.
     */
    private Runnable notifyRunnable = new Runnable() {
        @Override
        public final void run() {
            for (StatusListener listener : statusListeners) {
                listener.onStatusChanged(true);
            }
        }
    };
    /**
     * ElapsedTime value of the last refreshIfDue call that returned true; applyStatusJson resets
     * it to 0 whenever the fail time changes.
     */
    private long lastCheckTime;
    private static ClientStatus instance;

    /**
     * Reads the package version, creates the main-thread handler, then loads the saved state. If
     * getPackageInfo throws NameNotFoundException, the empty catch leaves every later field at its
     * Java default, including a null handler.
     */
    private ClientStatus() {
        try {
            Context context = VpnApplication.getInstance();
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            handler = new Handler(Looper.getMainLooper());
            counterA = (counterB + 21) % 128;

            SharedPreferences preferences = VpnApplication.getPreferences();
            savedVersion = preferences.getInt("ClientStatusVersion", 0);
            antiTrackingCounter = preferences.getInt("AntiTrackingCounter", 0);
            browsingProtectionCounter = preferences.getInt("BrowsingProtectionCounter", 0);
            antiVirusCounter = preferences.getInt("AntiVirusCounter", 0);

            // getLong throws ClassCastException when a key holds an int, which sends control to
            // the int-reading branch below.
            try {
                subscriptionCreated = preferences.getLong("SubscriptionCreated", 0);
                subscriptionEnds = preferences.getLong("SubscriptionEnds", 0);
                subscriptionFailTime = preferences.getLong("SubscriptionFailTime", 0);
                subscriptionNow = preferences.getLong("SubscriptionNow", 0);
                subscriptionNowAge = preferences.getLong("SubscriptionNowAge", 0);
                subscriptionEndCountdown = preferences.getLong("SubscriptionEndCountdown", 0);
                // Defaults to 0x7FFFFFFF when absent, the same default applyStatusJson uses when
                // "fixed-repurchasable" is missing.
                subscriptionFixedRepurchasable = preferences.getLong("SubscriptionFixedRepurchasable", 0x7FFFFFFF);
                showVoucherEntry = preferences.getLong("ShowVoucherEntry", 0);
                counterA = (counterB + 13) % 128;
            } catch (ClassCastException e) {
                // Older versions stored these values as ints; read them and store them again as longs.
                counterA = (counterB + 33) % 128;
                subscriptionCreated = preferences.getInt("SubscriptionCreated", 0);
                subscriptionEnds = preferences.getInt("SubscriptionEnds", 0);
                subscriptionFailTime = preferences.getInt("SubscriptionFailTime", 0);
                subscriptionNow = preferences.getInt("SubscriptionNow", 0);
                subscriptionNowAge = preferences.getInt("SubscriptionNowAge", 0);

                // Writes back the five values just read, now as longs, together with the other
                // three long fields as they stand at this point, so later getLong calls succeed.
                preferences.edit()
                        .putLong("SubscriptionCreated", subscriptionCreated)
                        .putLong("SubscriptionEnds", subscriptionEnds)
                        .putLong("SubscriptionFailTime", subscriptionFailTime)
                        .putLong("SubscriptionNow", subscriptionNow)
                        .putLong("SubscriptionNowAge", subscriptionNowAge)
                        .putLong("SubscriptionEndCountdown", subscriptionEndCountdown)
                        .putLong("SubscriptionFixedRepurchasable", subscriptionFixedRepurchasable)
                        .putLong("ShowVoucherEntry", showVoucherEntry)
                        .apply();
                counterA = (counterB + 23) % 128;
            }

            // Snapshot used as the base age until a response sets sessionStart.
            loadedNowAge = subscriptionNowAge;
            subscriptionType = preferences.getString("SubscriptionType", "trial");
            subscriptionSourceType = preferences.getString("SubscriptionSourceType", "unknown");
            subscriptionUiOnedayPass = preferences.getInt("SubscriptionUiOnedayPass", 0);
            subscriptionAffiliateId = preferences.getString("SubscriptionAffiliateId", "");
            operatorId = preferences.getString("OperatorId", "");
            customizationId = preferences.getString("CustomizationId", "");
            showLogout = preferences.getInt("ShowLogout", -1);
            // ProductBehavior defaults to "total" only when no operator id is stored; otherwise it
            // defaults to an empty string.
            productBehavior = preferences.getString("ProductBehavior", operatorId.equals("") ? "total" : "");

            responseTimeMillis = preferences.getLong("ClientStatusResponseTime", 0);
            // Maps the saved wall-clock time onto elapsed realtime, so that ages after a restart
            // can be measured with SystemClock.elapsedRealtime.
            responseElapsed = ElapsedTime.toElapsedRealtime(responseTimeMillis);

            // The age is logged only when a response time is known, meaning a nonzero elapsed
            // value.
            if (responseElapsed != 0) {
                int i = counterB + 47;
                counterA = i % 128;
                String tag;
                String message;
                if (i % 2 != 0) {
                    tag = decodeText((byte) 126, 127, "").intern();
                    Object[] args = new Object[1];
                    args[0] = getResponseAgeSeconds();
                    message = String.format(Locale.US, "age of loaded clientstatus: %d", args);
                } else {
                    tag = decodeText((byte) 69, 12, "").intern();
                    message = String.format(Locale.US, "age of loaded clientstatus: %d",
                            Long.valueOf(getResponseAgeSeconds()));
                }
                AppLogger.debug(tag, message);
            }
            counterB = (counterA + 57) % 128;
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    /**
     * Both branches add the listener, so the parity test does not affect the outcome; adding a
     * listener already present changes nothing.
     */
    public final void addStatusListener(StatusListener statusListener) {
        int i = counterA + 19;
        counterB = i % 128;
        if (i % 2 == 0) {
            statusListeners.add(statusListener);
        } else {
            statusListeners.add(statusListener);
        }
        counterB = (counterA + 7) % 128;
    }

    /**
     * Removes the listener only from the status set; a SubscriptionListener also stays registered
     * in the counter and subscription sets.
     */
    public final void removeStatusListener(StatusListener statusListener) {
        int i = counterA + 123;
        counterB = i % 128;
        boolean failing = i % 2 == 0;
        statusListeners.remove(statusListener);
        if (failing) {
        }
        counterA = (counterB + 105) % 128;
    }

    private void addCounterListener(CounterListener counterListener) {
        counterB = (counterA + 93) % 128;
        counterListeners.add(counterListener);
    }

    /**
     * Registers one object in all three sets, so it gets status, counter, affiliate, operator and
     * customization callbacks.
     */
    public final void addSubscriptionListener(SubscriptionListener subscriptionListener) {
        counterB = (counterA + 23) % 128;
        addStatusListener(subscriptionListener);
        addCounterListener(subscriptionListener);
        subscriptionListeners.add(subscriptionListener);
    }

    /**
     * Builds the instance on the first call; both parity branches return the existing instance
     * when there is one.
     */
    public static ClientStatus getInstance() {
        int i = counterB + 83;
        counterA = i % 128;
        if (i % 2 != 0) {
            ClientStatus current = instance;
            if (current != null) {
                counterB = (counterA + 21) % 128;
                return instance;
            }
        } else if (instance != null) {
            counterB = (counterA + 21) % 128;
            return instance;
        }
        instance = new ClientStatus();
        counterB = (counterA + 21) % 128;
        return instance;
    }

    /**
     * The int cast keeps only the low 32 bits, so for example 4294967297 becomes 1.
     */
    final int getSubscriptionNowAsInt() {
        int i = counterB + 29;
        counterA = i % 128;
        int value = (int) subscriptionNow;
        if (i % 2 != 0) {
        }
        int i2 = counterA + 59;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
        }
        return value;
    }

    /**
     * True only when the saved version matches and the response age is in [0, maxAgeSeconds).
     * Example: a response 30 s old with a limit of 60 gives true; no response gives -1 and so
     * false.
     */
    public final boolean isFresh(long maxAgeSeconds) {
        counterB = (counterA + 41) % 128;
        if (versionCode == savedVersion) {
            long responseAgeSeconds = getResponseAgeSeconds();
            return responseAgeSeconds >= 0 && responseAgeSeconds < maxAgeSeconds;
        }
        counterA = (counterB + 105) % 128;
        return false;
    }

    /**
     * Whole seconds since the last response, with the fraction cut off: 2999 ms gives 2. Returns
     * -1 when no response time is known.
     */
    private long getResponseAgeSeconds() {
        long ageSeconds;
        counterB = (counterA + 97) % 128;
        if (responseElapsed == 0) {
            ageSeconds = -1;
            counterB = (counterA + 89) % 128;
        } else {
            ageSeconds = (SystemClock.elapsedRealtime() - responseElapsed) / 1000;
        }
        return ageSeconds;
    }

    /**
     * Recomputes subscriptionNowAge, then writes it to preferences. Without forceSave, the write
     * happens when the age went backwards or grew more than 150 s past lastSavedAge; within 150 s
     * it happens only under the fail-time tests below.
     */
    public final void updateSubscriptionAge(boolean forceSave) {
        if (sessionStart > 0) {
            int i = counterB + 17;
            counterA = i % 128;
            subscriptionNowAge = i % 2 != 0 ? (ElapsedTime.now() / 1000) / sessionStart : (ElapsedTime.now() / 1000) - sessionStart;
        } else {
            // Before any response in this process, the age is the loaded age plus the seconds
            // since the app's start time.
            subscriptionNowAge = loadedNowAge + (ElapsedTime.millisSince(ElapsedTime.startTime()) / 1000);
        }
        if (!forceSave) {
            int i = (counterA + 53) % 128;
            counterB = i;
            // An age below the last saved one, for example after sessionStart was reset by a new
            // response, is written at once.
            if (subscriptionNowAge >= lastSavedAge) {
                counterA = (i + 99) % 128;
                if (subscriptionNowAge - lastSavedAge <= 150) {
                    if (subscriptionFailTime >= lastSavedAge + subscriptionNow) {
                        i += 57;
                        counterA = i % 128;
                        if (i % 2 != 0 ? subscriptionFailTime < subscriptionNow / subscriptionNowAge
                                : subscriptionFailTime < subscriptionNow + subscriptionNowAge) {
                            VpnApplication.getPreferencesEditor().putLong("SubscriptionNowAge", subscriptionNowAge).apply();
                            lastSavedAge = subscriptionNowAge;
                        }
                    }
                } else {
                    VpnApplication.getPreferencesEditor().putLong("SubscriptionNowAge", subscriptionNowAge).apply();
                    lastSavedAge = subscriptionNowAge;
                }
            } else {
                VpnApplication.getPreferencesEditor().putLong("SubscriptionNowAge", subscriptionNowAge).apply();
                lastSavedAge = subscriptionNowAge;
            }
        } else {
            // forceSave skips every check and always writes the age.
            VpnApplication.getPreferencesEditor().putLong("SubscriptionNowAge", subscriptionNowAge).apply();
            lastSavedAge = subscriptionNowAge;
        }
        counterB = (counterA + 55) % 128;
    }

    /**
     * Returns the estimated current server time, now + age; for example now 1000 and age 50 give
     * 1050. With notify set, it posts notifyRunnable when that total crosses subscriptionFailTime
     * in either direction compared with the previous call.
     */
    public final long updateTotal(boolean notify) {
        counterB = (counterA + 75) % 128;
        if (subscriptionNow == 0) {
            return 0;
        }
        updateSubscriptionAge(false);
        long total = subscriptionNow + subscriptionNowAge;
        if (notify) {
            int i = counterA + 21;
            counterB = i % 128;
            // Skips notification while lastCombined is still unset (0), so the first computed
            // total never posts.
            if (i % 2 == 0 ? lastCombined > 1 : lastCombined > 0) {
                // Notify when the total crosses the fail time in either direction.
                if (lastCombined <= subscriptionFailTime && total > subscriptionFailTime) {
                    // Example: fail time 1040, previous total 1030, new total 1050, so listeners
                    // are told the status changed.
                    handler.post(notifyRunnable);
                } else if (lastCombined > subscriptionFailTime) {
                    counterB = (counterA + 11) % 128;
                    if (total <= subscriptionFailTime) {
                        handler.post(notifyRunnable);
                    }
                }
            }
        }
        // Updated even when notify is false, so a crossing that happens between calls without
        // notify is not reported later.
        lastCombined = total;
        return total;
    }

    /**
     * Uses notify=true, so this check can also post the main-thread status notification.
     */
    public final boolean isExpiring() {
        counterB = (counterA + 25) % 128;
        boolean expiring = checkExpiry(true);
        counterA = (counterB + 15) % 128;
        return expiring;
    }

    /**
     * False when no server "now" or no fail time is known. True when now already exceeds the fail
     * time or the fail time is not after creation. Otherwise it compares the running total:
     * created 100, fail 1040, now 1000, age 50 gives 1050 > 1040, which is true.
     */
    private boolean checkExpiry(boolean notify) {
        counterA = (counterB + 125) % 128;
        if (subscriptionNow != 0) {
            counterB = (counterA + 105) % 128;
            if (subscriptionFailTime != 0) {
                if (subscriptionNow <= subscriptionFailTime) {
                    counterA = (counterB + 79) % 128;
                    if (subscriptionFailTime > subscriptionCreated) {
                        return updateTotal(notify) > subscriptionFailTime;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Rate-limits checks to one per 60 s: within 60000 ms of the last accepted call it returns
     * false; otherwise it records the current time and returns true. Both parity branches do the
     * same.
     */
    public final boolean refreshIfDue() {
        if (ElapsedTime.millisSince(lastCheckTime) <= 60000) {
            counterB = (counterA + 45) % 128;
            return false;
        }
        int i = counterB + 65;
        counterA = i % 128;
        if (i % 2 == 0) {
            lastCheckTime = ElapsedTime.now();
            return true;
        }
        lastCheckTime = ElapsedTime.now();
        return true;
    }

    /**
     * Needs "sub" with the four keys read first. A missing key throws before any field is
     * assigned, so a bad response is logged, leaves the state untouched and returns false.
     */
    private boolean applyStatusJson(JSONObject status) {
        counterA = (counterB + 103) % 128;
        try {
            JSONObject subscription = status.getJSONObject("sub");
            long created = subscription.getLong("subscriptionCreated");
            long ends = subscription.getLong("subscriptionEnds");
            long failTime = subscription.getLong("failTime");
            String type = subscription.getString("subscriptionType");
            // The expiry state is captured before any field is overwritten, so the end of the
            // method can report whether it flipped.
            boolean wasExpiring = checkExpiry(false);
            if (subscriptionFailTime != failTime) {
                counterB = (counterA + 95) % 128;
                lastCheckTime = 0;
            }
            subscriptionCreated = created;
            subscriptionEnds = ends;
            subscriptionFailTime = failTime;
            if (!type.equals(subscriptionType)) {
                counterB = (counterA + 59) % 128;
                subscriptionType = type;
            }
            // "now" is optional. When present, the age restarts at 0 and sessionStart is set, so
            // later ages count from this response.
            try {
                subscriptionNow = status.getLong("now");
                subscriptionNowAge = 0;
                sessionStart = SystemClock.elapsedRealtime() / 1000;
            } catch (JSONException e) {
            }
            // optString returns an empty string for a missing key, which is stored as "unknown".
            subscriptionSourceType = subscription.optString("subscriptionSource");
            if (subscriptionSourceType.isEmpty()) {
                subscriptionSourceType = "unknown";
            }
            // Without "features", only the countdown, one-day-pass and repurchasable values are
            // reset. Affiliate, operator, customization, voucher, logout and product behavior keep
            // their old values.
            JSONObject features = subscription.optJSONObject("features");
            if (features != null) {
                subscriptionEndCountdown = features.optLong("subend-countdown");
                subscriptionUiOnedayPass = features.optInt("");
                subscriptionFixedRepurchasable = features.optLong("fixed-repurchasable", 0x7FFFFFFF);
                String affiliateId = features.optString("affiliate-id");
                // Listeners are called only when the value actually changed.
                if (!affiliateId.equals(subscriptionAffiliateId)) {
                    subscriptionAffiliateId = affiliateId;
                    for (SubscriptionListener subscriptionListener : subscriptionListeners) {
                        counterB = (counterA + 47) % 128;
                        subscriptionListener.onAffiliateChanged();
                    }
                }
                String newOperatorId = features.optString("operator-id");
                if (!newOperatorId.equals(operatorId)) {
                    operatorId = newOperatorId;
                    for (SubscriptionListener subscriptionListener : subscriptionListeners) {
                        subscriptionListener.onOperatorChanged();
                    }
                }
                showVoucherEntry = features.optLong("show-voucher-entry", 0x7FFFFFFF);
                showLogout = features.optInt("show-logout", -1);
                productBehavior = features.optString("product-behavior");
                // The old id is kept so listeners receive both the new and the previous
                // customization.
                String previousCustomizationId = customizationId;
                customizationId = features.optString("customization-id");
                if (!customizationId.equals(previousCustomizationId)) {
                    counterB = (counterA + 75) % 128;
                    Iterator<SubscriptionListener> iterator = subscriptionListeners.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().onCustomizationChanged(customizationId, previousCustomizationId);
                    }
                }
            } else {
                subscriptionEndCountdown = 0;
                subscriptionUiOnedayPass = 0;
                subscriptionFixedRepurchasable = 0x7FFFFFFF;
            }
            counterA = (counterB + 103) % 128;
            // Saves the full set of subscription fields in one apply, even when the response left
            // some of them unchanged.
            VpnApplication.getPreferencesEditor()
                    .putLong("SubscriptionCreated", subscriptionCreated)
                    .putLong("SubscriptionEnds", subscriptionEnds)
                    .putLong("SubscriptionFailTime", subscriptionFailTime)
                    .putLong("SubscriptionNow", subscriptionNow)
                    .putLong("SubscriptionNowAge", subscriptionNowAge)
                    .putLong("SubscriptionEndCountdown", subscriptionEndCountdown)
                    .putLong("SubscriptionFixedRepurchasable", subscriptionFixedRepurchasable)
                    .putLong("ShowVoucherEntry", showVoucherEntry)
                    .putString("SubscriptionType", subscriptionType)
                    .putString("SubscriptionSourceType", subscriptionSourceType)
                    .putInt("SubscriptionUiOnedayPass", subscriptionUiOnedayPass)
                    .putString("SubscriptionAffiliateId", subscriptionAffiliateId)
                    .putString("OperatorId", operatorId)
                    .putString("CustomizationId", customizationId)
                    .putInt("ShowLogout", showLogout)
                    .putString("ProductBehavior", productBehavior)
                    .apply();
            int i = counterB + 99;
            counterA = i % 128;
            if (i % 2 != 0) {
            }
            // Status listeners are told whether the expiring state differs from the state before
            // this response was applied.
            boolean expiringChanged = checkExpiry(false) != wasExpiring;
            for (StatusListener listener : statusListeners) {
                counterA = (counterB + 13) % 128;
                listener.onStatusChanged(expiringChanged);
            }
            return true;
        } catch (JSONException e) {
            AppLogger.error(decodeText((byte) 69, 12, "").intern(), e);
            return false;
        }
    }

    /**
     * Applies the status and then sets responseElapsed to 0 or 1 depending on counterA's parity; a
     * value of 0 makes getResponseAgeSeconds return -1.
     */
    final void parseStatus(JSONObject status) {
        counterA = (counterB + 45) % 128;
        if (!(counterA % 2 != 0)) {
            applyStatusJson(status);
            this.responseElapsed = 0;
            return;
        }
        applyStatusJson(status);
        this.responseElapsed = 1;
    }

    /**
     * Stamps the response time and version before parsing, so isFresh treats the status as fresh
     * even if applyStatusJson later fails. Returns true when any counter rose or the subscription
     * part was applied.
     */
    public final boolean updateFromResponse(JSONObject response) {
        counterA = (counterB + 63) % 128;
        responseElapsed = SystemClock.elapsedRealtime();
        responseTimeMillis = System.currentTimeMillis();
        savedVersion = versionCode;
        VpnApplication.getPreferencesEditor().putLong("ClientStatusResponseTime", responseTimeMillis).putInt("ClientStatusVersion", savedVersion).apply();
        JSONObject sessionStats = null;
        JSONObject stats = null;
        // Missing statistics objects are left null.
        try {
            stats = response.getJSONObject("stats");
        } catch (JSONException e) {
        }
        try {
            sessionStats = response.getJSONObject("stats-session");
            counterA = (counterB + 125) % 128;
        } catch (JSONException e) {
        }
        int antiTracking = sumStat("antiTracking", stats, sessionStats);
        int browsingProtection = sumStat("browsingProtection", stats, sessionStats);
        int antiVirus = sumStat("antiVirus", stats, sessionStats);
        boolean changed = false;
        // Counters only ever grow. Example: stored 10, stats 7 plus session 5 gives 12, so the
        // value becomes 12; a sum of 9 would be ignored.
        if (antiTrackingCounter < antiTracking) {
            counterB = (counterA + 71) % 128;
            antiTrackingCounter = antiTracking;
            changed = true;
        }
        if (browsingProtectionCounter < browsingProtection) {
            browsingProtectionCounter = browsingProtection;
            changed = true;
        }
        if (antiVirusCounter < antiVirus) {
            antiVirusCounter = antiVirus;
            changed = true;
        }
        if (changed) {
            counterB = (counterA + 119) % 128;
            VpnApplication.getPreferencesEditor().putInt("AntiTrackingCounter", antiTrackingCounter).putInt("BrowsingProtectionCounter", browsingProtectionCounter).putInt("AntiVirusCounter", antiVirusCounter).apply();
            counterB = (counterA + 119) % 128;
        }
        // Runs after the counters are saved, so its status listeners fire before the counter
        // listeners below.
        boolean applied = applyStatusJson(response);
        if (changed) {
            counterA = (counterB + 95) % 128;
            for (CounterListener listener : counterListeners) {
                listener.onCounterChanged();
            }
        }
        if (changed || applied) {
            return true;
        }
        return false;
    }

    /**
     * Adds the key's value from both objects, skipping a null object. A missing key is logged and
     * counts as 0; a missing session key returns the stats part alone.
     */
    private static int sumStat(String key, JSONObject stats, JSONObject sessionStats) {
        int i = counterB + 79;
        counterA = i % 128;
        int total = 0;
        if (stats != null) {
            try {
                total += stats.getInt(key);
            } catch (JSONException e) {
                AppLogger.error(decodeText((byte) 69, 12, "").intern(), e);
            }
        }
        if (sessionStats != null) {
            int i2 = counterB + 91;
            counterA = i2 % 128;
            try {
                if (i2 % 2 != 0) {
                    total += sessionStats.getInt(key);
                } else {
                    total += sessionStats.getInt(key);
                }
            } catch (JSONException e) {
                AppLogger.error(decodeText((byte) 69, 12, "").intern(), e);
                return total;
            }
            counterB = (counterA + 73) % 128;
        }
        return total;
    }

    // Counters stepped on most calls; their parity selects branches above.
    public static int counterA;
    /**
     * Each update sets one counter to the other plus a constant, modulo 128, so both stay within 0
     * to 127.
     */
    public static int counterB;
    private static char[] alphabet;

    static {
        counterA = 0;
        counterB = 1;
        alphabet = new char[]{};
    }

    // Decodes an obfuscated string pair by pair using the lookup table in alphabet.
    public static String decodeText(byte offset, int length, String encoded) {
        // Returns an empty string when the input is shorter than the requested length; otherwise
        // it decodes the input two characters at a time.
        if (encoded.length() < length) return "";
        counterB = (counterA + 49) % 128;
        char[] source = encoded.toCharArray();
        char[] table = alphabet;
        char[] decoded = new char[length];
        // With an odd length, the last character is decoded alone by subtracting offset, and the
        // loop handles only the even-length prefix.
        if (length % 2 != 0) {
            counterA = (counterB + 97) % 128;
            length--;
            decoded[length] = (char) (source[length] - offset);
        }
        if (length > 1) {
            int step = counterB;
            counterA = (step + 99) % 128;
            counterA = (step + 101) % 128;
            for (int index = 0; index < length; index += 2) {
                char first = source[index];
                int nextIndex = index + 1;
                char second = source[nextIndex];
                // For a pair of different characters, each is read as a cell in a table four
                // columns wide: row = c / 4, column = c % 4.
                if (first != second) {
                    int firstRow = first / 4;
                    int firstColumn = first % 4;
                    int secondRow = second / 4;
                    int secondColumn = second % 4;
                    // Same column: each character moves up one row, wrapping from row 0 to row 3.
                    if (firstColumn == secondColumn) {
                        counterA = (counterB + 109) % 128;
                        decoded[index] = table[(((firstRow + 4 - 1) % 4) << 2) + firstColumn];
                        decoded[nextIndex] = table[(((secondRow + 4 - 1) % 4) << 2) + secondColumn];
                    } else if (firstRow == secondRow) {
                        decoded[index] = table[(firstRow << 2) + ((firstColumn + 4 - 1) % 4)];
                        decoded[nextIndex] = table[(secondRow << 2) + ((secondColumn + 4 - 1) % 4)];
                    } else {
                        // Otherwise the pair swaps columns. Characters 5 and 10 (rows 1 and 2,
                        // columns 1 and 2) become table[6] and table[9].
                        decoded[index] = table[(firstRow << 2) + secondColumn];
                        decoded[nextIndex] = table[(secondRow << 2) + firstColumn];
                    }
                } else {
                    counterA = (counterB + 43) % 128;
                    decoded[index] = (char) (first - offset);
                    decoded[nextIndex] = (char) (second - offset);
                    counterB = (counterA + 35) % 128;
                }
            }
        }
        return new String(decoded);
    }

    /** Elapsed-realtime millis of the last status answer from the server; 0: none yet. */
    public final long getResponseElapsed() {
        return responseElapsed;
    }

    /** Subscription details are logged only in a debuggable build. */
    public final boolean isDebugLogging() {
        return (VpnApplication.getInstance().getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * expiringChanged is true when the expiring state flipped, and it is always true when the call
     * comes from the posted main-thread notification.
     */
    public interface StatusListener {
        void onStatusChanged(boolean expiringChanged);
    }

    public interface CounterListener {
        void onCounterChanged();
    }

    public interface SubscriptionListener extends StatusListener, CounterListener {
        void onCustomizationChanged(String current, String previous);
        void onAffiliateChanged();
        void onOperatorChanged();
    }

    // Called on a null reference by some branches, which throws a NullPointerException.
    private int objectHashCode() {
        return super.hashCode();
    }
}
