package app.core

import kotlin.jvm.internal.Ref.ObjectRef

// Stores an ErrorResult for the exception.
internal class ErrorFallbackHandler(private val result: ObjectRef<Result<*>?>) : (Exception) -> Unit {
    override fun invoke(e: Exception): Unit = decode(false,
        IntArray(0),
        ByteArray(0)).intern().let {
        result.element = ErrorResult(e)
        val step = counterA + 31
        counterB = step % 128
    }

    private companion object {

        private var counterA: Int = 1

        private var counterB: Int = 0

        private var chars: CharArray = CharArray(0)

        // params holds offset, length, shift and rotation of the slice taken from chars.
        fun decode(flip: Boolean, params: IntArray, bs: ByteArray?): String {
            val start = counterA + 3
            counterB = start % 128
            var index = 0
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var cs = CharArray(length)
            chars.copyInto(cs,
                0,
                offset,
                offset + length)
            if (bs != null) {
                val decoded = CharArray(length)
                var i = 0
                var previous = '\u0000'
                while (i < length) {
                    if (bs[i] == 1.toByte()) {
                        decoded[i] = ((cs[i].code shl 1) + 1 - previous.code).toChar()
                    } else {
                        decoded[i] = ((cs[i].code shl 1) - previous.code).toChar()
                    }
                    previous = decoded[i]
                    i++
                    val step = counterB + 49
                    counterA = step % 128
                }
                cs = decoded
            }
            if (rotation > 0) {
                val copy = CharArray(length)
                cs.copyInto(copy,
                    0,
                    0,
                    length)
                val split = length - rotation
                copy.copyInto(cs,
                    split,
                    0,
                    rotation)
                copy.copyInto(cs,
                    0,
                    rotation,
                    rotation + split)
            }
            if (flip) {
                val flipped = CharArray(length)
                var i = 0
                while (i < length) {
                    val step = counterA + 27
                    counterB = step % 128
                    if (step % 2 != 0) {
                        flipped[i] = cs[(length + i) shr 1]
                        i += 43
                        continue
                    }
                    flipped[i] = cs[length - i - 1]
                    i++
                }
                cs = flipped
            }
            if (shift > 0) {
                while (index < length) {
                    val step = counterA + 15
                    counterB = step % 128
                    if (step % 2 != 0) {
                        cs[index] = (cs[index].code + params[2]).toChar()
                        index += 102
                        continue
                    }
                    cs[index] = (cs[index].code - params[2]).toChar()
                    index++
                }
            }
            return String(cs)
        }
    }
}
