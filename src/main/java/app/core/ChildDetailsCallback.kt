/*
 * Attaches each fetched child's details to the matching entry in the group data by profile UUID,
 * skips children with no entry, then reports the group as a success.
 */
package app.core

import com.telteno.ucf.interfaces.frea.ChildDetails
import com.telteno.ucf.interfaces.frea.FreaGroupData

internal class ChildDetailsCallback(
    private val data: FreaGroupData,
    private val callback: (Result<FreaGroupData>) -> Unit
) : (List<ChildDetails>) -> Unit {
    override fun invoke(childs: List<ChildDetails>) {
        for (child in childs) {
            val childData = data.children[child.profileUuid]
            childData?.detailData = child
        }
        callback(Result.SuccessResult(data))
    }
}
