/*
 * View model that exposes four LiveData streams for browser status: anyBrowser, defaultBrowser,
 * blockCount and browserAvailable. Each is a map over a source stream of Result values. A mapper
 * singleton converts that stream to a plain Boolean or Long and bundles value, error and fallback
 * handling. The constructor checks every dependency, builds the mapped streams and only then
 * starts the use cases. The two MutableLiveData holders are created before the use cases that fill
 * them are invoked.
 */
package app.core;

import android.content.Context;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;

public final class BrowserStatusViewModel extends BaseViewModel {
   final IsDefaultBrowserWarningRequiredUseCase isDefaultBrowserWarningRequiredUseCase;
   final OpenSafeBrowserUseCase openSafeBrowserUseCase;
   final SetDefaultBrowserUseCase setDefaultBrowserUseCase;
   final LiveData<Boolean> anyBrowser;
   /**
    * Filled by isDefaultBrowserWarningRequiredUseCase in the constructor and mapped into
    * defaultBrowser.
    */
   final MutableLiveData<Result<Boolean>> defaultBrowserResult;
   /**
    * Filled by isBrowsingProtectionAvailableUseCase in the constructor and exposed only as the
    * mapped browserAvailable stream.
    */
   private final MutableLiveData<Result<Boolean>> browserAvailableResult;
   final LiveData<Boolean> defaultBrowser;
   final LiveData<Long> blockCount;
   final LiveData<Boolean> browserAvailable;

   public BrowserStatusViewModel(
           Context context,
           ParameterViewModel observeCombinedBlockCountUseCase,
           ConnectionPresenter observePrivacyStatusUseCase,
           IntentBroadcaster isBrowsingProtectionAvailableUseCase,
           IsDefaultBrowserWarningRequiredUseCase isDefaultBrowserWarningRequiredUseCase,
           OpenSafeBrowserUseCase openSafeBrowserUseCase,
           SetDefaultBrowserUseCase setDefaultBrowserUseCase) {
      Preconditions2.checkNotNullParameter(context, "context");
      Preconditions2.checkNotNullParameter(observeCombinedBlockCountUseCase, "observeCombinedBlockCountUseCase");
      Preconditions2.checkNotNullParameter(observePrivacyStatusUseCase, "observePrivacyStatusUseCase");
      Preconditions2.checkNotNullParameter(isBrowsingProtectionAvailableUseCase, "isBrowsingProtectionAvailableUseCase");
      Preconditions2.checkNotNullParameter(isDefaultBrowserWarningRequiredUseCase, "isDefaultBrowserWarningRequiredUseCase");
      Preconditions2.checkNotNullParameter(openSafeBrowserUseCase, "openSafeBrowserUseCase");
      Preconditions2.checkNotNullParameter(setDefaultBrowserUseCase, "setDefaultBrowserUseCase");
      this.isDefaultBrowserWarningRequiredUseCase = isDefaultBrowserWarningRequiredUseCase;
      this.openSafeBrowserUseCase = openSafeBrowserUseCase;
      this.setDefaultBrowserUseCase = setDefaultBrowserUseCase;
      // The privacy-status stream is mapped through AnyBrowserMapper. The three source LiveData
      // objects come from the use cases rather than from this class.
      this.anyBrowser = LiveDataExtensionsKt.map(observePrivacyStatusUseCase.liveData, AnyBrowserMapper.INSTANCE);
      this.defaultBrowserResult = new MutableLiveData<>();
      this.browserAvailableResult = new MutableLiveData<>();
      // The mapped streams are built before any use case is invoked, so the first result each use
      // case delivers already passes through its mapper.
      this.defaultBrowser = LiveDataExtensionsKt.map(this.defaultBrowserResult, DefaultBrowserMapper.INSTANCE);
      this.blockCount = LiveDataExtensionsKt.map(observeCombinedBlockCountUseCase.blockCount, BlockCountMapper.INSTANCE);
      this.browserAvailable = LiveDataExtensionsKt.map(this.browserAvailableResult, BrowserAvailableMapper.INSTANCE);
      // Both use cases are started with Unit and publish to their own LiveData, which the maps
      // above already observe.
      observeCombinedBlockCountUseCase.invoke(Unit.INSTANCE);
      observePrivacyStatusUseCase.invoke(Unit.INSTANCE);
      // These use cases receive the holders created above and deliver their results into them.
      this.isDefaultBrowserWarningRequiredUseCase.invoke(Unit.INSTANCE, this.defaultBrowserResult);
      isBrowsingProtectionAvailableUseCase.invoke(Unit.INSTANCE, this.browserAvailableResult);
   }
}
