package app.core

/** Supplies ConnectionState.UNKNOWN (the Java UnknownStateSupplier supplies UserType.UNKNOWN). */
internal object UnknownConnectionStateSupplier : Function0<ConnectionState> {

    override fun invoke() = ConnectionState.UNKNOWN
}
