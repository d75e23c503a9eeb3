package app.core;

import android.view.KeyEvent;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import kotlin.Unit;

// copy of Firebase Crashlytics' component factory (was DeviceAdminViewModel.CrashlyticsComponent); no app caller

    public static final class CrashlyticsComponent implements ComponentFactory {
        private CrashlyticsRegistrar registrar;

        private CrashlyticsComponent() {
        }

        public CrashlyticsComponent(CrashlyticsRegistrar crashlyticsRegistrar) {
            this.registrar = crashlyticsRegistrar;
        }

        @Override
        public final Object create(ComponentContainer componentContainer) {
            return CrashlyticsRegistrar.MediaBrowserCompat$CustomActionResultReceiver(componentContainer);
        }
    }
