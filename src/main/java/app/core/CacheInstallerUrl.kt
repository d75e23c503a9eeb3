/*
 * Handles an installer URL query response by reading the store URL and stamping it with the
 * manager's clock date, then publishing it and caching it.
 */
package app.core

import android.text.TextUtils
import app.core.CacheStore2.CacheKey
import com.apollographql.apollo.exception.ApolloException

internal class CacheInstallerUrl(
    private val manager: FreaManager
) : (InstallerUrlQuery.GetInstallerUrlData?, ApolloException?) -> Unit {

    override fun invoke(data: InstallerUrlQuery.GetInstallerUrlData?, exception: ApolloException?) {
        // decoded value is not used
        decode(TextUtils.indexOf("", "", 0, 0) + 127, byteArrayOf()).intern()
        // A null response or a missing field leaves the URL null, and that null URL is still
        // published and stored.
        val urlStr = data?.getInstallerUrl?.storeUrl
        val installerUrl = InstallerUrl(urlStr, manager.clock.date)
        manager.installerUrl.postValue(installerUrl)
        // The value is stored under a fixed key with its class so it can be read back as an
        // InstallerUrl.
        manager.store.put(CacheKey.CACHED_INSTALLER_URL, installerUrl, InstallerUrl::class.java)
    }

    private companion object {
        private val ALPHABET = charArrayOf()
        private const val OFFSET = 51

        // Bytes are read in reverse order and mapped through the alphabet.
        fun decode(base: Int, data: ByteArray): String {
            val length = data.size
            val out = CharArray(length)
            for (i in 0 until length) {
                out[i] = ALPHABET[data[length - 1 - i] + base] - OFFSET
            }
            return String(out)
        }
    }
}
