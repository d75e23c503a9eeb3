/*
 * Turns state strings from a VPN process into status changes and listener callbacks, keeping a
 * level counter and a pending-signal flag alongside. handleState parses each string, drops repeats
 * and states that the current code forbids, replaces the volatile status, and then dispatches on
 * the new code. Callers read that status through statusCode and isReady, and health-check
 * callbacks compare it by identity to spot a change.
 */
package app.core;

import app.core.R;
final class SessionStateMachine {

    interface StateListener {
        void onSignal(String signal);

        void onReconnect();

        void onDisconnect();

        void onHealthResult(boolean healthy);
    }

    StateListener listener;
    /**
     * Swapped for a new object on each accepted change, never mutated, which lets holders of an
     * old reference detect that the state moved on.
     */
    volatile ConnectionStatus status = new ConnectionStatus();
    /**
     * Set by state 4 and cleared by states 1 and 2, so readiness waits until one of those follows.
     */
    private boolean pendingSignal;
    /**
     * Starts at 0 and is reset to -1 by states 1 and 10, so the next state 1 or 2 brings it back
     * to 0.
     */
    private int level;

    SessionStateMachine(StateListener listener) {
        this.listener = listener;
    }

    final int statusCode() {
        return status.getCode();
    }

    final int getLevel() {
        return level;
    }

    // only ever lowers the stored level
    final void setLevel(int level) {
        if (this.level > level) {
            this.level = level;
        }
    }

    final boolean isReady() {
        // Code 7 or higher counts as ready only when no state 4 is still waiting for a state 1 or
        // 2.
        return !pendingSignal && statusCode() >= 7;
    }

    final void handleState(String stateString) {
        if (stateString == null)
            return;

        // Read before the status is replaced, because the filters below depend on the old code.
        int currentStatusCode = statusCode();

        ConnectionStatus newStatus = new ConnectionStatus(stateString);

        if (newStatus.equals(status)) return;

        int newStatusCode = newStatus.getCode();

        // Ignore states 5 and 6 while in state 10.
        if ((newStatusCode == 5 || newStatusCode == 6) &&
                currentStatusCode == 10)
            return;

        // While in state 99 only states 5 and 11 are accepted.
        if (currentStatusCode == 99) {
            if ((newStatusCode == 5) ||
                    (newStatusCode == 11)) {
                // accepted, handled below
            } else {
                AppLogger.log(
                        decode("").intern(),
                        "signaled, ignoring state: " + newStatus.getDescription()
                );
                return;
            }
        }

        // Reached only after every filter passes, so ignored states leave status, level and the
        // flag untouched.
        status = newStatus;
        AppLogger.log(decode("").intern(), "got state: " + status.getDescription());

        switch (newStatusCode) {
            case 1:
                level = -1;
                // fall through
            case 2:
                // For example, state 1 sets level to -1 and then increments it to 0, and a later
                // state 2 with message SIGUSR1 keeps it at 0, while any other message raises it to
                // 1.
                if (level >= 0 && "SIGUSR1".equals(status.getMessage())) {
                    // keep the counter when resuming with SIGUSR1
                } else {
                    level++;
                }
                pendingSignal = false;
                String signal = null;
                // State 1 always reports a null signal, and only state 2 passes along its message.
                if (newStatusCode == 2) {
                    signal = status.getMessage();
                }
                listener.onSignal(signal);
                break;
            case 4:
                pendingSignal = true;
                break;

            case 8:
                listener.onReconnect();
                break;

            case 10:
                // Resetting here means the next state 1 or 2 after a disconnect restarts the count
                // at 0.
                level = -1;
                listener.onDisconnect();
        }
    }

    // decodes an obfuscated string constant, two chars at a time
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        char[] result = new char[chars.length];
        char[] pair = new char[2];
        for (int i = 0; i < chars.length; i += 2) {
            pair[0] = chars[i];
            pair[1] = chars[i + 1];
            R.If.read(pair, '\u9945', '\uaf37', '\u6eaf', '\ud71c');
            result[i] = pair[0];
            result[i + 1] = pair[1];
        }
        return new String(result, 1, result[0]);
    }
}
