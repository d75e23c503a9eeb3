/*
 * Implements AboutSafeBankingService by bridging to static state held in the browser connection
 * services. The constructor writes the enabled and pending flags and the banking test URL into
 * static fields, subscribes a CosmosValuesObserver to the cosmos merged values, and attaches a
 * relay observer that forwards each bank-URL Result into this instance's own urlSubject. The
 * subscribe methods attach the caller's observer to one subject each, and the setters overwrite
 * the static flags. Because these flags live in static fields, every instance and every other
 * writer shares one value, and the last write wins.
 */
package app.core;

import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.services.browser.connection.BrowserNotificationService;
import com.telteno.ucf.services.browser.connection.BrowserSettingsService;
import com.telteno.ucf.services.browser.connection.LaunchMainActivityService;
import com.telteno.ucf.services.browser.connection.SafeBrowserTracker;
import com.telteno.ucf.services.browser.connection.SafeBrowserVisibilityService;

import kotlin.Unit;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.internal.Intrinsics;

public final class BrowserStateRepository implements AboutSafeBankingService {
    private final PublishSubject<Result<ProtectionEvent>> protectionSubject;
    private final PublishSubject<Result<String>> urlSubject;

    @Override
    public LiveData<Boolean> isBrowserVisible() {
        // Returns the service's own MutableLiveData rather than a copy, so observers see every
        // visibility change the service posts.
        MutableLiveData<Boolean> isBrowserVisible = SafeBrowserVisibilityService.getVisible();
        Intrinsics.checkNotNullExpressionValue(isBrowserVisible, "SafeBrowserVisibilityService.isBrowserVisible()");
        return (LiveData) isBrowserVisible;
    }

    @Override
    public PublishSubject<Result<ProtectionEvent>> getProtectionEvents() {
        // Callers get the subject itself, so they can emit protection events as well as subscribe
        // to them.
        return this.protectionSubject;
    }

    @Override
    public void subscribeUrl(DisposableObserver<Result<String>> observer2) {
        Intrinsics.checkNotNullParameter(observer2, "observer");
        // PublishSubject delivers only the events emitted after this subscription, so URL results
        // relayed earlier are not replayed to a late observer.
        this.urlSubject.subscribe((Observer) observer2);
    }

    @Override
    public void subscribeToLaunch(DisposableObserver<Result<Unit>> observer2) {
        Intrinsics.checkNotNullParameter(observer2, "observer");
        LaunchMainActivityService.Sentinel sentinel = LaunchMainActivityService.Sentinel;
        // The observer joins the shared launch subject, which other code subscribes to as well, so
        // each launch Result reaches every subscriber.
        LaunchMainActivityService.getSubject().subscribe((Observer) observer2);
    }

    @Override
    public void subscribeSettings(DisposableObserver<Result<Unit>> observer2) {
        Intrinsics.checkNotNullParameter(observer2, "observer");
        BrowserSettingsService.settingsSubject.subscribe((Observer) observer2);
    }

    @Override
    public void subscribeTracker(DisposableObserver<Result<Integer>> observer2) {
        Intrinsics.checkNotNullParameter(observer2, "observer");
        SafeBrowserTracker.subject.subscribe((Observer) observer2);
    }

    @Override
    public void setBrowserEnabled(boolean browserEnabled) {
        // Writes a static flag, so the value applies to the whole process, not just to this
        // repository.
        BrowserSettingsService.enabledFlag = browserEnabled;
    }

    @Override
    public void setClearHistoryPending(boolean safeSearchEnabled) {
        // The argument is stored as BrowserSettingsService.pendingFlag, the same field the
        // constructor sets from its safeSearchEnabled argument.
        BrowserSettingsService.pendingFlag = safeSearchEnabled;
    }

    public BrowserStateRepository(boolean browserEnabled, boolean safeSearchEnabled, String secureBrowsingBankingTestUrl, CosmosSyncController cosmos) {
        Intrinsics.checkNotNullParameter(secureBrowsingBankingTestUrl, "secureBrowsingBankingTestUrl");
        Intrinsics.checkNotNullParameter(cosmos, "cosmos");
        // The anonymous relay observer reaches this instance through the captured repository
        // reference.
        final BrowserStateRepository repository = this;
        // Each merged-values Result is handed to CosmosValuesObserver.onNext, which routes it
        // through SafeSearchMapper into BrowserSettingsService's safe-search settings.
        cosmos.subscribeMergedValues((Observer) (DisposableObserver) new CosmosValuesObserver());
        BrowserSettingsService.enabledFlag = browserEnabled;
        BrowserSettingsService.pendingFlag = safeSearchEnabled;
        BrowserNotificationService.bankingTestUrl = secureBrowsingBankingTestUrl;
        // Relay from the notification service's bank-URL stream to this repository's urlSubject,
        // which forwards each Result unchanged.
        BrowserNotificationService.bankUrlSubject.subscribe((Observer) new Observer() {
            private static int baseOffset = 58;
            private static int counter = 1;
            private static int state;
            private static short[] shortTable;
            private static int charKey = 940602570;
            private static int indexBase = 143339231;
            private static byte[] byteTable = {};

            @Override
            public final void onNext(Object obj) {
                int next = counter + 61;
                state = next % 128;
                int parity = next % 2;
                Result result = (Result) obj;
                Intrinsics.checkNotNullParameter(result, "");
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                short packedPositionChild = (short) (-88 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                int indexOf = -940602504 - TextUtils.indexOf("", "", 0);
                byte packedPositionChild2 = (byte) (106 - ExpandableListView.getPackedPositionChild(0L));
                long packedPositionForChild2 = ExpandableListView.getPackedPositionForChild(0, 0);
                int lengthOffset = -35 - (packedPositionForChild2 < 0L ? -1 : packedPositionForChild2 == 0L ? 0 : 1);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int tableOffset = -143339230 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                // The returned string is interned but not kept. Because byteTable has no entries,
                // decode returns at its first check.
                decode(packedPositionChild, indexOf, packedPositionChild2, lengthOffset, tableOffset).intern();
                // urlSubject is fetched at each emission, not at subscribe time, so the field
                // assigned later in the constructor is the one that receives results.
                BrowserStateRepository.getUrlSubject(repository).onNext(result);
                int after = counter + 99;
                state = after % 128;
                int afterParity = after % 2;
            }

            // Rebuilds a string from the static tables; each character is derived from the previous one.
            private static String decode(short delta, int seed, byte mask, int lengthOffset, int tableOffset) {
                // With an empty table there is nothing to read, so decode returns before it
                // touches any index.
                if (byteTable.length == 0) return "";
                StringBuilder stringBuilder = new StringBuilder();
                // A sum of -1 is a marker: the real length is then read from the table at
                // indexBase + tableOffset, shifted by baseOffset.
                int length = lengthOffset + baseOffset;
                boolean fromTable = length == -1;
                if (fromTable) {
                    // shortTable is read only when byteTable is null. Otherwise each table value
                    // is cast back to byte, so the sum wraps into the range -128 to 127.
                    if (byteTable == null) {
                        length = (short) (shortTable[indexBase + tableOffset] + baseOffset);
                    } else {
                        length = (byte) (byteTable[indexBase + tableOffset] + baseOffset);
                    }
                }
                if (length > 0) {
                    int next = counter + 43;
                    state = next % 128;
                    int parity = next % 2;
                    // The read position starts near the end of the span and moves backwards. When
                    // the length came from the table, the position may move on by one so it does
                    // not reuse the length entry.
                    int position = tableOffset + length - 2 + indexBase;
                    int adjust;
                    if (fromTable) {
                        next = state + 73;
                        counter = next % 128;
                        adjust = next % 2 != 0 ? 1 : 0;
                    } else {
                        adjust = 0;
                    }
                    int index = position + adjust;
                    // The first character comes from the seed alone. Every later one is an offset
                    // added to it, so a wrong seed shifts the whole string.
                    char c = (char) (seed + charKey);
                    stringBuilder.append(c);
                    // The loop appends exactly length characters in total, including the first,
                    // and reads one table entry per character after the first.
                    for (int count = 1; count < length; count++) {
                        next = state + 81;
                        counter = next % 128;
                        short value;
                        if (next % 2 == 0) {
                            byte[] table = byteTable;
                            int unused = 25 / 0;
                            if (table == null) {
                                value = (short) (shortTable[index] + delta);
                            } else {
                                value = (byte) (byteTable[index] + delta);
                            }
                        } else {
                            if (byteTable == null) {
                                value = (short) (shortTable[index] + delta);
                            } else {
                                value = (byte) (byteTable[index] + delta);
                            }
                        }
                        // Moving the index down means the table is read from its highest position
                        // towards its lowest.
                        index--;
                        // Char arithmetic wraps modulo 65536, so a negative value ^ mask lowers
                        // the previous character instead of failing.
                        c += value ^ mask;
                        stringBuilder.append(c);
                    }
                }
                return stringBuilder.toString();
            }

            @Override
            public final void onSubscribe(Disposable disposable) {
                int next = counter + 99;
                state = next % 128;
                boolean odd = next % 2 != 0;
                Intrinsics.checkNotNullParameter(disposable, "");
                if (odd) {
                    int length = ((Object[]) null).length;
                }
                next = state + 59;
                counter = next % 128;
                if (next % 2 != 0) {
                    return;
                }
                int length = ((Object[]) null).length;
            }

            @Override
            public final void onError(Throwable th) {
                int next = counter + 55;
                state = next % 128;
                int parity = next % 2;
                // An error from the bank-URL stream is only checked for null. It is not passed on
                // to urlSubject, so URL subscribers never see it.
                Intrinsics.checkNotNullParameter(th, "");
                next = counter + 43;
                state = next % 128;
                parity = next % 2;
            }

            @Override
            public final void onComplete() {
                int next = state + 37;
                counter = next % 128;
                if (next % 2 != 0) {
                    return;
                }
                int unused = 70 / 0;
            }
        });
        PublishSubject<Result<String>> urlEvents = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(urlEvents, "PublishSubject.create()");
        // The subjects are created after the relay subscription. Because the relay reads
        // urlSubject only inside onNext, the order does not matter for emissions that arrive after
        // construction.
        this.urlSubject = urlEvents;
        PublishSubject<Result<ProtectionEvent>> protectionEvents = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(protectionEvents, "PublishSubject.create()");
        this.protectionSubject = protectionEvents;
    }

    /**
     * Static accessor that lets the relay observer in the constructor read the private urlSubject
     * of the captured instance.
     */
    public static final PublishSubject getUrlSubject(BrowserStateRepository $this) {
        return $this.urlSubject;
    }
}
