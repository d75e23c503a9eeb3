package app.core

import android.content.ComponentCallbacks

/**
 * Deferred provider for TelemetryReporter; actionAux and function are forwarded unchanged to the
 * lookup.
 */
class CallbacksInjector(
  private val callbacks: ComponentCallbacks,
  private val actionAux: ActionAux,
  private val function: () -> Any
) : LambdaBase(0), () -> Any {
  // Resolves the dependency from the root scope of the callbacks' container
  override fun invoke(): Any =
    app.core.R.If.`MediaBrowserCompat$CustomActionResultReceiver`(callbacks).rootScope
      .get(TelemetryReporter::class, actionAux, function)
}
