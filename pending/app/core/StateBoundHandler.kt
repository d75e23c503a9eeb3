package app.core

import android.graphics.Color
import android.os.RemoteException
import android.view.View
import android.view.ViewConfiguration

internal class StateBoundHandler(private val owner: ServiceObserver) : Function1<ScanBinder.ConnectionState, Unit> {
    companion object {
        private var encoded = charArrayOf()
        private var cipherKey = 5973768434341852227L

        // Decodes a slice of the encrypted char table
        private fun decode(length: Int, offset: Int, mask: Char): String {
            val result = CharArray(length)
            var i = 0
            while (i < length) {
                result[i] = (encoded[offset + i].code.toLong() xor (i * cipherKey) xor mask.code.toLong()).toInt().toChar()
                i++
            }
            return String(result)
        }
    }
    override fun invoke(state: ScanBinder.ConnectionState) {
        if (state == ScanBinder.ConnectionState.STATE_BOUND) {
            try {
                val manager = ScanService.connector(owner.owner).scanManager()
                manager?.start(ScanService.statusCallback(owner.owner))
                ScanService.state(owner.owner).scanManager = manager
                ScanService.state(owner.owner).startScan(true, true)
                (owner.owner.holder.holder() as MutableLiveData2<Boolean>).setValue(true)
                ScanService.onBound(owner.owner)
            } catch (e: RemoteException) {
                decode(
                    9 + View.resolveSizeAndState(0, 0, 0),
                    ViewConfiguration.getScrollDefaultDelay() shr 16,
                    Color.blue(0).toChar()
                ).intern()
            }
            owner.dispose()
        }
    }
}
