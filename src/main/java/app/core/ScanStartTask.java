/*
 * execute takes a ConnectionType and stores it through ScanStore.setDataUsage. A private decode
 * helper builds a string by XOR-ing table entries with a position-based term and a key. The static
 * initializer sets the table and multiplier it needs. ScanStartCallback applies an upload result
 * to the event store. A transient error marks the batch failed and schedules the next attempt. Any
 * other status marks it done, stores the next allowed call time when the status is OK, and
 * schedules a fresh attempt if events are still pending for the context.
 */
package app.core;

import android.os.SystemClock;
import android.telephony.PhoneNumberUtils;
import android.view.ViewConfiguration;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendResponse;
import kotlin.Unit;

public final class ScanStartTask extends LiveTaskRunner {
   private static int counter = 1;
   private static int indexCounter = 0;
   /**
    * Multiplier in decode. Each char is XOR-ed with its position times this value.
    */
   private static long interval = 0L;
   private static char[] table;
   private final ScanStore scanStore;

   static {
      // Sets table and interval before decode can read them.
      initTable();
      int step = indexCounter + 107;
      counter = step % 128;
      int parity = step % 2;
   }

   public ScanStartTask(ScanStore antiVirus) {
      Preconditions2.checkNotNull(antiVirus, "antiVirus");
      this.scanStore = antiVirus;
   }

   @Override
   public final Object execute(Object params) {
      int step = indexCounter + 77;
      counter = step % 128;
      int parity = step % 2;
      // A non-ConnectionType throws ClassCastException here. A null passes the cast and is then
      // rejected by checkNotNull.
      ConnectionType parameters = (ConnectionType)params;
      Preconditions2.checkNotNull(parameters, "parameters");
      long elapsedRealtime = SystemClock.elapsedRealtime();
      decode((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 20,
              ViewConfiguration.getMaximumFlingVelocity() >> 16, (char)(129 - PhoneNumberUtils.toaFromString("")))
              .intern();
      // Storing the connection type is the only lasting effect of execute.
      this.scanStore.setDataUsage(parameters);
      Unit result = Unit.INSTANCE;
      int next = indexCounter + 55;
      counter = next % 128;
      if (next % 2 == 0) {
         return result;
      }

      return result;
   }

   // Decodes an obfuscated string by XOR-ing table entries with a running key.
   private static String decode(int length, int offset, char key) {
      // Reads table[offset] to table[offset + length - 1]. offset + length must not exceed the 21
      // table entries, or the read throws ArrayIndexOutOfBoundsException.
      char[] result = new char[length];
      int index = 0;
      while (index < length) {
         int step = counter + 87;
         indexCounter = step % 128;
         int parity = step % 2;
         // The XOR is computed as a long, then narrowed to the low 16 bits. At index 0 the
         // position term is zero, so result[0] is just table[offset] ^ key.
         result[index] = (char)(int)(table[offset + index] ^ index * interval ^ key);
         index++;
         int next = counter + 95;
         indexCounter = next % 128;
         int nextParity = next % 2;
      }

      return new String(result);
   }

   static void initTable() {
      table = new char[]{'S', '\u455b', '\u8a08', '\ucffb', '\u14ae',
              '\u5a72', '\u9f15', '\ue4c6', '\u2991', '\u6f7b', '\ub41f', '\uf9cb', '\u3e8f', '\u8443', '\uc931',
              '\u0ed1', '\u5385', '\u995d', '\ude3d', '\u23e9', '\u68bd'};
      interval = -938446046442470082L;
   }

   public static final class ScanStartCallback implements ScopedRunner.Work {
      private RemoveInfectedFilesUseCase.Dispatcher dispatcher;
      private BackendResponse response;
      private Iterable idAndSizes;
      private TransportContext event;
      private int attemptNumber;

      private ScanStartCallback() {
      }

      ScanStartCallback(RemoveInfectedFilesUseCase.Dispatcher dispatcher, BackendResponse response, Iterable idAndSizes, TransportContext event, int attemptNumber) {
         this.dispatcher = dispatcher;
         this.response = response;
         this.idAndSizes = idAndSizes;
         this.event = event;
         this.attemptNumber = attemptNumber;
      }

      @Override
      public final Object doWork() {
         RemoveInfectedFilesUseCase.Dispatcher dispatcher = this.dispatcher;
         BackendResponse response = this.response;
         Iterable idAndSizes = this.idAndSizes;
         TransportContext event = this.event;
         int attemptNumber = this.attemptNumber;
         // A transient error means the same batch should be retried.
         if (response.getStatus() == BackendResponse.Status.TRANSIENT_ERROR) {
            dispatcher.retryPolicy.recordFailure(idAndSizes);
            // Schedules the same context again with the attempt number raised by one.
            dispatcher.scheduler.schedule(event, attemptNumber + 1);
         } else {
            // Every non-transient status, including a fatal error, marks the batch done so it is
            // not resent.
            dispatcher.retryPolicy.recordSuccess(idAndSizes);
            if (response.getStatus() == BackendResponse.Status.OK) {
               // The next allowed call time is the current clock reading plus the wait the backend
               // asked for.
               dispatcher.retryPolicy.recordNextCallTime(event,
                       dispatcher.config.getTime() + response.getNextRequestWaitMillis());
            }

            if (dispatcher.retryPolicy.hasPendingEventsFor(event)) {

               // More events are waiting, so a new upload starts with the attempt count reset to 1
               // rather than continuing the old count.
               dispatcher.scheduler.schedule(event, 1);
            }
         }

         // The result is not needed. The callback works only through its effects on the event
         // store and scheduler.
         return null;
      }
   }
}
