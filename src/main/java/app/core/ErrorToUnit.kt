/*
 * Takes an Exception and discards it, returning Unit with no side effect.
 */
package app.core

internal object ErrorToUnit : Function1<Exception, Unit> {

    override fun invoke(e: Exception) {}
}
