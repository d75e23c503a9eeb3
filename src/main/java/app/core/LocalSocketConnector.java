package app.core;

import android.content.Context;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.Build;
import android.os.PowerManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class LocalSocketConnector {

    static {
        initTable();
        System.loadLibrary("a7fdaa");
    }

    private static char[] charTable;



    /**
     * Shim for binding domain socket to a file system address
     *
     * @param socketAddress   the name of the socket
     * @return the bound socket
     * @throws IOException    if the bind to the address fails (thrown undeclared)
     */
    public static LocalSocket bindSocket(Context context, String socketAddress)  {
        try {
            String prepareToken = prepareToken(context, socketAddress);
            // Create the socket and bind the address
            LocalSocket socket = new LocalSocket();
            try {
                socket.bind(new LocalSocketAddress(
                        socketAddress, LocalSocketAddress.Namespace.FILESYSTEM));
            } catch (IOException e) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
                // A failed bind may report the message "Success".
                if ("Success".equals(e.getMessage())) {
                    // Wrap the exception so that we know what socket path
                    // was in use.
                    throw new IOException(socketAddress, e);
                } else {
                    throw e;
                }
            } finally {
                if (prepareToken != null) {
                    b(prepareToken);
                }
            }
            return socket;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Shim for connecting domain socket to a file system address
     * @param address           the name of the socket
     * @throws IOException      if the connect to the address fails
     */
    public static LocalSocket connectSocket(Context context, String address) throws IOException {
        String prepareToken = prepareToken(context, address);

        LocalSocket localSocket = new LocalSocket();
        try {
            localSocket.connect(new LocalSocketAddress(address,
                    LocalSocketAddress.Namespace.FILESYSTEM));
        } catch (IOException e) {
            try {
                localSocket.close();
            } catch (IOException ignored) {
            }
            throw e;
        } finally {
            if (prepareToken != null) {
                b(prepareToken);
            }
        }
        return localSocket;
    }
    /**
     * For a relative address, changes into the app's files directory so the
     * address resolves there.
     * @return null if nothing was changed, otherwise the value to hand back to b() afterwards.
     */
    private static String prepareToken(Context context, String address)
            throws UnsupportedEncodingException {
        if (!address.startsWith("/")) {
            String loadToken = c();
            int res = b(context.getFilesDir().getAbsolutePath());
            if (res == 0) {
                return loadToken;
            }
            AppLogger.write(decode(new int[] { 0, 7, 0, 3 },
                            "\0\u0001\u0001\u0001\0\0\0").intern(),
                    "chdir failed: " + res);
        }
        return null;
    }

    /**
     * @param context the application context
     * @return the name the native library gives for the application's uid
     */
    public static String describe(Context context) {
        return d(context.getApplicationInfo().uid);
    }

    /**
     *
     * @return true if device is Chromebook
     */
    public static boolean isChromebook() {
        boolean tru = false;
        if (Build.DEVICE != null) {
            if (Build.DEVICE.matches(".+_cheets|cheets_.+"))
                if (VpnApplication.getInstance().getPackageManager().hasSystemFeature("android.hardware.type.pc")) {
                    tru = true;
                }
            return tru;
        }
        return false;
    }

    /**
     * @return always false
     */
    public static boolean isEnabled() {
        return false;
    }

    public static boolean isWhitelisted(Context context) {
        PowerManager powerManager =
                (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }


    // Nothing is held open here between calls: each bind/connect hands its socket to the caller.
    public static void disconnect() {
    }

    private static String decode(int[] para, String str) throws UnsupportedEncodingException {
        char[] objectA;
        byte[] bytes = (byte[]) str.getBytes("ISO-8859-1");
        final char[] objectB = LocalSocketConnector.charTable;
        final int offset, offsetTo, roundTo, shift;
        offset = para[0];
        shift = para[1];
        roundTo = para[2];
        offsetTo = para[3];

        objectA = new char[shift];
        java.lang.System.arraycopy(objectB, offset, objectA, 0, shift);

        if (bytes != null) {
            char[] objectC = new char[shift];
            for (int indexB = 0, index = 0; ((index < shift) ? 1 : 0) == 1; index++) {
                if (((bytes[index] == 1) ? 1 : 0) == 1) {
                    objectC[index] = (char) ((objectA[index] * 2) + 1 - indexB);
                } else {
                    objectC[index] = (char) ((objectA[index] * 2) - indexB);
                }
                indexB = objectC[index];
            }
            objectA = objectC;
        }

        if (offsetTo > 0) {
            final char[] objectC = new char[shift];
            java.lang.System.arraycopy(objectA, 0, objectC, 0, shift);
            java.lang.System.arraycopy(objectC, 0, objectA, shift - offsetTo, offsetTo);
            java.lang.System.arraycopy(objectC, offsetTo, objectA, 0, shift - offsetTo);
        }

        if (roundTo > 0) {
            for (int index = 0; index < shift; index++) {
                objectA[index] -= para[2];
            }
        }

        return new String(objectA);
    }


    static void initTable() {
        char[] obfChars = {58, 110, 106, 95, 102, 118, 100};
        LocalSocketConnector.charTable = obfChars;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }


    private static native int b(String directory);

    private static native String c();

    private static native String d(int uid);


}
