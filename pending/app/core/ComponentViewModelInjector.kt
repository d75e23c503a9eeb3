package app.core

import android.content.ComponentCallbacks

/**
 * Deferred provider for ImageLoadAction; actionAux and function are forwarded to the root-scope
 * lookup unchanged.
 */
class ComponentViewModelInjector(
  private val callbacks: ComponentCallbacks,
  private val actionAux: ActionAux,
  private val function: () -> Any
) : LambdaBase(0), () -> Any {
  // Resolves the dependency from the root scope of the callbacks' container
  override fun invoke(): Any =
    app.core.R.If.`MediaBrowserCompat$CustomActionResultReceiver`(callbacks).rootScope
      .get(ImageLoadAction::class, actionAux, function)
}
