/*
 * A function object whose invocation does nothing and returns Unit.
 */
package app.core

internal object EmptyAction: Function0<Unit> {
    override fun invoke() {
        // no-op
    }
}
