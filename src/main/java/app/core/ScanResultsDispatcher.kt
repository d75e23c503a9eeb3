/*
 * Builds a scan history summary from the infected files held by a ScanStore and publishes it as a
 * success result. process publishes once, then subscribes scanObserver so that each later store
 * emission recomputes and republishes the summary. The observer is disposed when the processor is
 * cleared. ScheduleTask passes a transport event to a registered backend and runs it through a
 * scoped runner. It reports the outcome, or any failure, to a TransportScheduleCallback.
 */
package app.core

import android.media.AudioTrack
import android.text.TextUtils
import android.view.ViewConfiguration
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.telteno.ucf.interfaces.antivirus.FsmsScanJobType

import com.telteno.ucf.interfaces.antivirus.ScanHistoryData
import java.util.Date
import java.util.Locale

class ScanResultsDispatcher(private val antiVirus: ScanStore) : RequestProcessor<Unit, ScanHistoryData.ScanHistoryJob?>() {

    override fun process(parameters: Unit) {
        // The sign of the minimum volume picks an offset of -1, 0 or 1 for decodeString.
        val minVolume = AudioTrack.getMinVolume()
        // the decoded value is discarded
        decodeString(
            TextUtils.lastIndexOf("", '0', 0) + 28,
            if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1,
            (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
        ).intern()
        // Results are published right away and again each time the store emits through
        // scanObserver.
        dispatchResults()
        antiVirus.subscribe(scanObserver)
    }

    private fun dispatchResults() {
        val minVolume = AudioTrack.getMinVolume()
        // the decoded value is discarded
        decodeString(
            26 - TextUtils.indexOf("", '0', 0, 0),
            if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1,
            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
        ).intern()
        val infectedFiles = antiVirus.infectedFiles()

        // An empty list yields a success carrying null rather than a job with zero counts.
        if (infectedFiles.isEmpty()) {
            result.value = Result.SuccessResult(null)
            return
        }

        var numApps = 0
        var numFiles = 0
        var numPUAPackages = 0
        var numPUAFiles = 0

        // Only files still on disk are counted, while the job's total uses the full list size. For
        // example, three entries (one deleted, one non-PUA "A.APK" and one PUA text file) give
        // numApps 1, numFiles 1, numPUAPackages 1, numPUAFiles 1 and a total of 3.
        infectedFiles.filter {
            it.exists()
        }.forEach {
            // Lowercasing lets an upper-case .APK extension count as an app.
            if (it.absolutePath.lowercase(Locale.getDefault()).endsWith(".apk")) {
                numApps++
            } else {
                numFiles++
            }

            if (it.isPua) {
                numPUAFiles++
            } else {
                numPUAPackages++
            }
        }

        val scanJob = ScanHistoryData.ScanHistoryJob(
            FsmsScanJobType.NONE,
            infectedFiles.size, numFiles, null, numApps, 0, Date(), infectedFiles, numPUAPackages, numPUAFiles)
        result.value = Result.SuccessResult(scanJob)
    }

    override fun onCleared() {
        // Disposing first stops further onNext calls into dispatchResults once this processor is
        // cleared.
        scanObserver.dispose()
        super.onCleared()
    }

    private val scanObserver = object : io.reactivex.observers.DisposableObserver<Result<Unit>>() {

        // Errors and completion are ignored, so the last published result stays in place.
        override fun onError(e: Throwable) {
        }

        override fun onComplete() {
        }

        override fun onNext(value: Result<Unit>) {
            dispatchResults()
        }
    }

    class ScheduleTask internal constructor(
        private val scheduler: ScanStatusPresenter.CallbackDispatcher,
        private val event: TransportContext,
        private val callback: TransportScheduleCallback,
        private val payload: EventInternal
    ) : Runnable {
        override fun run() {
            try {
                // Backends are looked up by the context's backend name; a missing one is reported
                // to the callback as IllegalArgumentException, and nothing is run.
                val backend = scheduler.router.get(event.backendName)
                if (backend == null) {
                    val message = String.format("Transport backend '%s' is not registered", event.backendName)
                    ScanStatusPresenter.CallbackDispatcher.logger.warning(message)
                    callback.onSchedule(IllegalArgumentException(message))
                    return
                }
                val decorated = backend.decorate(payload)
                // The callback gets null only after runScoped returns; if decorate or runScoped
                // throws, the catch hands that exception to the callback instead.
                scheduler.scopedRunner.runScoped(AntiVirusScanner.ScanCallback(scheduler, event, decorated))
                callback.onSchedule(null)
            } catch (e: Exception) {
                ScanStatusPresenter.CallbackDispatcher.logger.warning("Error scheduling event " + e.message)
                callback.onSchedule(e)
            }
        }
    }

    companion object {
        private var keyMultiplier: Long = 0
        private var encoded: CharArray = CharArray(0)

        private var counterA: Int = 1
        private var counterB: Int = 0

        init {
            initStrings()
            val i = counterB + 1
            counterA = i % 128
            if (i % 2 == 0) {
            }
        }

        /**
         * Each output char i is encoded[offset + i] XOR i * keyMultiplier XOR key, so length chars
         * are read starting at offset; an empty encoded array returns before any of that.
         */
        private fun decodeString(length: Int, offset: Int, key: Char): String {
            // The text is blank in this build.
            if (encoded.isEmpty()) return ""
            val i = counterA + 19
            counterB = i % 128
            return String(CharArray(length) {
                (encoded[offset + it].code.toLong() xor (it * keyMultiplier) xor key.code.toLong()).toInt().toChar()
            })
        }

        private fun initStrings() {
            encoded = CharArray(0)
            keyMultiplier = 610853742076137160L
        }
    }
}
