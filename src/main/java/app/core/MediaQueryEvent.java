package app.core;

import java.util.List;

/**
 * Delete request for the delete worker (FileDeletionTask): all is false to delete the listed
 * infections, true to delete every active infection except the listed ones.
 */
public final class MediaQueryEvent extends QueuedTask {
    public final boolean all;
    public final List<String> paths;

    public MediaQueryEvent(long id, boolean all, List<String> paths) {
        super(id);
        this.all = all;
        this.paths = paths;
    }

    @Override
    public final int getType() {
        return 443312;
    }

    @Override
    public final void cancel() {
        this.state = TaskState.CANCELLED;
    }
}
