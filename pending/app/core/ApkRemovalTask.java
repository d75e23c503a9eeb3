package app.core;

import java.util.Set;

/**
 * Play Core split-install piece (removes a session's APK files) that stood nested in
 * SubscriptionInfoChecker; nothing calls it.
 */
public final class ApkRemovalTask implements Runnable {
        private SplitSessionManager.Session session;
        private Set names;

        private ApkRemovalTask() {}

        public ApkRemovalTask(SplitSessionManager.Session session, Set names) {
            this.session = session;
            this.names = names;
        }

        @Override
        public final void run() {
            try {
                for (String name : (Set<String>) names) {
                    SplitStorage.ApkInstaller.processFile(SplitStorage.ApkInstaller.resolve(session.storage.apkDirectory(),
                            String.valueOf(name).concat(".apk")));
                }
            } catch (Exception e) {
                // removal failures are ignored
            }
        }
    }
