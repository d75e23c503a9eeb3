package app.core

import android.view.View
import app.core.R
class PurchaseLaunchClickListener(
  private val fragment: SubscriptionFragment
) : View.OnClickListener {
  override fun onClick(view: View?) {
    // The scope takes the main dispatcher as its context, so the block runs on the UI thread.
    val groupVM = fragment.groupViewModel
    // Launches the view model's block in a new scope with default context and start
    R.aux.`MediaBrowserCompat$CustomActionResultReceiver`(
      R.If.RemoteActionCompatParcelizer(DispatcherProvider.main() as ScopeContext),
      null, null, GroupViewModel.LaunchBlock(groupVM, null), 3
    )
  }
}
