package app.core;

import android.content.Context;
import android.os.Process;
import android.text.TextUtils;
import com.google.firebase.FirebaseApp;
import kotlin.Unit;

    public final class FirebaseAppInstanceProvider implements ContextFactory {
        private FirebaseApp app;
        private Context context;

        private FirebaseAppInstanceProvider() {}

        public FirebaseAppInstanceProvider(FirebaseApp app, Context context) {
            this.app = app;
            this.context = context;
        }

        @Override
        public final Object create() {
            return FirebaseApp.write(app, context);
        }
    }
