package app.core

import app.core.R
internal class ExpiryCheck(private val owner: ScanServiceStatusObserver) : Function1<ScanErrorState, Unit> {
    companion object {
        private var key1 = '\u9af6'
        private var key2 = '\u8392'
        private var key3 = '\u3f72'
        private var key4 = '\uc3a4'

        // Decodes an encrypted string in two-char blocks; the first decoded char holds the length
        private fun decode(cs: CharArray): String {
            val result = CharArray(cs.size)
            val buffer = CharArray(2)
            var i = 0
            while (i < cs.size) {
                buffer[0] = cs[i]
                buffer[1] = cs[i + 1]
                CharCipher.decode(buffer, key1, key2, key3, key4)
                result[i] = buffer[0]
                result[i + 1] = buffer[1]
                i += 2
            }
            val length = (result[0].code and 0xFFFF)
            return String(result, 1, length)
        }
    }

    override fun invoke(status: ScanErrorState) {
        decode(charArrayOf()).intern()
        if (status.status == RequestResult.EXPIRED) {
            R.CoroutineLauncher.launch(R.RequestBridge.scope(DispatcherProvider.get()), null, null, ScanCoroutine(this, status, null), 3)
        }
    }
}
