/*
 * Handles the reply to an appearance request for one customer. The response JSON, as text, is
 * cached in shared preferences under a key made of "Appearance." plus the customer id. Item
 * listeners on the controller are told only when that text differs from what was stored. A failed
 * request reports nothing and leaves the stored value as it was.
 */
package app.core;

import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONObject;

final class AppearanceSaveHandler extends JsonRequestBase {
    private static int counter;
    private static int index = 1;
    private VpnController controller;
    private String customerId;

    AppearanceSaveHandler(VpnController controller, String email, JSONObject request, String customerId) {
        super(email, request);
        this.controller = controller;
        this.customerId = customerId;
    }

    @Override
    public final void handleResponse(JSONObject j) {
        AppLogger.debug(decodeString("").intern(), new StringBuilder("cust-id: ").append(this.customerId).append(", response: ").append(j.toString()).toString());
        String config = j.toString();
        // When no entry exists the empty default comes back; config must be non-empty to pass the
        // next check, so a customer's first reply always counts as changed.
        String prevConfig = VpnApplication.getPreferences().getString(new StringBuilder("Appearance.").append(this.customerId).toString(), "");
        if (!TextUtils.isEmpty(config)) {
            index = (counter + 59) % 128;
            if (!config.equals(prevConfig)) {
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so listeners below see the new value even if it is not yet on disk.
                VpnApplication.getPreferencesEditor().putString(new StringBuilder("Appearance.").append(this.customerId).toString(), config).apply();
                Iterator it = VpnController.itemListenersOf(this.controller).iterator();
                counter = (index + 23) % 128;
                while (it.hasNext()) {
                    ((VpnController.ItemListener) it.next()).onItemChanged();
                }
            }
        }
    }

    private static String decodeString(String input) {
        int step = index + 115;
        counter = step % 128;
        char[] secContent = input.toCharArray();
        if (secContent.length == 0) {
            return "";
        }
        // The first character is the key; every later character at position i is XORed with key
        // times i and with the long constant, and only the low 16 bits survive the char cast.
        char keyPart = secContent[0];
        char[] resultString = new char[(secContent.length - 1)];
        int i = 1;
        while (i < secContent.length) {
            int current = index;
            counter = (current + 65) % 128;
            resultString[i - 1] = (char) (secContent[i] ^ ((long) (keyPart * i)) ^ 0xe4baf0d237ad5cd1L);
            i++;
            counter = (current + 113) % 128;
        }
        String str = new String(resultString);
        counter = (index + 81) % 128;
        return str;
    }

    @Override
    public final void deliverError(NetworkErrorResult e) {
        counter = (index + 83) % 128;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
