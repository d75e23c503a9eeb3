/*
 * Receives the outcome of one session health check and passes it to the owning state machine's
 * listener, but only if the check still belongs to the live network connection. The check is tied
 * to its connection by the checker object captured at construction, compared by identity with the
 * session's current one. On failure, the machine's status object is also compared by identity, so
 * a health failure is reported only while no state change has replaced that status.
 */
package app.core;

final class SessionStateMachine$1 implements VpnController.TokenCallback {

    /**
     * All four references are captured when the check starts, so the callbacks later judge the
     * result against that moment rather than the present.
     */
    SessionStateMachine$1(SessionStateMachine machine, VpnSession2 vpnSession, CaptivePortalChecker checker, ConnectionStatus status) {
        owner = machine;
        session = vpnSession;
        portalChecker = checker;
        expectedStatus = status;
    }

    @Override
    public final void onSuccess() {
        // If the session has since moved to a new checker, the result is only logged and the
        // listener is not told.
        boolean isCurrentSession = session.getPortalChecker() == portalChecker;
        if (isCurrentSession) {
            AppLogger.log(decode("").intern(), "session health ok");
            owner.listener.onHealthResult(true);
            // The listener hears the result before the session is marked healthy.
            session.markHealthy();
        } else {
            AppLogger.log(decode("").intern(), "session health check completed for not current network connection");
        }
    }

    @Override
    public final void onFailure(String errorMessage) {
        boolean isCurrentSession = session.getPortalChecker() == portalChecker;
        if (isCurrentSession) {
            // Reference equality is the test here: any state change in handleState puts a new
            // status object in place, so an earlier snapshot no longer matches, even if the new
            // state has the same code.
            if (expectedStatus == owner.status) {
                AppLogger.log(decode("").intern(), "session health not ok: " + errorMessage);
                owner.listener.onHealthResult(false);
            } else {
                AppLogger.log(decode("").intern(), "session health check failed but openvpn already disconnected");
            }
        } else {
            AppLogger.log(decode("").intern(), "session health check failed for not current network connection: " + errorMessage);
        }
    }

    // decodes an obfuscated string constant; the first char is the key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        char key = chars[0];
        char[] result = new char[chars.length - 1];
        for (int i = 1; i < chars.length; i++) {
            result[i - 1] = (char) (int) (chars[i] ^ i * key ^ 0x6496f99a089f57e3L);
        }
        return new String(result);
    }

    private SessionStateMachine owner;
    private VpnSession2 session;
    private CaptivePortalChecker portalChecker;
    private ConnectionStatus expectedStatus;
}
