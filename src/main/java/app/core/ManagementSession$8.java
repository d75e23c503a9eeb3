/*
 * Hands a ParcelFileDescriptor to the management connection. sendFd places the descriptor in the
 * session's fd sink only around the base sendFd call, logs the tag, and then clears the sink. If
 * the session is not running at that point, the descriptor is closed. On failure, a task tagged
 * "tunnel-change" logs an error and restarts the session; other tags get only the base failure
 * handling.
 */
package app.core;

import android.os.ParcelFileDescriptor;

import app.core.R;
import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Locale;

final class ManagementSession$8 extends ManagementSession.TunnelTask {
    private static int stepA = 1;
    private static int stepB;

    private ManagementSession manager;
    private ParcelFileDescriptor descriptor;
    /**
     * The tag appears in the "fd sent" log line, and onFailure compares it to pick the restart
     * path.
     */
    private String tag;

    ManagementSession$8(ManagementSession session, String name, ParcelFileDescriptor pfd, String tag) {
        session.super(name);
        this.manager = session;
        this.descriptor = pfd;
        this.tag = tag;
    }

    @Override
    public final boolean sendFd() {
        FileDescriptor fd = descriptor.getFileDescriptor();
        // The sink holds a one-element array with this descriptor only for the duration of the
        // base call; it is reset to null right after, so later sends do not see it.
        ManagementSession.getFdSink(manager).set(new FileDescriptor[] { fd });
        // The base result is kept and returned unchanged, whatever happens to the descriptor
        // afterwards.
        boolean result = super.sendFd();

        String tagName = decodeString("").intern();
        String msg = String.format(Locale.US, "fd sent with %s", tag);
        AppLogger.info(tagName, msg);

        ManagementSession.getFdSink(manager).set(null);

        // This is true only when the session is not running; both branches close the descriptor,
        // and an IOException from close is swallowed.
        if ((!ManagementSession.isRunning(manager) ? 2 : 65) != 65) {
            int i = stepB + 81;
            stepA = i % 128;
            try {
                if (i % 2 != 0) {
                    descriptor.close();
                } else {
                    descriptor.close();
                }
            } catch (IOException e) {
                // a failed close is ignored
            }
        }

        int i = stepB + 123;
        stepA = i % 128;
        if (i % 2 == 0) {
        }

        return result;
    }

    @Override
    final void onFailure() {
        super.onFailure();
        // The literal comes first in equals, so a null tag simply skips the restart.
        if ("tunnel-change".equals(tag)) {
            stepA = (stepB + 113) % 128;
            String msg = "tunnel-change failed, restarting";
            AppLogger.error(decodeString("").intern(), msg);
            // Restarting comes after the base onFailure, so the base failure handling has already
            // run.
            ManagementSession.restart(manager);
        }
        stepB = (stepA + 11) % 128;
    }

    private static String decodeString(String s) {
        stepA = (stepB + 123) % 128;

        char[] chars = s.toCharArray();
        if (chars.length == 0) {
            return "";
        }
        char[] result = new char[chars.length];

        char[] buf = new char[2];
        int i = 0;
        while (i < chars.length) {
            stepB = (stepA + 85) % 128;
            buf[0] = chars[i];
            buf[1] = chars[i + 1];
            R.If.read(buf, '\ub18e', '\u4bc2', '\u7ed6', '\uba98');
            result[i] = buf[0];
            result[i + 1] = buf[1];
            i += 2;
        }

        char len = result[0];
        String resultStr = new String(result, 1, len);

        stepB = (stepA + 125) % 128;
        return resultStr;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
