package app.core

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.CacheStore2.CacheKey
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.telteno.ucf.interfaces.frea.ChildDetails
import com.telteno.ucf.interfaces.frea.FreaException
import com.telteno.ucf.interfaces.frea.FreaGroupData
import com.telteno.ucf.interfaces.frea.MemberDetails
import com.telteno.ucf.interfaces.frea.UserAvatar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

/**
 * The family (FREA) group of the signed-in user, read from the family GraphQL service (ApiHelper's
 * Apollo client): the group with its subscription, members, children and devices
 * (GetUserProfileUuidsQuery), then the members' and children's details (GetMembersQuery,
 * ChildProfilesQuery), and the identity app's installer URL (InstallerUrlQuery). The last group and
 * installer URL are kept in CacheStore2.
 */
class FreaManager(
        context: Context,
        private val apiHelper: ApiHelper,
        internal val clock: ScheduleStatus,
) : FreaGroupController {

    internal val cache = CacheStore2(context)
    internal val store: CacheStore2 get() = cache
    internal val group = MutableLiveData<FreaGroupData>(cache.get(CacheKey.CACHED_GROUP, FreaGroupData::class.java))
    internal val loading = MutableLiveData(false)
    internal val installerUrl = MutableLiveData<InstallerUrl>(cache.get(CacheKey.CACHED_INSTALLER_URL, InstallerUrl::class.java))

    // The service's DateTime values are ISO-8601 text (e.g. 2024-05-31T23:59:59Z)
    internal val dateFormats = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)
    }

    override fun groupData(): LiveData<FreaGroupData> = group

    override fun isLoading(): LiveData<Boolean> = loading

    /**
     * networkFirst: fetch without showing the cached group first; otherwise the cached group (if any)
     * is posted first and then refreshed. postIntermediateResults: also post the group before its
     * members' and children's details have arrived.
     */
    override fun loadGroup(networkFirst: Boolean, postIntermediateResults: Boolean): LiveData<Result<FreaGroupData>> {
        val liveData = MutableLiveData<Result<FreaGroupData>>()
        @Suppress("UNCHECKED_CAST")
        liveData.postValue(Result.LoadingResult.INSTANCE as Result<FreaGroupData>)
        loading.postValue(true)
        val cached = if (networkFirst) null else group.value ?: cache.get(CacheKey.CACHED_GROUP, FreaGroupData::class.java)
        GlobalScope.launch(Dispatchers.IO) {
            fetchGroupCoroutine(this@FreaManager, cached, liveData, postIntermediateResults)
        }
        return liveData
    }

    override fun getInstallerUrl(): LiveData<InstallerUrl> = installerUrl

    /** Asks the service for the identity app's store URL (CacheInstallerUrl keeps it). */
    override fun refresh() {
        val params = InstallerUrlParams(DEVICE_TYPE_CODE, PRODUCT_CATEGORY)
        enqueue(InstallerUrlQuery(params.productCategory, params.deviceTypeCode),
                { data: Any?, e: ApolloException? -> CacheInstallerUrl(this).invoke(data as InstallerUrlQuery.GetInstallerUrlData?, e) },
                InstallerUrlErrorHandler)
    }

    /** Forgets the group and the installer URL (user switch, log out). */
    override fun reset() {
        cache.put(CacheKey.CACHED_GROUP, null, FreaGroupData::class.java)
        cache.put(CacheKey.CACHED_INSTALLER_URL, null, InstallerUrl::class.java)
        group.postValue(null)
        installerUrl.postValue(null)
    }

    /**
     * Reads the group, then the members' details, then the children's details. onUpdate gets the
     * group after each of the first two steps, onResult the complete group or the first error.
     */
    internal fun fetchGroup(onUpdate: (Result<FreaGroupData>) -> Unit, onResult: (Result<FreaGroupData>) -> Unit) {
        val finished = Ref.BooleanRef()
        val onError = FailureCallback(onResult, finished)
        val state = Ref.ObjectRef<Result<FreaGroupData>?>()
        enqueue(GetUserProfileUuidsQuery(), { data: Any?, e: ApolloException? ->
            GroupDataParser(this, state).invoke(data as GetUserProfileUuidsQuery.Data?, e)
            val groupData = (state.element as Result.SuccessResult<FreaGroupData>).data
            onUpdate(Result.SuccessResult(groupData))
            fetchMembers(groupData, { members ->
                onUpdate(members)
                fetchChildren(groupData, onResult, onError)
            }, onError)
        }, onError)
    }

    private fun fetchMembers(groupData: FreaGroupData, callback: (Result<FreaGroupData>) -> Unit, onError: (Exception) -> Unit) {
        if (groupData.members.isEmpty()) {
            callback(Result.SuccessResult(groupData))
            return
        }
        enqueue(GetMembersQuery(groupData.members.keys.toList()), { data: Any?, _: ApolloException? ->
            val members = mutableListOf<MemberDetails>()
            MemberListConverter(members).invoke(data as GetMembersQuery.Data?, 0)
            MemberDetailsCallback(groupData, callback).invoke(members)
        }, onError)
    }

    private fun fetchChildren(groupData: FreaGroupData, callback: (Result<FreaGroupData>) -> Unit, onError: (Exception) -> Unit) {
        if (groupData.children.isEmpty()) {
            callback(Result.SuccessResult(groupData))
            return
        }
        enqueue(ChildProfilesQuery(groupData.children.keys.toList()), { data: Any?, e: ApolloException? ->
            val children = mutableListOf<ChildDetails>()
            ChildListParser(this, children).invoke(data as ChildProfilesQuery.Data?, e)
            ChildDetailsCallback(groupData, callback).invoke(children)
        }, onError)
    }

    /**
     * Runs a query; onData gets the response data, onError a network failure, the service's
     * GraphQL errors (as FreaException) or a failure of onData.
     */
    private fun enqueue(query: Query<*, *, *>, onData: (Any?, ApolloException?) -> Unit, onError: (Exception) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val call = apiHelper.client.query(query as Query<com.apollographql.apollo.api.Operation.Data, Any, com.apollographql.apollo.api.Operation.Variables>)
        call.enqueue(object : ApolloCall.Callback<Any>() {
            override fun onResponse(response: Response<Any>) {
                val errors = response.errors
                if (errors != null && errors.isNotEmpty()) {
                    onError(FreaException(errors.map { error ->
                        val code = error.customAttributes["code"]?.toString()
                        val status = error.customAttributes["status"]
                        FreaError(FreaError.ErrorCode.values().firstOrNull { it.name == code } ?: FreaError.ErrorCode.UNKNOWN,
                                (status as? Number)?.toInt() ?: 0, error.message)
                    }))
                    return
                }
                try {
                    onData(response.data, null)
                } catch (e: Exception) {
                    onError(e)
                }
            }

            override fun onFailure(e: ApolloException) {
                onError(e)
            }
        })
    }

    /** A field the service left out: logged and replaced by an empty value, so the mapping goes on. */
    internal fun fallback(field: String): String = missingField(field)

    internal fun fallbackNumber(field: String): Number {
        missingField(field)
        return 0
    }

    internal fun fallbackDevice(owner: String): FreaGroupData.Device {
        missingField("$owner.deviceUuids")
        return FreaGroupData.Device(FreaGroupData.Device.DeviceType.UNKNOWN, "", FreaGroupData.Device.DeviceStatus.UNKNOWN)
    }

    internal inner class MemberListConverter(internal val members: MutableList<MemberDetails>): Function2<GetMembersQuery.Data?, Int, Unit>{
        // Converts the received members and appends them; missing required fields go through missingField()
        override fun invoke(data: GetMembersQuery.Data?, index: Int){
            val list = data?.getMembers?.members?:listOf<GetMembersQuery.Member>()
            members += list.map { member ->
                MemberDetails(
                        profileUuid = member.profileUuid, firstName = member.firstName,
                        emailAddr = member.email, lastName = member.lastName,
                        phoneNumber = member.phoneNumber,
                        userUuid = member.userUuid ?: missingField("Member.userUuid"),
                        username = member.username,
                        avatar = member.avatar?.let { avatar ->
                            UserAvatar(avatarId = avatar.avatarId ?: missingField("avatar.avatarId.avatarId"),
                                svgUrl = avatar.formats?.svg ?: missingField("avatar.formats.svg"),
                                pngUrl = avatar.formats?.png ?: missingField("avatar.formats.png"),
                                backgroundColor = avatar.backgroundColor ?: missingField("avatar.backgroundColor"))
                        })

            }
        }
    }

    companion object {
        private const val LOG_TAG = ""

        // The installer URL asked for: the identity app for this platform
        private const val DEVICE_TYPE_CODE = "mob-android"
        private const val PRODUCT_CATEGORY = "PASSWORD"

        fun missingField(field: String): String {
            Logger2.logWarn(LOG_TAG, "FREA response misses $field", false)
            return ""
        }

        fun cacheOf(manager: FreaManager): CacheStore2 = manager.cache

        /**
         * Keeps the details of the cached group for members and children whose details did not
         * arrive with the new group.
         */
        fun updateGroup(manager: FreaManager, cached: FreaGroupData?, group: FreaGroupData) {
            if (cached == null) return
            for ((uuid, member) in group.members) {
                if (member.detailData == null) member.detailData = cached.members[uuid]?.detailData
            }
            for ((uuid, child) in group.children) {
                if (child.detailData == null) child.detailData = cached.children[uuid]?.detailData
            }
        }
    }
}
