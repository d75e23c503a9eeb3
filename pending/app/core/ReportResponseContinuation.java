package app.core;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import kotlin.Unit;

  public final class ReportResponseContinuation implements Continuation {
    private ReportAction.ReportSubmitter submitter;

    @Override
    public final Object onComplete(Task result) {
      ReportAction.ReportSubmitter reportSubmitter = this.submitter;
      boolean success;
      if (result.isSuccessful()) {
        Record resp = (Record) result.getResult();
        Log2.trace();
        reportSubmitter.callback.onResult(resp.value);
        success = true;
      } else {
        Log2.trace();
        result.getException();
        success = false;
      }

      return success;
    }

    private ReportResponseContinuation() {
    }

    ReportResponseContinuation(ReportAction.ReportSubmitter submitter) {
      this.submitter = submitter;
    }
  }
