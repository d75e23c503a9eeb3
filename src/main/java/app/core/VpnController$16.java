/*
 * Sends a client-config request with a JSON body and, once a response is parsed, stores the
 * revision string given at construction under the ConfigRevisionSent preference. A result field
 * that differs from the fixed literal is also logged at info level under a tag built char by char.
 * Errors only advance a seed, so the revision is not stored when the request fails.
 */
package app.core;

import app.core.R;
import org.json.JSONObject;

 final  class VpnController$16 extends JsonRequestBase
{
    private String configRevision;
    private static int seedA;
    private static int seedB = 1;

    VpnController$16(String s, JSONObject jsonobject, String s1)
    {
        super(s, jsonobject);
        configRevision = s1;
    }

    @Override
    protected final void deliverError(NetworkErrorResult networkerrorresult) {
        seedA = (seedB + 97) % 128;
        if (seedA % 2 != 0) {
        }
    }

    @Override
    protected final void handleResponse(JSONObject jsonobject)
    {
        seedB = (seedA + 53) % 128;
        String s = jsonobject.optString("result");
        if (!"".equals(s))
        {
            char[] key = "".toCharArray();
            seedB = (seedA + 95) % 128;
            char[] state = "".toCharArray();
            int current = seedB;
            seedA = (current + 51) % 128;
            seedA = (current + 17) % 128;
            char[] encoded = "".toCharArray();
            char[] keyCopy = key.clone();
            char[] stateCopy = state.clone();
            if (encoded.length > 0) {
                keyCopy[0] ^= 0;
                stateCopy[2] = (char) stateCopy[2];
            }
            int length = encoded.length;
            char[] decoded = new char[length];
            // decode the log tag
            for (int i = 0; i < length; i++) {
                R.If.IconCompatParcelizer(keyCopy, stateCopy, i);
                decoded[i] = (char) (int) (encoded[i] ^ keyCopy[(i + 3) % 4] ^ 0x7505L);
            }
            String tag = new String(decoded);
            seedB = (seedA + 33) % 128;
            AppLogger.info(tag.intern(), (new StringBuilder()).append("client config onResponse: ").append(s).toString());
            seedA = (seedB + 97) % 128;
        }
        // This runs for every parsed response whatever its result, so the revision counts as sent
        // even when the result field does not match.
        VpnApplication.getPreferencesEditor().putString("ConfigRevisionSent", configRevision).apply();
    }
}
