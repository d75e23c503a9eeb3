/*
 * Bridges package uninstall requests to RxJava observers: uninstall registers the caller's
 * observer on a subject kept per package name, then starts the uninstall with this object as
 * listener. onUninstallResult later emits the reported code as a success result to every observer
 * registered for that package. Subjects are never removed, so observers of repeated requests for
 * one package stay subscribed and receive later results too.
 */
package app.core;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.telteno.common.PackageUninstallUtility;

import java.util.HashMap;
import androidx.lifecycle.Observer;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import androidx.lifecycle.MutableLiveData;

/**
 * Adapts {@link PackageUninstallUtility} callbacks to per-package observers and LiveData.
 */
public final class UninstallObserverManager implements PurchaseController2, PackageUninstallUtility.UninstallListener {
    
    private final Context context;
    /**
     * Keyed by package name; each entry is created on the first request and reused afterwards.
     */
    private final HashMap<String, PublishSubject<Result<Integer>>> subjects;
    
    public UninstallObserverManager(final Context context) {
        Preconditions2.checkParameterNotNull(context, "context");
        this.context = context;
        this.subjects = new HashMap<String, PublishSubject<Result<Integer>>>();
    }
    
    @Override
    public final void reset() {
        PackageUninstallUtility.reset(this.context);
    }
    
    @Override
    public final void uninstall(final String s, final io.reactivex.Observer<Result<Integer>> o) {
        // Synchronized so two concurrent requests for one package share a single subject instead
        // of replacing each other.
        synchronized (this) {
            Preconditions2.checkParameterNotNull(s, "packageName");
            Preconditions2.checkParameterNotNull(o, "observer");
            PublishSubject<Result<Integer>> subject = this.subjects.get(s);
            if (subject == null) {
                subject = PublishSubject.create();
                this.subjects.put(s, subject);
            }
            if (subject == null) {
                Preconditions2.throwNpe();
            }
            // The observer subscribes before the uninstall starts, because a PublishSubject
            // delivers only to current subscribers and a result reported during the call would
            // otherwise be missed.
            subject.subscribe(o);
            PackageUninstallUtility.uninstall(this.context, s, this);
        }
    }
    
    @Override
    public final void onUninstallResult(final String str, final int nextValue) {
        Preconditions2.checkParameterNotNull(str, "packageName");
        final PublishSubject<Result<Integer>> eventSubject = this.subjects.get(str);
        // Results for packages never requested through uninstall are dropped.
        if (eventSubject != null) {
            final io.reactivex.Observer observer = eventSubject;
            final Integer n = nextValue;
            Preconditions2.checkParameterNotNull(observer, "$this$onNextSuccess");
            observer.onNext(new Result.SuccessResult<>(n));
        }
    }
    
    @Override
    public final boolean isUninstallPending() {
        return PackageUninstallUtility.isUninstallPending();
    }
    
    @Override
    public final LiveData<Result<Unit>> requestDeactivation() {
        final MutableLiveData<Result<Unit>> mutableLiveData2 = new MutableLiveData<>();
        // The returned LiveData holds whatever the utility sets on it; nothing in this class sets
        // a value.
        PackageUninstallUtility.requestDeactivation(this.context, mutableLiveData2);
        return (LiveData) mutableLiveData2;
    }
}
