/*
 * Turns a child profiles query response into ChildDetails records and appends them to a list owned
 * by the caller. Each absent field is reported to FreaManager.missingField with its path, and the
 * value that call returns is used in its place.
 */
package app.core

import com.telteno.ucf.interfaces.frea.ChildDetails
import com.telteno.ucf.interfaces.frea.UserAvatar
import com.apollographql.apollo.exception.ApolloException

internal class ChildListParser(
    private val manager: FreaManager,
    private val children: MutableList<ChildDetails>
) : (ChildProfilesQuery.Data?, ApolloException?) -> Unit {

    override fun invoke(data: ChildProfilesQuery.Data?, exception: ApolloException?) {
        // A null response or a null child list gives an empty list, so nothing is appended.
        val readChildren = data?.getChildren?.children ?: listOf()
        val childDetails = readChildren.map { child ->
            ChildDetails(
                profileUuid = child.profileUuid ?: FreaManager.missingField("Child.profileUuid"),
                name = child.name ?: FreaManager.missingField("Child.name"),
                ageGroup = when (child.ageGroup) {
                    "child_age_group_01" -> ChildDetails.AgeGroup.CHILD_AGE_GROUP_01
                    "child_age_group_02" -> ChildDetails.AgeGroup.CHILD_AGE_GROUP_02
                    "child_age_group_03" -> ChildDetails.AgeGroup.CHILD_AGE_GROUP_03
                    "child_age_group_04" -> ChildDetails.AgeGroup.CHILD_AGE_GROUP_04
                    "child_age_group_05" -> ChildDetails.AgeGroup.CHILD_AGE_GROUP_05
                    else -> {
                        // Unmatched or null age groups are reported here, but the result of this
                        // call is dropped and UNKNOWN is used instead.
                        FreaManager.missingField("Child.ageGroup")
                        ChildDetails.AgeGroup.UNKNOWN
                    }
                },
                avatar = UserAvatar(
                    avatarId = child.avatar?.avatarId ?: FreaManager.missingField("avatar.avatarId.avatarId"),
                    svgUrl = child.avatar?.formats?.svg ?: FreaManager.missingField("avatar.formats.svg"),
                    pngUrl = child.avatar?.formats?.png ?: FreaManager.missingField("avatar.formats.png"),
                    backgroundColor = child.avatar?.backgroundColor ?: FreaManager.missingField("avatar.backgroundColor")
                )
            )
        }
        // The records are appended rather than replacing the list, so entries from earlier calls
        // stay in it.
        children.addAll(childDetails)
    }
}
