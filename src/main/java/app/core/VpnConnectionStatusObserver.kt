/*
 * Consumes an RxJava stream of Result<ConnectionState>. Each item is wrapped in a
 * VpnConnectionStateHandler and passed, with no-op error and empty handlers, to
 * R.If.`MediaBrowserCompat$CustomActionResultReceiver`. Errors are only logged, and completion is
 * ignored.
 */
package app.core

import android.view.ViewConfiguration
import app.core.R
import kotlin.math.sign

internal class VpnConnectionStatusObserver(val vpnManager: VpnManager) : io.reactivex.observers.DisposableObserver<Result<ConnectionState>>() {

    override fun onError(e: Throwable) {

        // After onError, RxJava delivers no more items to this observer, so status handling stops
        // here.
        Logger2.log(
                "",
                decryptString(ViewConfiguration.getZoomControlsTimeout().sign + 13, intArrayOf()).intern(),
                "Received error from connection status observer: ",
                true
        )
    }

    override fun onNext(connectionStatus: Result<ConnectionState>) {

        // A new handler is built for every item and holds both this observer and the current
        // result.
        R.If.`MediaBrowserCompat$CustomActionResultReceiver`(
                connectionStatus,
                VpnConnectionStateHandler(this, connectionStatus),
                ErrorUnitHandler,
                EmptyUnitSupplier
        )
    }

    override fun onComplete() {}

    companion object {

        private val cipherKey = intArrayOf()

        // Decodes an encrypted string constant in blocks of four chars
        private fun decryptString(length: Int, data: IntArray): String {
            if (data.isEmpty()) return "" // the text is blank in this build

            val block = CharArray(4)
            // Each int carries two chars, in its high and low 16 bits, so the output is twice
            // data.size long.
            val chars = CharArray(data.size shl 1)
            // Works on a copy, so cipherKey itself is never handed to BlockCipher.process.
            val key = cipherKey.clone()
            var index = 0

            // data must have an even size, or data[index + 1] goes out of bounds on the last pass.
            while (index < data.size) {

                block[0] = (data[index] shr 16).toChar()
                block[1] = data[index].toChar()
                block[2] = (data[index + 1] shr 16).toChar()
                block[3] = data[index + 1].toChar()

                BlockCipher.process(block, key, false)

                // For example, the pass at index 2 fills chars 4 to 7.
                val offset = index shl 1
                chars[offset] = block[0]
                chars[offset + 1] = block[1]
                chars[offset + 2] = block[2]
                chars[offset + 3] = block[3]

                index += 2
            }

            // Only the first length chars are kept, so length must not exceed twice data.size.
            return String(chars, 0, length)
        }
    }
}
