/*
 * Holds the notification use case that ErrorDialog runs on dismissal; the constructor null-checks
 * it before storing it.
 */
package app.core;

public final class ErrorDialogViewModel extends BaseViewModel {

    final NotificationBadgeUpdater removeNotificationUseCase;

    public ErrorDialogViewModel(NotificationBadgeUpdater removeNotificationUseCase) {
        super();

        Preconditions2.checkNotNullParameter(removeNotificationUseCase, "removeNotificationUseCase");

        this.removeNotificationUseCase = removeNotificationUseCase;
    }
}
