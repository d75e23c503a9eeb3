/*
 * Mirrors the app's managed restrictions into a Bundle and serves it to RxJava observers.
 * Construction loads the current restrictions once, then registers a receiver for the
 * restrictions-changed broadcast, whose onReceive calls reload to load again. load copies the
 * String, Boolean and Int entries into a fresh Bundle and pushes it into a BehaviorSubject.
 * subscribe attaches observers to that subject, so a late subscriber first gets the latest pushed
 * Bundle. Two counters in the companion object are shared by every instance; each path advances
 * them modulo 128, and their parity picks branches.
 */
package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.RestrictionsManager
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ExpandableListView
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject

/**
 * Application restrictions watcher
 */
class RestrictionsWatcher(private val context: Context) : BundleSource {

    /**
     * Behavior subject
     */
    private val subject = BehaviorSubject.create<Result<Bundle>>()

    /**
     * IntentFilter
     */
    private val filter = IntentFilter(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED)

    /**
     *  Broadcast receiver
     */
    private val receiver = object : BroadcastReceiver() {

        /**
         * On receive
         */
        override fun onReceive(context: Context, intent: Intent) {
            // Runs for each restrictions-changed broadcast while the receiver stays registered,
            // and rebuilds the Bundle from scratch rather than patching the last one.
            reload()
        }
    }

    /**
     * Reload restrictions
     */
    private fun reload() {
        // Advances the shared counters before reloading; with primaryCounter at 1 the step is 32,
        // so secondaryCounter becomes 32.
        val step = primaryCounter + 31
        secondaryCounter = step % 128
        load()
        if (step % 2 != 0) {
            val zero = 1
            54 / zero
        }
    }

    /**
     * Load restrictions into a Bundle and publish it
     */
    private fun load() {
        // Reads the restrictions currently set for this package through the system
        // RestrictionsManager on every call, so each load reflects the latest managed
        // configuration.
        val restrictions = context.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
        val appRestrictions = restrictions.applicationRestrictions
        // A new Bundle is made per load, so a later load does not alter Bundles emitted by an
        // earlier one.
        val bundle = Bundle()
        // With no restrictions set, nothing is emitted: the subject keeps its previous value, or
        // stays empty if no load has emitted yet.
        if (!appRestrictions.isEmpty) {
            val step = secondaryCounter + 3
            primaryCounter = step % 128
            val keys = appRestrictions.keySet()
            // decode gets an empty char array here, so it returns an empty string at once and its
            // other arguments have no effect.
            decode(21 - TextUtils.indexOf("", '0'), true, View.MeasureSpec.getSize(0) + 13, Color.blue(0) + 217, charArrayOf()).intern()
            val iterationStep = secondaryCounter + 105
            primaryCounter = iterationStep % 128
            // Emission happens inside the loop, so a load with three keys calls onNext three times
            // with the same Bundle, holding first one key, then two, then three; only the last
            // emission carries every supported key.
            keys.forEach { key ->
                val keyStep = primaryCounter + 43
                secondaryCounter = keyStep % 128
                val value = appRestrictions[key]
                if (keyStep % 2 != 0) {
                    baseHashCode()
                }
                // Only String, Boolean and Int values are copied; any other type, such as a nested
                // Bundle or an array, is logged and left out of the Bundle.
                when (value) {
                    is String -> {
                        val stringStep = primaryCounter + 95
                        secondaryCounter = stringStep % 128
                        bundle.putString(key, value)
                    }
                    is Boolean -> bundle.putBoolean(key, value)
                    is Int -> {
                        val intStep = primaryCounter + 19
                        secondaryCounter = intStep % 128
                        bundle.putInt(key, value)
                        if (intStep % 2 != 0) {
                            emptyArray<Any>().size
                        }
                    }
                    else -> {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        Logger2.log("", decode((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 23,
                                true, (KeyEvent.getMaxKeyCode() shr 16) + 13, Color.blue(0) + 217,
                                charArrayOf()).intern(), "Restriction type not supported()", true)
                    }
                }
                subject.onNext(Result.SuccessResult(bundle))
                val emitStep = secondaryCounter + 11
                primaryCounter = emitStep % 128
            }
        }
    }

    /**
     * Subscribe
     */
    override fun subscribe(observer: Observer<Result<Bundle>>) {
        // BehaviorSubject replays its latest value on subscription, so an observer that subscribes
        // after construction still receives the last emitted Bundle if any key was loaded.
        val step = primaryCounter + 77
        secondaryCounter = step % 128
        subject.subscribe(observer)
        val endStep = secondaryCounter + 103
        primaryCounter = endStep % 128
        if (endStep % 2 == 0) {
            baseHashCode()
        }
    }

    /**
     * Init
     */
    init {
        // Loading before registering means the first value exists before any broadcast can trigger
        // a reload.
        load()
        context.registerReceiver(receiver, filter)
    }

    /**
     * On upgrade, nothing to update here
     */
    override fun onStateChanged(session: VpnSession) {
        // Only the shared counters move here; VPN session changes do not touch the restrictions
        // Bundle.
        val step = secondaryCounter + 65
        primaryCounter = step % 128
        if (step % 2 == 0) {
            baseHashCode()
        }
        val endStep = secondaryCounter + 79
        primaryCounter = endStep % 128
    }

    /**
     * Hash code of the base object
     */
    private fun baseHashCode(): Int = super.hashCode()

    /**
     * State here is static to the class, so every RestrictionsWatcher advances the same counters.
     */
    companion object {

        /**
         * Branch counters, their parity picks the executed path
         */
        private var primaryCounter = 1
        private var secondaryCounter = 0

        /**
         * Shift applied while decoding strings
         */
        private var charShift = 0

        // Runs once, when the class is first used: charShift is set, then with primaryCounter at 1
        // the step is 66, so secondaryCounter starts at 66.
        init {
            initCharShift()
            val step = primaryCounter + 65
            secondaryCounter = step % 128
        }

        /**
         * Set the decoding shift
         */
        internal fun initCharShift() {
            charShift = 114
        }

        /**
         * Decode an embedded string: shift, rotate and optionally reverse its chars
         */
        private fun decode(length: Int, reverse: Boolean, rotation: Int, offset: Int, data: CharArray): String {
            // Every call in this file passes an empty array, so this early return gives the result
            // each time.
            if (data.isEmpty()) return ""
            var result = CharArray(length)
            var index = 0
            // The parity of primaryCounter + 67 picks the path for each char: an even step adds
            // offset to the char code, then subtracts charShift.
            while (index < length) {
                val step = primaryCounter + 67
                secondaryCounter = step % 128
                if (step % 2 == 0) {
                    result[index] = (data[index].code + offset).toChar()
                    result[index] = (result[index].code - charShift).toChar()
                    index++
                    continue
                }
                result[index] = (offset - data[index].code).toChar()
                result[index] = (result[index].code ushr charShift).toChar()
                index += 41
            }
            // Rotates left by rotation places: for length 5 and rotation 2, split is 3, so abcde
            // becomes cdeab.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // Reversal runs after rotation; on the even-step path each output char comes from the
            // mirrored index, so cdeab becomes baedc.
            if (reverse) {
                val reversed = CharArray(length)
                var reverseIndex = 0
                while (reverseIndex < length) {
                    val step = primaryCounter + 19
                    secondaryCounter = step % 128
                    if (step % 2 != 0) {
                        reversed[reverseIndex] = result[(length / reverseIndex) shl 1]
                        reverseIndex += 69
                        continue
                    }
                    reversed[reverseIndex] = result[length - reverseIndex - 1]
                    reverseIndex++
                }
                result = reversed
            }
            return String(result)
        }
    }
}
