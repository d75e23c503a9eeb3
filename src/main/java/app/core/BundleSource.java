/*
 * Extends VpnStateListener with a subscription that delivers Bundle results to an RxJava Observer.
 */
package app.core;

import android.os.Bundle;
import io.reactivex.Observer;

public interface BundleSource extends VpnStateListener {

    void subscribe(Observer<Result<Bundle>> observer);
}
