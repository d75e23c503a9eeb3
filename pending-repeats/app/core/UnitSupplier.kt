package app.core

internal object UnitSupplier : Function0<Unit> {
    override fun invoke() {}
}
