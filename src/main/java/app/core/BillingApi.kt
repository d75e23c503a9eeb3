package app.core

/**
 * The IAPS REST API: products on sale and purchase registration.
 */
interface BillingApi {
    var baseUrl: String
    var clientId: String
    var uuid: String?

    suspend fun getProducts(): Map<String, ProductJson>

    suspend fun purchase(productId: String, licenseKey: String, receipt: String, signature: String): PurchaseResponse
}

/**
 * Error codes of IAPS answers ({"error": {"code", "message"}}) and of the client itself.
 */
enum class ErrorCode {
    INVALID_JSON,
    INVALID_HTTP_RESPONSE,
    APP_STORE_UNREACHABLE,
    PROVISIONING_SERVICE_UNREACHABLE,
    UNKNOWN;

    companion object {
        /**
         * By the code the server sends; a code not listed gives UNKNOWN.
         */
        @JvmStatic
        fun byCode(): Map<String, ErrorCode> = values().associateBy { it.name }.withDefault { UNKNOWN }
    }
}

/**
 * The error body of an IAPS answer.
 */
class ErrorResponse(val error: Error?) {
    class Error(val code: String?, val message: String?)
}
