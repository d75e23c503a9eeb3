package app.core

import android.os.Bundle
import com.telteno.billing.IAPsException
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL
import java.net.URLEncoder
import javax.net.ssl.HttpsURLConnection

/**
 * Both public calls go through request. It either returns the body of a 200 response or throws
 * IAPsException with a code taken from the server's error JSON.
 */
internal class BillingClient private constructor(
    private val retryPolicyFactory: () -> Navigator.Backoff
) : BillingApi {
    /**
     * The default retry policy is an exponential backoff.
     */
    constructor() : this({
        Navigator.Backoff()
    })

    /**
     * baseUrl and clientId must be set before any call, because they form the first two path
     * segments of every request URL.
     */
    override var baseUrl: String = ""
    override var clientId: String = ""
    /**
     * When null, the product query has no uuid parameter and the purchase identification carries
     * null.
     */
    override var uuid: String? = null

    override suspend fun getProducts(): Map<String, ProductJson> {
        // The uuid is form-encoded, so "a b" is sent as "?uuid=a+b".
        val uuidString = uuid?.let { "?uuid=${URLEncoder.encode(it, "UTF-8")}" } ?: ""
        try {
            val response = request("product", query = uuidString)
            // A malformed body, including a malformed error body parsed inside request, surfaces
            // as JsonSyntaxException and becomes INVALID_JSON. IAPsException thrown by request
            // passes through unchanged.
            return Gson().fromJson(response, ProductResponse::class.java).productJsonList
        } catch (e: JsonSyntaxException) {
            throw IAPsException(
                ErrorCode.INVALID_JSON,
                "server response invalid JSON structure"
            )
        }
    }

    override suspend fun purchase(
        productId: String,
        licenseKey: String,
        receipt: String,
        signature: String
    ): PurchaseResponse {
        // request serializes this object with Gson, so this nesting sets the shape of the JSON
        // body that is posted.
        val request = PurchaseRequest(
            productId,
            PurchaseRequestIdentification(licenseKey, uuid),
            PurchaseRequestData(receipt, signature)
        )
        try {
            val response = request("purchase", argument = request)
            return Gson().fromJson(response, PurchaseResponse::class.java)
        } catch (e: JsonSyntaxException) {
            throw IAPsException(
                ErrorCode.INVALID_JSON,
                "server response invalid JSON structure"
            )
        }
    }

    private suspend fun request(endpoint: String, argument: Any? = null, query: String? = null): String = withContext(Dispatchers.IO) {
        // A slash always follows the endpoint, so a query lands after it, e.g.
        // "base/id/product/?uuid=x".
        val urlString = String.format("%s/%s/%s/%s", baseUrl, clientId, endpoint, query ?: "")

        var connection: HttpsURLConnection? = null
        // The policy is built per call, so retry state is never shared between requests.
        var retry = retryPolicyFactory.invoke()
        var errorResponse: ErrorResponse?
        var responseCode: Int
        // Retry while the server answers 503 or reports an unreachable backend
        do {
            // Closes the previous attempt's connection before opening a new one.
            connection?.disconnect()
            connection = URL(urlString).openConnection() as HttpsURLConnection
            // Only a non-null argument turns the call into a POST. Otherwise the connection keeps
            // its default GET. The properties must be set before outputStream is opened.
            if (argument != null) {
                connection.apply {
                    setRequestProperty("Content-Type", "application/json")
                    requestMethod = "POST"
                    doOutput = true

                    outputStream.write(Gson().toJson(argument, argument::class.java).toByteArray())
                }
            }
            // HttpURLConnection reports -1 here when the reply is not valid HTTP.
            responseCode = connection.responseCode
            // On success errorStream is null, so errorResponse stays null.
            errorResponse = connection.errorStream?.bufferedReader()?.readText()
                ?.let { Gson().fromJson(it, ErrorResponse::class.java) }
            // A non-503 reply ends the loop unless its error code is one of the two unreachable
            // codes. Once retry() returns false, the last reply is handled below.
            if (responseCode != 503) {
                val c = getErrorCode(errorResponse)
                val errorServiceUnavailable =
                    (c === ErrorCode.APP_STORE_UNREACHABLE || c === ErrorCode.PROVISIONING_SERVICE_UNREACHABLE)
                if (!errorServiceUnavailable) break
            }
        } while (retry.retry())

        if (responseCode == 200) {
            // The body is read before disconnecting, and a null stream yields an empty result.
            val response: String = connection?.inputStream?.bufferedReader()?.readText() ?: ""
            connection?.disconnect()
            return@withContext response
        } else if (responseCode == -1) {
            throw IAPsException(
                ErrorCode.INVALID_HTTP_RESPONSE,
                "server response is not valid HTTP, please check endpoint URL"
            )
        } else {
            val errorMessage = connection?.errorStream
                ?.bufferedReader()?.readText()
            try {
                val error: ErrorResponse? = errorResponse // the error stream was read above; a second read is empty
                val errorCode = getErrorCode(error)
                // errorCode is null when the server sent no code, and the server's message is
                // passed along as it is.
                throw IAPsException(errorCode, error?.error?.message)
            } catch (e: JsonSyntaxException) {
                throw IAPsException(
                    ErrorCode.INVALID_JSON,
                    "server response invalid JSON structure"
                )
            }
        }
    }

    /**
     * A missing response, error or code gives null. A code absent from the byCode map makes
     * getValue throw NoSuchElementException.
     */
    private fun getErrorCode(errorResponse: ErrorResponse?) =
        errorResponse?.error?.code?.let { ErrorCode.byCode().getValue(it) }

    class BundleHolder private constructor() {
        @JvmField
        var bundle: Bundle? = null

        /**
         * This is the only public way to build a holder, and it may wrap a null Bundle.
         */
        constructor(bundle: Bundle?) : this() {
            this.bundle = bundle
        }
    }
}
