/*
 * Holds a structured record of which service endpoints a client may call, which API names are
 * denied, the license status, and client-side settings such as a sender id and feature flags. The
 * types nest to mirror one document, and the property names use snake_case keys like allowed_apis.
 * Every property is a var, so each instance can be changed after it is built.
 */
package com.telteno.ucf.interfaces.doorman

import java.util.ArrayList
import java.util.HashMap

data class DoormanServicesJSON(
        var allowed_apis: AllowedApis,
        var denied_apis: ArrayList<String>,
        var license: License,
        var license_client_data: LicenseClientData
) {
    /**
     * Each service group is nullable, so callers must null-check it before reading its endpoints.
     */
    data class AllowedApis(
            var dis2: Dis2?,
            var fate: Fate?,
            var ucfvpn: Ucfvpn?,
            var cosmos: Cosmos?,
            var push: Push?
    ) {
        data class Dis2(
                var analytics: Api,
                var status: Api
        )

        data class Fate(
                var registration: Api
        )

        data class Ucfvpn(
                var corporate: Api
        )

        data class Cosmos(
                var client_api: Api
        )

        data class Push(
                var register: Api
        )

        /**
         * Each endpoint carries a ttl Int with no unit defined here, plus mutable string maps for
         * headers and params.
         */
        data class Api(
                var ttl: Int,
                var serviceUrl: String,
                var headers: HashMap<String, String>,
                var params: HashMap<String, String>
        )
    }

    /**
     * Expiry and state are raw strings; nothing here parses them into dates or enums.
     */
    data class License(
            var expires: String,
            var state: String,
            var service: Service
    ) {
        data class Service(
                var dis2: Dis2License
        ) {
            data class Dis2License(
                    var analytics: LicenseStatus
            )

            data class LicenseStatus(
                    var expires: String,
                    var state: String
            )
        }
    }

    data class LicenseClientData(
            var fcm_sender_id: String,
            var features: Features,
            var product_variant: String
    ) {
        data class Features(
                var vpn: Vpn
        ) {
            /**
             * This is the only feature flag that Features holds.
             */
            data class Vpn(
                    var enabled: Boolean
            )
        }
    }

}
