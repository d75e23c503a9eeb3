package app.core

internal object UnknownStateSupplier : Function0<ConnectionState> {

    override fun invoke() = ConnectionState.UNKNOWN
}
