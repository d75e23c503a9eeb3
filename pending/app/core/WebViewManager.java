/*
 * Keeps at most one temporary web view session, keyed by a string tag. acquire creates a
 * ReleaseTask, which builds a fresh BrowserItem and schedules its own release on the main thread.
 * Acquiring with the same tag returns the existing task, while a different tag gets null until the
 * slot is freed. release, called directly or by the scheduled task, detaches the task, cancels its
 * pending callback, may pause WebView timers and destroys the item.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.telteno.browser.R;

public final class WebViewManager
{
    final R.WebViewFactory factory;
    final android.content.Context appContext;
    public final Handler handler;
    private volatile ReleaseTask releaseTask;
    public static WebViewManager instance;

    WebViewManager(Context context)
    {
        this.appContext = context.getApplicationContext();
        this.handler = new Handler(Looper.getMainLooper());
        this.releaseTask = null;
        this.factory = new R.WebViewFactory(context);
    }

    public final ReleaseTask acquire(String tag)
    {
        WebView webView = null;
        // Only an empty slot creates a task. For example, acquire("a") creates one, a second
        // acquire("a") returns the same task, and acquire("b") returns null until "a" is released.
        if (this.releaseTask == null)
        {
            this.releaseTask = new ReleaseTask(tag);
            CacheStore.WebViewTimers timers = CacheStore.WebViewTimers.getInstance();
            BrowserItem item = this.releaseTask.holder.item;
            if (item != null) {
                webView = item.webView;
            }
            // Marks the timers active and resumes them; WebView.resumeTimers acts on all web views
            // in the process.
            timers.active = true;
            if (webView != null) {
                webView.resumeTimers();
            }
        }
        else
        {
            if (releaseTask.tag.equals(tag)) {
                return this.releaseTask;
            }
            return null;

        }
        return this.releaseTask;
    }

    final ReleaseTask detach(String tag)
    {
        ReleaseTask t = null;
        // Only a matching tag clears the slot, so a late scheduled release for an older tag leaves
        // a newer task alone.
        if (this.releaseTask != null)
            if (releaseTask.tag.equals(tag))
            {
                t = releaseTask;
                releaseTask = null;
            }
        if (t != null) {
            // Cancelling the pending callback keeps the 30-second timer from running release again
            // after a manual release.
            this.handler.removeCallbacks(t.runnable);
        }
        return t;
    }

    public final void release(String paramString)
    {
        ReleaseTask localToken = detach(paramString);
        if (localToken != null)
        {
            Object localObject1 = null;
            CacheStore.WebViewTimers localWebViewTimers = CacheStore.WebViewTimers.getInstance();
            if (localToken != null)
            {
                localObject1 = localToken.holder.item;
                if (localObject1 != null) {
                    localObject1 = ((BrowserItem)localObject1).webView;
                }
            }
            // active is cleared just before the check, so timers are paused only when keepAlive is
            // false and the item has a web view.
            localWebViewTimers.active = false;
            if ((!localWebViewTimers.keepAlive) && (!localWebViewTimers.active) && (localObject1 != null)) {
                ((WebView)localObject1).pauseTimers();
            }
            // The item is destroyed whether or not the timers were paused.
            localToken.holder.item.destroy();
        }
    }

    public final class ReleaseTask implements Runnable
    {
        /**
         * Alias of this task, used as the handler callback key for both posting and removing.
         */
        public final Runnable runnable = this;
        final String tag;
        public final WebViewSession holder;

        // Releases the held web view 30 seconds after creation unless detached before.
        public ReleaseTask(String paramString)
        {
            this.holder = new WebViewSession(new BrowserItem(new WebEngine(appContext), factory.create(false)));
            this.tag = paramString;
            // Removing first ensures this runnable is queued at most once.
            WebViewManager.this.handler.removeCallbacks(this.runnable);
            WebViewManager.this.handler.postDelayed(this.runnable, 30000L);
        }

        @Override
        public final void run()
        {
            // Goes through release, so it does nothing if the task was already detached or
            // replaced.
            release(this.tag);
        }
    }
}
