/*
 * Exposes the privacy repository's protection flag as the result of a request. execute attaches
 * the protection source to the inherited mediator live data through an AuthTokenObserver, and
 * onCleared detaches that same source. The static key is set once when the class loads and is read
 * only by decode.
 */
package app.core;

import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import androidx.lifecycle.MediatorLiveData;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import kotlin.Unit;

public final class AuthTokenRequest extends RequestProcessor<Unit, Boolean> {
    private static long decodeKey;
    private final PrivacyRepository privacy;

    static {
        initDecodeKey();
    }

    public AuthTokenRequest(PrivacyRepository privacy) {
        Preconditions2.checkNotNullParameter(privacy, "privacy");
        this.privacy = privacy;
    }

    @Override
    public final void execute(Unit parameters) {
        Preconditions2.checkNotNullParameter(parameters, "parameters");
        decode(new char[]{}).intern();
        this.liveData.addSource(this.privacy.observeProtection(), new AuthTokenObserver(this));
    }

    @Override
    public final void onCleared() {
        // Removal works only if observeProtection returns the same LiveData instance that execute
        // added.
        this.liveData.removeSource(this.privacy.observeProtection());
    }

    // Decodes an embedded string; the first four chars of the expanded buffer are the mask.
    private static String decode(char[] data) {
        // the tables were blanked: nothing to decode
        if (data.length == 0) return "";
        // The first four chars of the expanded buffer act as a repeating mask.
        char[] chars = CharCipher.expand(decodeKey, data);
        for (int i = 4; i < chars.length; i++) {
            // Each later char is XORed with mask char i % 4 and with (i - 4) times the key, cut to
            // 16 bits; at i = 5 that is mask index 1 and multiplier 1.
            chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * decodeKey);
        }
        // The four mask chars are skipped, so the result is four chars shorter than the buffer.
        return new String(chars, 4, chars.length - 4);
    }

    static void initDecodeKey() {
        decodeKey = -9127261047771807497L;
    }

    /**
     * Lets AuthTokenObserver reach the inherited liveData so it can publish results.
     */
    public static final /* synthetic */ MediatorLiveData getLiveData(AuthTokenRequest authTokenRequest) {
        return authTokenRequest.liveData;
    }
}
