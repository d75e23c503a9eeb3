package app.standins;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Instant;

import javax.net.ssl.SSLContext;

/**
 * Stands for the time server (time.example, SNTP over UDP port 123): answers each client query
 * with this machine's clock as a server of stratum 1 (receive and transmit time, the query's
 * transmit time as the originate time).
 */
final class SntpStandIn implements StandIn {

    /** Seconds from 1900 (NTP's era) to 1970. */
    private static final long OFFSET_1900 = 2208988800L;

    @Override
    public String name() {
        return "sntp";
    }

    @Override
    public String[] hosts() {
        return new String[] {"time.example"};
    }

    @Override
    public void start(InetAddress address, SSLContext tls) throws IOException {
        DatagramSocket socket = new DatagramSocket(new InetSocketAddress(address, 123));
        Thread thread = new Thread(() -> {
            byte[] query = new byte[48];
            while (!socket.isClosed()) {
                try {
                    DatagramPacket packet = new DatagramPacket(query, query.length);
                    socket.receive(packet);
                    long received = System.currentTimeMillis();
                    if (packet.getLength() < 48 || (query[0] & 0x07) != 3) {
                        StandIns.log(name(), "UDP time.example:123", "not a client query, no answer");
                        continue;
                    }
                    byte[] reply = new byte[48];
                    // no leap second warning, the query's version, mode 4 (server); stratum 1
                    reply[0] = (byte) ((query[0] & 0x38) | 4);
                    reply[1] = 1;
                    reply[2] = query[2];
                    reply[3] = (byte) -20;
                    System.arraycopy("LOCL".getBytes(), 0, reply, 12, 4);
                    putTime(reply, 16, received);
                    System.arraycopy(query, 40, reply, 24, 8);
                    putTime(reply, 32, received);
                    long sent = System.currentTimeMillis();
                    putTime(reply, 40, sent);
                    socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                    StandIns.log(name(), "UDP time.example:123", "clock " + Instant.ofEpochMilli(sent));
                } catch (IOException e) {
                    // closed
                }
            }
        }, "stand-in sntp");
        thread.setDaemon(true);
        thread.start();
    }

    private static void putTime(byte[] buffer, int offset, long millis) {
        long seconds = millis / 1000 + OFFSET_1900;
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 0; i < 4; i++) {
            buffer[offset + i] = (byte) (seconds >> (24 - 8 * i));
            buffer[offset + 4 + i] = (byte) (fraction >> (24 - 8 * i));
        }
    }
}
