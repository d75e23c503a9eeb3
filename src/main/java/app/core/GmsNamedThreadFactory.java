package app.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

// copy of play-services' NamedThreadFactory (was NetworkStateProvider.NamedThreadFactory; no user)
public final class GmsNamedThreadFactory implements ThreadFactory {
    private ThreadFactory delegate;
    private String threadName;

    private GmsNamedThreadFactory() {
    }

    public GmsNamedThreadFactory(String threadName) {
        this.delegate = Executors.defaultThreadFactory();
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = this.delegate.newThread(new ThreadRunnable(runnable, 0));
        newThread.setName(this.threadName);
        return newThread;
    }
}
