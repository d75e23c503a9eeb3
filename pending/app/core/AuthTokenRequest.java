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
    private final PrivacySource privacy;

    static {
        initDecodeKey();
    }

    public AuthTokenRequest(PrivacySource privacy) {
        Preconditions2.checkNotNullParameter(privacy, "privacy");
        this.privacy = privacy;
    }

    @Override
    public final void execute(Unit parameters) {
        Preconditions2.checkNotNullParameter(parameters, "parameters");
        decode(new char[]{}).intern();
        this.liveData.observe(this.privacy.getProtectionLiveData(), new AuthTokenObserver(this));
    }

    @Override
    public final void onCleared() {
        Subscription detach = this.liveData.sources.detach(this.privacy.getProtectionLiveData());
        if (detach == null) {
            return;
        }
        detach.target.remove(detach);
    }

    // Decodes an embedded string; the first four chars of the expanded buffer are the mask.
    private static String decode(char[] data) {
        char[] chars = CharCipher.expand(decodeKey, data);
        for (int i = 4; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * decodeKey);
        }
        return new String(chars, 4, chars.length - 4);
    }

    static void initDecodeKey() {
        decodeKey = -9127261047771807497L;
    }

    public static final class TokenSaver implements SuccessContinuation<String, Task<PrivacyStatusViewModel.TokenPair>> {
        private FirebaseInstanceId instanceId;
        private String authToken;
        private String senderId;
        private String scope;

        public TokenSaver(FirebaseInstanceId firebaseInstanceId, String str, String str2, String str3) {
            this.instanceId = firebaseInstanceId;
            this.senderId = str;
            this.scope = str2;
            this.authToken = str3;
        }

        private TokenSaver() {
        }

        @Override
        public final Task<PrivacyStatusViewModel.TokenPair> map(String str) {
            FirebaseInstanceId firebaseInstanceId = this.instanceId;
            String str2 = this.senderId;
            String str3 = this.scope;
            String str4 = this.authToken;
            Registration2 registration2 = FirebaseInstanceId.read;
            FirebaseApp firebaseApp = firebaseInstanceId.write;
            if (firebaseApp.write.get()) {
                throw new IllegalStateException("FirebaseApp was deleted");
            }
            String appKey = "[DEFAULT]".equals(firebaseApp.MediaBrowserCompat$ItemReceiver) ? "" : firebaseInstanceId.write.write();
            String metadata = firebaseInstanceId.IconCompatParcelizer.write();
            synchronized (registration2) {
                String strCreate = Registration2.TokenResult.create(str, metadata, System.currentTimeMillis());
                if (strCreate != null) {
                    SharedPreferences.Editor editorEdit = registration2.preferences.edit();
                    editorEdit.putString(Registration2.preferenceKey(appKey, str2, str3), strCreate);
                    editorEdit.commit();
                }
            }
            ResultHolder2 resultHolder2 = new ResultHolder2();
            resultHolder2.setValue(new PrivacyStatusViewModel.TokenPair(str4, str));
            return resultHolder2;
        }
    }

    public static final /* synthetic */ MediatorLiveData getLiveData(AuthTokenRequest authTokenRequest) {
        return authTokenRequest.liveData;
    }
}
