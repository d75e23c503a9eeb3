/*
 * Holds a nested status record that Gson maps to and from JSON. The four top-level profile,
 * platform and status fields take dotted key names from their annotations, and every other
 * property uses its own snake_case name as its key. The nested classes mirror nested JSON objects:
 * mobile holds product and device details, and vpn holds config features, connection and stats.
 */
package com.telteno.ucf.interfaces.dis

import com.google.gson.annotations.SerializedName

data class DisPsbStatusUpstream(
    @field:SerializedName("common.profile_management.current_profile")
    var current_profile: String?,
    @field:SerializedName("common.profile_management.profile_version")
    var profile_version: String?,
    @field:SerializedName("platform.platform")
    val platform: Int = 8,
    @field:SerializedName("status.full_status")
    val full_status: Boolean = true,
    val mobile: Mobile,
    val mobile_activation: MobileActivation?,
    val vpn: Vpn
) {

    data class Mobile(
        val product: Product,
        val device: Device
    ) {
        data class Product(
            val version: String
        )

        data class Device(
            val model: String,
            val os_name: String,
            val os_version: String,
            val os_build_number: String
        )
    }

    /**
     * Every field is nullable, so an activation record can carry any subset of the name, email and
     * alias values.
     */
    data class MobileActivation(
        val first_name: String?,
        val last_name: String?,
        val email: String?,
        val alias: String?
    )

    data class Vpn(
        val config: Config,
        val connection: Connection?,
        val stats: Stats?
    ) {
        data class Config(
            val features: Features
        ) {
            /**
             * The nullable Boolean lets each feature be true, false or null.
             */
            data class Features(
                val anti_tracking: Boolean?,
                val anti_virus: Boolean?,
                val browsing_protection: Boolean?,
                val browsing_protection_https: Boolean?
            )
        }

        /**
         * Status is the only non-null field here.
         */
        data class Connection(
            val site: String?,
            val status: String,
            val timestamp: Long?
        )

        data class Stats(
            val anti_tracking: Long?,
            val browsing_protection: Long?,
            val traffic: Long?
        )
    }
}
