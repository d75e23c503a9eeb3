/*
 * Merges two upstream live-data sources, one from the user-profile view model and one from the
 * device-admin view model, into this processor's live data. execute registers one shared observer
 * on both sources and then triggers each of them. Any emission from either source runs
 * checkDeviceAdmin. That method reads the current device-admin result and hands it to a success
 * handler, an error handler and a no-op. onCleared detaches the observer from both sources before
 * the base cleanup runs.
 */
package app.core;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;

/**
 * Publishes whether app control is required: false while device admin is enabled,
 * otherwise the result of the app-control-required check.
 */
public final class AppControlViewModel extends RequestProcessor {

  final private UserProfileViewModel
      observeIsAppControlRequired;
  private final DeviceAdminViewModel observeIsDeviceAdminEnabled;
  /**
   * Ignores the emitted value and always re-reads the device-admin source, so an emission from the
   * user-profile source also re-runs the check.
   */
  private final Observer<Result<Boolean>> observer = new Observer<Result<Boolean>>() {
    @Override public void onChanged(Result<Boolean> value) {
      checkDeviceAdmin(AppControlViewModel.this);
    }
  };

  public AppControlViewModel(
      UserProfileViewModel observeIsAppControlRequiredUseCase,
      DeviceAdminViewModel observeIsDeviceAdminEnabledUseCase) {
    super();
    this.observeIsAppControlRequired = observeIsAppControlRequiredUseCase;
    this.observeIsDeviceAdminEnabled = observeIsDeviceAdminEnabledUseCase;
  }

  public static final UserProfileViewModel getObserveIsAppControlRequired(AppControlViewModel viewModel) {
    return viewModel.observeIsAppControlRequired;
  }

  public static final MutableLiveData<Result<Boolean>> getAppControlResult(AppControlViewModel viewModel) {
    return viewModel.liveData;
  }

  @SuppressWarnings("ConstantConditions") @Override public void onCleared() {
    observeIsAppControlRequired.liveData.removeObserver(observer);
    observeIsDeviceAdminEnabled.liveData.removeObserver(observer);
    super.onCleared();
  }

  @Override public void execute(Object parameters) {
    this.liveData.addSource(this.observeIsAppControlRequired.liveData, observer);
    this.liveData.addSource(this.observeIsDeviceAdminEnabled.liveData, observer);

    // Both sources are triggered only after the observer is attached to them.
    observeIsAppControlRequired.invoke(Unit.INSTANCE);
    observeIsDeviceAdminEnabled.invoke(Unit.INSTANCE);
  }

  public static final void checkDeviceAdmin(AppControlViewModel viewModel) {
    final Result<Boolean> deviceAdminResult = (Result<Boolean>) viewModel.observeIsDeviceAdminEnabled.liveData.getValue();
    // A null value means the device-admin source has not emitted yet, so no result is published.
    if (deviceAdminResult != null) {
      app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(deviceAdminResult,
          new AppControlDeviceAdminHandler(viewModel), new DeviceAdminErrorHandler(viewModel), DeviceAdminNoop.INSTANCE);
    }
  }

  /**
   * Forwards a result and blocks until its acknowledgement arrives or the wait times out.
   */
}
