package app.core;

import android.os.RemoteException;

import com.telteno.ucf.interfaces.browser.RequestResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import io.reactivex.Observer;

public final class RequestDispatcher implements NrsQuery.QueryCallback {

    // Poison token for unblocking the worker's queue.take().
    final NrsQuery poison = new NrsQuery(null, null, null, null, false);

    /** In-bound query queue. */
    public final BlockingQueue<NrsQuery> pending =
            new LinkedBlockingQueue<>();

    /** Active queries waiting for results. */
    public final BlockingQueue<NrsQuery> inFlight =
            new LinkedBlockingQueue<>(10*2);

    // Guards pending and inFlight queues.
    public final Object lock = new Object();

    public DeliveryWorker worker;
    public ExecutorService executor;

    public final AppControlController.RuleEngine ruleEngine;

    public RequestDispatcher(AppControlController.RuleEngine ruleEngine) {
        this.ruleEngine = ruleEngine;
    }

    public final void shutdown() {
        boolean hadWorker = false;
        synchronized (this) {
            if (worker != null) {
                hadWorker = true;
                worker.cancelAll(-3);
                worker = null;
            }
            if (executor != null) {
                executor.shutdown();
                executor = null;
            }
        }

        if (!hadWorker) {
            // No worker to drain the queue, so cancel the pending queries here.
            synchronized (lock) {
                for (NrsQuery query : pending) {
                    // Never sent, but set it for consistency.
                    query.resultCode = -3;
                    deliver(query);
                }
                pending.clear();
            }
        }
    }

    final void deliver(NrsQuery query) {
        if (query == null) return;
        Observer observer = query.observer;
        if (observer == null) return;

        int verdict = ruleEngine.evaluate(query);
        try {
            RequestResponse response = new RequestResponse(verdict, query.resultCode, query.payload, query.metadata);
            Preconditions2.checkNotNullParameter(observer, "$this$onNextSuccess");
            observer.onNext(new Outcome.Success<>(response));
        } catch (Exception e) {
            // ignore
        } finally {
            observer.onComplete();
        }

    }

    @Override
    public final void onQueryCancelled(NrsQuery query) {
        boolean delivery = false;
        synchronized (lock) {
            if (inFlight.remove(query)) {
                delivery = true;
            }
        }
        if (delivery) {
            deliver(query);
        }
    }

    public final class DeliveryWorker implements Runnable {

        private RequestDispatcher outer = RequestDispatcher.this;

        private final CountDownLatch stopped = new CountDownLatch(1);

        private volatile boolean running = true;

        private long token = -1L;

        private final NrsService nrsService;

        public DeliveryWorker(NrsService service, Collection<String> urlMasks) {
            nrsService = service;
            // Take initial registration.
            updateSubscriptions(urlMasks);
        }

        /**
         * Cancels all outstanding queries.
         * Queries with the callbacks will be delivered.
         */
        final void cancelAll(int reason) {
            running = false;
            ArrayList<NrsQuery> batch = new ArrayList<>();
            synchronized (outer.lock) {
                // Get queue snapshot and some poison.
                batch.addAll(outer.pending);
                outer.pending.clear();
                // Poison the queue.
                outer.pending.add(outer.poison); }

            try {
                // 4 second grace period to stop.
                // Gets counted down when run() exits.
                stopped.await(4, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // ignored
            }
            synchronized (outer.lock) {
                batch.addAll(outer.inFlight);
                outer.inFlight.clear();
            }

            // Deliver cancellations for everything collected.
            for (NrsQuery query : batch) {
                query.resultCode = -3;
                outer.deliver(query);
            }

            // Clean up DS.
            synchronized (outer.lock) {
                outer.pending.remove(outer.poison); }

            // Unregister if possible.
            final long token = this.token;
            if (token != -1L) {
                try {
                    nrsService.release(token);
                } catch (RemoteException e) {
                    // End of deal.
                }
            }
        }

        /**
         * Unregisters from NrsService and registers again with the new list
         * of URL filters.
         *
         * In-flight queries are marked cancelled and queued again as copies.
         *
         * @param urlMasks new URL filters.
         */
        public final void updateSubscriptions(Collection<String> urlMasks) {
            synchronized (outer.lock) {
                try {
                    // Stop.
                    if (token != -1L) {
                        nrsService.release(token);
                    }
                    // Start.
                    token = nrsService.register(outer.ruleEngine.prepare(urlMasks));
                } catch (RemoteException e) {
                    // Registration failed.
                    token = -1L;
                }

                // Re-deliver in-flight queries.
                final ArrayList<NrsQuery> batch = new ArrayList<>();

                for (NrsQuery query : outer.inFlight) {
                    // Mark the original cancelled and queue a copy.
                    query.cancelled = true;
                    batch.add(new NrsQuery(query));
                }
                outer.inFlight.clear();
                // Add copies to retry.
                outer.pending.addAll(batch);
            }
        }

        @Override
        public final void run() {
            while (running) {
                NrsQuery query = null;
                // Blocking.
                try {
                    query = outer.pending.take();

                    if (query == outer.poison) {
                        // Wake-up token from cancelAll().
                        continue;
                    }

                    boolean spaceAvailable =
                            outer.inFlight.offer(query, 20, TimeUnit.SECONDS);
                    if (!spaceAvailable) {
                        // The in-flight queue stayed full.
                        query.resultCode = -4;
                        outer.deliver(query);
                        continue;
                    }

                    int status = -3;
                    synchronized(outer.lock) {
                        if (outer.inFlight.contains(query)) {
                            status = sendQuery(query);
                            if (status != 0) {
                                outer.inFlight.remove(query); }
                            // Else: callback will deliver it.
                        } else if (query.resultCode != 0 || query.cancelled) {
                            // Already handled elsewhere.
                            continue;
                        }
                    }
                    if (status == 0) {
                        // Still "in-flight".
                        continue;
                    }
                    query.resultCode = status;
                    outer.deliver(query);
                    continue;
                } catch (InterruptedException ignore) {
                    // Handled below.
                }
                if (query != null) {
                    query.resultCode = -4;
                    outer.deliver(query);
                }
            }
            stopped.countDown();
        }

        /**
         * Sends the query to the service. A non-zero result means the query
         * is delivered by the caller instead of by a callback.
         */
        private int sendQuery(NrsQuery query) {
            if (running
                    && token != -1L) {
                try {
                    return nrsService.sendQuery(token, query.payload, query);
                } catch (RemoteException e) {
                    return -1;
                }
            }
            return token == -1L
                    ? -4
                    : (!running
                    ? -3
                    : 0);
        }
    }
}
