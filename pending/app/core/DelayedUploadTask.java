/*
 * A MediaTask that, when run, has the upload manager check readiness, logs the start at verbose
 * level, then starts the upload through the controller.
 */
package app.core;

final class DelayedUploadTask extends MediaTask {

    private final AppController appController;
    private final UploadManager uploadManager;

    DelayedUploadTask(UploadManager uploadManager, ComponentProvider componentProvider, AppController appController) {
        super(componentProvider);
        this.uploadManager = uploadManager;
        this.appController = appController;
    }

    @Override
    public final void onRun() {
        uploadManager.checkReady();
        uploadManager
                .getLog()
                .verbose()
                .log("Starting upload from DelayedRunnable");

        appController.startUpload();
    }

}
