package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;

/**
 * EULA 동의 상태에 따라 알림을 표시하거나 취소한다.
 */
public final class NotificationToggle
        extends RequestProcessor<Unit, Boolean> {

    /**
     * {@link #execute(Unit)} 호출 시점의 EULA 동의 상태에 따라 알림을 갱신하고,
     * 이후 그 값의 변경을 관찰하여 알림을 즉각 전환한다.
     */
    public NotificationToggle(final ProtectionStatus eula,
                              final NotificationController notifications,
                              final NavigationLauncher deepLinkCreator) {

        // All three collaborators are checked at construction, so later calls can use them without
        // null checks.
        Preconditions2.requireParam(eula, "eula");
        Preconditions2.requireParam(notifications, "notifications");
        Preconditions2.requireParam(deepLinkCreator, "deepLinkCreator");

        this.protectionStatus = eula;
        this.notificationController = notifications;
        this.navigationLauncher = deepLinkCreator;
    }

    @Override
    public void execute(final Unit parameters) {
        Preconditions2.requireParam(parameters, "parameters");

        // 현재 EULA 동의 상태 판단
        final Boolean accepted =
                (Boolean) this.protectionStatus
                        .eulaAcceptedLiveData()
                        .getValue();

        // 판단 결과에 따라 Notification 을 즉각 변경
        this.updateNotifications(accepted != null ? accepted : false);

        // 이전에 등록된 관찰을 해제한 뒤 EULA 동의 상태 변경을 관찰
        final MergingLiveData.Source previous =
                this.resultLiveData.sources.remove(
                        this.protectionStatus.eulaAcceptedLiveData());
        // Removing the earlier source first keeps repeated execute calls from stacking observers
        // on the same LiveData, which would update the notification several times per change.
        if (previous != null) {
            previous.liveData.removeObserver(previous);
        }
        this.resultLiveData.addSource(
                this.protectionStatus.eulaAcceptedLiveData(),
                pending -> {
                    // A null EULA value is rejected here, unlike in execute, where null counts as
                    // not accepted and cancels the notification.
                    Preconditions2.requireValue(pending, "pending");
                    onEulaStatusChanged(
                            NotificationToggle.this,
                            (Boolean) pending);
                });
    }

    /**
     * EULA 동의 상태 변경을 알림에 반영한다.
     *
     * @param instance 대상 인스턴스
     * @param pending  EULA 동의 여부
     */
    public static void onEulaStatusChanged(final NotificationToggle instance,
                                           final boolean pending) {
        instance.updateNotifications(pending);
    }

    /**
     * Show and cancel must use the same id 18, or cancelling would leave a shown notification in
     * place.
     */
    private void updateNotifications(final boolean accepted) {

        // 동의 상태이면 Notification 을 표시
        if (accepted) {
            this.notificationController.show(
                    18,
                    this.navigationLauncher.pendingIntentFor(null, (Bundle) null),
                    new Object[0]);

            // 동의하지 않은 상태이면 Notification 을 취소
        } else if (!accepted) {
            // Reached for every false value, since accepted is a primitive and this condition
            // always holds here.
            this.notificationController.cancel(
                    18, (String) null);
        }
    }

    private final ProtectionStatus protectionStatus;
    private final NotificationController notificationController;
    private final NavigationLauncher navigationLauncher;

    /**
     * Checks that every split named by the intents is on disk, then loads them or asks for
     * extraction. It makes exactly one callback, except when extraction returns null.
     */
    public static final class SplitCheckTask implements Runnable {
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
}
