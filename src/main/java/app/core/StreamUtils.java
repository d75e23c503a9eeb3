package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a whole stream (a response body) as UTF-8 text; a null stream gives "".
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    public static String readString(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        try {
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return out.toString("UTF-8");
    }

    public static String getString(InputStream in) throws IOException {
        return readString(in);
    }

    public static String readFully(InputStream in) throws IOException {
        return readString(in);
    }

    public static String read(InputStream in) throws IOException {
        return readString(in);
    }
}
