/*
 * Returns the given ConnectionState unchanged, for use where a state transform is required.
 */
package app.core

internal object StateIdentity : Function1<ConnectionState, ConnectionState> {

    override fun invoke(it: ConnectionState) = it
}
