package com.telteno.ucf.interfaces.ents

/**
 * JSON:
 * {
 *   "region": "<region>",
 *   "credentials": {
 *     "client_uuid": "<client-uuid>",
 *     "client_password": "<client-password>"
 *   }
 * }
 */
data class EntsRegistrationJSON(
    val region: String,
    val credentials: Credentials

) {
    /**
     * Property names match the JSON keys shown above, so keep them snake_case.
     */
    data class Credentials(
        val client_uuid: String,
        val client_password: String
    )
}
