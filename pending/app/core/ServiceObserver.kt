package app.core

import android.widget.ExpandableListView
import app.core.R
internal class ServiceObserver(val owner: ScanService) : Observer2<Resource<ScanBinder.ConnectionState>>() {
    companion object {
        private val cipherKey = intArrayOf()

        // Decodes an encrypted string packed as pairs of ints, four chars per block
        private fun decode(length: Int, data: IntArray): String {
            val block = CharArray(4)
            val output = CharArray(data.size shl 1)
            val key = cipherKey.clone()
            var index = 0
            while (index < data.size) {
                block[0] = (data[index] shr 16).toChar()
                block[1] = data[index].toChar()
                val next = index + 1
                block[2] = (data[next] shr 16).toChar()
                block[3] = data[next].toChar()
                BlockCipher.decode(block, key, false)
                val offset = index shl 1
                output[offset] = block[0]
                output[offset + 1] = block[1]
                output[offset + 2] = block[2]
                output[offset + 3] = block[3]
                index += 2
            }
            return String(output, 0, length)
        }
    }
    override fun onNext(value: Resource<ScanBinder.ConnectionState>) {
        decode(9 - ExpandableListView.getPackedPositionType(0L), intArrayOf()).intern()
        R.RequestBridge.launchStatus(
            value,
            StateBoundHandler(this),
            ErrorLogger,
            UnitSupplier
        )
    }
    override fun onError(error: Throwable) {}
    override fun onComplete() {}
}
