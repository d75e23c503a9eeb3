package app.core;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

// Play Core task listener copy moved word for word out of VpnUpsellAction; nothing uses it.
final class VpnUpsellActionTaskListener {
    public static final class BrowsingProtectionDisposer implements OnCompleteListener {
        private TaskRequest.Handle source;

        private BrowsingProtectionDisposer() {
        }

        public BrowsingProtectionDisposer(final TaskRequest.Handle source) {

            this.source = source;
        }

        @Override
        public final void onComplete(Task task) {
            source.request.callback.complete(null);
        }
    }
}
