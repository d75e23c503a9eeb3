package app.core

import android.content.Context
import android.os.RemoteException
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.core.DeleteOperationData.FileDeleteStatus
import app.core.ScanSettingsViewModel.SettingKey
import com.telteno.ucf.interfaces.antivirus.InfectedFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class ScanManager(
    context: Context?,
    mAvSettings: ScanSettingsViewModel,
    private val infectionTracker: InfectionRemovalTracker?,
    mTracking: TelemetryReporter,
    pScanEventHandler: ScanJobManager,
    pULConnectionManager: ScanConnector
) : Callback2<Any?> {

    @Volatile @JvmField
    var scanManager2: ScanManager2? = null
    val settings = mAvSettings
    private val telemetry = mTracking
    val downloadsObserver = DownloadsObserver(context, this)
    private val scanJobManager = pScanEventHandler
    val scanConnector = pULConnectionManager

    fun cancelScan() {
        synchronized(this) {
            try {
                if (scanManager2 != null) scanManager2!!.stopScan()
            } catch (e: RemoteException) {
            }
        }
    }

    /** Requests a scan to be run. Returns true if the scan could not be started.
     * @param manual True if this scan was triggered manually by the user; false otherwise */
    fun startScan(manual: Boolean): Boolean {
        var failed = true
        synchronized(this) {
            if (scanManager2 != null) {
                try {
                    val rv = scanManager2!!.scheduleScan(false)
                    if (rv != 0L) {
                        // Save the value only if the scan is manual and has started
                        if (manual) scanJobManager.lastJobId = rv
                        failed = false
                    } else {
                        failed = true
                    }
                    val event: JSONObject = telemetry.createEvent(
                        "type_field", if (manual) "manual_scan" else "scheduled_scan")
                    telemetry.sendEvent("application_action_scan", event, null, false)
                } catch (e: RemoteException) {
                }
            }
        }
        return failed
    }

    /** @return True if there is no scan service, the request failed or the service returned 0 */
    fun isScanStopped(previousState: String?): Boolean {
        var v = true
        synchronized(this) {
            if (scanManager2 != null) {
                try {
                    val rv = scanManager2!!.startScan(previousState, false)
                    v = (rv == 0L)
                } catch (e: RemoteException) {
                    v = true
                }
            }
        }
        return v
    }

    /** Scans one file, for example a finished download. */
    fun scan(path: String) {
        isScanStopped(path)
    }

    fun deleteInfectedFiles(infectedFiles: List<InfectedFile>?): LiveData<DeleteOperationData> {
        synchronized(this) {
            val result = MediatorLiveData<DeleteOperationData>()

            if (scanManager2 == null || infectedFiles == null || infectedFiles.size == 0 ||
                infectionTracker == null) {

                result.value = DeleteOperationData(
                    DeleteOperationData.OperationState.COMPLETED,
                    HashMap())

                return result
            }

            // Split infections in two groups: infections which are local files and are handed
            // to the scan service, and cloud infections which are handed to the infection tracker.
            val diskInfects: MutableList<String> = ArrayList()
            val cloudInfects: MutableList<String> = ArrayList()

            for ((itFile, itPath, _, _, cloudItem) in infectedFiles) {
                if (cloudItem && !itPath.isNullOrEmpty()) cloudInfects.add(itPath)
                else diskInfects.add(itFile)
            }

            // Latest progress reported by each part of the operation; a started part is in
            // progress until it reports
            val liveDataDisk: MediatorLiveData<DeleteOperationData> = MediatorLiveData()
            val liveDataCloud: MediatorLiveData<DeleteOperationData> = MediatorLiveData()

            // Every file starts as pending
            val status: MutableMap<String, FileDeleteStatus> = HashMap()
            for (disk1 in diskInfects) status[disk1] = FileDeleteStatus.PENDING
            for (cl1 in cloudInfects) status[cl1] = FileDeleteStatus.PENDING
            result.value = DeleteOperationData(
                DeleteOperationData.OperationState.IDLE, status)

            if (diskInfects.size > 0) try {
                // Aggregate the disk progress with the last known cloud progress.
                result.addSource(scanConnector.progress) { diskData: DeleteOperationData? ->
                    result.value = ScanManager.combine(result.getValue(), diskData,
                        liveDataCloud.getValue())
                    liveDataDisk.value = diskData
                    if (diskData!!.state === DeleteOperationData.OperationState.COMPLETED) {
                        result.removeSource(scanConnector.progress)
                        scanConnector.setDeleteOperationNull()
                    }
                }
                scanManager2!!.checkPackages(diskInfects)
                liveDataDisk.value = DeleteOperationData(DeleteOperationData.OperationState.IN_PROGRESS, HashMap())
            } catch (e: RemoteException) {
                // @TODO: what should we do in this case? Try again delivering
                // the progress with error status?
            }

            if (cloudInfects.size > 0) {
                val cloudProgress = infectionTracker.deleteFiles(cloudInfects)
                liveDataCloud.value = cloudProgress.value
                result.addSource(cloudProgress) { cloudData: DeleteOperationData? ->
                    result.value = ScanManager.combine(result.getValue(), liveDataDisk.getValue(),
                        cloudData)
                    liveDataCloud.value = cloudData
                    if (cloudData!!.state === DeleteOperationData.OperationState.COMPLETED) {
                        result.removeSource(cloudProgress)
                    }
                }
            }
            return result
        }
    }

    /**
     * Sets up the state of the scan triggers.
     *
     * @param status True if AV is on; False if it's off
     * @param updateSettings True if the install and storage mount scan settings should be written
     * from [status] before the triggers are set up.
     */
    fun updateSettings(status: Boolean, updateSettings: Boolean) {
        synchronized(this) {
            if (updateSettings) {
                // Register this ScanManager as a settings listener while the settings are written.
                settings.addListener(this)
                settings.startBatchEdit()
                settings.putBoolean(ScanSettingsViewModel.SettingKey.VIRUS_SCAN_UPON_INSTALLATION, status)
                settings.putBoolean(ScanSettingsViewModel.SettingKey.VIRUS_SCAN_UPON_STORAGE_MOUNTED, status)
                settings.notifyAllChanged()

                // un-register once the settings are saved
                settings.removeListener(this)
            }

            ScanTrigger.BOOT_SCAN.setEnabled(status && settings.getBoolean(
                ScanSettingsViewModel.SettingKey.IS_BOOT_SCAN_ENABLED))
            ScanTrigger.SD_CARD_SCAN.setEnabled(status && settings.getBoolean(
                ScanSettingsViewModel.SettingKey.VIRUS_SCAN_UPON_STORAGE_MOUNTED))
            ScanTrigger.ON_INSTALL_SCAN.setEnabled(status && settings.getBoolean(
                ScanSettingsViewModel.SettingKey.VIRUS_SCAN_UPON_INSTALLATION))
            ScanTrigger.DOWNLOAD_SCAN.setEnabled(status && settings.getBoolean(
                ScanSettingsViewModel.SettingKey.VIRUS_SCAN_UPON_INSTALLATION))
            ScanTrigger.SCHEDULED_SCAN.setEnabled(
                status && settings.getBoolean(ScanSettingsViewModel.SettingKey.SCHEDULED_SCAN))

            // True if scanning is allowed on unmetered networks only
            val unmeteredOnly = ConnectionType.Factory.fromValue(settings.getInt(
                SettingKey.AV_ALLOWED_NETWORK_TYPE
            )) === ConnectionType.UNMETERED
            // If AV is inactive, the "metered" trigger is not set up
            ScanTrigger.ALLOW_METERED_SCAN.setEnabled(status && !unmeteredOnly)
            applyScanTriggers()
        }
    }

    private fun applyScanTriggers() {
        if (scanManager2 != null) {
            // Bind the triggers in the background once the connector is ready.
            CoroutineScope(Dispatchers.Default).launch {
                if (scanConnector.ensureConnected(false)) {
                    try {
                        ScanTrigger.BOOT_SCAN.applySettings(scanManager2)
                        ScanTrigger.SD_CARD_SCAN.applySettings(scanManager2)
                        ScanTrigger.ON_INSTALL_SCAN.applySettings(scanManager2)
                        ScanTrigger.DOWNLOAD_SCAN.updateObserver(downloadsObserver)
                        ScanTrigger.ALLOW_METERED_SCAN.applySettings(scanManager2)
                        ScanTrigger.SCHEDULED_SCAN.schedule(this@ScanManager)
                    } catch (e: RemoteException) {
                    }
                }
            }
        }
    }

    /** Animation state of a view; children form a tree of animation states.  */
    class AnimationState {
        var children: MutableList<AnimationState>? = null
        var state = 0
        var enabled = false
        var visible = false
        var view: View? = null
        var alpha = 0f
        var rotation = 0f
        var scale = 0f
        var delay = 0
        var frameCount = 0
        var detailView: RadialMenuView.DetailView? = null

        private constructor() {}

        constructor(view: View?, attributes: Int) {
            this.view = view
            state = 1
            enabled = true
            alpha = alpha
            val viewAlpha = if (view == null) 1f else view.alpha
            this.view?.alpha = viewAlpha
        }
    }

    companion object {
        fun combine(
            current: DeleteOperationData?, diskData: DeleteOperationData?,
            cloudData: DeleteOperationData?,
        ): DeleteOperationData {
            val result = DeleteOperationData(
                current!!.state, current.files)

            // Compute operation state
            var _of1 = DeleteOperationData.OperationState.COMPLETED
            var _of2 = DeleteOperationData.OperationState.COMPLETED
            val addend: MutableMap<String, FileDeleteStatus> = HashMap()
            val f = current.files as MutableMap<String, FileDeleteStatus>

            if (diskData != null) {
                _of1 = diskData.state
                for ((key, value) in diskData.files) {
                    addend[key] = value
                }
            }

            if (cloudData != null) {
                _of2 = cloudData.state
                for ((key, value) in cloudData.files) {
                    addend[key] = value
                }
            }

            // Just add the new addend to the original map
            f.putAll(addend)
            if (_of1 === DeleteOperationData.OperationState.COMPLETED
                && _of2 === DeleteOperationData.OperationState.COMPLETED) result.state =
                DeleteOperationData.OperationState.COMPLETED else if (_of1 === DeleteOperationData.OperationState.IN_PROGRESS
                || _of2 === DeleteOperationData.OperationState.IN_PROGRESS)
                result.state = DeleteOperationData.OperationState.IN_PROGRESS
            return DeleteOperationData(result.state, f)
        }
    }

    override fun onResult(o: Any?) {
        // Reacts to settings modification while registered as a listener and updates the
        // matching scan triggers. The AV_ACTIVE setting gates the triggers.
        val key = o as ScanSettingsViewModel.SettingKey?
        val active = settings.getBoolean(ScanSettingsViewModel.SettingKey.AV_ACTIVE)

        when (key) {
            ScanSettingsViewModel.SettingKey.VIRUS_SCAN_UPON_INSTALLATION,
            ScanSettingsViewModel.SettingKey.VIRUS_SCAN_UPON_STORAGE_MOUNTED,
            ScanSettingsViewModel.SettingKey.IS_BOOT_SCAN_ENABLED,
            ScanSettingsViewModel.SettingKey.AV_ALLOWED_NETWORK_TYPE -> {
                ScanTrigger.BOOT_SCAN.setEnabled(settings.getBoolean(
                    ScanSettingsViewModel.SettingKey.IS_BOOT_SCAN_ENABLED) && active)
                ScanTrigger.SD_CARD_SCAN.setEnabled(settings.getBoolean(
                    ScanSettingsViewModel.SettingKey.VIRUS_SCAN_UPON_STORAGE_MOUNTED) && active)
                ScanTrigger.ON_INSTALL_SCAN.setEnabled(settings.getBoolean(
                    ScanSettingsViewModel.SettingKey.VIRUS_SCAN_UPON_INSTALLATION) && active)
                ScanTrigger.DOWNLOAD_SCAN.setEnabled(settings.getBoolean(
                    ScanSettingsViewModel.SettingKey.VIRUS_SCAN_UPON_INSTALLATION) && active)
                val unmeteredOnly = ConnectionType.Factory.fromValue(settings.getInt(
                    SettingKey.AV_ALLOWED_NETWORK_TYPE
                )) === ConnectionType.UNMETERED
                ScanTrigger.ALLOW_METERED_SCAN.setEnabled(!unmeteredOnly)

                applyScanTriggers()
            }

            ScanSettingsViewModel.SettingKey.SCAN_FREQUENCY,
            ScanSettingsViewModel.SettingKey.SCHEDULED_SCAN           -> {
                ScanTrigger.SCHEDULED_SCAN.setEnabled(settings.getBoolean(
                    ScanSettingsViewModel.SettingKey.SCHEDULED_SCAN) && active)
                ScanTrigger.SCHEDULED_SCAN.schedule(this)
            }

            else -> {}
        }

    }
}
