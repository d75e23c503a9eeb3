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
                        .getCustomTermAcceptance()
                        .getValue();

        // 판단 결과에 따라 Notification 을 즉각 변경
        this.updateNotifications(accepted != null ? accepted : false);

        // 이전에 등록된 관찰을 해제한 뒤 EULA 동의 상태 변경을 관찰
        this.resultLiveData.removeSource(this.protectionStatus.getCustomTermAcceptance());
        // Removing the earlier source first keeps repeated execute calls from stacking observers
        // on the same LiveData, which would update the notification several times per change.
        this.resultLiveData.addSource(
                this.protectionStatus.getCustomTermAcceptance(),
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
}
