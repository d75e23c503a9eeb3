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
    MediatorLiveData<Result<Boolean>> liveDataHolder = state;
    LiveData liveData = privacy.protectionState();
    LiveDataHolder.Subscription subscription = liveDataHolder.sources.remove(liveData);
    if (subscription != null) {
      subscription.liveData.removeObserver(subscription);
    }
  }

  @Override
  public final void subscribe(Unit parameters) {
    Intrinsics.checkNotNullParameter(parameters, "parameters");

    state.addSource(privacy.protectionState(), new ValueObserver(this));
  }

  public static final MediatorLiveData liveDataOf(ProtectionDialogPresenter presenter) {
    return presenter.state;
  }

  public static final class DialogInfo {
    public String title;
    public String message;
    public String positive;
    public String negative;
    public DialogText icon;
    public String link;
    public String footer;
    public String url;
    public int code;

    private DialogInfo() {}

    public DialogInfo(String title, String message, String positive, String negative, DialogText icon, String link,
                      String footer, String url, int code) {
      this.title = title;
      this.message = message;
      this.positive = positive;
      this.negative = negative;
      this.icon = icon;
      this.link = link;
      this.footer = footer;
      this.url = url;
      this.code = code;
    }
  }

}
