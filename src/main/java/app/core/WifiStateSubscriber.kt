/*
 * Exposes trusted-WiFi status as LiveData that keeps the VPN manager refreshed only while
 * something observes it. When LiveData gets its first active observer, onActive asks VpnManager to
 * refresh at once. It also registers a receiver for WiFi network state broadcasts, each of which
 * triggers another refresh. onInactive unregisters that receiver when the last active observer
 * goes away, and the two callbacks must stay paired because unregistering a receiver that is not
 * registered throws. The companion object holds branch counters and a table-driven string decoder,
 * which both callbacks call.
 */
package app.core

import androidx.lifecycle.MutableLiveData
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.wifi.WifiManager
import android.text.TextUtils
import android.view.View
import android.widget.ExpandableListView

/**
 * WIFI connection state subscriber
 */
class WifiStateSubscriber(private val factory: WifiStateFactory) : MutableLiveData<PrivacyTrustedWifiStatus>() {

    /**
     * Wifi connection state receiver
     */
    private val wifiReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Refreshes on every network state change while registered, including changes that do
            // not affect the trusted-WiFi status.
            VpnManager.refresh(factory.manager)
        }
    }

    /**
     * LiveData2 becomes active
     */
    override fun onActive() {
        super.onActive()
        decode((78 - View.MeasureSpec.getMode(0)).toByte(), charArrayOf(), ExpandableListView.getPackedPositionType(0L) + 14).intern()
        // Refreshing before registering gives observers a current state without waiting for the
        // first broadcast.
        VpnManager.refresh(factory.manager)
        // Registers through the manager's context, the same one onInactive unregisters from; a
        // different context there would not find this receiver.
        VpnManager.context(factory.manager).registerReceiver(wifiReceiver, IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION))
        val step = branchSeed + 9
        branchState = step % 128
    }

    /**
     * LiveData2 becomes inactive
     */
    override fun onInactive() {
        val step = branchSeed + 97
        branchState = step % 128
        super.onInactive()
        decode((Color.green(0) + 78).toByte(), charArrayOf(), 13 - TextUtils.indexOf("", '0', 0, 0)).intern()
        // Undoes onActive's registration, so no receiver is kept while nothing observes.
        VpnManager.context(factory.manager).unregisterReceiver(wifiReceiver)
        val endStep = branchSeed + 37
        branchState = endStep % 128
    }

    companion object {

        /**
         * Branch counters, their parity picks the decoding path
         */
        private var branchState = 1
        /**
         * No code in this class assigns branchSeed, so it stays 0 and every step below is a fixed
         * number: decode's step is 37 and each pairStep is 107, both odd.
         */
        private var branchSeed = 0

        /**
         * Decoding table and its width
         */
        private var decodeTable = charArrayOf()
        private var decodeWidth = '\u0004'

        /**
         * Decode an embedded string, pair by pair, through the decoding table
         */
        private fun decode(shift: Byte, data: CharArray, size: Int): String {
            // Every call in this class passes an empty array, so decode returns an empty string
            // before any table lookup.
            if (data.isEmpty()) return ""
            var length = size
            val step = branchSeed + 37
            branchState = step % 128
            val table = decodeTable
            val width = decodeWidth
            val result = CharArray(length)
            // An odd step takes the else branch: for size 13 the last char is shifted on its own,
            // leaving 12 chars to decode as six pairs.
            if (step % 2 == 0) {
                if (length ushr 3 != 0) {
                    length--
                    result[length] = (data[length].code - shift).toChar()
                }
            } else if (length % 2 != 0) {
                length--
                result[length] = (data[length].code - shift).toChar()
            }
            if (length > 1) {
                val outerStep = branchSeed + 3
                branchState = outerStep % 128
                var index = 0
                while (index < length) {
                    val pairStep = branchSeed + 107
                    branchState = pairStep % 128
                    val first = data[index]
                    // With an odd pairStep the pair is two neighbouring chars, data[index] and
                    // data[index + 1].
                    val second = if (pairStep % 2 == 0) data[index shr 1] else data[index + 1]
                    // Equal chars in a pair are not looked up in the table; each is only shifted
                    // down by shift.
                    if (first == second) {
                        result[index] = (first.code - shift).toChar()
                        result[index + 1] = (second.code - shift).toChar()
                    } else {
                        val firstColumn = CipherGrid.columnOf(first, width)
                        val firstRow = CipherGrid.rowOf(first, width)
                        val secondColumn = CipherGrid.columnOf(second, width)
                        val secondRow = CipherGrid.rowOf(second, width)
                        // A pair in one grid row has each char move to the column that
                        // CipherGrid.wrapNext gives; a pair in one column moves by row in the same
                        // way.
                        if (firstRow == secondRow) {
                            val sameRowStep = branchSeed + 19
                            branchState = sameRowStep % 128
                            val firstNext = CipherGrid.wrapNext(firstColumn, width)
                            val secondNext = CipherGrid.wrapNext(secondColumn, width)
                            result[index] = table[CipherGrid.cellAt(firstNext, firstRow, width)]
                            result[index + 1] = table[CipherGrid.cellAt(secondNext, secondRow, width)]
                        } else if (firstColumn == secondColumn) {
                            val firstNext = CipherGrid.wrapNext(firstRow, width)
                            val secondNext = CipherGrid.wrapNext(secondRow, width)
                            result[index] = table[CipherGrid.cellAt(firstColumn, firstNext, width)]
                            result[index + 1] = table[CipherGrid.cellAt(secondColumn, secondNext, width)]
                        } else {
                            // Otherwise each char keeps its own column and takes the other char's
                            // row, picking the opposite corners of the rectangle they span.
                            result[index] = table[CipherGrid.cellAt(firstColumn, secondRow, width)]
                            result[index + 1] = table[CipherGrid.cellAt(secondColumn, firstRow, width)]
                        }
                    }
                    index += 2
                }
            }
            return String(result)
        }
    }
}
