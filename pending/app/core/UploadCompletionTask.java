package app.core;

final class UploadCompletionTask implements Runnable {

    private final AppController appController;
    private final UploadRequest request;

    UploadCompletionTask(AppController appController, UploadRequest request) {
        this.appController = appController;
        this.request = request;
    }

    @Override
    public final void run() {
        // Uploads this request first, then handles pending work.
        appController.upload(request);
        appController.processPending();
    }

}
