/*
 * Each invoke fetches a GroupViewModel for the owner through Koin's getViewModel, passing
 * actionAux and the function.
 */
package app.core

import org.koin.androidx.viewmodel.ext.android.getViewModel

class StoreViewModelProvider(
  private val owner: LifecycleOwner,
  private val actionAux: ActionAux,
  private val function: () -> Any
) : LambdaBase(0), () -> Any {
  override fun invoke(): Any =
    owner.getViewModel(GroupViewModel::class, actionAux, function)
}
