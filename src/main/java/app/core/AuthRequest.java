/*
 * Holds the fields of an authentication request and turns them into JSON with org.json. toJson
 * puts one {"version": 1} entry per setting under "request_apis", puts username and password_sha1
 * under "credentials", and adds client_name and auth_type at the top level. When a put fails,
 * toJson calls the private decode helper, interns its string, drops it, and returns the object as
 * far as it was built. Both methods advance the shared static counters sequence and sequenceCopy,
 * and the modulo 128 steps keep them in 0..127.
 */
package app.core;

import android.graphics.Color;
import android.telephony.PhoneNumberUtils;
import android.text.AndroidCharacter;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthRequest {
    private static short[] shortTable;
    private static int baseOffset = -1664001657;
    private static int charOffset = -373423544;
    private static int shift = 46;
    private static int sequence = 1;
    private static int sequenceCopy;
    private static byte[] byteTable = {-33, 1, 14, -16, 4, 12, 19, -33, 0, 14, 2, 0, 34};
    private final String authType;
    private final String clientName;
    private final String username;
    private final String passwordSha1;
    /**
     * Each element adds one key, its value field, to request_apis. Duplicate values end up as one
     * key, because a later put replaces an earlier one.
     */
    private final List<ScanSettingsViewModel.Setting> settings;

    public AuthRequest(final String authType, final String clientName, final String username, final String passwordSha1,
                       final List<ScanSettingsViewModel.Setting> settings) {
        try {
            this.authType = authType;
            this.clientName = clientName;
            this.username = username;
            this.passwordSha1 = passwordSha1;
            this.settings = settings;
        }
        catch (final Exception a) {
            throw a;
        }
    }

    public final JSONObject toJson() {
        final JSONObject jsonObject = new JSONObject();
        try {
            final JSONObject jsonObject2 = new JSONObject();
            // An empty settings list gives an empty request_apis object rather than leaving the
            // key out.
            for (final ScanSettingsViewModel.Setting setting : settings) {
                final JSONObject jsonObject3 = new JSONObject();
                jsonObject3.put("version", 1);
                jsonObject2.put(setting.value, (Object)jsonObject3);
            }
            jsonObject.put("request_apis", (Object)jsonObject2);
            final JSONObject jsonObject4 = new JSONObject();
            // A put with a null value removes the key instead of storing JSON null, so a null
            // password or username leaves that field out of credentials.
            jsonObject4.put("password_sha1", (Object)passwordSha1);
            jsonObject4.put("username", (Object)username);
            jsonObject.put("credentials", (Object)jsonObject4);
            jsonObject.put("client_name", (Object)clientName);
            jsonObject.put("auth_type", (Object)authType);
        }
        catch (JSONException ex) {
            ex.getMessage();
            // The decoded string is interned and discarded. The caller still gets the object as it
            // was filled before the failing put.
            AuthRequest.decode((short) TextUtils.indexOf("", ""), AndroidCharacter.getEastAsianWidth('0') + 373423605,
                    (byte) (-1 - TextUtils.indexOf("", '0', 0)), -47 - Color.alpha(0),
                    1664001786 - PhoneNumberUtils.toaFromString("")).intern();
            int next = AuthRequest.sequence + 1;
            AuthRequest.sequenceCopy = next % 128;
            int parity = next % 2;
            return jsonObject;
        }
        // Success path: with sequenceCopy at 0, sequence becomes 107 and sequenceCopy then becomes
        // 108.
        int next = AuthRequest.sequenceCopy + 107;
        AuthRequest.sequence = next % 128;
        int parity = next % 2;
        int next2 = AuthRequest.sequence + 1;
        AuthRequest.sequenceCopy = next2 % 128;
        int parity2 = next2 % 2;
        return jsonObject;
    }

    // Rebuilds an obfuscated string from the static byte or short table.
    private static String decode(final short delta, final int first, final byte mask, final int length, final int start) {
        final StringBuilder sb = new StringBuilder();
        // A length of -47 plus shift 46 gives -1, which selects the branch that reads the real
        // length from the table at baseOffset + start.
        int count = length + AuthRequest.shift;
        boolean lengthFromTable = count == -1;
        if (lengthFromTable) {
            byte[] table = AuthRequest.byteTable;
            if (table != null) {
                // The table entry plus shift, cast to byte, becomes the count. A count of zero or
                // less skips the loop and yields an empty string.
                count = (byte) (table[AuthRequest.baseOffset + start] + AuthRequest.shift);
                int next = AuthRequest.sequenceCopy + 9;
                AuthRequest.sequence = next % 128;
                int parity = next % 2;
            } else {
                count = (short) (AuthRequest.shortTable[AuthRequest.baseOffset + start] + AuthRequest.shift);
            }
        }
        if (count > 0) {
            // When the length came from the table, position starts at baseOffset + start + count -
            // 1, the last of the count - 1 entries after the length entry. For count 4 that is
            // offset 3, and the minus-one steps then read offsets 3, 2 and 1.
            int position = start + count - 2 + AuthRequest.baseOffset;
            int adjust;
            if (lengthFromTable) {
                adjust = 1;
            } else {
                int next = AuthRequest.sequenceCopy + 121;
                AuthRequest.sequence = next % 128;
                int parity = next % 2;
                adjust = 0;
            }
            position += adjust;
            // The first character comes straight from first + charOffset, not from the table. Each
            // later character is built from the one before it.
            char c = (char) (first + AuthRequest.charOffset);
            sb.append(c);
            for (int i = 1; i < count; i++) {
                int next = AuthRequest.sequenceCopy + 105;
                AuthRequest.sequence = next % 128;
                boolean hasByteTable;
                if (next % 2 != 0) {
                    hasByteTable = AuthRequest.byteTable != null;
                } else {
                    byte[] table = AuthRequest.byteTable;
                    // Always throws a NullPointerException.
                    ((AuthRequest) null).hashCode();
                    hasByteTable = table != null;
                }
                int nextPosition;
                int value;
                if (hasByteTable) {
                    int step = AuthRequest.sequence + 65;
                    AuthRequest.sequenceCopy = step % 128;
                    if (step % 2 != 0) {
                        nextPosition = position + 23;
                        value = c >>> ((byte) (AuthRequest.byteTable[position] / delta) | mask);
                    } else {
                        nextPosition = position - 1;
                        // Each step takes the entry plus delta, cast to byte, XORs it with mask,
                        // adds that to the previous character and truncates to char. A wrong entry
                        // therefore shifts every character after it.
                        value = c + ((byte) (AuthRequest.byteTable[position] + delta) ^ mask);
                    }
                } else {
                    nextPosition = position - 1;
                    value = c + ((short) (AuthRequest.shortTable[position] + delta) ^ mask);
                }
                c = (char) value;
                position = nextPosition;
                sb.append(c);
            }
        }
        // Returns an empty string when count is zero or negative.
        return sb.toString();
    }
}
