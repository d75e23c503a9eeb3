package app.core;

import android.os.Bundle;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import java.util.Arrays;
import java.util.Objects;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.android.gms.common.api.Api;

// copy of play-services-auth's Auth API statics (was mixed into SignInApi, the scan-wait histogram)
public final class AuthApi {

    private static ClientApi.Key<CredentialsClient> ClientKey = new ClientApi.Key<>();
    private static ClientApi.Key<SignInClientImpl> ClientKey2 = new ClientApi.Key<>();

    private static final ClientApi.Builder<CredentialsClient, CredentialsOptions> ClientBuilder = new CredentialsClientBuilder();
    private static final ClientApi.Builder<SignInClientImpl, GoogleSignInOptions> ClientBuilder1 = new SignInClientBuilder();
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API;


    static {
        new Api<>("Auth.CREDENTIALS_API", ClientBuilder, ClientKey);
        // ClientBuilder1 and ClientKey2 are declared above this block, so static initialization
        // has already set them when this runs.
        GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API", ClientBuilder1, ClientKey2);
        new CredentialsApiImpl();
        new EmptyLoaderCallbacks();
    }

    @Deprecated
    public static final class CredentialsOptions implements Providers.AnalyticsListener {
        /**
         * Built from an empty builder, so it has no consumer package or log session id and does
         * not force the save dialog.
         */
        public static final CredentialsOptions DEFAULT = new CredentialsOptions(new Builder());
        final String consumerPackage;
        final boolean forceSaveDialog;
        final String logSessionId;

        @Deprecated
        public static final class Builder {
            /**
             * Boxed, but false by default, so build() can unbox it in the constructor.
             */
            protected Boolean forceSaveDialog = Boolean.valueOf(false);
            protected String consumerPackage;
            protected String logSessionId;

            public Builder() {
            }

            /**
             * Copies existing options so a caller can change just some fields before build().
             */
            public Builder(CredentialsOptions options) {
                this.consumerPackage = options.consumerPackage;
                this.forceSaveDialog = options.forceSaveDialog;
                this.logSessionId = options.logSessionId;
            }

            public final Builder setLogSessionId(String str) {
                this.logSessionId = str;
                return this;
            }

            public final CredentialsOptions build() {
                return new CredentialsOptions(this);
            }
        }

        public CredentialsOptions(Builder builder) {
            this.consumerPackage = builder.consumerPackage;
            // Unboxing throws NullPointerException if a subclass of Builder left this null.
            this.forceSaveDialog = builder.forceSaveDialog.booleanValue();
            this.logSessionId = builder.logSessionId;
        }

        /**
         * Compares the same three fields that hashCode hashes, and the strings may be null.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CredentialsOptions)) {
                return false;
            }
            CredentialsOptions options = (CredentialsOptions) obj;
            if (Objects.equals(this.consumerPackage, options.consumerPackage) && this.forceSaveDialog == options.forceSaveDialog && Objects.equals(this.logSessionId, options.logSessionId)) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return Arrays.hashCode(new Object[]{this.consumerPackage, Boolean.valueOf(this.forceSaveDialog), this.logSessionId});
        }

        /**
         * Null strings are stored as null entries under their keys.
         */
        public final Bundle toBundle() {
            Bundle bundle = new Bundle();
            bundle.putString("consumer_package", this.consumerPackage);
            bundle.putBoolean("force_save_dialog", this.forceSaveDialog);
            bundle.putString("log_session_id", this.logSessionId);
            return bundle;
        }
    }
}
