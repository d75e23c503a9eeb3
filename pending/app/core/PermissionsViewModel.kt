package app.core

import android.os.Bundle

import com.telteno.ucf.interfaces.finder.FinderStatus

internal class PermissionsViewModel constructor(
    private val notifications: NotificationSettings,
    private val observeIsAccessibilityNeededUseCase: ControllerPair,
    private val observeIsDeviceAdminNeededUseCase: ControllerAndHolder,
    private val deepLinkCreator: CacheStore,
    private val permissions: ViewStore,
    private val finder: StateStore,
    private val isAnyFinderPermissionNeededUseCase: StateBundle,
    private val isCriticalPermissionNeededUseCase: ModuleBundle,
    private val appSettings: SettingsStore2
) : BaseViewModel() {

    private val accessibilityNeededObserver: Observer2<Result<Boolean>>
    private val deviceAdminNeededObserver: Observer2<Result<Boolean>>
    private val permissionsObserver: Observer2<List<PermissionState>>
    private val finderObserver: Observer2<FinderStatus>

    init {
        val vm = this
        accessibilityNeededObserver =
            object : Observer2<Result<Boolean>> {
                override fun onChanged(result: Result<Boolean>) = vm.updateState()
            }
        deviceAdminNeededObserver =
            object : Observer2<Result<Boolean>> {
                override fun onChanged(result: Result<Boolean>) = vm.updateState()
            }
        permissionsObserver =
            object : Observer2<List<PermissionState>> {
                override fun onChanged(permissions: List<PermissionState>) = vm.updateState()
            }
        finderObserver =
            object : Observer2<FinderStatus> {
                override fun onChanged(finderStatus: FinderStatus) = vm.updateState()
            }
    }

    override fun write(parameters: Unit) {
        observers.write(observeIsAccessibilityNeededUseCase.liveData, accessibilityNeededObserver)
        observers.write(observeIsDeviceAdminNeededUseCase.liveData, deviceAdminNeededObserver)
        observers.write(permissions.permissionStates(), permissionsObserver)
        observers.write(finder.finderStatus(), finderObserver)

        observeIsAccessibilityNeededUseCase.write(Unit)
        observeIsDeviceAdminNeededUseCase.write(Unit)

        updateState()
    }

    private fun updateState() {
        when {
            !appSettings.isSetupComplete() -> {
                dismissNotification()
                hideNotification()
            }

            // Critical permissions take precedence over the finder notification
            androidx.appcompat.R.If.`MediaBrowserCompat$CustomActionResultReceiver`(
                isCriticalPermissionNeededUseCase.read(Unit),
                BooleanUnboxer, OnErrorReturnFalse, FalseProvider
            ) as Boolean -> {
                showNotification()
                hideNotification()
            }

            androidx.appcompat.R.If.`MediaBrowserCompat$CustomActionResultReceiver`(
                isAnyFinderPermissionNeededUseCase.read(false),
                BooleanUnboxerAlt, OnErrorReturnFalseAlt, FalseSupplier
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
        notifications.show(
            14,
            deepLinkCreator.createLink(null, null),
        )
    }

    private fun launchFinder() {
        // The cast throws when no pending intent could be created
        notifications.show(
            25,
            null,
            deepLinkCreator.createLink(CacheStore.PermissionType.TARGET_FINDER_VIEW, null) as Any
        )
    }

    private fun dismissNotification() =
        notifications.cancel(14, null)

    private fun hideNotification() =
        notifications.cancel(25, null)

    class ResultCallback : ResultReceiver {
        private lateinit var eventSink: EventSink

        private constructor() {}

        internal constructor(eventSink: EventSink) {
            this.eventSink = eventSink
        }

        override fun onReceiveResult(
            name: String,
            resultData: Bundle
        ) {
            eventSink.send("", name, resultData)
        }

    }
}

private object OnErrorReturnFalse : Function1<Exception, Any> {
    override fun invoke(exception: Exception): Any = false
}

private object BooleanUnboxer : Function1<Any, Any> {
    override fun invoke(boolean: Any): Any = (boolean as Boolean)
}

private object FalseSupplier : Function0<Any> {
    override operator fun invoke(): Any = false
}

private object OnErrorReturnFalseAlt : Function1<Exception, Any> {
    override fun invoke(exception: Exception): Any = false
}

private object BooleanUnboxerAlt : Function1<Any, Any> {
    override fun invoke(boolean: Any): Any = (boolean as Boolean)
}

private object FalseProvider : Function0<Any> {
    override operator fun invoke(): Any = false
}
