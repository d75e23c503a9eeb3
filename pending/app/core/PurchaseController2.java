package app.core;

import androidx.lifecycle.LiveData;

/**
 * purchase reports an integer result to its callback, and result() is a separate LiveData stream.
 */
public interface PurchaseController2 {

    void connect();
    void purchase(String productId, Observer<Result<Integer>> callback);

    boolean isReady();

    LiveData<Result<Unit>> result();
}
