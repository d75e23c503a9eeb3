package app.core;


/** Moved unchanged out of ApiLevelCheck (Crashlytics report-send callback; used only by ReportSubmitter, left out). */
public final class ExceptionReporter implements ErrorCallback {
        private TaskCompletionSource completion;
        private Record record;

        private ExceptionReporter() {}

        public ExceptionReporter(TaskCompletionSource completionSource, Record record) {
            this.completion = completionSource;
            this.record = record;
        }

        @Override
        public final void onError(Exception exception) {
            SessionController2.handle(this.completion, this.record, exception);
        }
}
