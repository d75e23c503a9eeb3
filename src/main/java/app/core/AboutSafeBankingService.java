package app.core;

import androidx.lifecycle.LiveData;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;

/** The companion browser's connection (browsing/banking protection); implemented by BrowserStateRepository. */
public interface AboutSafeBankingService {
    LiveData<Boolean> isBrowserVisible();

    PublishSubject<Result<ProtectionEvent>> getProtectionEvents();

    void subscribeUrl(DisposableObserver<Result<String>> observer);

    void subscribeToLaunch(DisposableObserver<Result<Unit>> observer);

    void subscribeSettings(DisposableObserver<Result<Unit>> observer);

    void subscribeTracker(DisposableObserver<Result<Integer>> observer);

    void setBrowserEnabled(boolean browserEnabled);

    /** The browser clears its history when it next applies the settings (BrowserController). */
    void setClearHistoryPending(boolean pending);
}
