/*
 * Handles the reply to a connect request. The response becomes the controller's new server
 * configuration, which is stored if it changed, and every client listener hears the changed flag
 * with the new and previous configuration before the optional done callback runs. On a failed
 * request it may reconnect, may report the error to client listeners when no configuration is
 * loaded, or may do neither. The done callback runs in all of these cases.
 */
package app.core;

import java.util.Iterator;

import org.json.JSONObject;

final class ConnectHandler extends JsonRequestBase {
    private static int counter = 1;
    private static int index;
    private VpnController controller;
    private VpnController.DoneCallback doneCallback;

    ConnectHandler(VpnController controller, String email, VpnController.DoneCallback doneCallback) {
        super(email);
        this.controller = controller;
        this.doneCallback = doneCallback;
    }

    @Override
    public final void handleResponse(JSONObject response) {
        int idx = 1;
        counter = (index + 119) % 128;
        char[] secContent = "".toCharArray();
        // An empty array is swapped for a one-element array so secContent[0] can always be read;
        // resultString then has length zero and the loop does not run.
        if (secContent.length == 0) {
            secContent = new char[1];
        }
        char keyPart = secContent[0];
        char[] resultString = new char[(secContent.length - 1)];
        while ((idx < secContent.length ? 'H' : 10) != 10) {
            int cnt = counter;
            index = (cnt + 63) % 128;
            resultString[idx - 1] = (char) (secContent[idx] ^ ((long) (keyPart * idx)) ^ 0x22c7a328d58a2881L);
            idx++;
            index = (cnt + 71) % 128;
        }
        AppLogger.info(new String(resultString).intern(), response.toString());
        // The old configuration must be captured before the replacement, since storeIfChanged and
        // every listener compare it against the new one.
        ServerConfig previousConfig = VpnController.serverConfigOf(this.controller);
        VpnController.setServerConfig(this.controller, ServerConfig.fromJson(response));
        // storeIfChanged gets the storage key from the controller, and its result is the changed
        // flag handed to each listener below.
        boolean configChanged = VpnController.serverConfigOf(this.controller).storeIfChanged(previousConfig, VpnController.serverConfigKeyOf(this.controller));
        Iterator it = VpnController.clientListenersOf(this.controller).iterator();
        while (true) {
            if ((it.hasNext() ? '2' : 0) == 0) {
                break;
            }
            counter = (index + 115) % 128;
            ((VpnController.ClientListener) it.next()).onStatusChanged(configChanged, VpnController.serverConfigOf(this.controller), previousConfig);
        }
        if ((this.doneCallback != null ? '&' : '.') == '&') {
            index = (counter + 9) % 128;
            this.doneCallback.onDone();
        }
    }

    @Override
    public final void deliverError(NetworkErrorResult e) {
        int i = counter + 113;
        index = i % 128;
        // For both parities of i the test reduces to e.getResultCode() == 1: code 1 with no
        // network calls connect() again, while code 1 with a network, or any other code, falls to
        // the next branch.
        if ((i % 2 != 0 ? e.getResultCode() == 1 : (e.getResultCode() == 1 ? '5' : '1') != '1')
                && !VpnController.hasNetwork(this.controller)) {
            counter = (index + 19) % 128;
            this.controller.connect();
            index = (counter + 85) % 128;
        } else if ((VpnController.serverConfigOf(this.controller) == null ? 1 : 0) != 0) {
            Iterator it = VpnController.clientListenersOf(this.controller).iterator();
            counter = (index + 79) % 128;
            while (it.hasNext()) {
                ((VpnController.ClientListener) it.next()).onError(e);
                index = (counter + 49) % 128;
            }
        }
        if ((this.doneCallback != null ? '?' : 'e') != 'e') {
            index = (counter + 117) % 128;
            this.doneCallback.onDone();
        }
    }
}
