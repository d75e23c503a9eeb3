package app.core;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import java.io.IOException;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import kotlin.Unit;

    public final class RegistrationTokenContinuation implements Continuation {
        private Registration.AppStore store;

        private RegistrationTokenContinuation() {
        }

        public RegistrationTokenContinuation(Registration.AppStore store) {
            this.store = store;
        }

        @Override // app.core.Action
        public final Object execute(Task task) {
            try {
                Bundle res = (Bundle) task.getResult(IOException.class);
                if (res == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                String id = res.getString("registration_id");
                if (id != null) {
                    return id;
                }
                String unregistered = res.getString("unregistered");
                if (unregistered != null) {
                    return unregistered;
                }
                String error = res.getString("error");
                if ("".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (error != null) {
                    throw new IOException(error);
                }
                throw new IOException("SERVICE_NOT_AVAILABLE");
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Throws a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
