/*
 * Calls flush on every scan queue, then on the main queue and last on the progress queue, all on
 * its own thread.
 */
package app.core;

public final class CleanupTask extends Thread {
    private ScannerController owner;

    public CleanupTask(ScannerController appInfo) {
        this.owner = appInfo;
    }

    @Override
    public final void run() {
        for (ScanQueue scanQueue : this.owner.scanQueues) {
            scanQueue.flush();
        }
        this.owner.mainQueue.flush();
        this.owner.progressQueue.flush();
    }
}
