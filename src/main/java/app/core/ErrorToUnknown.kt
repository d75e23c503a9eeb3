/*
 * Maps every Exception to ConnectionState.UNKNOWN, whatever its type or message.
 */
package app.core

internal object ErrorToUnknown : Function1<Exception, ConnectionState> {

    override fun invoke(e: Exception) = ConnectionState.UNKNOWN
}
