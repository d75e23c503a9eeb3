package app.core;

import android.text.TextUtils;
import kotlin.Unit;

    public final class RequestLaunchTask implements Runnable {
        private TaskHolder.Request request;

        @SuppressWarnings("unused")
        private RequestLaunchTask() {
        }

        public RequestLaunchTask(final TaskHolder.Request request) {
            this.request = request;
        }

        @Override
        public final void run() {
            TaskHolder.Request request = this.request;
            request.intent.getAction();
            request.session.listener.onChanged(null);
        }
    }
