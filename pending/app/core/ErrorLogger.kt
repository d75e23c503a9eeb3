package app.core

internal object ErrorLogger : Function1<Exception, Unit> {
    override fun invoke(e: Exception) {}
}
