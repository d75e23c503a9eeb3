/*
 * Sends a JSON request naming the wanted services and their versions to a single server URL and
 * returns the HTTP status with any parsed JSON reply. requestServices builds the body, refreshes a
 * missing access token first if a status source is given, then calls postServices in a loop until
 * a 200 or until neither a Retry-After wait nor the backoff allows another try. postServices
 * chooses the authentication per call: bearer token from the status source, or Basic API key
 * credentials with a region, or simple username and hash fields in the body. A 429 reply stores
 * its Retry-After seconds in a field that waitForRetry reads and clears before the next loop
 * check.
 */
package app.core

import android.util.Base64
import java.io.IOException
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import org.json.JSONObject

class DoormanServiceClient(private val doormanUrl: String,
                           private val statusSource: StatusSource?,
                           connectionFactory: ConnectionFactory,
                           private val userAgent: String,
                           retryFactory: LiveDataExtensionsKt,
                           private val simpleUsername: String,
                           private val simplePassword: String,
                           private val apiKeyId: String?,
                           private val apiKeySecret: String?,
                           private val region: String?) {
    /**
     * Pairs a status code with the reply body; the body is only set for a 200, and synthetic codes
     * such as 400 also stand for local failures.
     */
    class ServiceInformationResult private constructor(var httpResult: Int, var jsonObject: JSONObject?) {
        constructor(httpResult: Int) : this(httpResult, null)

        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is ServiceInformationResult -> false
            httpResult != other.httpResult -> false
            jsonObject != other.jsonObject -> false
            else -> true
        }
        override fun hashCode(): Int = 31 * httpResult + (jsonObject?.hashCode() ?: 0)
        override fun toString(): String {
            return "ServiceInformationResult(httpResult=${httpResult}, jsonObject=$jsonObject)"
        }
    }

    /**
     * Requests services from the doorman server
     * @param services Map of <service name>:<version>
     * @return ServiceInformationResult which encapsulates the result of the request
     */
    fun requestServices(services: HashMap<String, Int>): ServiceInformationResult {
        // Builds {"request_apis": {name: {"version": n}}}; for example {"auth": 2} gives
        // {"request_apis":{"auth":{"version":2}}}.
        val requestApisObject = JSONObject()

        services.forEach {
            val serviceObject = JSONObject().put("version",it.value)
            requestApisObject.put(it.key, serviceObject)
        }

        val requestApisObjectContainer =  JSONObject().put("request_apis",requestApisObject)
        // Starts at 200 so the request goes ahead when there is no status source or the token is
        // present; only a failed refresh replaces it.
        var serviceInformationResult = ServiceInformationResult(200)

        if (statusSource != null) {
            val token = statusSource.accessToken
            if (token.isNullOrBlank()) {
                // Token is not available
                decode(charArrayOf()).intern()
                // The refresh's status code becomes the result, so any code other than 200 skips
                // the request loop and is returned as it is.
                serviceInformationResult = ServiceInformationResult(statusSource.refreshToken())
            }
        }
        if (serviceInformationResult.httpResult == 200) {
            // If service info request was succeed or info was not available
            // retry request while available
            val backoff = Navigator.Backoff()
            do {
                try {
                    serviceInformationResult = postServices(requestApisObjectContainer)

                    // On 401 with a status source, the token is refreshed once and the post
                    // repeated; a failed refresh ends the loop with the 401 result.
                    if (serviceInformationResult.httpResult == 401) {
                        if (statusSource == null) {
                            // continue jumps to the while condition, so without a status source a
                            // 401 is retried only if the backoff allows it.
                            continue
                        }
                        val statusCode = statusSource.refreshToken()
                        if (statusCode == 200) {
                            serviceInformationResult = postServices(requestApisObjectContainer)
                            continue
                        } else {
                            break
                        }
                    }
                } catch (e: IOException) {
                    decode(charArrayOf()).intern()
                    // postServices catches its own exceptions, so this mostly covers URL
                    // construction failing for a malformed doormanUrl.
                    return ServiceInformationResult(400)
                }
            } while (serviceInformationResult.httpResult != 200 && (waitForRetry(serviceInformationResult.httpResult) || backoff.retry()))
        }

        return serviceInformationResult
    }

    /**
     * Posts the service request to the doorman server.
     * @param data service request data
     * @return Result of posting the service request
     */
    private fun postServices(data: JSONObject): ServiceInformationResult {
        decode(charArrayOf()).intern()

        // Stays 400 if anything before the response code throws.
        var serviceInformationResult = ServiceInformationResult(400)
        val url = URL(doormanUrl)

        var connection: HttpURLConnection? = null
        var writer: OutputStreamWriter? = null

        try {
            // The request body is changed below and reused on each retry, so the simple-auth or
            // region keys are overwritten rather than added again.
            connection = ConnectionFactory.open(url, userAgent)

            if (statusSource != null) {
                // Reads the token on every call, so a token refreshed in requestServices is used
                // by the next post.
                connection.setRequestProperty("Authorization", "Bearer " + statusSource.accessToken)
            } else {
                if (apiKeyId.isNullOrEmpty() || apiKeySecret.isNullOrEmpty()) {
                    data.put("auth_type", "simple")
                    val credentialsObject = JSONObject()
                            .put("username", simpleUsername)
                            .put("password_sha1", simplePassword)
                    data.put("credentials", credentialsObject)
                } else {
                    // NO_WRAP keeps the encoded "id:secret" on one line, since a line break would
                    // break the header value.
                    val b64code = Base64.encodeToString("$apiKeyId:$apiKeySecret".toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP)
                    connection.setRequestProperty("Authorization", "Basic $b64code")
                    // Set region if apikey is enabled
                    data.put("region", region)
                }
            }

            connection.setRequestProperty("Content-Type", "application/json")

            connection.requestMethod = "POST"
            connection.doOutput = true

            writer = OutputStreamWriter(connection.outputStream, "UTF-8")
            writer.write(data.toString())
            writer.flush()

            serviceInformationResult = ServiceInformationResult(connection.responseCode)

            // Read data from the server and set it to appropriate result field
            when {
                // Only a 200 reply is parsed; if its body is not valid JSON the catch below leaves
                // the result at 400, because the response code is 200.
                serviceInformationResult.httpResult == 200 -> serviceInformationResult.jsonObject = JSONObject(StreamUtils.read(connection.inputStream))
                serviceInformationResult.httpResult == 429 -> {
                    // The header value must be whole seconds; if it is not a number, the result
                    // falls back to 429 and retryAfterSeconds is left as it was.
                    val retryAfter = connection.getHeaderField("Retry-After")
                    if (retryAfter.isNotEmpty()) {
                        retryAfterSeconds = Integer.valueOf(retryAfter)
                    }
                }
                // The error body is read and thrown away; only the status code is reported.
                serviceInformationResult.httpResult >= 400 -> StreamUtils.read(connection.errorStream)
            }
        } catch (e: Exception) {
            serviceInformationResult = ServiceInformationResult(400)
            try {
                // Tries to report the server's real code instead of 400 when a response arrived
                // before the failure.
                if (connection != null && connection.responseCode != 200) {
                    serviceInformationResult = ServiceInformationResult(connection.responseCode)
                }
            } catch (ignored: Exception) {
            }

        } finally {
            connection?.disconnect()
            try {
                if (writer != null) {
                    writer.close()
                }
            } catch (ignored: IOException) {
            }

        }

        return serviceInformationResult
    }

    /**
     * Written by postServices on a 429 and consumed by waitForRetry in the loop condition of
     * requestServices.
     */
    private var retryAfterSeconds: Int = 0

    /**
     * Returns true only for a 429 with a stored delay, so the loop retries without asking the
     * backoff; for example Retry-After "3" sleeps 3000 ms.
     */
    private fun waitForRetry(code: Int): Boolean {
        var retry = false
        if (code == 429 && retryAfterSeconds > 0) {
            retry = true
            try {
                Thread.sleep((retryAfterSeconds * 1000).toLong())
            } catch (e: InterruptedException) {
                decode(charArrayOf()).intern()
                e.printStackTrace()
            }

        }
        // Cleared on every call so an old delay is never applied to a later failure with a
        // different code.
        retryAfterSeconds = 0
        return retry
    }

    companion object {
        // Keys of the character pair cipher used for embedded strings
        private const val CIPHER_KEY_1 = '\uc28a'
        private const val CIPHER_KEY_2 = '\u725f'
        private const val CIPHER_KEY_3 = '\ufbd0'
        private const val CIPHER_KEY_4 = '\u02dc'

        // Decodes an embedded string two characters at a time; the first decoded character holds the length.
        // The tables were blanked: an empty one gives "".
        private fun decode(encoded: CharArray): String {
            if (encoded.isEmpty()) return ""
            val decoded = CharArray(encoded.size)
            val pair = CharArray(2)
            var i = 0
            // Reads two characters per pass, so the input must have an even length.
            while (i < encoded.size) {
                pair[0] = encoded[i]
                pair[1] = encoded[i + 1]
                CharCipher.decode(pair, CIPHER_KEY_1, CIPHER_KEY_2, CIPHER_KEY_3, CIPHER_KEY_4)
                decoded[i] = pair[0]
                decoded[i + 1] = pair[1]
                i += 2
            }
            val length = decoded[0]
            return String(decoded, 1, length.code)
        }
    }
}
