/*
 * Creates a new per-thread date format holder on every call.
 */
package app.core

internal object DateFormatProvider: Function0<DateFormatHolder> {
    override fun invoke(): DateFormatHolder {
        return DateFormatHolder()
    }
}
