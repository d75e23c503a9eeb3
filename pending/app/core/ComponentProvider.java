package app.core;

import android.content.Context;
import com.google.android.gms.common.util.Clock;

/**
 * Only these five accessors are required; DelegatingComponent adds more on top.
 */
interface ComponentProvider {
    TaskScheduler getTaskScheduler();

    AppIdFormatter getAppIdFormatter();

    Context getContext();

    ThreadUtils getThreadUtils();

    Clock getClock();
}
