/*
 * Two shared background facilities created once when the class loads: a started HandlerThread,
 * whose looper callers can attach handlers to, and a cached thread pool that runs submitted tasks.
 */
package app.core;

import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final  class BackgroundThreads {
	private static HandlerThread handlerThread;
	private static ExecutorService executor;

	static{
		handlerThread = new HandlerThread("BackgroundHandler", 1);
		handlerThread.start();
		executor = Executors.newCachedThreadPool();
	}

	public static void execute(Runnable runnable) {
		executor.execute(runnable);
	}

	public static Looper getLooper() {
		return handlerThread.getLooper();
	}
	
}
