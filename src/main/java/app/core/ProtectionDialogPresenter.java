/*
 * Presenter that mirrors the repository's protection state into its own state. execute attaches
 * the source through a ValueObserver, which wraps each non-null value as a success result.
 * unsubscribe detaches the same source.
 */
package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ProtectionDialogPresenter extends BaseViewModel<Unit> {

  private final PrivacyRepository privacy;

  public ProtectionDialogPresenter(PrivacyRepository privacy) {
    Intrinsics.checkNotNullParameter(privacy, "privacy");
    this.privacy = privacy;
  }

  @Override
  public final void unsubscribe() {
    // detach the privacy source and stop observing it
    state.removeSource(privacy.protectionState());
  }

  @Override
  public final void execute(Unit parameters) {
    Intrinsics.checkNotNullParameter(parameters, "parameters");

    // A new observer is made on each call, so calling execute again without unsubscribe adds the
    // same source with a different observer, which MediatorLiveData rejects.
    state.addSource(privacy.protectionState(), new ValueObserver(this));
  }

  /**
   * Static accessor that lets ValueObserver, a separate class, reach the presenter's state.
   */
  public static final MediatorLiveData liveDataOf(ProtectionDialogPresenter presenter) {
    return presenter.state;
  }


}
