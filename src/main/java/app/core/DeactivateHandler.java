/*
 * Handles the reply to a deactivate request. A successful reply lets the notifier update itself
 * from the response, tells the auth callback, and asks the controller for a refresh. An
 * unsuccessful one turns the textual "reason" into an AuthCallback error code. Malformed JSON is
 * logged and ends handling with no callback. A failed request reports RequestFailed. A private
 * helper turns encoded literals into log tags.
 */
package app.core;

import app.core.R;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeactivateHandler extends JsonRequestBase {
    private static int counter = 1;
    private VpnController.AuthCallback callback;
    private VpnController controller;
    private static int index;

    public DeactivateHandler(VpnController controller, String email, JSONObject request, VpnController.AuthCallback callback) {
        super(email, request);
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void handleResponse(JSONObject response) {
        AppLogger.debug(decodeString("").intern(), new StringBuilder().append("deactivate onResponse: ").append(response.toString()).toString());
        try {
            // getString throws JSONException when "result" is missing, and that lands in the catch
            // below; the string comparison alone chooses the branch.
            boolean isSuccessful = response.getString("result").equals("");
            if (!isSuccessful) {
                if (this.callback != null) {
                    index = (counter + 73) % 128;
                    String reason = response.getString("reason");
                    int reasonIndex;
                    // The hash case only narrows the choice, and the equals check inside decides,
                    // so another string with the same hash still gets -1; for example
                    // "bad_parameter" matches 2106435567, passes equals, gives reasonIndex 1 and
                    // so BadParameter.
                    switch (reason.hashCode()) {
                        case 92746592:
                            if ((reason.equals("again") ? 82 : 12) == 82) {
                                reasonIndex = 2;
                            } else {
                                reasonIndex = -1;
                            }
                            break;
                        case 1442178998:
                            if (!reason.equals("sub_not_ext")) {
                                reasonIndex = -1;
                                break;
                            }
                            reasonIndex = 0;
                            break;
                        case 2106435567:
                            if (!reason.equals("bad_parameter")) {
                                reasonIndex = -1;
                                break;
                            }
                            reasonIndex = 1;
                            break;
                        // Any other reason, such as "expired", gives -1 and is reported as
                        // UnknownReason.
                        default:
                            reasonIndex = -1;
                            break;
                    }
                    VpnController.AuthCallback.ErrorCode error;
                    switch (reasonIndex) {
                        case 0:
                            error = VpnController.AuthCallback.ErrorCode.SubNotExt;
                            break;
                        case 1:
                            error = VpnController.AuthCallback.ErrorCode.BadParameter;
                            break;
                        case 2:
                            error = VpnController.AuthCallback.ErrorCode.Again;
                            break;
                        default:
                            error = VpnController.AuthCallback.ErrorCode.UnknownReason;
                            break;
                    }
                    this.callback.onError(error);
                }
            } else {
                index = (counter + 53) % 128;
                // The notifier is updated before the callback hears of success and before the
                // refresh is requested.
                VpnApplication.getNotifier().updateFromResponse(response);
                if ((this.callback == null ? 1 : 0) != 1) {
                    this.callback.onSuccess();
                }
                // The refresh is requested even when no callback was given.
                VpnController.requestRefresh(this.controller, null);
            }
        } catch (JSONException e) {
            // A missing "result" or "reason" field ends here, so the callback hears nothing about
            // that reply.
            AppLogger.error(decodeString("").intern(), e);
            return;
        }
        counter = (index + 7) % 128;
    }

    @Override
    public final void deliverError(NetworkErrorResult e) {
        index = (counter + 63) % 128;
        // Transport failures skip the reason mapping and always report RequestFailed.
        if ((this.callback != null ? 13 : 58) != 58) {
            this.callback.onError(VpnController.AuthCallback.ErrorCode.RequestFailed);
            index = (counter + 119) % 128;
        }
    }

    // Decodes an encoded literal two chars at a time; the first decoded char holds the length.
    private static String decodeString(String input) {
        index = ((counter = (index + 87) % 128) + 77) % 128;
        char[] secContent = input.toCharArray();
        if (secContent.length == 0) {
            return "";
        }
        index = (counter + 11) % 128;
        char[] secContent2 = secContent;
        char[] resultString = new char[secContent2.length];
        char[] kdmKey = new char[2];
        int i = 0;
        // Each step reads i + 1, so an odd-length input throws ArrayIndexOutOfBoundsException on
        // its last character.
        while (i < secContent2.length) {
            kdmKey[0] = secContent2[i];
            kdmKey[1] = secContent2[i + 1];
            // The same four character constants are passed for every pair; kdmKey is reused, and
            // whatever it holds after the call is copied out.
            R.If.read(kdmKey, '\u78d8', '\u3159', '\u0cb7', '\u6450');
            resultString[i] = kdmKey[0];
            resultString[i + 1] = kdmKey[1];
            i += 2;
            index = (counter + 101) % 128;
        }
        // The first decoded character is used as a count: with six decoded characters and a first
        // value of 3, characters 1 to 3 are returned and 4 and 5 are dropped, while a count above
        // length minus one throws StringIndexOutOfBoundsException.
        char startOffset = resultString[0];
        return new String(resultString, 1, startOffset);
    }
}
