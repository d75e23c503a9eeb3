package app.core;

import android.os.Bundle;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;

// library copy (a blocking send/receive result callback; was AppControlViewModel.SyncResultReceiver); no app caller
public final class SyncResultReceiver implements ReceiveCallback, SendCallback {
    private Object lock;
    private ResultChannel.ResultCallback resultCallback;
    private CountDownLatch latch;
    private int timeout;
    private TimeUnit unit;

    private SyncResultReceiver() {
    }

    public SyncResultReceiver(ResultChannel.ResultCallback resultCallback, TimeUnit unit) {
      this.lock = new Object();
      this.resultCallback = resultCallback;
      this.timeout = 500;
      this.unit = unit;
    }

    @Override
    public void receive(String resultData, Bundle resultExtras) {
      CountDownLatch latch = this.latch;
      if (latch == null) {
        return;
      }
      if ("".equals(resultData)) {
        latch.countDown();
      }
    }

    @Override
    public void send(String resultData, Bundle resultExtras) {
      SyncResultReceiver syncResultReceiver = this;
      synchronized (syncResultReceiver.lock) {
        Log2.log();
        syncResultReceiver.latch = new CountDownLatch(1);
        syncResultReceiver.resultCallback.receiver.send("", resultData, resultExtras);
        Log2.log();
        try {
          if (syncResultReceiver.latch.await(500L, syncResultReceiver.unit)) {
            Log2.log();
          } else {
            Log2.log();
          }
        } catch (InterruptedException e) {
          Log2.log();
        }
        syncResultReceiver.latch = null;
      }
    }
  }
