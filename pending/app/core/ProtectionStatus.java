package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Status text is available both directly and through an observer-based fetch.
 */
public interface ProtectionStatus extends VpnStateListener {
     boolean isProtected();
     void sync();
     void fetchStatusText(Observer<Result<String>> callback);
     String getStatusText();
     LiveData<Boolean> enabledState();
     LiveData<Boolean> attentionNeeded();
     void setEnabled(boolean enabled);
     void refresh();
}
