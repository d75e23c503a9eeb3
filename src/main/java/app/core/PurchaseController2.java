package app.core;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

/**
 * Uninstalls packages (infected apps) and reports the outcome; UninstallObserverManager implements
 * it.
 */
public interface PurchaseController2 {

    void reset();

    void uninstall(String packageName, io.reactivex.Observer<Result<Integer>> observer);

    boolean isUninstallPending();

    LiveData<Result<Unit>> requestDeactivation();
}
