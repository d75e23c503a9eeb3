/*
 * A zero-argument function object that performs no work when invoked.
 */
package app.core

internal object UnitProvider: Function0<Unit> {
    override fun invoke() {
        // no-op
    }
}
