/*
 * Attaches each fetched member's details to the matching group member keyed by user UUID, skips
 * members with no entry, then reports the group as a success.
 */
package app.core

import com.telteno.ucf.interfaces.frea.FreaGroupData
import com.telteno.ucf.interfaces.frea.MemberDetails

internal class MemberDetailsCallback(
    private val data: FreaGroupData,
    private val callback: (Result<FreaGroupData>) -> Unit
) : (List<MemberDetails>) -> Unit {
    override fun invoke(members: List<MemberDetails>) {
        for (member in members) {
            val userData = data.members[member.userUuid]
            userData?.detailData = member
        }
        callback(Result.SuccessResult(data))
    }
}
