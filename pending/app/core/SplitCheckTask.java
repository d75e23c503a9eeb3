package app.core;

import android.content.Context;
import android.content.Intent;
import java.util.Iterator;
import java.util.List;

    /**
     * Checks that every split named by the intents is on disk, then loads them or asks for
     * extraction. It makes exactly one callback, except when extraction returns null.
     */
    public final class SplitCheckTask implements Runnable {
        private SplitSetup.Request session;
        private List splitIntents;
        private SplitResultListener callback;

        SplitCheckTask(final SplitSetup.Request session,
                       final List splitIntents,
                       final SplitResultListener callback) {
            this.session = session;
            this.splitIntents = splitIntents;
            this.callback = callback;
        }

        /**
         * 분할 APK 가 모두 있으면 로드하고, 하나라도 없으면 추출을 요청한다.
         */
        @Override
        public void run() {
            boolean allPresent = true;
            try {
                final SplitStorage.Layout storage = this.session.storage;
                final Iterator iterator = this.splitIntents.iterator();
                while (iterator.hasNext()) {
                    // A missing split_id extra becomes the file name null.apk through
                    // String.valueOf.
                    final String splitId =
                            ((Intent) iterator.next()).getStringExtra("split_id");
                    // Stops at the first missing file. An empty intent list counts as all present
                    // and goes straight to install.
                    if (!ApkFiles.DEFAULT.resolve(
                            storage.directories.splitsDirectory(),
                            String.valueOf(splitId).concat(".apk")).exists()) {
                        allPresent = false;
                        break;
                    }
                }
            } catch (Exception e) {
                // Any failure while checking storage is reported as -11, and nothing is extracted
                // or loaded.
                this.callback.onError(-11);
                return;
            }

            if (!allPresent) {
                final Number status = this.session.extractSplits(this.splitIntents);
                // A null status ends the task with no callback at all.
                if (status != null) {
                    if (status.intValue() == 0) {
                        this.callback.onSplitsExtracted();
                        return;
                    }
                    // Any non-zero status is passed to the listener unchanged.
                    this.callback.onError(status.intValue());
                }
                return;
            }

            final boolean loaded;
            try {
                final Context context = this.session.context;
                final Context applicationContext = context.getApplicationContext();
                // Prefers the application context and falls back to the given context when that is
                // null.
                loaded = SplitActivator.DEFAULT.install(
                        applicationContext != null ? applicationContext : context, true);
            } catch (Exception e) {
                // -12 covers both an install that throws and one that returns false.
                this.callback.onError(-12);
                return;
            }
            if (loaded) {
                this.callback.onSplitsLoaded();
                return;
            }
            this.callback.onError(-12);
        }
    }
