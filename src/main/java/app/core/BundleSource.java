package app.core;

import android.os.Bundle;
import androidx.lifecycle.Observer;

public interface BundleSource extends VpnStateListener {

    void observe(Observer<Result<Bundle>> observer);
}
