/*
 * Implements the androidx TaskExecutor contract. Disk work goes to a fixed pool of four named
 * threads. Main-thread work is posted through a Handler on the main Looper, which is created on
 * the first post and reused after that. The handler is built under a lock with double-checked
 * locking. Where the platform allows, it is asynchronous, so posted messages are not held behind
 * synchronization barriers.
 */
package app.core;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class DiskIoMainThreadExecutor extends androidx.arch.core.executor.TaskExecutor {
   private final ExecutorService diskIO;
   /**
    * volatile is needed for the double-checked locking, so other threads see the fully built
    * handler and not a half-published reference.
    */
   private volatile Handler mainHandler;
   private final Object lock;

   @Override
   public final void executeOnDiskIO(Runnable runnable) {
      this.diskIO.execute(runnable);
   }

   @Override
   public final void postToMainThread(Runnable runnable) {
      // The outer check skips the lock once the handler exists. The inner check stops two racing
      // threads from each creating a handler.
      if (this.mainHandler == null) {
         synchronized(this.lock) {
            if (this.mainHandler == null) {
               this.mainHandler = createAsyncHandler(Looper.getMainLooper());
            }
         }
      }

      this.mainHandler.post(runnable);
   }

   @Override
   public final boolean isMainThread() {
      // Compares thread identity, so this is true only on the main looper's own thread.
      return Looper.getMainLooper().getThread() == Thread.currentThread();
   }

   public DiskIoMainThreadExecutor() {
      this.lock = new Object();
      ExecutorService executor = Executors.newFixedThreadPool(4, (ThreadFactory)(new ThreadFactory() {
         // Each thread gets a name from this counter in creation order: arch_disk_io_0,
         // arch_disk_io_1, and so on up to the fourth pool thread.
         private final AtomicInteger threadCounter = new AtomicInteger(0);

         @Override
         public final Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable);
            thread.setName(String.format("arch_disk_io_%d", Integer.valueOf(this.threadCounter.getAndIncrement())));
            return thread;
         }
      }));
      this.diskIO = executor;
   }

   // Handler.createAsync exists from API 28; older versions use the three-argument constructor via reflection.
   private static Handler createAsyncHandler(Looper looper) {
      if (Build.VERSION.SDK_INT >= 28) {
         return Handler.createAsync(looper);
      } else if (Build.VERSION.SDK_INT < 16) {
         return new Handler(looper);
      } else {
         try {
            Constructor constructor = Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE});
            // The null callback means messages go to the handler's default handling; Boolean.TRUE
            // is the async flag.
            Object handler = constructor.newInstance(new Object[]{looper, null, Boolean.TRUE});
            return (Handler)handler;
         } catch (IllegalAccessException e) {
            return new Handler(looper);
         } catch (InstantiationException e) {
            return new Handler(looper);
         } catch (NoSuchMethodException e) {
            return new Handler(looper);
         } catch (InvocationTargetException e) {
            return new Handler(looper);
         }
      }
   }
}
