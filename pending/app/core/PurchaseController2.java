package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;

/**
 * purchase reports an integer result to its callback, and result() is a separate LiveData stream.
 */
public interface PurchaseController2 {

    void connect();
    void purchase(String productId, Observer<Result<Integer>> callback);

    boolean isReady();

    LiveData<Result<Unit>> result();
}
