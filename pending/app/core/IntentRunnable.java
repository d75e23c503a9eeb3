package app.core;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import androidx.lifecycle.LiveData;
import com.telteno.ucf.interfaces.avenue.ProvisionSublicense;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;

// copy of a library broadcast-dispatch runnable (was SublicenseProvisioner.IntentRunnable)
public final class IntentRunnable implements Runnable {
    private IntentBroadcaster.IntentReceiver receiver;
    private Intent intent;

    private IntentRunnable() {
    }

    @Override
    public final void run() {
        IntentBroadcaster.IntentReceiver receiverObj = this.receiver;
        Intent intentObj = this.intent;
        receiverObj.handler.dispatch(receiverObj.filter, intentObj);
    }

    public IntentRunnable(IntentBroadcaster.IntentReceiver receiver, Intent intent) {
        this.receiver = receiver;
        this.intent = intent;
    }
}
