package app.core;

import java.util.concurrent.Callable;

/* -- structure for sending a flush event to the upstream queue */
final class UpstreamFlusher implements Callable<Object>
{
    private UpstreamImplementation upstream;

    UpstreamFlusher(UpstreamImplementation upstream)
    {
        this.upstream = upstream;
    }

    @Override
    public final Object call()
    {
        // Forces a send. queue must already exist, so this must run after Initializer.
        upstream.queue.schedulePost(true);
        return null;
    }
}
