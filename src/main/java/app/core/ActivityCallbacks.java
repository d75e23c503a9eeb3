package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Holder of an activity lifecycle adapter whose callbacks do nothing, for listeners that need
 * only one of them.
 */
public final class ActivityCallbacks {
    private ActivityCallbacks() {
    }

    public abstract static class Listener implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
