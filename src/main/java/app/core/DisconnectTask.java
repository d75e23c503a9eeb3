/*
 * Cancels one job id on every scan queue and then on the main queue, on its own thread so the
 * caller returns at once.
 */
package app.core;

public final class DisconnectTask extends Thread {
    private long id;
    private ScannerController owner;

    public DisconnectTask(ScannerController appInfo, long j) {
        this.owner = appInfo;
        this.id = j;
    }

    @Override
    public final void run() {
        for (ScanQueue scanQueue : this.owner.scanQueues) {
            scanQueue.cancel(this.id);
        }
        this.owner.mainQueue.cancel(this.id);
    }
}
