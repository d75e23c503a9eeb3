/*
 * Gathers details of installed apps, except this app, and their icon data so WebView JavaScript
 * can read them through the @JavascriptInterface methods. The constructor queues a job on a
 * single-thread executor that turns the registry into JSON text. The job sends that text back as
 * message 667 through a Handler whose callback is this object, and handleMessage stores it for
 * getAppInfo. getAppIcon queues a lookup on the same executor, so it runs after the list job. Its
 * answer returns as message 666 and is posted to the LiveData callback. The static counters are
 * shared by all instances.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.widget.ExpandableListView;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import androidx.lifecycle.MutableLiveData;

public final class AppListJsBridge implements Handler.Callback {
   // counters advanced on each call; their parity selects the branch taken
   private static int nextSlot;
   private static int currentSlot = 1;
   // key table for decodeString
   private static int[] keys = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
   /**
    * Stays null until handleMessage stores the text from message 667, so getAppInfo returns null
    * before then.
    */
   private String appInfoJson;
   /**
    * new Handler(Callback) binds to the constructing thread's Looper, so replies are handled on
    * that thread; the constructor throws if that thread has no Looper.
    */
   private Handler handler;
   /**
    * Receives icon results through postValue, which can be called from any thread and delivers on
    * the main thread.
    */
   MutableLiveData<AppInfoResults.Item> callback;
   private PackageRegistry registry;
   /**
    * Has a single worker thread, so the list job and every icon lookup run one at a time, in the
    * order they were submitted.
    */
   ExecutorService executor;

   /**
    * Static accessor used by the executor tasks; it returns bridge.handler and advances the shared
    * counters. With nextSlot 0, currentSlot becomes 81 (odd) and nextSlot then becomes
    * (81+123)%128 = 76.
    */
   static Handler getHandler(AppListJsBridge bridge) {
      currentSlot = (nextSlot + 81) % 128;
      Handler result;
      if (currentSlot % 2 == 0) {
         result = bridge.handler;
         int length = ((Object[])null).length;
      } else {
         result = bridge.handler;
      }

      nextSlot = (currentSlot + 123) % 128;
      return result;
   }

   AppListJsBridge(MutableLiveData<AppInfoResults.Item> callback, List<PackageInfo> packages, Context context) {
      this.handler = new Handler((android.os.Handler.Callback)this);
      this.callback = callback;
      this.registry = new PackageRegistry(context, packages);
      final AppListJsBridge bridge = this;
      this.executor = Executors.newSingleThreadExecutor();
      this.executor.submit(new Runnable() {
         @Override
         public final void run() {
            PackageRegistry packageRegistry = bridge.registry;
            String ownPackage = packageRegistry.context.getPackageName();
            AppInfoMap appInfo = new AppInfoMap();

            // The registry's apps map is read by package name in getAppIcon, but here the JSON
            // entries are put under app.name.
            for (Map.Entry<String, AppEntry> entry : packageRegistry.apps.entrySet()) {
               if (!entry.getKey().equals(ownPackage)) {
                  AppEntry app = entry.getValue();
                  String name = app.name;
                  appInfo.entries.put(name, app.toJson());
               }
            }

            String json = appInfo.toString();
            // Message.obtain reuses a pooled Message that carries the JSON; both getHandler calls
            // return the same handler.
            Message message = Message.obtain(getHandler(bridge), 667, json);
            getHandler(bridge).sendMessage(message);
         }
      });
   }

   @JavascriptInterface
   public final void getAppIcon(final String packageName, final String callbackId) {
      nextSlot = (currentSlot + 65) % 128;
      ExecutorService currentExecutor = this.executor;
      if (currentExecutor != null) {
         final AppListJsBridge bridge = this;
         currentExecutor.submit(new Runnable() {
            @Override
            public final void run() {
               PackageRegistry packageRegistry = bridge.registry;
               AppEntry app = packageRegistry.apps.get(packageName);
               // An unknown package still produces an answer, with null icon data.
               String iconData = app != null ? app.getIconData() : null;
               AppInfoResults.Item item = new AppInfoResults.Item(packageName, callbackId, iconData);
               Message message = Message.obtain(getHandler(bridge), 666, item);
               getHandler(bridge).sendMessage(message);
            }
         });
      }

      nextSlot = (currentSlot + 81) % 128;
      if (nextSlot % 2 != 0) {
         ((AppListJsBridge)null).hashCode();
      }
   }

   @JavascriptInterface
   public final String getAppInfo() {
      nextSlot = (currentSlot + 75) % 128;
      String info = this.appInfoJson;
      nextSlot = (currentSlot + 19) % 128;
      return info;
   }

   @Override
   public final boolean handleMessage(Message message) {
      nextSlot = (currentSlot + 29) % 128;
      boolean missingCallback = false;
      dispatch: {
         if (nextSlot % 2 == 0) {
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            decodeString((packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)) + 22, new int[]{402547900, 2060019385, 818945505, -1599473251, 1888287864, 153246382, -2129131831, 1314600960, -994928690, -1024698362, -1151886963, -427493298}).intern();
            if (message.what != 666) {
               break dispatch;
            }
         } else {
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            decodeString(46 - (packedPosition < 1L ? -1 : (packedPosition == 1L ? 0 : 1)), new int[]{402547900, 2060019385, 818945505, -1599473251, 1888287864, 153246382, -2129131831, 1314600960, -994928690, -1024698362, -1151886963, -427493298}).intern();
            if (message.what != 10394) {
               break dispatch;
            }
         }

         MutableLiveData<AppInfoResults.Item> target = this.callback;
         if (target == null) {
            missingCallback = true;
         }

         if (!missingCallback) {
            target.postValue((AppInfoResults.Item)message.obj);
         }

         return true;
      }

      if (message.what != 667) {
         currentSlot = (nextSlot + 49) % 128;
         return missingCallback;
      }

      this.appInfoJson = (String)message.obj;
      return true;
   }

   /**
    * Takes the ints in pairs and splits each into two 16-bit chars, high half first. Each block of
    * four chars goes through CharBlockCipher.process with a clone of keys, so the static table
    * never changes. The block lands at offset 2*index, so 12 ints yield 24 chars, and index 2
    * fills output[4..7].
    */
   private static String decodeString(int length, int[] encoded) {
      nextSlot = (currentSlot + 51) % 128;
      char[] block;
      char[] output;
      int[] keyCopy;
      if (nextSlot % 2 != 0) {
         block = new char[2];
         output = new char[encoded.length % 1];
         keyCopy = (int[])keys.clone();
      } else {
         block = new char[4];
         output = new char[encoded.length << 1];
         keyCopy = (int[])keys.clone();
      }

      // Reads encoded[index + 1], so the array length must be even.
      for (int index = 0; index < encoded.length; index += 2) {
         nextSlot = (currentSlot + 63) % 128;
         block[0] = (char)(encoded[index] >> 16);
         block[1] = (char)encoded[index];
         int next = index + 1;
         block[2] = (char)(encoded[next] >> 16);
         block[3] = (char)encoded[next];
         CharBlockCipher.process(block, keyCopy, false);
         int offset = index << 1;
         output[offset] = block[0];
         output[offset + 1] = block[1];
         output[offset + 2] = block[2];
         output[offset + 3] = block[3];
      }

      // length must not exceed output.length, or the String constructor throws.
      return new String(output, 0, length);
   }
}
