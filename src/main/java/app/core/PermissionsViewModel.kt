/*
 * Keeps two notifications, ids 14 and 25, in step with accessibility, device-admin, permission and
 * finder state. execute attaches four LiveData sources to the inherited state so any change
 * re-runs updateState. It then starts the accessibility and device-admin use cases and evaluates
 * once. updateState takes the first matching case: no activation date cancels both notifications;
 * a needed critical permission shows 14 and cancels 25; a needed finder permission shows 25 and
 * cancels 14; otherwise it cancels both. So at most one of the two is shown.
 */
package app.core

import android.os.Bundle
import androidx.lifecycle.Observer

import com.telteno.ucf.interfaces.finder.FinderStatus

internal class PermissionsViewModel constructor(
    private val notifications: NotificationController,
    private val observeIsAccessibilityNeededUseCase: AppControlViewModel2,
    private val observeIsDeviceAdminNeededUseCase: AppControlViewModel,
    private val deepLinkCreator: NavigationLauncher,
    private val permissions: PermissionRepository2,
    private val finder: FinderController2,
    private val isAnyFinderPermissionNeededUseCase: FinderPermissionChecker,
    private val isCriticalPermissionNeededUseCase: PermissionStateChecker,
    private val appSettings: SettingsStore2
) : BaseViewModel<Unit>() {

    /**
     * Each observer ignores the value it receives and only calls updateState, which reads current
     * state again from the use cases and settings.
     */
    private val accessibilityNeededObserver: Observer<Result<Boolean>>
    private val deviceAdminNeededObserver: Observer<Result<Boolean>>
    private val permissionsObserver: Observer<List<PermissionState>>
    private val finderObserver: Observer<FinderStatus>

    init {
        // vm lets the anonymous observers call the private updateState of this instance.
        val vm = this
        accessibilityNeededObserver =
            object : Observer<Result<Boolean>> {
                override fun onChanged(result: Result<Boolean>) = vm.updateState()
            }
        deviceAdminNeededObserver =
            object : Observer<Result<Boolean>> {
                override fun onChanged(result: Result<Boolean>) = vm.updateState()
            }
        permissionsObserver =
            object : Observer<List<PermissionState>> {
                override fun onChanged(permissions: List<PermissionState>) = vm.updateState()
            }
        finderObserver =
            object : Observer<FinderStatus> {
                override fun onChanged(finderStatus: FinderStatus) = vm.updateState()
            }
    }

    override fun execute(parameters: Unit) {
        state.addSource(observeIsAccessibilityNeededUseCase.liveData, accessibilityNeededObserver)
        state.addSource(observeIsDeviceAdminNeededUseCase.liveData, deviceAdminNeededObserver)
        state.addSource(permissions.observeStates(), permissionsObserver)
        state.addSource(finder.statusLive(), finderObserver)

        // Sources are attached before these use cases start, so their first results reach
        // updateState.
        observeIsAccessibilityNeededUseCase.execute(Unit)
        observeIsDeviceAdminNeededUseCase.execute(Unit)

        // Evaluating here makes the notifications match current state even before any source
        // emits.
        updateState()
    }

    private fun updateState() {
        when {
            // Branches are checked top to bottom and the first true one wins. For example, with
            // activation done, no critical permission needed and a finder permission needed,
            // notification 25 is shown and 14 is cancelled.
            appSettings.getActivationDoneDate() == null -> {
                dismissNotification()
                hideNotification()
            }

            // Critical permissions take precedence over the finder notification
            app.core.R.If.`MediaBrowserCompat$CustomActionResultReceiver`(
                isCriticalPermissionNeededUseCase.invoke(Unit),
                PermissionsBooleanUnboxer, PermissionsOnErrorReturnFalse, PermissionsFalseProvider
            ) as Boolean -> {
                showNotification()
                hideNotification()
            }

            // The finder check is reached only when the critical check above gave false.
            app.core.R.If.`MediaBrowserCompat$CustomActionResultReceiver`(
                isAnyFinderPermissionNeededUseCase.invoke(false),
                PermissionsBooleanUnboxerAlt, PermissionsOnErrorReturnFalseAlt, PermissionsFalseSupplier
            ) as Boolean -> {
                launchFinder()
                dismissNotification()
            }

            else -> {
                hideNotification()
                dismissNotification()
            }
        }
    }

    private fun showNotification() {
        // Id 14 is the notification cancelled by dismissNotification; its pending intent is built
        // with no navigation target.
        notifications.show(
            14,
            deepLinkCreator.pendingIntentFor(null, null),
        )
    }

    /**
     * Id 25 is the notification cancelled by hideNotification; its pending intent opens the finder
     * view target.
     */
    private fun launchFinder() {
        // The cast throws when no pending intent could be created
        notifications.show(
            25,
            null,
            deepLinkCreator.pendingIntentFor(NavigationLauncher.NavigationTarget.TARGET_FINDER_VIEW, null) as Any
        )
    }

    private fun dismissNotification() =
        notifications.cancel(14, null)

    private fun hideNotification() =
        notifications.cancel(25, null)

}

/**
 * Returns false whatever exception it is given; it is passed to the critical-permission check.
 */
private object PermissionsOnErrorReturnFalse : Function1<Exception, Any> {
    override fun invoke(exception: Exception): Any = false
}

/**
 * Casts the given value to Boolean and returns it, so a non-Boolean value throws
 * ClassCastException.
 */
private object PermissionsBooleanUnboxer : Function1<Any, Any> {
    override fun invoke(boolean: Any): Any = (boolean as Boolean)
}

private object PermissionsFalseSupplier : Function0<Any> {
    override operator fun invoke(): Any = false
}

/**
 * Same as PermissionsOnErrorReturnFalse, but passed to the finder-permission check instead.
 */
private object PermissionsOnErrorReturnFalseAlt : Function1<Exception, Any> {
    override fun invoke(exception: Exception): Any = false
}

private object PermissionsBooleanUnboxerAlt : Function1<Any, Any> {
    override fun invoke(boolean: Any): Any = (boolean as Boolean)
}

private object PermissionsFalseProvider : Function0<Any> {
    override operator fun invoke(): Any = false
}
