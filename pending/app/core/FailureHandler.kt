package app.core

import android.text.TextUtils
import android.view.ViewConfiguration
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef

// Stores an ErrorResult for the exception and clears the flag.
internal class FailureHandler(private val flag: BooleanRef, private val result: ObjectRef<Result<*>?>) :
    (Exception) -> Unit {
    override fun invoke(e: Exception): Unit =
        decode(
            TextUtils.getOffsetAfter("", 0).toShort(),
            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 566658845,
            (-88 - TextUtils.indexOf("", '0', 0, 0)).toByte(),
            TextUtils.indexOf("", "", 0) - 110,
            ViewConfiguration.getScrollFriction()
                .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 209420794,
        ).intern().let {
            result.element = ErrorResult(e)
            flag.element = false
            val step = counterB + 119
            counterA = step % 128
        }

    private companion object {

        private var keyA: Int = -566658775

        private var offsetB: Int = 121

        private var shortData: ShortArray? = null

        private var counterA: Int = 1

        private var counterB: Int = 0

        private var byteData: ByteArray? = ByteArray(0)

        private var keyC: Int = -209420795

        // Builds a string from the static tables; each further char adds (table value + salt) xor mask.
        fun decode(
            salt: Short,
            first: Int,
            mask: Byte,
            lengthOffset: Int,
            index: Int,
        ): String {
            val builder = StringBuilder()
            var length = lengthOffset + offsetB
            val fromTable = length == -1
            if (fromTable) {
                val bytes = byteData
                length = if (bytes != null) {
                    (bytes[keyC + index] + offsetB).toByte().toInt()
                } else {
                    (shortData!![keyC + index] + offsetB).toShort().toInt()
                }
            }
            if (length > 0) {
                val step = counterB + 71
                counterA = step % 128
                var position = index + length - 2 + keyC + (if (fromTable) 1 else 0)
                var current = (first + keyA).toChar()
                builder.append(current)
                var i = 1
                while (i < length) {
                    val delta: Int
                    val bytes = byteData
                    if (bytes != null) {
                        val loopStep = counterB + 25
                        counterA = loopStep % 128
                        delta = (bytes[position] + salt).toByte().toInt()
                    } else {
                        delta = (shortData!![position] + salt).toShort().toInt()
                    }
                    position--
                    current = (current.code + (delta xor mask.toInt())).toChar()
                    builder.append(current)
                    i++
                }
            }
            val text = builder.toString()
            val end = counterA + 31
            counterB = end % 128
            return text
        }
    }
}
