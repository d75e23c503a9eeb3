/*
 * Asks an NTP server for the time over UDP as a WorkManager job. doWork checks the server name and
 * timeout from the input data. Then queryNtp sends one 48-byte client packet, times the exchange
 * on the elapsed-realtime clock, and turns the server's receive and transmit timestamps into an
 * estimate. The output pairs that estimate with the tick count taken at send time. Errors during
 * the exchange request a retry, while missing input fails.
 */
package com.telteno.ucf.services.fclock;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import app.core.BlockCipher;
import androidx.work.Data;
import androidx.work.ListenableWorker;

public class SntpClient extends Worker {

    private static final String KEY_NTP_SERVER = "key_ntp_server";
    private static final String KEY_TIMEOUT = "key_timeout";
    /**
     * Output keys; unlike the input keys, they are visible to the rest of the package.
     */
    static final String KEY_REQUEST_TICKS = "key_request_ticks";
    static final String KEY_NTP_TIME = "key_ntp_time";

    // seconds between 1900-01-01 and 1970-01-01
    private static final long OFFSET_1900_TO_1970 =
            ((365L * 70L) + 17L) * 24L * 60L * 60L;

    // key for the string cipher
    private static int[] stringKey = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    public SntpClient(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        Data data = getInputData();

        // A value of the wrong type counts as missing, so a timeout stored as a long ends in
        // failure rather than a ClassCastException.
        Object server = data.getKeyValueMap().get(KEY_NTP_SERVER);
        String ntpServer = server instanceof String ? (String) server : null;
        Object timeout = data.getKeyValueMap().get(KEY_TIMEOUT);
        int timeoutMillis = timeout instanceof Integer ? (Integer) timeout : -1;
        // A timeout of 0 passes this check and makes receive wait indefinitely; other negative
        // values reach setSoTimeout, which throws, and end in a retry.
        if (!TextUtils.isEmpty(ntpServer) && timeoutMillis != -1) {
            return queryNtp(ntpServer, timeoutMillis);
        }

        decodeString(10, new int[]{-699347720, 1992211792, -38844329, -1850761766, 330273054, -1168416136})
                .intern();
        return ListenableWorker.Result.failure();
    }

    private ListenableWorker.Result queryNtp(String ntpServer, int timeoutMillis) {
        ListenableWorker.Result result = ListenableWorker.Result.success();
        DatagramSocket socket = null;
        try {
            socket = new DatagramSocket();
            socket.setSoTimeout(timeoutMillis);
            InetAddress address = InetAddress.getByName(ntpServer);
            // The same buffer holds the request and then, after receive, the reply, so the
            // timestamps below are read from the server's bytes.
            byte[] buf = new byte[48];
            DatagramPacket packet = new DatagramPacket(buf, buf.length, address, 123);

            // Set mode = 3 (client) and version = 3
            buf[0] = 0x1B;
            // Ticks are taken right around send and receive so that setup work before them is not
            // counted as network time.
            long requestTicks = SystemClock.elapsedRealtime();
            socket.send(packet);
            packet = new DatagramPacket(buf, buf.length);
            socket.receive(packet);
            long responseTicks = SystemClock.elapsedRealtime();

            long receiveTime = readTimestamp(buf, 32);
            long transmitTime = readTimestamp(buf, 40);

            // Subtracting the server's hold time leaves only network time: 100 elapsed ticks with
            // a 20 ms hold give 80.
            long roundTripTime = responseTicks - requestTicks - (transmitTime - receiveTime);
            long clockOffset = roundTripTime / 2;
            // Assumes the reply spent half the round trip in flight (an 80 ms round trip adds
            // 40 ms), then steps back by the elapsed ticks to estimate server time at request.
            long ntpTime = transmitTime + clockOffset - (responseTicks - requestTicks);

            Data.Builder outputBuilder = new Data.Builder();
            outputBuilder.putLong(KEY_REQUEST_TICKS, requestTicks);
            outputBuilder.putLong(KEY_NTP_TIME, ntpTime);
            Data outputData = outputBuilder.build();
            result = ListenableWorker.Result.success(outputData);
        } catch (IOException e) {
            decodeString(10, new int[]{-699347720, 1992211792, -38844329, -1850761766, 330273054, -1168416136})
                    .intern();
            // A timeout or an unreachable host surfaces as an IOException, including
            // SocketTimeoutException, and asks for a retry.
            result = ListenableWorker.Result.retry();
        } catch (Exception e) {
            decodeString(10, new int[]{-699347720, 1992211792, -38844329, -1850761766, 330273054, -1168416136})
                    .intern();
            result = ListenableWorker.Result.retry();
        } finally {
            // The socket is closed on every path, including retries, so each attempt releases its
            // port.
            if (socket != null) {
                socket.close();
            }
        }
        return result;
    }

    /**
     * Reads an unsigned 32 bit big endian number from the given offset in the buffer.
     */
    private static long readUnsignedInt(byte[] buffer, int offset) {
        final int b1 = buffer[offset];
        final int b2 = buffer[offset + 1];
        final int b3 = buffer[offset + 2];
        final int b4 = buffer[offset + 3];
        // Bytes are widened to long before shifting, since a top byte of 0x80 or more shifted 24
        // places in an int would turn negative.
        return ((long) convertToUnsigned(b1) << 24) + ((long) convertToUnsigned(b2) << 16) +
                ((long) convertToUnsigned(b3) << 8) + (long) convertToUnsigned(b4);
    }

    /**
     * Reads a NTP timestamp at the given offset in the buffer and returns it as a system time
     * (milliseconds since January 1, 1970).
     */
    private static long readTimestamp(byte[] buffer, int offset) {
        long seconds = readUnsignedInt(buffer, offset);
        long fraction = readUnsignedInt(buffer, offset + 4);
        // The fraction counts 2^32 parts of a second, so 0x80000000 gives 500 ms.
        long milliSeconds = ((seconds - OFFSET_1900_TO_1970) * 1_000) +
                ((fraction * 1_000L) / 0x100000000L);
        return milliSeconds;
    }

    private static int convertToUnsigned(int input) {
        // Java bytes arrive sign-extended; for -16 (0xF0) the high bit is set, giving 0x80 + 0x70
        // = 240, so results span 0 to 255.
        return (input & 0x80) == 0x80 ? 0x80 + (input & 0x7f) : input;
    }

    // Decodes two chars per int, four chars per cipher block.
    private static String decodeString(int length, int[] encoded) {
        char[] block = new char[4];
        // The encoded array must have even length, or encoded[i + 1] overruns, and length must not
        // exceed twice encoded.length.
        char[] chars = new char[encoded.length << 1];
        // Each call works on its own copy of the key, so any change BlockCipher.read makes to it
        // does not carry into later calls.
        int[] key = (int[]) stringKey.clone();
        for (int i = 0; i < encoded.length; i += 2) {
            block[0] = (char) (encoded[i] >> 16);
            block[1] = (char) encoded[i];
            block[2] = (char) (encoded[i + 1] >> 16);
            block[3] = (char) encoded[i + 1];
            BlockCipher.read(block, key, false);
            int charOffset = i << 1;
            chars[charOffset] = block[0];
            chars[charOffset + 1] = block[1];
            chars[charOffset + 2] = block[2];
            chars[charOffset + 3] = block[3];
        }
        return new String(chars, 0, length);
    }
}
