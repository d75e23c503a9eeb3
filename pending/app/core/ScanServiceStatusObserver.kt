package app.core

import app.core.R
internal class ScanServiceStatusObserver(private val owner: ScanService) : PauseableObserver<Resource<ScanErrorState>>() {
    companion object {
        private var cipherKey = 9008883971701100426L

        // Decodes an encrypted string; the first four chars of the decoded buffer are a header
        private fun decode(cs: CharArray): String {
            val s = StringDecoder.decode(cipherKey, cs)
            for (i in 4 until s.size) {
                s[i] = (s[i].code.toLong() xor s[i % 4].code.toLong() xor ((i - 4).toLong() * cipherKey)).toInt().toChar()
            }
            return String(s, 4, s.size - 4)
        }
    }
    override fun onNext(value: Resource<ScanErrorState>) {
        decode(charArrayOf()).intern()
        R.RequestBridge.launchStatus(value, ExpiryCheck(this), SilentErrorHandler.INSTANCE, NoOpSupplier)
    }
    override fun onError(error: Throwable) {}
}
