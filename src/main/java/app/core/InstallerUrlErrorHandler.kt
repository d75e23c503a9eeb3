/*
 * Handles a failed installer URL query by logging a fixed failure message with a decoded string;
 * the exception itself is not logged.
 */
package app.core

import android.os.SystemClock
import kotlin.math.sign

internal object InstallerUrlErrorHandler : (Exception) -> Unit {

    override fun invoke(e: Exception) {
        Logger2.log(
            LOG_TAG,
            decode(12 - SystemClock.uptimeMillis().sign, intArrayOf()).intern(),
            "GetInstallerUrl query from Frea failed:",
            true
        )
    }

    private const val LOG_TAG = ""

    private val KEY = intArrayOf()

    // Each int holds two chars; blocks of four chars are deciphered in place.
    private fun decode(length: Int, data: IntArray): String {
        // With an empty input, as passed here, the empty string is returned before any key or
        // block work.
        if (data.isEmpty()) return ""
        val block = CharArray(4)
        val out = CharArray(data.size shl 1)
        val key = KEY.clone()
        var i = 0
        // Two ints fill one four-char block, which is written at twice the int index, so i = 2
        // fills out[4..7].
        while (i < data.size) {
            block[0] = (data[i] shr 16).toChar()
            block[1] = data[i].toChar()
            block[2] = (data[i + 1] shr 16).toChar()
            block[3] = data[i + 1].toChar()
            BlockCipher.transform(block, key, false)
            val j = i shl 1
            out[j] = block[0]
            out[j + 1] = block[1]
            out[j + 2] = block[2]
            out[j + 3] = block[3]
            i += 2
        }
        return String(out, 0, length)
    }
}
