/*
 * Handles the result of connecting to the Play install referrer service. When setup succeeds, it
 * reads the referrer string, logs it, and stores it under AttributionSettings.Key.REFERRER so that
 * InstallReferrerHelper.getReferrerValue can parse it later. It then reports an "install"
 * marketing event and, when the helper is enabled, pushes a success result to the helper's
 * subject. After a successful setup the connection is ended, whether or not reading the referrer
 * threw. The private decode builds strings from a slice of decodeTable and updates the static
 * counters.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

final class ReferrerSetupCallback implements InstallReferrerStateListener {

    private InstallReferrerHelper helper;
    private InstallReferrerClient connection;

    ReferrerSetupCallback(InstallReferrerHelper helper, InstallReferrerClient connection) {
        this.helper = helper;
        this.connection = connection;
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        // Response code 0 is the client's OK response; for any other code the connection is
        // neither read nor ended.
        if(responseCode == 0) {
            try {
                Logger2.logInfo(decode(false, new int[]{},
                        new byte[]{}).intern(), "Get install referrer", true);
                ReferrerDetails respData = connection.getInstallReferrer();
                String referrer = respData.getInstallReferrer();
                StringBuilder buff = new StringBuilder();
                buff.append("Referrer code: ").append(referrer);
                Logger2.logInfo(decode(false, new int[]{},
                        new byte[]{}).intern(), buff.toString(), true);
                // The value is stored before the event is tracked and the result is published, so
                // getReferrerValue already sees it when subscribers react.
                helper.settings.putString(AttributionSettings.Key.REFERRER, referrer);

                AppGuardTask.MarketingData marketingData = new AppGuardTask.MarketingData("install", referrer);
                helper.telemetryReporter.track(marketingData, null);

                // Only when enabled does the subject receive a value; otherwise this path gives
                // subscribers no result.
                if(helper.enabled) {
                    helper.resultSubject.onNext(new Result.SuccessResult<>(Boolean.TRUE));
                }
            } catch (RemoteException e) {
                Logger2.log("E", decode(false, new int[]{},
                        new byte[]{}).intern(), "Failed to get install referrer", true);
            }
            // Ending the connection releases the service binding once the referrer has been read
            // or the read has failed.
            connection.endConnection();
        } else {
            decode(false, new int[]{}, new byte[]{}).intern();
        }
    }

    // Decodes a slice of the packed table: optional delta decoding, rotation, reversal and shift
    private static String decode(boolean reverse, int[] params, byte[] flags) {
        // params holds offset, length, shift and rotation in that order; empty params returns ""
        // without touching the table.
        if (params.length == 0) return "";
        int start = 0;
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] table = decodeTable;
        char[] chars = new char[length];
        System.arraycopy(table, offset, chars, 0, length);
        if (flags != null) {
            char[] decoded = new char[length];
            char previous = '\0';
            for (int i = 0; i < length; i++) {
                // With flags present, each output char is combined with the previous output char,
                // so the result depends on the order of the chars.
                if (flags[i] == 1) {
                    int flagStep = flowStep + 87;
                    flowState = flagStep % 128;
                    if (flagStep % 2 == 0) {
                        decoded[i] = (char) ((chars[i] / 1 - 0) / previous);
                    } else {
                        decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                    }
                } else {
                    decoded[i] = (char) ((chars[i] << 1) - previous);
                }
                previous = decoded[i];
            }
            int step = flowStep + 49;
            flowState = step % 128;
            chars = decoded;
        }

        // Rotation moves the first rotation chars to the end; for example, with length 5 and
        // rotation 2, "abcde" becomes "cdeab" because split is 3.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }

        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = chars[length - i - 1];
            }
            chars = reversed;
        }

        // Subtracts params[2] from each char from start to the end; an odd counter value sets
        // start to 1 and leaves the first char unchanged.
        if (shift > 0) {
            int shiftStep = flowState + 71;
            flowStep = shiftStep % 128;
            if (shiftStep % 2 != 0) {
                start = 1;
            }
            while (start < length) {
                chars[start] -= params[2];
                start++;
                int loopStep = flowStep + 11;
                flowState = loopStep % 128;
            }
        }

        return new String(chars);
    }

    // Counters driving the decoder's branch selection
    private static int flowState = 1;
    private static int flowStep;
    /**
     * The table that params slice into; offset plus length must lie within it, or System.arraycopy
     * throws.
     */
    private static char[] decodeTable = {};

}
