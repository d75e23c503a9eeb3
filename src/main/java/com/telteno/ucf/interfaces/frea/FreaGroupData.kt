package com.telteno.ucf.interfaces.frea

import java.util.Date

/**
 * Data model for a Frea user.
 *
 * @property ownerUuid uuid of the owner
 * @property myUuids profile and user uuid of member
 * @property securitySubscription security subscription data.
 * @property passwordSubscription password subscription data.
 * @property members all members associated with the account
 * @property children all children associated with the account
 * @property devices all devices associated with the account.
 * @property timestamp indicates when this snapshot of the cache was taken
 *
 */
data class FreaGroupData (
        val ownerUuid             : String,
        val myUuids               : MyUuids,
        val securitySubscription  : SecuritySubscription,
        val passwordSubscription  : PasswordSubscription,
        val members               : MutableMap<String, Member>,
        val children              : MutableMap<String, Child>,
        val devices               : MutableMap<String, Device>,
        val timestamp             : Date
)
{
    // I am owner / family group setup
    val isOwner = myUuids.userUuid == ownerUuid

    // I am child
    val isChild = myUuids.type == MyUuids.ProfileType.CHILD

    /**
     * userUuid may be null. In that case isOwner is always false, because ownerUuid is never null.
     * isChild depends only on type and not on whether the children map has entries.
     */
    data class MyUuids(
        val type        : ProfileType,
        val userUuid    : String?,
        val profileUuid : String

    ) {
        enum class ProfileType { MEMBER, CHILD, UNKNOWN }
    }

    data class SecuritySubscription (
        val trial          : Boolean,
        val vpnFeature     : Boolean,
        val licenseSize    : Int,
        val remainingLicenseSize : Int,
        val status         : LicenseStatus,
        val daysLeft       : Int?,
        val expiryDate     : Date?,
        val defaultAction  : DefaultAction,
        val purchaseUrl    : String,
        val helpUrl        : String,
        val vpnUpsell      : Boolean
    ) {
        // UNKNOWN for unknown status values
        enum class LicenseStatus { VALID_CONTINUOUS, VALID_PREDEFINED,
            SUSPENDED, EXPIRING, EXPIRED, UNKNOWN }
        // UNKNOWN for unknown status values
        enum class DefaultAction { PURCHASE, HELP, UNKNOWN }
    }

    data class PasswordSubscription (
        val idpFeature  : Boolean,
        val licenseSize : Int
    )

    /**
     * Because this is a data class holding a MutableMap, its equals and hashCode follow the map's
     * current contents. Changing the map after using an instance as a set element or map key
     * breaks that lookup.
     */
    data class Member (
            val profileUuid   : String?,
            val devices       : MutableMap<String, Device>,
            var detailData    : MemberDetails?
    )

    data class Child(
        val devices    : MutableMap<String, Device>,
        var detailData : ChildDetails?
    )

    // Corresponds to a device protected under my account
    data class Device(
        val deviceType   : DeviceType,
        val deviceName   : String,
        val deviceStatus : DeviceStatus
    ) {
        enum class DeviceType { ANDROID, IOS, WINDOWS, MAC, UNKNOWN }

        enum class DeviceStatus { PROVISIONED, ACTIVATED, SUSPENDED, EXPIRED, UNKNOWN }
    }

    /**
     * 7,200,000 ms = 2 × 60 × 60 × 1000, which is two hours.
     */
    companion object {

        // Cache duration in milliseconds
        const val CACHE_STALE_DURATION = 7200000L // 2 hrs
    }

}
