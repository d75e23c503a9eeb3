/*
 * A no-argument function object whose call has no effect and returns Unit.
 */
package app.core

internal object EmptyUnitSupplier : Function0<Unit> {

    override fun invoke() {}
}
