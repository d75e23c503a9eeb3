package app.core

import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.telteno.ucf.interfaces.frea.FreaGroupData
import com.telteno.ucf.interfaces.frea.MemberDetails
import com.telteno.ui.peopleview.PeopleViewErrorDialogParams
import java.util.Date

/** The people view's view model under the name the screen gives it. */
typealias ModuleList2 = ModuleList

/** Runs block on this number when it is greater than other. */
inline fun Int.whenGreaterThan(other: Int, block: Int.() -> Unit) {
    if (this > other) block()
}

/**
 * The people view (PeopleViewFragment; ModuleListBinder builds it): the family group's people and
 * their devices, the licences used, the floating action (add a device, protect more devices, view
 * the subscription), the loading and connection state and the time of the shown data.
 * Setting [refresh] loads the group with those parameters.
 */
class ModuleList(
        private val getGroupUseCase: FreaStatusViewModel,
        private val groupDataViewModel: FreaGroupViewModel,
        private val groupLoadingUseCase: SubscriptionRefresher,
        private val networkStatusTask: NetworkStatusTask,
        private val getNtpDateUseCase: DateResponseReader,
        val navigation: NavigateManuallyUseCase,
        private val networkStateProvider: NetworkStateProvider,
) : ViewModel() {

    class LicenseInfo(val used: Int, val total: Int)

    val refresh = MutableLiveData<GetGroupParams>()
    val licenseInfo = MediatorLiveData<LicenseInfo>()
    val members = MediatorLiveData<List<MemberItem>>()
    val actionButton = MediatorLiveData<ActionButton>()
    val loading = MediatorLiveData<Boolean>()

    /** 0: fine; 1: no internet connection; 3: the family service could not be reached. */
    val connectionState = MediatorLiveData<Int>()
    val lastUpdated = MediatorLiveData<Date>()

    private val refreshObserver = Observer<GetGroupParams> { params ->
        if (params != null) getGroupUseCase.execute(params)
    }

    init {
        refresh.observeForever(refreshObserver)
        // The group as the controller holds it (cached or just loaded)
        members.addSource(groupDataViewModel.liveData) { result -> showGroup(result as Result<*>?) }
        groupDataViewModel.execute(true)
        // The outcome of each load
        connectionState.addSource(getGroupUseCase.liveData) { result ->
            when (result) {
                is Result.SuccessResult<*> -> {
                    connectionState.value = 0
                    showGroup(result)
                }
                is Result.ErrorResult<*> -> {
                    val network = networkStatusTask.invoke(kotlin.Unit)
                    val connected = (network as? Result.SuccessResult<*>)?.data as? NetworkState
                    connectionState.value = if (connected != null && !connected.connected) 1 else 3
                }
            }
        }
        loading.addSource(groupLoadingUseCase.liveData) { result ->
            loading.value = (result as? Result.SuccessResult<*>)?.data == true
        }
        groupLoadingUseCase.execute(kotlin.Unit)
        // Back online after a failed load: load again
        connectionState.addSource(networkStateProvider.state) {
            val params = refresh.value
            if (connectionState.value ?: 0 != 0 && params != null) getGroupUseCase.execute(params)
        }
        networkStateProvider.execute(kotlin.Unit)
    }

    private fun showGroup(result: Result<*>?) {
        val group = (result as? Result.SuccessResult<*>)?.data as? FreaGroupData ?: return
        val security = group.securitySubscription
        licenseInfo.value = LicenseInfo(security.licenseSize - security.remainingLicenseSize, security.licenseSize)
        lastUpdated.value = group.timestamp
        members.value = group.members.map { (uuid, member) ->
            MemberItem(uuid, displayName(member.detailData), member.detailData?.avatar?.pngUrl ?: "", devicesOf(member.devices))
        } + group.children.map { (uuid, child) ->
            MemberItem(uuid, child.detailData?.name, child.detailData?.avatar?.pngUrl ?: "", devicesOf(child.devices))
        }
        actionButton.value = when {
            security.remainingLicenseSize > 0 -> ActionButton(ActionButton.ActionType.ADD_DEVICE, "")
            security.defaultAction == FreaGroupData.SecuritySubscription.DefaultAction.PURCHASE ->
                ActionButton(ActionButton.ActionType.PROTECT_MORE, security.purchaseUrl)
            else -> ActionButton(ActionButton.ActionType.VIEW_SUBSCRIPTION, security.helpUrl)
        }
    }

    /** The floating action: add a device in the family web UI, or the subscription screen. */
    fun reload() {
        when (actionButton.value?.state ?: return) {
            ActionButton.ActionType.ADD_DEVICE -> navigation.execute(NavigationParams(ScreenView.AVENUE_WEB_UI_VIEW,
                    WebUiFragment.createArguments("", WebUiFragment.Companion.WebViewType.ADD_DEVICE)))
            ActionButton.ActionType.PROTECT_MORE, ActionButton.ActionType.VIEW_SUBSCRIPTION ->
                navigation.execute(NavigationParams(ScreenView.SUBSCRIPTION_VIEW))
        }
    }

    fun showDialog(params: PeopleViewErrorDialogParams) {
        navigation.execute(NavigationParams(ScreenView.ERROR_PEOPLE_VIEW, Bundle().apply { putParcelable("params", params) }))
    }

    override fun onCleared() {
        super.onCleared()
        refresh.removeObserver(refreshObserver)
        getGroupUseCase.onCleared()
        groupDataViewModel.onCleared()
        groupLoadingUseCase.onCleared()
        networkStateProvider.onCleared()
    }

    private fun devicesOf(devices: Map<String, FreaGroupData.Device>): List<DeviceInfo3> = devices.values.map { device ->
        DeviceInfo3(device.deviceType, when (device.deviceStatus) {
            FreaGroupData.Device.DeviceStatus.ACTIVATED -> DeviceStatus.OK
            FreaGroupData.Device.DeviceStatus.UNKNOWN -> DeviceStatus.UNKNOWN
            else -> DeviceStatus.WARNING
        })
    }

    private fun displayName(details: MemberDetails?): String? = when {
        details == null -> null
        details.firstName != null && details.lastName != null -> details.firstName + " " + details.lastName
        details.firstName != null -> details.firstName
        else -> details.username ?: details.emailAddr
    }
}
