package app.core;

import android.os.Bundle;

public interface BundleSource extends VpnStateListener {

    void observe(Observer<Result<Bundle>> observer);
}
