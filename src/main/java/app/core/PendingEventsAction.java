/*
 * Two concerns share this file. execute calls the ScanStore's prepare and then finish, and returns
 * Unit. PendingRequest collects upstream events under a UTF-8 byte budget of 15360 and packs them
 * into a gzip-compressed JSON array for sending. Once toBytes runs, finished is set and add
 * refuses more events, and only then does writeObject accept the object. readObject reads two
 * layouts: version 1 holds a gzip JSON array, and version 2 holds length-prefixed JSON per event.
 * decode turns character pairs into text through a grid reached via CharCipher2 helpers.
 */
package app.core;

import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Unit;

public final class PendingEventsAction extends LiveTaskRunner<Unit, Unit> {
    static void clinit() {
        table = new char[]{};
        keyChar = (char)3;
    }
    private final ScanStore antiVirus;

    public PendingEventsAction(final ScanStore antiVirus) {
        super();
        Preconditions2.checkNotNullParameter(antiVirus, "antiVirus");
        this.antiVirus = antiVirus;
    }

    @Override
    public final Unit execute(final Unit unit) {
        int counter = stateA + 23;
        stateB = counter % 128;
        int parity = counter % 2;
        Preconditions2.checkNotNullParameter(unit, "parameters");
        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
        decode((byte) ((timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 40),
                new char[]{},
                View.resolveSizeAndState(0, 0, 0) + 18).intern();
        // prepare and finish run in this order with nothing between them.
        this.antiVirus.prepare();
        this.antiVirus.finish();
        Unit result = Unit.INSTANCE;
        int next = stateA + 105;
        stateB = next % 128;
        if (next % 2 == 0) {
            return result;
        }
        return result;
    }

    // Batch of upstream events, sent as gzip-compressed JSON.
    public static final class PendingRequest implements Serializable {
        /**
         * Insertion order is kept and becomes the order of the JSON array and of the serialized
         * records.
         */
        public LinkedList<AntiVirusCheck.UpstreamEvent> events;
        /**
         * Set by toBytes; afterwards add returns false and writeObject accepts the object.
         */
        public boolean finished;
        /**
         * Predicts the JSON array's byte size: 1 for the opening bracket plus each event's UTF-8
         * length plus 1 for its comma or the closing bracket. Example: events of 10 and 20 bytes
         * give 1 + 11 + 21 = 33, matching "[e1,e2]".
         */
        public int charCount;

        private PendingRequest() {
        }

        /**
         * A null event yields an empty request with charCount already counting the opening
         * bracket.
         */
        public PendingRequest(final AntiVirusCheck.UpstreamEvent upstreamEvent) {
            this.events = new LinkedList<>();
            this.charCount = 1;
            this.finished = false;
            if (upstreamEvent != null) {
                this.add(upstreamEvent);
            }
        }

        /**
         * Version 1 layout: an ignored int, charCount, the compressed length and the gzip bytes.
         * At most 15360 inflated bytes are read, and the events list is rebuilt from the JSON
         * array.
         */
        private void readObject(final ObjectInputStream objectInputStream) throws IOException {
            final long version = objectInputStream.readLong();
            int i = 0;
            if (version == 1L) {
                objectInputStream.readInt();
                this.charCount = objectInputStream.readInt();
                final int compressedLength = objectInputStream.readInt();
                byte[] compressed = new byte[compressedLength];
                objectInputStream.readFully(compressed, 0, compressedLength);
                final ByteArrayInputStream in = new ByteArrayInputStream(compressed);
                final InputStream gzipInputStream = new GZIPInputStream(in);
                byte[] buffer = new byte[15360];
                int read = 0;
                int chunk;
                // read may return fewer bytes than asked, so the loop continues until the buffer
                // fills or the stream reports its end with -1.
                while (read < 15360 && (chunk = gzipInputStream.read(buffer, read, 15360 - read)) != -1) {
                    read += chunk;
                }
                gzipInputStream.close();
                byte[] content = Arrays.copyOf(buffer, read);
                String s = new String(content, "UTF-8");
                this.events = new LinkedList<>();
                try {
                    final JSONArray jsonArray = new JSONArray(s);
                    for (; i < jsonArray.length(); ++i) {
                        this.events.add(new AntiVirusCheck.UpstreamEvent(jsonArray.getJSONObject(i)));
                    }
                    return;
                }
                catch (JSONException ex) {
                    // JSON errors are rethrown as IOException so callers see a single
                    // deserialization failure type.
                    throw new IOException("Failed to parse JSON events from old content.");
                }
            }
            // Any version other than 1 or 2 is rejected, with the number in the message.
            if (version != 2L) {
                throw new IOException(new StringBuilder().append("Unexpected version '").append(version).append("'.").toString());
            }
            // Version 2 mirrors writeObject: charCount, the event count, then a length-prefixed
            // UTF-8 JSON string for each event.
            this.charCount = objectInputStream.readInt();
            final int count = objectInputStream.readInt();
            this.events = new LinkedList<>();
            int j = 0;
            while (j < count) {
                final int length = objectInputStream.readInt();
                byte[] bytes = new byte[length];
                objectInputStream.readFully(bytes, 0, length);
                final String s = new String(bytes, "UTF-8");
                try {
                    final JSONObject jsonObject = new JSONObject(s);
                    this.events.add(new AntiVirusCheck.UpstreamEvent(jsonObject));
                    ++j;
                }
                catch (JSONException ex) {
                    throw new IOException("Failed to parse JSON events.");
                }
            }
        }

        /**
         * Writes "[" before the first event, "," before each later one and "]" at the end, so an
         * empty list would give "[]". Each event's time object has send_timestamp replaced with
         * the current milliseconds, which changes the stored event itself. If the time object is
         * missing, the error is logged and the event is still written.
         */
        private void writeEvents(final GZIPOutputStream gzipOutputStream) throws IOException {
            final Iterator<AntiVirusCheck.UpstreamEvent> iterator = this.events.iterator();
            String s = "[";
            while (iterator.hasNext()) {
                final AntiVirusCheck.UpstreamEvent upstreamEvent = iterator.next();
                try {
                    final JSONObject jsonObject = upstreamEvent.json.getJSONObject("time");
                    if (jsonObject.has("send_timestamp")) {
                        jsonObject.remove("send_timestamp");
                    }
                    jsonObject.put("send_timestamp", System.currentTimeMillis());
                }
                catch (JSONException ex) {
                    UpstreamLog.warn("Upstream.UpstreamEvent", "Failed to add send_timestamp", ex);
                }
                gzipOutputStream.write(s.getBytes("UTF-8"));
                gzipOutputStream.write(upstreamEvent.json.toString().getBytes("UTF-8"));
                s = ",";
            }
            gzipOutputStream.write("]".getBytes("UTF-8"));
        }

        private void writeObject(final ObjectOutputStream objectOutputStream) throws IOException {
            // Only a finished request may be serialized. The stream uses layout version 2, without
            // gzip, and the events are written as they stand, without send_timestamp.
            if (!this.finished) {
                throw new IOException("Cannot serialize an unfinished request.");
            }
            objectOutputStream.writeLong(2L);
            objectOutputStream.writeInt(this.charCount);
            objectOutputStream.writeInt(this.events.size());
            final Iterator<AntiVirusCheck.UpstreamEvent> iterator = this.events.iterator();
            while (iterator.hasNext()) {
                final byte[] bytes = iterator.next().json.toString().getBytes("UTF-8");
                objectOutputStream.writeInt(bytes.length);
                objectOutputStream.write(bytes);
            }
        }

        /**
         * Runs under the instance lock shared with toBytes. It returns false when finished, when
         * the new total would pass 15360 while events already exist, or on an encoding error. The
         * first event is always accepted, whatever its size. Example: charCount 15000 plus a
         * 400-byte event gives 15401, which exceeds 15360, so the event is refused and must go
         * into a new request.
         */
        public final boolean add(final AntiVirusCheck.UpstreamEvent upstreamEvent) {
            synchronized (this) {
                if (!this.finished) {
                    try {
                        final int n = this.charCount + upstreamEvent.json.toString().getBytes("UTF-8").length + 1;
                        if (n > 15360 && !this.events.isEmpty()) {
                            return false;
                        }
                        this.events.add(upstreamEvent);
                        this.charCount = n;
                    }
                    catch (UnsupportedEncodingException ex) {
                        UpstreamLog.error("Upstream.PendingRequest", ex.toString());
                        UpstreamLog.error("Upstream.PendingRequest", Log.getStackTraceString(ex));
                        return false;
                    }
                    // Reached only after a successful append; the log shows the new count and byte
                    // total.
                    UpstreamLog.debug("Upstream.PendingRequest", String.format(Locale.US, "Pending request now has %d events, (%d characters)", this.events.size(), this.charCount));
                    return true;
                }
            }
            return false;
        }

        public final byte[] toBytes() {
            synchronized (this) {
                // An empty request returns null and stays open for add.
                if (this.events.size() != 0) {
                    // finished is set before compressing, so the request stays closed even if
                    // compression fails and null is returned.
                    this.finished = true;
                    final ByteArrayOutputStream out = new ByteArrayOutputStream();
                    GZIPOutputStream gzipOutputStream = null;
                    byte[] byteArray = null;
                    try {
                        gzipOutputStream = new GZIPOutputStream(out);
                        this.writeEvents(gzipOutputStream);
                        // finish writes the gzip trailer before the bytes are taken, so the output
                        // is a complete gzip stream.
                        gzipOutputStream.finish();
                        byteArray = out.toByteArray();
                    }
                    catch (IOException ex) {
                        UpstreamLog.error("Upstream.PendingRequest", ex.toString());
                        UpstreamLog.error("Upstream.PendingRequest", Log.getStackTraceString(ex));
                    }
                    finally {
                        // Closing releases the deflater; a close failure is only logged and does
                        // not change the returned bytes.
                        if (gzipOutputStream != null) {
                            try {
                                gzipOutputStream.close();
                            }
                            catch (IOException ex2) {
                                UpstreamLog.error("Upstream.PendingRequest", ex2.toString());
                                UpstreamLog.error("Upstream.PendingRequest", Log.getStackTraceString(ex2));
                            }
                        }
                    }
                    return byteArray;
                }
            }
            return null;
        }
    }

    // Builds a string from the encoded character pairs.
    private static String decode(byte key, char[] encoded, int length) {
        if (encoded.length == 0) {
            return "";
        }
        int counter = stateB + 111;
        stateA = counter % 128;
        char[] alphabet;
        char cipherKey;
        char[] out;
        // Both parity branches do the same setup; only the counter update differs.
        if (counter % 2 == 0) {
            alphabet = table;
            cipherKey = keyChar;
            out = new char[length];
            if (length % 2 != 0) {
                length--;
                out[length] = (char) (encoded[length] - key);
            }
        } else {
            alphabet = table;
            cipherKey = keyChar;
            out = new char[length];
            if (length % 2 != 0) {
                length--;
                out[length] = (char) (encoded[length] - key);
            }
        }
        if (length > 1) {
            for (int index = 0; index < length; index += 2) {
                char first = encoded[index];
                int nextIndex = index + 1;
                char second = encoded[nextIndex];
                // Two equal characters are not looked up in the grid; each simply has key
                // subtracted.
                if (first != second) {
                    int column = CharCipher2.column(first, cipherKey);
                    int row = CharCipher2.row(first, cipherKey);
                    int column2 = CharCipher2.column(second, cipherKey);
                    int row2 = CharCipher2.row(second, cipherKey);
                    // Characters in the same row each take their own column shifted by
                    // CharCipher2.shift and stay in that row.
                    if (row == row2) {
                        int rowCounter = stateA + 29;
                        stateB = rowCounter % 128;
                        int rowParity = rowCounter % 2;
                        int shifted = CharCipher2.shift(column, cipherKey);
                        int shifted2 = CharCipher2.shift(column2, cipherKey);
                        int cell = CharCipher2.cell(shifted, row, cipherKey);
                        int cell2 = CharCipher2.cell(shifted2, row2, cipherKey);
                        out[index] = alphabet[cell];
                        out[nextIndex] = alphabet[cell2];
                    } else if (column == column2) {
                        int shifted = CharCipher2.shift(row, cipherKey);
                        int shifted2 = CharCipher2.shift(row2, cipherKey);
                        int cell = CharCipher2.cell(column, shifted, cipherKey);
                        int cell2 = CharCipher2.cell(column2, shifted2, cipherKey);
                        out[index] = alphabet[cell];
                        out[nextIndex] = alphabet[cell2];
                        int columnCounter = stateA + 23;
                        stateB = columnCounter % 128;
                        int columnParity = columnCounter % 2;
                    } else {
                        // Otherwise each character takes its own column and the other character's
                        // row, swapping corners of the rectangle the two cells span.
                        int cell = CharCipher2.cell(column, row2, cipherKey);
                        int cell2 = CharCipher2.cell(column2, row, cipherKey);
                        out[index] = alphabet[cell];
                        out[nextIndex] = alphabet[cell2];
                    }
                } else {
                    out[index] = (char) (first - key);
                    out[nextIndex] = (char) (second - key);
                }
            }
        }
        return new String(out);
    }

    /**
     * Grid key passed to every CharCipher2 helper call.
     */
    private static char keyChar;
    private static char[] table;

    private static int stateA;
    private static int stateB;

    static {
        // clinit runs first inside the static initializer, so table and keyChar are set before
        // decode.
        stateA = 1;
        clinit();
        int counter = stateB + 65;
        stateA = counter % 128;
        if (counter % 2 == 0) {
            int unused = 50 / 0;
        }
    }
}
