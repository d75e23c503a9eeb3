/*
 * Forwards an exception to the callback as an error result, then sets the shared finished flag to
 * false.
 */
package app.core

import com.telteno.ucf.interfaces.frea.FreaGroupData
import kotlin.jvm.internal.Ref

internal class ErrorCallback(
    private val callback: (Result<FreaGroupData>) -> Unit,
    private val finished: Ref.BooleanRef
) : (Exception) -> Unit {

    override fun invoke(e: Exception) {
        callback(Result.ErrorResult(e))
        finished.element = false
    }
}
