/*
 * Two unrelated jobs share this file. execute takes a Boolean and stores it through
 * ScanStore.setNetworkScanActive. NetworkScanRunnable performs one upload attempt for a
 * TransportContext. It first runs a ValueHolder work item over the event store and checks
 * connectivity. When offline, it hands off to BatteryOptimizationChecker.ScheduledAction. When
 * online, it loads the pending batch through AntiVirusSwitchTask.ToggleCallback, sends it to the
 * backend named by the context, and passes the response to ScanStartTask.ScanStartCallback to
 * record. A SynchronizationException reschedules the next attempt. The global callback runs on
 * every path.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.cdma.CdmaCellLocation;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.ArrayList;
import java.util.List;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendRequest;
import com.google.android.datatransport.runtime.backends.BackendResponse;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

import kotlin.Unit;

public final class NetworkScanTask extends LiveTaskRunner {
   /**
    * Key material filled by initKey. Each decrypt call hands BlockCipher a fresh clone, so this
    * shared array stays as set whatever the cipher does with its copy.
    */
   private static int[] intArray;
   private static int counter = 1;
   private static int indexCounter;
   private final ScanStore scanStore;

   static {
      // Must precede any decrypt call, since decrypt clones intArray.
      initKey();
      int step = counter + 63;
      indexCounter = step % 128;
      if (step % 2 != 0) {
      }
   }

   @Override
   public final Object execute(Object params) {
      int step = counter + 79;
      indexCounter = step % 128;
      int parity = step % 2;
      // Unboxing fails with NullPointerException for null and with ClassCastException for a
      // non-Boolean.
      boolean active = (Boolean)params;
      double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
      decrypt(14 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
              new int[]{1638487339, -409205872, 455887496, 1447766914, -270536302, 1942477321, 137465858, -1861477099})
              .intern();
      // Storing the flag is the only lasting effect of execute.
      this.scanStore.setNetworkScanActive(active);
      Unit result = Unit.INSTANCE;
      int next = counter + 103;
      indexCounter = next % 128;
      if (next % 2 == 0) {
         return result;
      }

      return result;
   }

   public NetworkScanTask(ScanStore antiVirus) {
      Preconditions2.checkNotNull(antiVirus, "antiVirus");
      this.scanStore = antiVirus;
   }

   // Decrypts pairs of ints as four-char blocks and returns the first `length` chars.
   private static String decrypt(int length, int[] data) {
       // The text is blank in this build.
       if ((data == null || data.length == 0)) {
           return "";
       }
      char[] block = new char[4];
      // Each int yields two chars, its high 16 bits and then its low 16 bits. data must therefore
      // have even length, because each step reads data[index + 1].
      char[] result = new char[data.length << 1];
      int[] key = intArray.clone();
      int step = indexCounter + 13;
      counter = step % 128;
      int parity = step % 2;
      int index = 0;

      while (index < data.length) {
         int tick = indexCounter + 55;
         counter = tick % 128;
         int tickParity = tick % 2;
         block[0] = (char)(data[index] >> 16);
         block[1] = (char)data[index];
         int nextIndex = index + 1;
         block[2] = (char)(data[nextIndex] >> 16);
         block[3] = (char)data[nextIndex];
         // Transforms the four-char block, and the result is read back from block below. Input
         // ints at positions 2 and 3 fill result[4] to result[7].
         BlockCipher.decrypt(block, key, false);
         int position = index << 1;
         result[position] = block[0];
         result[position + 1] = block[1];
         result[position + 2] = block[2];
         result[position + 3] = block[3];
         index += 2;
         int next = counter + 7;
         indexCounter = next % 128;
         int nextParity = next % 2;
      }

      // length must not exceed twice data.length, or the String constructor throws
      // IndexOutOfBoundsException.
      return new String(result, 0, length);
   }

   static void initKey() {
      intArray = new int[]{772064513, -1614350097, 749888304, -1901157160,
              -1326700905, 136623707, 1406044982, -486281783, -1509391662, 526046415, 1716947221, -1355034838,
              867053558, 2077403718, 1059603881, -536223740, 331084797, 73950830};
   }

   public static final class NetworkScanRunnable implements Runnable {
      private RemoveInfectedFilesUseCase.Dispatcher dispatcher;
      private TransportContext event;
      /**
       * Attempt count for this upload. A failure reschedules with this value plus one.
       */
      private int attemptNumber;
      private Runnable globalCallback;

      private NetworkScanRunnable() {
      }

      public NetworkScanRunnable(RemoveInfectedFilesUseCase.Dispatcher dispatcher, TransportContext event, int attemptNumber, Runnable globalCallback) {
         this.dispatcher = dispatcher;
         this.event = event;
         this.attemptNumber = attemptNumber;
         this.globalCallback = globalCallback;
      }

      @Override
      public final void run() {
         RemoveInfectedFilesUseCase.Dispatcher dispatcher = this.dispatcher;
         TransportContext event = this.event;
         int attemptNumber = this.attemptNumber;
         Runnable globalCallback = this.globalCallback;

         try {
            ScopedRunner runner = dispatcher.runner;
            EventStore retryPolicy = dispatcher.retryPolicy;
            // Runs over the event store before the connectivity check, so it happens whether or
            // not a network is available.
            runner.runScoped(new StartupStateResolver.ValueHolder(retryPolicy));
            NetworkInfo activeNetworkInfo = ((ConnectivityManager)dispatcher.context.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            // A null NetworkInfo means there is no active network. In that case nothing is
            // uploaded and ScheduledAction receives the unchanged attempt number.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
               dispatcher.runner.runScoped(new BatteryOptimizationChecker.ScheduledAction(dispatcher, event, attemptNumber));
            } else {
               // Looks up the backend by the context's backend name. The result can be null, which
               // is handled below.
               TransportBackend uploader = dispatcher.backend.get(event.getBackendName());
               Iterable events = (Iterable)dispatcher.runner.runScoped(new AntiVirusSwitchTask.ToggleCallback(dispatcher, event));
               // An empty batch sends nothing and records no outcome.
               if (events.iterator().hasNext()) {
                  BackendResponse response;
                  if (uploader == null) {
                     // A missing backend still produces a response, so ScanStartCallback records
                     // the batch. Because a fatal error is not TRANSIENT_ERROR, the callback
                     // treats it as done and does not retry.
                     response = BackendResponse.fatalError();
                  } else {
                     List<EventInternal> eventStates = new ArrayList<>();
                     // Unwraps each stored record to the EventInternal that the backend request
                     // carries.
                     for (PersistedEvent record : (Iterable<PersistedEvent>)events) {
                        eventStates.add(record.getEvent());
                     }

                     response = uploader.send(BackendRequest.builder().setEvents(eventStates).setExtras(event.getExtras())
                             .build());
                  }

                  dispatcher.runner.runScoped(new ScanStartTask.ScanStartCallback(dispatcher, response, events, event, attemptNumber));
               }
            }
         } catch (SynchronizationException e) {
            // Retries with the next attempt number when the scoped store access fails. No outcome
            // is recorded for this attempt.
            dispatcher.scheduler.schedule(event, attemptNumber + 1);
         } finally {
            // Runs after success, failure or rescheduling alike, so the caller is always notified
            // that this attempt ended.
            globalCallback.run();
         }
      }
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
