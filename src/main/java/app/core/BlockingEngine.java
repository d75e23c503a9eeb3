package app.core;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.telteno.ucf.interfaces.browser.RequestResponse;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * ProtectionController's content blocking engine: the category of each URL the safe browser asks
 * about is looked up through the reputation service (SpApiService, bound by SpApiConnector) as one
 * NrsQuery each, and the browser gets the answer as a RequestResponse. URLs wait in requestQueue
 * until the service is connected.
 */
public final class BlockingEngine extends SpApiConnector {
    final BankingProtection bankingProtection;
    final QueryQueue requestQueue;
    /** True until the first URL arrives; ProtectionController then checks banking protection once. */
    boolean pendingInit = true;
    boolean bankingActive;
    private final TelemetrySettings settings;
    private boolean blockingEnabled;

    public BlockingEngine(Context context, ScheduleStatus clock, TelemetryReporter tracking, TelemetrySettings settings,
            String[] doormanCredentials, String doormanUrl, String userAgentProduct, BankingProtection bankingProtection,
            boolean blockingEnabled) {
        super(context, doormanCredentials, doormanUrl, userAgentProduct);
        this.settings = settings;
        this.bankingProtection = bankingProtection;
        this.blockingEnabled = blockingEnabled;
        this.requestQueue = new QueryQueue(new AppControlController.RuleEngine(bankingProtection, false));
    }

    /**
     * Takes the content blocking switch and the blocked categories from the settings into the
     * rules; a full update also reconnects the service.
     */
    final void applySettings(boolean fullUpdate) {
        Boolean enabled = settings.getBoolean(TelemetrySettings.SettingKey.CONTENT_BLOCKING_ENABLED);
        blockingEnabled = enabled != null && enabled.booleanValue();
        requestQueue.options.buildRules(blockingEnabled ? settings.getBlockedCategories() : null);
        if (fullUpdate) {
            restart();
        }
    }

    /** Drops the connection and binds the service again; queued URLs go out once it is connected. */
    final void restart() {
        requestQueue.setService(null, null);
        bind();
    }

    @Override
    public final void onConnected(NrsService service) {
        requestQueue.setService(service, context.getPackageName());
    }

    @Override
    public final void onDisconnected() {
        requestQueue.setService(null, null);
    }

    /** Helper of a blanked string table (its callers pass empty tables): decodes nothing. */
    static String decodeString(byte offset, char[] chars, int length) {
        return "";
    }

    /**
     * The URLs waiting for a look-up (ProtectionController adds them to pending under lock). One
     * worker thread sends them while the service is connected and answers each when its
     * NrsQuery completes.
     */
    static final class QueryQueue implements NrsQuery.QueryCallback, Runnable {
        final AppControlController.RuleEngine options;
        final Object lock = new Object();
        final BlockingQueue<NrsQuery> pending = new LinkedBlockingQueue<>();
        private NrsService service;
        private long session;

        QueryQueue(AppControlController.RuleEngine options) {
            this.options = options;
            Thread worker = new Thread(this, "BlockingEngine");
            worker.setDaemon(true);
            worker.start();
        }

        final void setService(NrsService service, String packageName) {
            synchronized (lock) {
                this.service = null;
                if (service != null) {
                    try {
                        this.session = service.openSession(packageName);
                        this.service = service;
                    } catch (RemoteException e) {
                        // stays disconnected; the next restart binds again
                    }
                }
                lock.notifyAll();
            }
        }

        @Override
        public final void run() {
            while (true) {
                NrsQuery query;
                NrsService current;
                long id;
                try {
                    query = pending.take();
                    synchronized (lock) {
                        while (service == null) {
                            lock.wait();
                        }
                        current = service;
                        id = session;
                    }
                } catch (InterruptedException e) {
                    return;
                }
                try {
                    current.registerListener(id, query.domain, query);
                } catch (RemoteException e) {
                    // the service went away: the URL is answered as not checked
                    reply(query, new RequestResponse(5, -3, query.domain, null));
                }
            }
        }

        /** The answer: the query's state and action, and the blocked categories it matched. */
        @Override
        public final void onQueryComplete(NrsQuery query) {
            String categories = query.categoryNames == null ? null : TextUtils.join(",", query.categoryNames);
            reply(query, new RequestResponse(query.state, query.action, query.domain, categories));
        }

        private static void reply(NrsQuery query, RequestResponse response) {
            query.observer.onNext(new Result.SuccessResult<>(response));
            query.observer.onComplete();
        }
    }
}
