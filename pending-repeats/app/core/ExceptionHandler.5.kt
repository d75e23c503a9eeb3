package app.core

import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef

// Stores an ErrorResult for the exception and clears the flag.
internal class ExceptionHandler(private val flag: BooleanRef, private val result: ObjectRef<Result<*>?>) :
    (Exception) -> Unit {
    override fun invoke(e: Exception): Unit =
        decode(CharArray(0)).intern().let {
            result.element = ErrorResult(e)
            flag.element = false
            val step = counterB + 101
            counterA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

    private companion object {

        private var seed: Long = 8251762661511795016

        private var counterA: Int = 0

        private var counterB: Int = 1

        // Chars from index 4 on are xored with one of the first four chars and a seed multiple.
        fun decode(cs: CharArray): String {
            var step = counterB + 35
            counterA = step % 128
            val decoded = StringDecoder.decodeChars(seed,
                cs)
            step = counterA + 89
            counterB = step % 128
            var index = 4
            while (index < decoded.size) {
                decoded[index] =
                    (decoded[index].code.toLong() xor decoded[index % 4].code.toLong() xor ((index - 4) * seed))
                        .toInt().toChar()
                index++
            }
            return String(decoded,
                4,
                decoded.size - 4)
        }
    }
}
