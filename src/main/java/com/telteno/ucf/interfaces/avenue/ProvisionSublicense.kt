package com.telteno.ucf.interfaces.avenue

/**
 * Data class for privacy provision
 * These values MUST have following values always (they are not non-null but might be as well):
 * 1) shared_secret_privacy
 * 2) user_uuid
 * 3) license_uuid_privacy
 * 4) user_client_uuid
 * 5) profile_uuid
 * 6) profile_user_type
 * 7) has_profile
 */
data class ProvisionSublicense(var shared_secret_privacy: String? = null,
                               var user_uuid: String? = null,
                               var license_uuid_privacy: String? = null,
                               var user_client_uuid: String? = null,
                               var profile_uuid: String? = null,
                               var profile_user_type: String? = null,
                               var has_profile: Boolean? = null) {
}
