package app.core

/**
 * Yields a GroupViewModel tied to owner each time it is invoked.
 */
class StoreViewModelProvider(
  private val owner: LifecycleOwner,
  private val actionAux: ActionAux,
  private val function: () -> Any
) : LambdaBase(0), () -> Any {
  override fun invoke(): Any =
    androidx.appcompat.R.If.RemoteActionCompatParcelizer(owner, GroupViewModel::class, actionAux, function)
}
