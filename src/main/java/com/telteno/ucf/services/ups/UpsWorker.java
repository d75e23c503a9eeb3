/*
 * Runs as a WorkManager job that reads an action name, a URL template and a tenant id from its
 * input Data. It resolves a UserAgentHolder and a SettingsController from the global Koin
 * container, then sends a payload from the input to the formatted URL through a ReputationClient.
 * doWork must fill the four fields before upload reads them, and upload throws
 * NullPointerException for any that is null. An AnalyticsCallback may fill a shared Ref.ObjectRef
 * with output Data, which is returned on HTTP 200 or 304. CcrPausedException and IOException yield
 * retry, and any other status yields failure.
 */
package com.telteno.ucf.services.ups;

import android.content.Context;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import org.koin.core.context.GlobalContext;
import com.telteno.ucf.interfaces.ccr.CcrPausedException;

import java.io.IOException;
import java.util.Arrays;

import app.core.TrackingProtectionTask;
import org.koin.core.Koin;
import org.koin.core.KoinComponent;
import org.koin.core.KoinApplication;
import app.core.Logger2;
import app.core.Reporter;
import app.core.SettingsController;
import app.core.UserAgentHolder;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

/**
 * Worker that sends the input data to the UPS backend.
 */
public final class UpsWorker extends Worker implements org.koin.core.KoinComponent {

    private UserAgentHolder userAgentHolder;
    private SettingsController settingsController;
    /**
     * Format template whose placeholder is filled with tenantId in upload.
     */
    private String upsUrl;
    private String tenantId;

    public UpsWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        unscramble((short) KeyEvent.getDeadChar(0, 0),
                (android.os.Process.getThreadPriority(0) + 20 >> 6) - 1402471546,
                (byte) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1),
                6 - (ViewConfiguration.getScrollBarSize() >> 8),
                KeyEvent.getDeadChar(0, 0) + 768123253).intern();
        // Both lookups go through getKoin, so they throw IllegalStateException if Koin has not
        // been started.
        userAgentHolder = (UserAgentHolder) getKoin().getRootScope()
                .get(Reflection.getOrCreateKotlinClass(UserAgentHolder.class), null, null);
        settingsController = (SettingsController) getKoin().getRootScope()
                .get(Reflection.getOrCreateKotlinClass(SettingsController.class), null, null);
        // A value that is not a String is treated as missing rather than cast, so a wrongly typed
        // entry never throws ClassCastException here.
        Object upsTypeObj = getInputData().getKeyValueMap().get("key_action_name");
        String upsType = upsTypeObj instanceof String ? (String) upsTypeObj : null;

        Object upsUrlObj = getInputData().getKeyValueMap().get("key_ups_url");
        this.upsUrl = upsUrlObj instanceof String ? (String) upsUrlObj : null;

        Object tenantIdObj = getInputData().getKeyValueMap().get("key_tenant_id");
        this.tenantId = tenantIdObj instanceof String ? (String) tenantIdObj : null;

        // Only this exact action name leads to an upload; null or any other name returns failure
        // without contacting the backend.
        if ("".equals(upsType)) {
            final Object dataObj = getInputData().getKeyValueMap().get("");
            final String data = dataObj instanceof String ? (String) dataObj : null;
            // A missing or non-String payload throws out of doWork instead of returning failure,
            // because upload's catch blocks do not cover this path.
            if (data == null) {
                throw new NullPointerException();
            }
            return upload(data);
        }
        return ListenableWorker.Result.failure();
    }

    private ListenableWorker.Result upload(String uploadData) {
        try {
            if (false) {
                throw (IOException) null;
            }
            // Created fresh for each upload and passed to the callback, which may set it to the
            // profile Data while report runs.
            final Ref.ObjectRef<Data> result = new Ref.ObjectRef<>();
            result.element = null;

            final UserAgentHolder pUserAgentHolder = this.userAgentHolder;
            if (pUserAgentHolder == null) {
                throw new NullPointerException();
            }
            final Context context = this.getApplicationContext();

            final SettingsController pSettingsController = this.settingsController;
            if (pSettingsController == null) {
                throw new NullPointerException();
            }
            final String upsUrl = this.upsUrl;
            if (upsUrl == null) {
                throw new NullPointerException();
            }
            final String tenantId = this.tenantId;
            if (tenantId == null) {
                throw new NullPointerException();
            }

            // With a template such as base/%s/items and tenant id t1, the URL becomes
            // base/t1/items; a template with a second placeholder throws
            // MissingFormatArgumentException.
            String formattedUrl = String.format(upsUrl, Arrays.copyOf(new Object[]{tenantId}, 1));
            // Built again on every call from the application context, the formatted URL, the
            // settings' status source and a user agent string.
            Reporter httpBackendUpsProtection = new TrackingProtectionTask.ReputationClient(context, formattedUrl,
                    pSettingsController.getStatusSource(), pUserAgentHolder.userAgentBuilder.userAgent("", null));
            // result is read only after report returns, so any profile name delivered during the
            // call is already visible below.
            int statusCode = httpBackendUpsProtection.report(uploadData, new AnalyticsCallback(this, result));

            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            float complexValue = TypedValue.complexToFloat(0);
            long zoomTimeoutAgain = ViewConfiguration.getZoomControlsTimeout();
            unscramble((short) (1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)),
                    -1402471546 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                    (byte) View.resolveSize(0, 0),
                    (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 6,
                    (zoomTimeoutAgain < 0L ? -1 : zoomTimeoutAgain == 0L ? 0 : 1) + 768123252).intern();

            // A 304 counts as success just like a 200. Success carries the callback's Data when it
            // was set and otherwise returns empty output.
            if (200 == statusCode || 304 == statusCode) {
                Data updatedData;
                if ((updatedData = result.element) != null) {
                    return ListenableWorker.Result.success(updatedData);
                }
                return ListenableWorker.Result.success();
            } else {
                return ListenableWorker.Result.failure();
            }
        } catch (CcrPausedException ex) {
            long uptime = SystemClock.uptimeMillis();
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            Logger2.log("",
                    unscramble((short) (AndroidCharacter.getEastAsianWidth('0') - 4),
                            -1402471546 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                            (byte) (KeyEvent.getMaxKeyCode() >> 16),
                            (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 5,
                            768123254 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)).intern(),
                    "Ccr is paused", true);
            return ListenableWorker.Result.retry();
        } catch (IOException ex) {
            long threadTime = SystemClock.currentThreadTimeMillis();
            unscramble((short) (ViewConfiguration.getTapTimeout() >> 16),
                    -1402471546 - TextUtils.getTrimmedLength(""),
                    (byte) View.getDefaultSize(0, 0),
                    (android.os.Process.myTid() >> 22) + 6,
                    768123254 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)).intern();
            return ListenableWorker.Result.retry();
        }
    }

    @Override
    public final org.koin.core.Koin getKoin() {
        // Uses the process-wide Koin instance, so startKoin must have run before this worker
        // resolves any dependency.
        KoinApplication koinInstance = GlobalContext.getOrNull();
        if (koinInstance == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        Koin koin = koinInstance.getKoin();
        return koin;
    }

    /**
     * Static state shared by every unscramble call; initTables sets it once from the static
     * initializer.
     */
    private static short shortTable[];
    private static int offsetA;
    private static int offsetB;
    private static byte byteTable[];
    private static int shift;

    static {
        initTables();
    }

    // Rebuilds a string from the byte table (or the short table when no byte table is set).
    private static String unscramble(short delta, int base, byte mask, int count, int start) {
        // A non-null but empty byte table ends the call with an empty string before any table
        // index is read.
        if (byteTable != null && byteTable.length == 0) return "";
        StringBuilder stringBuilder = new StringBuilder();
        // The length is count plus shift; if that sum is -1, the length is read from the table
        // entry at offsetA + start instead.
        int length = count + shift;
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            if (byteTable != null) {
                length = (byte) (byteTable[offsetA + start] + shift);
            } else {
                length = (short) (shortTable[offsetA + start] + shift);
            }
        }
        if (length > 0) {
            // Table entries are read backwards from this position, one entry for each output char
            // after the first.
            int position = start + length - 2 + offsetA + (lengthFromTable ? 1 : 0);
            // The first char is base plus offsetB; each later char adds (entry + delta) XOR mask
            // to the previous one, so 'a' with entry 3, delta 0 and mask 0 becomes 'd'.
            char current = (char) (base + offsetB);
            stringBuilder.append(current);
            for (int i = 1; i < length; i++) {
                int step;
                if (byteTable != null) {
                    step = (byte) (byteTable[position] + delta);
                } else {
                    step = (short) (shortTable[position] + delta);
                }
                position--;
                current += step ^ mask;
                stringBuilder.append(current);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Must run before unscramble, because until then the offsets and shift are zero and both
     * tables are null.
     */
    static void initTables() {
        offsetA = -768123253;
        byteTable = new byte[]{};
        offsetB = 1402471631;
        shift = 3;
    }
}
