package app.core;

import android.content.Context;
import android.util.Log;

import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import androidx.loader.content.AsyncTaskLoader;

public final class SignInLoader extends AsyncTaskLoader implements Providers.AnalyticsListener {
    private Set<ApiClient> clients;
    /**
     * Starts at zero, and a load waits for one permit per client that began a sign-in.
     */
    private Semaphore semaphore = new Semaphore(0);

    public SignInLoader(Context context, Set<ApiClient> set) {
        super(context);
        this.clients = set;
    }

    // Waits up to five seconds for every client that started a sign-in
    private Void waitForClients() {
        int i = 0;
        for (ApiClient client : clients) {
            if (client.maybeSignIn(this)) {
                i++;
            }
        }
        try {
            // Gives up after five seconds; the load finishes whether or not all permits arrived.
            semaphore.tryAcquire(i, 5L, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Log.i("GACSignInLoader", "Unexpected InterruptedException", e);
            Thread.currentThread().interrupt();
        }
        return null;
    }

    @Override
    public final void onStartLoading() {
        // Clears permits left from an earlier load so they cannot end this wait early.
        this.semaphore.drainPermits();
        forceLoad();
    }

    @Override
    public final Object loadInBackground() {
        return waitForClients();
    }
}
