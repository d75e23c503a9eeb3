/*
 * When run, uploads the given backend request through the controller and then has it process
 * pending work, in that order.
 */
package app.core;

import com.google.android.datatransport.runtime.backends.BackendRequest;

final class UploadCompletionTask implements Runnable {

    private final AppController appController;
    private final BackendRequest request;

    UploadCompletionTask(AppController appController, BackendRequest request) {
        this.appController = appController;
        this.request = request;
    }

    @Override
    public final void run() {
        appController.upload(request);
        appController.processPending();
    }

}
