/*
 * Each invoke returns the InAppPurchaseViewModel that R.If.write gives for the fragment, passing
 * actionAux and both functions along.
 */
package app.core

import androidx.fragment.app.Fragment

class FragmentViewModelProvider(
  private val fragment: Fragment,
  private val actionAux: ActionAux,
  private val function: () -> Any?,
  private val function2: () -> Any?
) : LambdaBase(0), () -> Any {
  override fun invoke(): Any =
    app.core.R.If.write(
      fragment,
      InAppPurchaseViewModel::class,
      actionAux,
      function, function2
    )
}
