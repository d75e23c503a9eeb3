package app.core;

import android.content.Context;

import app.core.R;
import com.google.android.gms.common.util.Clock;

/**
 * Every getter forwards to appContext on each call and caches nothing, so subclasses always see
 * what appContext currently returns.
 */
class DelegatingComponent implements ComponentProvider {

    protected final AppContext appContext;

    DelegatingComponent(AppContext appContext) {
        // Runs before the field is assigned, so it sees the constructor argument directly.
        R.a.write(appContext);
        this.appContext = appContext;
    }

    @Override public ThreadUtils getThreadUtils() {
        return appContext.getThreadUtils();
    }

    public Config getConfig() {
        return appContext.getConfig();
    }

    public PreferenceStore getPreferences() {
        return appContext.getPreferences();
    }

    @Override public AppIdFormatter getAppIdFormatter() {
        return appContext.getAppIdFormatter();
    }

    @Override public TaskScheduler getTaskScheduler() {
        return appContext.getTaskScheduler();
    }

    public EqualityUtils getEqualityUtils() {
        return appContext.getEqualityUtils();
    }

    public MetadataStore getMetadataStore() {
        return appContext.getMetadataStore();
    }

    @Override
    public Context getContext() {
        return appContext.getContext();
    }

    @Override
    public Clock getClock() {
        return appContext.getClock();
    }

    public DataValidator getDataValidator() {
        return appContext.getDataValidator();
    }


    /**
     * Delegates thread checks to the scheduler so subclasses need no scheduler reference of their
     * own.
     */
    public void checkWorkerThread() {
        appContext.getTaskScheduler().checkWorkerThread();
    }

    public void checkClientThread() {
        appContext.getTaskScheduler().checkClientThread();
    }

    public void ensureInitialized() {
        appContext.ensureInitialized();
    }
}
