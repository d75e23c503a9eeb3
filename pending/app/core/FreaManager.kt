package app.core

import com.telteno.ucf.interfaces.frea.MemberDetails
import com.telteno.ucf.interfaces.frea.UserAvatar
import kotlin.jvm.functions.Function2

class FreaManager{
    internal inner class MemberListConverter(internal val members: MutableList<MemberDetails>): Function2<GetMembersQuery.Data?, Int, Unit>{
        // Converts the received members and appends them; missing required fields go through missingField()
        override fun invoke(data: GetMembersQuery.Data?, index: Int){
            val list = data?.getMembers?.members?:listOf<GetMembersQuery.Member>()
            members += list.map { member ->
                MemberDetails(
                        id = member.id, firstName = member.firstName,
                        email = member.email, lastName = member.lastName,
                        phoneNumber = member.phoneNumber,
                        userUuid = member.userUuid ?: missingField("Member.userUuid"),
                        status = member.status,
                        avatar = member.avatar?.let { avatar ->
                            UserAvatar(avatarId = avatar.avatarId ?: missingField("avatar.avatarId.avatarId"),
                                svg = avatar.formats?.svg ?: missingField("avatar.formats.svg"),
                                png = avatar.formats?.png ?: missingField("avatar.formats.png"),
                                backgroundColor = avatar.backgroundColor ?: missingField("avatar.backgroundColor"))
                        })

            }
        }
    }
}
