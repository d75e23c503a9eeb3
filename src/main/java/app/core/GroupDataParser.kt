/*
 * Turns a group query result into a FreaGroupData snapshot and stores it as a success in a shared
 * reference. The device list is parsed first into a map keyed by device UUID. Member and child
 * entries then resolve their device UUIDs against that map, so devices must be built before the
 * members and children. Text codes become enum values, and unmatched codes become UNKNOWN after a
 * fallback call. The only output is the write to state at the end.
 */
package app.core

import com.telteno.ucf.interfaces.frea.FreaGroupData
import kotlin.jvm.internal.Ref

/**
 * Maps a group query result into the [FreaGroupData] model and stores it as a
 * success in [state]. Missing fields are replaced by the manager's fallback values.
 */
internal class GroupDataParser(
    private val manager: FreaManager,
    private val state: Ref.ObjectRef<Result<FreaGroupData>?>,
) : Function2<GetUserProfileUuidsQuery.Data?, Exception?, Unit> {

    /**
     * The error argument is never read, and a null data still yields a full snapshot built
     * entirely from defaults and fallback values.
     */
    override fun invoke(data: GetUserProfileUuidsQuery.Data?, error: Exception?) {
        // Builds the lookup of devices keyed by UUID. associate keeps the last entry when UUIDs
        // repeat, and a null group or device list gives an empty map.
        val devices = data?.group?.devices.orEmpty().associate { device ->
            val uuid: String = device.deviceUuid ?: manager.fallback("Device.deviceUuid")
            // Device codes match exactly and are case-sensitive, so "win_pc" maps to WINDOWS while
            // "WIN_PC" falls through to UNKNOWN.
            val deviceType = when (device.deviceTypeCode) {
                "win_pc" -> FreaGroupData.Device.DeviceType.WINDOWS
                "mac" -> FreaGroupData.Device.DeviceType.MAC
                "mob-ios" -> FreaGroupData.Device.DeviceType.IOS
                "mob-android" -> FreaGroupData.Device.DeviceType.ANDROID
                else -> {
                    // The value returned by fallback is discarded here, and UNKNOWN is used as the
                    // type.
                    manager.fallback("Device.deviceCodeType")
                    FreaGroupData.Device.DeviceType.UNKNOWN
                }
            }
            // For example, a device with UUID "d1", code "mac", no name and status "ACTIVATED"
            // becomes "d1" to Device(MAC, fallback name, ACTIVATED).
            val name: String = device.deviceName ?: manager.fallback("Device.deviceName")
            // A missing security block and an unmatched status string both reach the else branch.
            val status = when (device.security?.status) {
                "PROVISIONED" -> FreaGroupData.Device.DeviceStatus.PROVISIONED
                "ACTIVATED" -> FreaGroupData.Device.DeviceStatus.ACTIVATED
                "SUSPENDED" -> FreaGroupData.Device.DeviceStatus.SUSPENDED
                "EXPIRED" -> FreaGroupData.Device.DeviceStatus.EXPIRED
                else -> {
                    // As with the device type, only the call itself matters; its result is not
                    // used.
                    manager.fallback("Device.security.status")
                    FreaGroupData.Device.DeviceStatus.UNKNOWN
                }
            }
            // Constructor order is type, name, status.
            uuid to FreaGroupData.Device(deviceType, name, status)
        }

        // Best-effort date parse; a malformed date leaves the expiry date null.
        val expiryDate = try {
            // The parse only runs when an expiry string exists and dateFormats yields a format;
            // otherwise the value stays null without any exception.
            data?.group?.subscription?.security?.expiryDate?.let { s ->
                manager.dateFormats.get()?.parse(s)
            }
        } catch (ignored: Exception) {
            // Any exception thrown while fetching the format or parsing the string is swallowed
            // here.
            null
        }

        // Arguments are positional in this order: owner, own UUIDs, security subscription,
        // password subscription, members, children, devices, and the clock's date. Missing
        // booleans default to false and missing URLs to empty strings.
        val groupData = FreaGroupData(
            data?.group?.ownerUuid ?: manager.fallback("ownerUuid"),
            data?.group?.myUuids?.type.let { t ->
                when (t) {
                    "MEMBER" -> FreaGroupData.MyUuids.ProfileType.MEMBER
                    "CHILD" -> FreaGroupData.MyUuids.ProfileType.CHILD
                    else -> {
                        // Reached for a null type as well as for any value other than "MEMBER" or
                        // "CHILD".
                        manager.fallback("myUuids.type")
                        FreaGroupData.MyUuids.ProfileType.UNKNOWN
                    }
                }
            }.let { pt ->
                FreaGroupData.MyUuids(
                    pt,
                    data?.group?.myUuids?.userUuid,
                    data?.group?.myUuids?.profileUuid ?: manager.fallback("myUuids.profileUuid"),
                )
            },
            FreaGroupData.SecuritySubscription(
                data?.group?.subscription?.security?.trial ?: false,
                data?.group?.subscription?.security?.vpnFeature ?: false,
                data?.group?.subscription?.security?.licenseSize
                    ?: manager.fallbackNumber("subscription.security.licenseSize").toInt(),
                data?.group?.subscription?.security?.remainingLicenseSize
                    ?: manager.fallbackNumber("subscription.security.remainingLicenseSize").toInt(),
                data?.group?.subscription?.security?.status.let { t ->
                    when (t) {
                        "valid_continuous" -> FreaGroupData.SecuritySubscription.LicenseStatus.VALID_CONTINUOUS
                        "expiring" -> FreaGroupData.SecuritySubscription.LicenseStatus.EXPIRING
                        "expired" -> FreaGroupData.SecuritySubscription.LicenseStatus.EXPIRED
                        "valid_predefined" -> FreaGroupData.SecuritySubscription.LicenseStatus.VALID_PREDEFINED
                        "suspended" -> FreaGroupData.SecuritySubscription.LicenseStatus.SUSPENDED
                        else -> {
                            // The five license codes are lowercase; any other value, including
                            // null, becomes UNKNOWN.
                            manager.fallback("subscription.security.status")
                            FreaGroupData.SecuritySubscription.LicenseStatus.UNKNOWN
                        }
                    }
                },
                data?.group?.subscription?.security?.daysLeft,
                expiryDate,
                data?.group?.subscription?.security?.defaultAction.let { a ->
                    when (a) {
                        "help_url" -> FreaGroupData.SecuritySubscription.DefaultAction.HELP
                        "purchase_url" -> FreaGroupData.SecuritySubscription.DefaultAction.PURCHASE
                        else -> {
                            // Only "help_url" and "purchase_url" are recognised as actions.
                            manager.fallback("subscription.security.defaultAction")
                            FreaGroupData.SecuritySubscription.DefaultAction.UNKNOWN
                        }
                    }
                },
                data?.group?.subscription?.security?.actionUrls?.purchaseUrl.orEmpty(),
                data?.group?.subscription?.security?.actionUrls?.helpUrl.orEmpty(),
                data?.group?.subscription?.security?.upsell?.vpn ?: false,
            ),
            FreaGroupData.PasswordSubscription(
                data?.group?.subscription?.password?.idpFeature ?: false,
                data?.group?.subscription?.password?.licenseSize
                    ?: manager.fallbackNumber("subscription.password.licenseSize").toInt(),
            ),
            data?.group?.members.orEmpty().associate { a ->
                (a.userUuid ?: manager.fallback("Member.userUuid")) to
                    FreaGroupData.Member(
                        a.profileUuid,
                        a.deviceUuids.orEmpty().associateWith { devices[it] ?: manager.fallbackDevice("Member") }.toMutableMap(),
                        null,
                    )
            }.toMutableMap(),
            data?.group?.children.orEmpty()
                .associate {
                    (it.profileUuid ?: manager.fallback("Child.profileUuid")) to
                        FreaGroupData.Child(
                            it.deviceUuids.orEmpty().associateWith { devices[it] ?: manager.fallbackDevice("ChildUser") }.toMutableMap(),
                            null,
                        )
                }.toMutableMap(),
            devices.toMutableMap(),
            manager.clock.date,
        )

        // Replaces whatever the reference held before with the new success result.
        state.element = Result.SuccessResult(groupData)
    }
}
