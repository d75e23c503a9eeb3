/*
 * Runs one finder action chosen by the "key_action_name" input and reports the outcome through the
 * single ResolvableFuture that startWork returns. Each branch builds a helper, gives it a callback
 * that resolves that future as success or failure, then starts it. The work ends only when that
 * callback fires. FeatureController comes from the global Koin context, and onStopped stops the
 * alarm if one was started.
 */
package com.telteno.ucf.finder.actions

import android.content.Context
import android.location.Location
import androidx.concurrent.futures.ResolvableFuture
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.core.AlarmPlayer
import app.core.DeviceAdminRequest
import app.core.DeviceLockCommand
import app.core.FeatureController
import app.core.LocationTracker
import app.core.ScreenLockPolicy
import app.core.WifiNetworkResetter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Dispatchers
import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.context.GlobalContext

class FinderActionWorker(context: Context, params: WorkerParameters) : ListenableWorker(context, params), KoinComponent {

    private lateinit var alarmPlayer : AlarmPlayer

    override fun startWork(): ListenableFuture<Result> {
        val key_action_name = inputData.getString("key_action_name")
        when (key_action_name) {
            "action_locate" -> {
                // A null location fails the work. If the tracker calls back more than once, only
                // the first set takes effect on the future.
                val locationConsumer: (Location?) -> Unit = { location ->
                    if (location != null) {
                        // provider;latitude;longitude;altitude;time
                        val locInfo = "${location.provider};${location.latitude};${location.longitude};${location.altitude};${location.time}"

                        // The output data holds the fix as one string joined by semicolons:
                        // provider gps, latitude 1.5, longitude 2.5, altitude 3.0 and time 1000
                        // give "gps;1.5;2.5;3.0;1000".
                        resultFuture.set(Result.success(Data.Builder().putString("location", locInfo).build()))
                    }
                    else
                        resultFuture.set(Result.failure())
                }
                val tracker = LocationTracker(applicationContext, locationConsumer)
                tracker.requestUpdates()
            }
            "action_lock" -> {
                val device_controller = getKoin().get<FeatureController>()
                val passcode = inputData.getString("key_lock_password")
                DeviceLockCommand(ScreenLockPolicy(applicationContext, device_controller),
                        passcode, Dispatchers.Main) {
                            // Comparing with true makes a null callback value count as failure.
                            resultFuture.set(if (it == true) Result.success() else Result.failure()) }
                        .launch()

            }
            "action_unlock" -> {
                val device_controller = getKoin().get<FeatureController>()
                DeviceAdminRequest(device_controller) {
                    resultFuture.set(if (it == true) Result.success() else Result.failure())
                }.issueRequest()
            }
            "action_wipe" -> {
                val device_controller = getKoin().get<FeatureController>()
                WifiNetworkResetter(applicationContext, device_controller) {
                    resultFuture.set(if (it == true) Result.success() else Result.failure())
                }.startReset()
            }
            "action_alarm" -> {
                alarmPlayer = AlarmPlayer(applicationContext, "finder.mp3") {
                    if (it == true) {
                        resultFuture.set(Result.success())
                    } else
                        resultFuture.set(Result.failure())
                }
                alarmPlayer.start()
            }
        }
        return resultFuture
    }

    override fun onStopped() {
        super.onStopped()
        // The player exists only after the alarm branch has run, so this guard avoids reading an
        // uninitialized lateinit property when other actions are stopped.
        if(this::alarmPlayer.isInitialized)
            alarmPlayer.stop()
    }

    /**
     * Created when the worker is constructed, before startWork runs; every branch resolves this
     * same future.
     */
    private val resultFuture = ResolvableFuture.create<Result>()

    /**
     * Resolves get() calls against the global Koin context.
     */
    override fun getKoin(): Koin = GlobalContext.get().koin
}
