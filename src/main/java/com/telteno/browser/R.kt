/*
 * Gathers unrelated helpers as nested classes of a holder that cannot be instantiated. They cover
 * building WebViews, blocking exponential backoff, setting up the log writer, chaining Apollo
 * interceptors and tracking calls per operation name, and parsing data URIs. They also compare and
 * merge org.json values, keep a keyed bitmap store, and supply a Volley retry policy and a Volley
 * cache that stores nothing. The nested classes do not call one another, and each keeps its own
 * state apart from the nullable companion singletons. Several classes have a no-argument
 * constructor that leaves a lateinit or nullable field unset, so their working methods need the
 * argument-taking constructor.
 */
package com.telteno.browser

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import app.core.BrowserWebView
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import com.android.volley.Cache
import app.core.DeviceBoundCipher
import com.apollographql.apollo.Logger
import com.apollographql.apollo.api.internal.Optional
import com.apollographql.apollo.interceptor.ApolloInterceptor
import org.koin.core.KoinApplication
import app.core.Logger2 as LogWriter
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.cache.normalized.Record
import com.android.volley.RetryPolicy
import app.core.ScannedFile
import app.core.SkeletonApkWorker
import app.core.SkeletonCache
import com.google.gson.TypeAdapter
import app.core.UpstreamLog
import app.core.WebSettingsManager
import app.core.WebViewCreator
import com.android.volley.VolleyError
import com.telteno.ufo.util.skeletonapk.SkeletonApkException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.MalformedURLException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.pow

// The Apollo call tracker copy (CallTracker) names Apollo's generic types without arguments.
private typealias Call = com.apollographql.apollo.ApolloCall<*>
private typealias QueryCall = com.apollographql.apollo.ApolloQueryCall<*>
private typealias MutationCall = com.apollographql.apollo.ApolloMutationCall<*>
private typealias Operation = com.apollographql.apollo.api.Operation<*, *, *>
private typealias Query = com.apollographql.apollo.api.Query<*, *, *>
private typealias Mutation = com.apollographql.apollo.api.Mutation<*, *, *>

/**
 * The private constructor keeps R itself from being created, so only its nested classes are used.
 */
class R private constructor() {
    // create needs the context from the one-argument constructor. With the no-argument constructor
    // the lateinit context stays unset, and create throws UninitializedPropertyAccessException.
    class WebViewFactory : WebViewCreator {
        constructor(context: Context) : super() {
            this.context = context
        }

        constructor() : super()

        private lateinit var context: Context

        override fun create(isolated: Boolean): WebView {
            // The default webViewStyle attribute supplies the base styling, and the isolated flag
            // is passed straight to BrowserWebView.
            val result: BrowserWebView = BrowserWebView(context, null, android.R.attr.webViewStyle, isolated)
            result.isScrollbarFadingEnabled = true
            result.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            result.setMapTrackballToArrowKeys(false) // use trackball directly

            // Enable the built-in zoom
            result.settings.builtInZoomControls = true
            val packageManager: PackageManager = context.packageManager
            val hasMultiTouch: Boolean = packageManager
                    .hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH) ||
                    packageManager.hasSystemFeature(PackageManager.FEATURE_FAKETOUCH_MULTITOUCH_DISTINCT)
            // On-screen zoom buttons appear only when neither multitouch feature is reported. For
            // example, a single-touch device gives hasMultiTouch false, so displayZoomControls
            // becomes true and pinch-less users can still zoom.
            result.settings.displayZoomControls = !hasMultiTouch
            WebSettingsManager.getInstance().register(result.settings)

            val cookieManager: CookieManager = CookieManager.getInstance()
            // Third-party cookies for this view follow the global cookie setting: if the
            // CookieManager accepts cookies at all, it accepts third-party ones here too.
            cookieManager.setAcceptThirdPartyCookies(result, cookieManager.acceptCookie())
            return result
        }
    }

    // Each backoff call blocks the calling thread. attempts is never reset, so once 15 calls have
    // slept, every later call returns false at once.
    class ExponentialBackoff {
        private var attempts: Int = 0

        private val maxAttempts: Int = 15

        private val maxDelay: Long = 7200000L // 2 hours

        private val baseDelay: Long = 1000L // 1 second

        fun backoff(): Boolean {
            if (attempts >= maxAttempts) {
                return false // Give up
            }

            // Calculate the delay with exponential backoff and a random jitter
            val delay: Double = Math.min(maxDelay.toDouble(), baseDelay * 2.0.pow(++attempts))
            try {
                // Full jitter: the real sleep is a random value from zero up to, but not
                // including, the computed cap.
                val jitteredDelay: Long = (Math.random() * delay).toLong()
                Thread.sleep(jitteredDelay)
            } catch (ignore: InterruptedException) {
                // Re-setting the interrupt flag lets code further up see the interruption. The
                // attempt is still counted even though the sleep was cut short.
                Thread.currentThread().interrupt()
                return false
            }
            return true
        }
    }

    open class ConfigInitializer {
        constructor(context: Context) : super() {
            this.context = context
        }

        constructor() : super()

        lateinit var context: Context

        /**
         * The directories are set before updateLogPath so that the path is built from them. The
         * header is appended last so that it goes into the current file after any rotation. The
         * context property must already be set.
         */
        open fun configure(
            externalFilesDir: String,
            internalFilesDir: String,
            isVerbose: Boolean,
            logTag: String,
            buildType: String,
            buildVersion: String,
            customizationName: String,
        ) {
            val context: Context = this.context

            LogWriter.logDir = externalFilesDir
            LogWriter.fallbackLogDir = internalFilesDir
            LogWriter.updateLogPath()
            LogWriter.loggingEnabled = isVerbose
            val isRelease = buildType == "release"
            LogWriter.versionName = buildVersion
            LogWriter.buildNumber = customizationName

            // Only release builds assign a DeviceBoundCipher as the log codec. Other build types
            // leave whatever codec was there before.
            if (isRelease) {
                LogWriter.codec = DeviceBoundCipher(context, "YOUR_LOG_CIPHER_SECRET")
            }

            // Rotate the log once it reaches 5 MB
            val logFilePath: String = String.format(Locale.US, LogWriter.logFilePattern, 1)
            // The threshold is 5 * 1024 * 1024 bytes. File.length returns 0 for a file that does
            // not exist, so the first run never rotates.
            if (File(logFilePath).length() >= 5242880L) {
                LogWriter.rotateLogFiles()
            }

            LogWriter.appendHeader()
        }

        /**
         * Finds this process's pid among the running app processes and reports whether that
         * process's name equals the package name. A secondary process named like "package:worker"
         * therefore yields false. If the pid is not listed, the method returns true.
         */
        open fun isMainProcess(): Boolean {
            val pid: Int = android.os.Process.myPid()
            val manager: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (processInfo: ActivityManager.RunningAppProcessInfo in manager.runningAppProcesses) {
                if (processInfo.pid == pid) {
                    return context.packageName == processInfo.processName
                }
            }
            return true
        }

        companion object {
            /**
             * A shared, nullable slot that stays null until some caller assigns it.
             */
            var koinInstance: KoinApplication? = null
        }
    }

    class AdapterRegistry {
        /**
         * A concurrent map so that adapters can be looked up and added per class from several
         * threads without outside locking.
         */
        val adapters: ConcurrentHashMap<Class<*>, TypeAdapter<*>> = ConcurrentHashMap<Class<*>, TypeAdapter<*>>()
    }

    class KeyedRegistry {
        /**
         * LinkedHashMap keeps records in the order their keys were first inserted.
         */
        val records: MutableMap<String, Record> = LinkedHashMap()

        // Merges the existing records with the given one
        fun merge(fromRecord: Record): Set<String> {
            // The first record seen for a key is stored as-is and reports no changed keys. Later
            // records are folded into the stored one in place, and the method returns whatever key
            // set mergeWith reports. The incoming record itself is not stored.
            val toRecord: Record? = records.get(fromRecord.key)
            if (toRecord == null) {
                records.put(fromRecord.key, fromRecord)
                return emptySet()
            } else {
                return toRecord.mergeWith(fromRecord)
            }
        }
    }

    // A chain object is a fixed position in the interceptor list. proceedAsync hands interceptor i
    // a new chain starting at i + 1. Construction allows an index equal to the size, but
    // proceedAsync on such a chain throws, so the last interceptor must complete the request
    // itself. The no-argument constructor leaves interceptors unset.
    class InterceptorChain : ApolloInterceptorChain {
        private lateinit var interceptors: MutableList<ApolloInterceptor>
        private var index: Int = 0

        constructor() : super()

        constructor(interceptors: List<ApolloInterceptor>) : this(interceptors, 0)

        private constructor(interceptors: List<ApolloInterceptor>, index: Int) : super() {
            if (index > interceptors.size) {
                throw IllegalArgumentException()
            }
            // Copying the list means later changes to the caller's list do not reach this chain or
            // the chains derived from it.
            this.interceptors = ArrayList(interceptors)
            this.index = index
        }

        override fun proceedAsync(request: ApolloInterceptor.InterceptorRequest, callbackExecutor: Executor, callback: ApolloInterceptor.CallBack) {
            if (index >= interceptors.size) throw IllegalStateException()
            val interceptor: ApolloInterceptor = interceptors[index]
            interceptor.interceptAsync(request, InterceptorChain(interceptors, index + 1), callbackExecutor, callback)
        }

        override fun dispose() {
            // dispose reaches every interceptor in the list, not just those from the current index
            // on.
            for (interceptor: ApolloInterceptor in interceptors) {
                interceptor.dispose()
            }
        }

        companion object {
            /**
             * Returns the cached copy on success. On SkeletonApkException or IOException it
             * returns null. Both streams are closed in finally on every path. The
             * IllegalStateException from check, and a null SkeletonCache instance, propagate to
             * the caller.
             */
            fun copyToCache(apk: ScannedFile, initializationKey: String): File? {
                var outputStream: BufferedOutputStream? = null
                var inputStream: InputStream? = null

                try {
                    // instantiates the skeleton APK
                    val skeletonApk: SkeletonApkWorker = SkeletonApkWorker(File(apk.path), initializationKey)
                    val status: SkeletonApkWorker.Status2 = skeletonApk.status
                    // The copy goes ahead only when the worker reports status NONE; any other
                    // status throws IllegalStateException.
                    check(status === SkeletonApkWorker.Status2.NONE) { "not initialized!" }

                    inputStream = skeletonApk.pipeIn

                    val cacheDirectory: SkeletonCache = SkeletonCache.getInstance()!!
                    val fileName: String = File(apk.path).name

                    // Copy the APK to a file in cache directory
                    cacheDirectory.createCacheDirectory()
                    // The cache directory string and the file name are joined by plain
                    // concatenation, so the file lands inside the directory only when cacheDir
                    // ends with a separator.
                    val file: File = File(cacheDirectory.cacheDir + fileName)
                    file.absolutePath
                    file.exists()
                    cacheDirectory.cleanup(file)

                    outputStream = BufferedOutputStream(FileOutputStream(file))
                    val buffer: ByteArray = ByteArray(8192)
                    var read: Int
                    // Each read asks for at most 4096 bytes. Copying stops when read returns -1 at
                    // end of stream, or 0.
                    while (inputStream.read(buffer, 0, 4096).also { read = it } > 0) {
                        outputStream.write(buffer, 0, read)
                    }
                    // Closing here flushes the buffered bytes before the file is returned. The
                    // close in finally then runs a second time on the same stream.
                    outputStream.close()
                    return file
                } catch (ignore: SkeletonApkException) {
                } catch (ignore: IOException) {
                } finally {
                    if (outputStream != null) {
                        try {
                            outputStream.close()
                        } catch (ignore: IOException) {
                        }
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close()
                        } catch (ignore: IOException) {
                        }
                    }
                }
                return null
            }
        }
    }

    class DataUri {
        /**
         * This constructor leaves mimeType and data unset, and reading either then throws
         * UninitializedPropertyAccessException.
         */
        internal constructor() : super()

        constructor(dataUri: String) {
            if (!dataUri.startsWith("data:")) {
                throw MalformedURLException("Not a data URI")
            }

            // The search starts at index 5, just past the "data:" prefix.
            val sepIdx: Int = dataUri.indexOf(',', 5)
            if (sepIdx < 0) {
                throw MalformedURLException("Comma expected in data URI")
            }

            val type: String = dataUri.substring(5, sepIdx)
            // The payload is taken verbatim as UTF-8 bytes, with no percent-decoding.
            data = dataUri.substring(sepIdx + 1).toByteArray()

            if (type.contains(";base64")) {
                // Decode data if base64-encoded
                data = Base64.decode(data, 0)
            }

            val parIdx: Int = type.indexOf(';')
            // The check is > 0 rather than >= 0, so a type beginning with ';' is kept whole. For
            // example, "data:;base64,..." leaves mimeType as ";base64", while "image/png;base64"
            // becomes "image/png".
            if (parIdx > 0) {
                // Discard extra parameters -- only mime type is needed
                mimeType = type.substring(0, parIdx)
            } else {
                mimeType = type
            }
        }

        lateinit var mimeType: String
        lateinit var data: ByteArray

        companion object {
            /**
             * Hashes the plain concatenation url + secret and returns 64 lowercase hex characters.
             * If SHA-256 is missing, the method logs the error and falls through to the final
             * return.
             */
            fun sha256Hex(url: String, secret: String): String {
                val preprocessedContent: String = url + secret

                try {
                    val digest: MessageDigest = MessageDigest.getInstance("SHA-256")
                    digest.update(preprocessedContent.toByteArray())

                    val hashBytes: ByteArray = digest.digest()

                    val sb: StringBuilder = StringBuilder()
                    for (b: Byte in hashBytes) {
                        // Masking with 0xff stops sign extension, so byte -1 prints as "ff" rather
                        // than "ffffffff".
                        sb.append(String.format(Locale.US, "%02x", b.toInt() and 0xff))
                    }

                    return sb.toString()
                } catch (e: NoSuchAlgorithmException) {
                    UpstreamLog.log("Upstream.Util", e.toString())
                    UpstreamLog.log("Upstream.Util", Log.getStackTraceString(e))
                }

                return ""
            }

            @Throws(JSONException::class)
            fun jsonEquals(a: Any?, b: Any?): Boolean {
                if (a == null || b == null) {
                    return a === b
                } else if (a.javaClass != b.javaClass) {
                    return false
                } else if (a is JSONObject) {
                    val objA: JSONObject = a
                    val objB: JSONObject = b as JSONObject
                    // With equal lengths, finding every key of A in B with an equal value proves
                    // the key sets are the same, so B is never iterated.
                    if (objA.length() != objB.length()) {
                        return false
                    }

                    val keysA: Iterator<String> = objA.keys()
                    while (keysA.hasNext()) {
                        val key: String = keysA.next()
                        if (!objB.has(key)) {
                            return false
                        }
                        if (!jsonEquals(objA.get(key), objB.get(key))) {
                            return false
                        }
                    }
                    return true
                } else if (a is JSONArray) {
                    val arrayA: JSONArray = a
                    val arrayB: JSONArray = b as JSONArray
                    if (arrayA.length() != arrayB.length()) {
                        return false
                    }

                    // Arrays compare by position, so the same elements in a different order are
                    // unequal.
                    for (i in 0..<arrayA.length()) {
                        if (!jsonEquals(arrayA.get(i), arrayB.get(i))) {
                            return false
                        }
                    }
                    return true
                } else {
                    return a == b
                }
            }

            /**
             * Merges the source object to the destination object.
             * @param source the source object
             * @param dest the destination object
             * @param overwrite true, if original values in destination should be overwritten with values from source
             * @throws JSONException
             */
            @Throws(JSONException::class)
            fun mergeInto(source: JSONObject, dest: JSONObject, overwrite: Boolean): Boolean {
                // Keys missing from dest receive the source value itself, not a copy. Nested
                // objects are merged recursively whatever overwrite says, and other values, arrays
                // included, are replaced only when overwrite is true. If the source holds an
                // object where dest holds a non-object, getJSONObject throws JSONException.
                // Example: source {"a":1,"b":{"c":2}} into dest {"a":5,"b":{}} with overwrite
                // false gives {"a":5,"b":{"c":2}} and returns true.
                var changed: Boolean = false
                val keys: Iterator<String> = source.keys()
                while (keys.hasNext()) {
                    val key: String = keys.next()
                    val sourceValue: Any = source.get(key)

                    if (!dest.has(key)) {
                        dest.put(key, sourceValue)
                        changed = true
                    } else {
                        if (sourceValue is JSONObject) {
                            // The recursive call comes first, so the short-circuit of || never
                            // skips the nested merge once changed is already true.
                            changed = mergeInto(sourceValue, dest.getJSONObject(key), overwrite) ||
                                    changed
                        } else if (overwrite) {
                            dest.put(key, sourceValue)
                            // This reports a change even when the overwritten value was equal to
                            // the new one.
                            changed = true
                        }
                    }
                }
                return changed
            }
        }
    }

    class BitmapCache {
        /**
         * Entries are keyed by prefix + key, with a null prefix taken as empty. So ("b","a") and
         * ("ab",null) name the same entry.
         */
        private val cache: MutableMap<String, Any> = Collections.synchronizedMap(HashMap())

        fun take(key: String, prefix: String?): Bitmap? {
            // take is a one-shot read: the entry is removed after it is fetched, so a second take
            // for the same key returns null.
            val bitmap: Bitmap? = cache.get((prefix ?: "") + key) as? Bitmap
            cache.remove((prefix ?: "") + key)
            return bitmap
        }

        fun put(key: String, prefix: String?, bitmap: Bitmap?) {
            // Putting null removes the entry instead of storing a null value.
            if (bitmap == null) {
                cache.remove((prefix ?: "") + key)
            } else {
                cache.put((prefix ?: "") + key, bitmap)
            }
        }

        companion object {
            /**
             * A shared, nullable slot that stays null until some caller assigns it.
             */
            var instance: BitmapCache? = null
        }
    }

    class EmptyHolder

    class CallTracker {
        init {
            // Created and discarded; never stored
            HashMap<OperationName, MutableSet<Any>>()
        }

        /**
         * Each map holds only non-empty sets, because unregister removes a name's set once it
         * becomes empty.
         */
        val queries: MutableMap<OperationName, MutableSet<QueryCall>> = HashMap()
        val mutations: MutableMap<OperationName, MutableSet<MutationCall>> = HashMap()

        val calls: MutableMap<OperationName, MutableSet<Any>> = HashMap()

        private val registeredCount: AtomicInteger = AtomicInteger()

        /**
         * Routes the call by its operation kind to the query or mutation removal path. Operations
         * that are neither Query nor Mutation are rejected.
         */
        fun track(call: Call) {
            val operation: Operation = call.operation()
            if (operation is Query) {
                untrackQuery(call as QueryCall)
            } else if (operation is Mutation) {
                untrackMutation(call as MutationCall)
            } else {
                throw IllegalArgumentException("Unknown call type")
            }
        }

        private fun untrackMutation(call: MutationCall?) {
            if (call == null) {
                throw NullPointerException("apolloMutationCall == null")
            }
            val key: OperationName = call.operation().name()
            unregister<MutationCall>(mutations, key, call)
        }

        private fun untrackQuery(call: QueryCall?) {
            if (call == null) {
                throw NullPointerException("apolloQueryCall == null")
            }
            val key: OperationName = call.operation().name()
            unregister<QueryCall>(queries, key, call)
        }

        /**
         * The map itself is the lock, so register, unregister and snapshot must all be given the
         * same map object to stay consistent. The counter is updated after the lock is released.
         */
        fun <CALL> register(map: MutableMap<OperationName, MutableSet<CALL>>, key: OperationName, call: CALL) {
            synchronized(map) {
                var set: MutableSet<CALL>? = map.get(key)
                if (set == null) {
                    set = HashSet()
                    map.put(key, set)
                }
                set.add(call)
            }
            registeredCount.incrementAndGet()
        }

        /**
         * Removing a call that is absent throws AssertionError. The counter is decremented only
         * after a removal succeeds.
         */
        private fun <CALL> unregister(map: MutableMap<OperationName, MutableSet<CALL>>, key: OperationName, call: CALL) {
            synchronized(map) {
                val set: MutableSet<CALL>? = map.get(key)
                if (set == null || !set.remove(call)) {
                    throw AssertionError("Call wasn't registered before")
                }
                if (set.isEmpty()) {
                    map.remove(key)
                }
            }
            registeredCount.decrementAndGet()
        }

        companion object {
            /**
             * The copy is made under the map's lock, so the caller can iterate the result without
             * holding it. A name with no calls gives an immutable empty set.
             */
            fun <CALL> snapshot(map: Map<OperationName, MutableSet<CALL>>, key: OperationName?): Set<CALL> {
                if (key == null) {
                    throw NullPointerException("operationName == null")
                }
                synchronized(map) {
                    var set: Set<CALL>? = map.get(key)
                    if (set != null) {
                        set = HashSet<CALL>(set)
                    } else {
                        set = Collections.emptySet<CALL>()
                    }
                    return set
                }
            }
        }
    }

    class DrawableInfo {
        var drawable: BitmapDrawable? = null
        var label: CharSequence? = null
        var enabled: Boolean = false
        var checked: Boolean = false
    }

    class Placeholder

    // The no-argument constructor leaves logger null, so log then throws through the !! check.
    // Messages go out at DEBUG level only when the Optional holds a logger.
    class LoggerWrapper {
        constructor(provider: Optional<Logger>?) : super() {
            if (provider == null) {
                throw NullPointerException("logger == null")
            }
            logger = provider
        }

        constructor() : super()

        private var logger: Optional<Logger>? = null

        fun log(message: String, throwable: Throwable?, vararg args: Any?) {
            if (logger!!.isPresent) {
                logger!!.get().log(Logger.DEBUG, message, throwable, *(args as Array<out Any>))
            }
        }
    }

    // Each retry bumps the count and grows the timeout before checking the limit. With the
    // defaults (2500, 1, 1.0), the first retry sets count 1 and timeout 5000 and is allowed; the
    // second sets count 2 and timeout 10000 and rethrows the error.
    class BackoffRetryPolicy(
        private var timeout: Int,
        private val maxRetries: Int,
        private val backoffMultiplier: Float
    ) : RetryPolicy {
        private var retryCount: Int = 0

        constructor() : this(2500, 1, 1.0f)

        override fun getCurrentTimeout(): Int {
            return timeout
        }

        override fun getCurrentRetryCount(): Int {
            return retryCount
        }

        @Throws(VolleyError::class)
        override fun retry(error: VolleyError) {
            retryCount++
            timeout += (timeout * backoffMultiplier).toInt()
            if (retryCount > maxRetries) {
                throw error
            }
        }
    }

    // Every write is discarded and get always returns null, so each Volley cache lookup misses.
    class NoOpCache : Cache {
        override fun put(key: String, entry: Cache.Entry) {
        }

        override fun get(key: String): Cache.Entry? {
            return null
        }

        override fun remove(key: String) {
        }

        override fun clear() {
        }

        override fun initialize() {
        }

        override fun invalidate(key: String, fullExpire: Boolean) {
        }
    }
}
