/*
 * Reports whether the app may run unhindered in the background by pairing the battery optimization
 * exemption with a separate restriction check. execute fetches the PowerManager from the context
 * held by the given BackgroundRestrictionChecker. It asks for the exemption only on API 23 and up,
 * then calls isRestricted() and packs both answers into a BackgroundRestrictionState. The
 * companion's two counters are stepped modulo 128 along the way, and its key feeds decodeString.
 */
package app.core

import android.os.PowerManager

class BatteryOptimizationChecker(private val backgroundRestrictionUtilities: BackgroundRestrictionChecker) : LiveTaskRunner<Unit, Any>() {
    override fun execute(parameters: Unit): Any {
        // counterA and counterB stay within 0..127 through the modulo 128 steps, and both branches
        // below fetch the same "power" service.
        val i = counterA + 49
        counterB = i % 128
        val ui = if (i % 2 == 0) {
            decodeString(charArrayOf()).intern()
            // A null service throws TypeCastException here instead of reaching the PowerManager
            // cast.
            backgroundRestrictionUtilities.context.getSystemService("power") ?: throw TypeCastException("null cannot be cast to non-null type android.os.PowerManager")
        } else {
            decodeString(charArrayOf()).intern()
            val systemService = backgroundRestrictionUtilities.context.getSystemService("power")
            systemService ?: throw TypeCastException("null cannot be cast to non-null type android.os.PowerManager")
        }

        val powerManager = ui as PowerManager
        var canUseUnrestrictedData: Boolean? = null
        // isIgnoringBatteryOptimizations exists only from API 23, so on older devices the value
        // stays null and the result below treats it as true.
        if (DeviceInfo2.sdkVersion() >= 23) {
            counterA = (counterB + 5) % 128
            canUseUnrestrictedData = powerManager.isIgnoringBatteryOptimizations(backgroundRestrictionUtilities.context.packageName)
        }
        counterB = (counterA + 49) % 128
        val isBackgroundRestricted = backgroundRestrictionUtilities.isRestricted()
        return BackgroundRestrictionState(canUseUnrestrictedData ?: true, isBackgroundRestricted)
    }

    private fun decodeString(toByteArray: CharArray) : String {
        // An empty input returns an empty string without touching the counters, and both calls in
        // execute pass empty arrays.
        if (toByteArray.isEmpty()) return ""
        counterB = (counterA + 5) % 128
        val byteArray = StringCipher.expand(key, toByteArray)
        counterB = (counterA + 115) % 128
        (4 until byteArray.size).forEach {
            byteArray[it] = (byteArray[it].code.toLong() xor byteArray[it % 4].code.toLong().xor((it-4) * key)).toInt().toChar()
        }
        return String(byteArray, 4, byteArray.size-4)
    }

    class ScheduledAction(
        private val dispatcher: RemoveInfectedFilesUseCase.Dispatcher,
        private val event: com.google.android.datatransport.runtime.TransportContext,
        private val index: Int
    ) : ScopedRunner.Work<Void> {
        override fun doWork(): Void? {
            // Reschedules the same transport context with the next attempt index, so index 2
            // becomes 3; the Void work returns null.
            dispatcher.scheduler.schedule(event, index + 1)


            return null
        }
    }

    companion object {
        private var counterB = 0
        private var key: Long = 0
        private var counterA = 1

        init {
            // initKey runs first so that key is set before any decodeString call.
            initKey()
            val i = counterA + 59
            counterB = i % 128
            if (i % 2 != 0) {
                val quotient = 28 / 0
            }
        }

        private fun initKey(){
            key = -6071921475511400198L
        }
    }
}
