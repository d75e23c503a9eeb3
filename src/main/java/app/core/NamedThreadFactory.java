package app.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Moved unchanged out of ProtectionController2 (a thread-factory copy; nobody uses it). */
public final class NamedThreadFactory implements ThreadFactory {
        private String prefix;
        private ThreadFactory delegate;
        private NamedThreadFactory() {
        }
        private AtomicInteger counter;

        public NamedThreadFactory(String prefix) {
            this.counter = new AtomicInteger();
            this.delegate = Executors.defaultThreadFactory();
            this.prefix = prefix;
        }

        @Override
        public final Thread newThread(Runnable runnable) {
            Thread thread = this.delegate.newThread(new ThreadRunnable(runnable, 0));
            String name = this.prefix;
            int number = this.counter.getAndIncrement();
            StringBuilder builder = new StringBuilder(13 + name.length());
            StringBuilder named = builder.append(name);
            named.append("[").append(number).append("]");
            thread.setName(named.toString());
            return thread;
        }
}
