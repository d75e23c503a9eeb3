/*
 * Swallows the given Exception, and is passed as the error branch in
 * VpnConnectionStatusObserver.onNext.
 */
package app.core

internal object ErrorUnitHandler : Function1<Exception, Unit> {

    override fun invoke(e: Exception) {}
}
