/*
 * Sends an activation request and turns its outcome into AuthCallback calls. When the response's
 * result field matches the fixed literal, the app notifier is updated, success is reported, and
 * the controller then sends its default request and a refresh; any other result maps its reason
 * string to an ErrorCode. A network error reports RequestFailed, and a missing result or reason
 * field ends in a logged JSONException rather than a callback. The decode helper is used only to
 * build log tags.
 */
package app.core;

import app.core.R;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.VpnController.AuthCallback;

final class VpnController$15 extends JsonRequestBase
{
    private VpnController controller;
    private AuthCallback callback;
    private static int seedA = 1;
    private static int seedB;
    /**
     * keyTable is cloned for each decode, so any change made to the key array during a decode
     * stays local to that call.
     */
    private static int[] keyTable = {};

    VpnController$15(VpnController vpncontroller, String s, JSONObject jsonobject, JSONObject jsonobject1, AuthCallback authcallback)
    {
        super(s, jsonobject, jsonobject1);
        controller = vpncontroller;
        callback = authcallback;
    }

    @Override
    protected final void deliverError(NetworkErrorResult networkerrorresult)
    {
        if (callback != null)  {
            seedB = (seedA + 79) % 128;
            callback.onError(AuthCallback.ErrorCode.RequestFailed);
        }
        seedB = (seedA + 91) % 128;
    }

    @Override
    protected final void handleResponse(JSONObject jsonobject)
    {
        // The whole response is logged before parsing, so failure responses are logged too.
        AppLogger.debug(decode(new int[] {}).intern(), (new StringBuilder()).append("activate onResponse: ").append(jsonobject.toString()).toString());
        try
        {
            // getString throws JSONException when result is absent, which skips every callback and
            // reaches the log in the catch block.
            if (jsonobject.getString("result").equals(""))
            {
                int next = seedB + 79;
                seedA = next % 128;
                // Both parity branches run the same update-then-onSuccess sequence; only the seed
                // values differ.
                if (next % 2 != 0)
                {
                    VpnApplication.getNotifier().updateFromResponse(jsonobject);
                    if (callback != null)
                    {
                        callback.onSuccess();
                    }
                }
                else
                {
                    VpnApplication.getNotifier().updateFromResponse(jsonobject);
                    AuthCallback current = callback;
                    if (current != null)
                    {
                        callback.onSuccess();
                    }
                }
                // These follow-up requests come after the callback, so onSuccess runs before the
                // default request and the refresh are sent.
                VpnController.sendDefaultRequest(controller, null, null);
                VpnController.requestRefresh(controller, null);
            }
            else if (callback != null)
            {
                int next = seedA + 31;
                seedB = next % 128;
                String reason = jsonobject.getString("reason");
                if (next % 2 != 0)
                {
                }
                AuthCallback.ErrorCode code;
                // An unrecognised reason maps to UnknownReason; for example, a reason of 'expired'
                // yields onError(UnknownReason).
                switch (reason)
                {
                    case "invalid_token":
                        code = AuthCallback.ErrorCode.InvalidToken;
                        break;
                    case "bad_parameter":
                        code = AuthCallback.ErrorCode.BadParameter;
                        break;
                    case "again":
                        code = AuthCallback.ErrorCode.Again;
                        break;
                    default:
                        code = AuthCallback.ErrorCode.UnknownReason;
                        seedB = (seedA + 37) % 128;
                        break;
                }
                callback.onError(code);
            }
        }
        catch (JSONException jsonexception)
        {
            AppLogger.error(decode(new int[] {}).intern(), jsonexception);
        }
        seedA = (seedB + 21) % 128;
    }

    // decodes a 20-character log tag from packed 32-bit blocks
    private static String decode(int[] input) {
        char[] transformedInput = new char[4];
        char[] transformedBytes = new char[20];
        int[] keySchedule = (int[]) keyTable.clone();
        int k = 0;
        while (k < 10) {
            seedB = (seedA + 3) % 128;
            transformedInput[0] = (char)(input[k] >> 16);
            transformedInput[1] = (char)input[k];
            transformedInput[2] = (char)(input[k + 1] >> 16);
            transformedInput[3] = (char)input[k + 1];
            R.If.read(transformedInput, keySchedule);
            int l = k << 1;
            transformedBytes[l] = transformedInput[0];
            transformedBytes[l + 1] = transformedInput[1];
            transformedBytes[l + 2] = transformedInput[2];
            transformedBytes[l + 3] = transformedInput[3];
            k += 2;
        }
        String result = new String(transformedBytes, 0, 20);
        int next = seedB + 31;
        seedA = next % 128;
        if (next % 2 == 0) {
        }
        return result;
    }

    private int super$hashCode() {
        return super.hashCode();
    }
}
