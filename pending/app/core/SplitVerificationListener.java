package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.util.Log;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import com.telteno.ucf.interfaces.frea.FreaGroupData;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

// copy of Play Core's split-verification callback (was FreaStatusViewModel.SplitVerificationListener)
public final class SplitVerificationListener implements SplitVerificationCallback {
   private SplitInstallDispatcher dispatcher;
   private SplitSession session;
   private Intent intent;
   private Context context;

   private SplitVerificationListener() {
   }

   public SplitVerificationListener(SplitInstallDispatcher dispatcher, SplitSession session, Intent intent, Context context) {
      this.dispatcher = dispatcher;
      this.session = session;
      this.intent = intent;
      this.context = context;
   }

   @Override
   public final void onCompleted() {
      SplitInstallDispatcher dispatcher = this.dispatcher;
      SplitSession session = this.session;
      dispatcher.handler.post(new SplitInstallTasks.StatusUpdateTask(dispatcher, session, 5, 0));
   }

   @Override
   public final void onError(int errorCode) {
      SplitInstallDispatcher dispatcher = this.dispatcher;
      SplitSession session = this.session;
      dispatcher.handler.post(new SplitInstallTasks.StatusUpdateTask(dispatcher, session, 6, errorCode));
   }

   @Override
   public final void onVerified() {
      // The broadcast is re-sent only once, marked so it is not sent again.
      if (!intent.getBooleanExtra("triggered_from_app_after_verification", false)) {
         intent.putExtra("triggered_from_app_after_verification", true);
         context.sendBroadcast(intent);
         return;
      }
      PlayCoreLog.Logger logger = dispatcher.logger;
      Object[] args = new Object[0];
      if (Log.isLoggable("PlayCore", 6)) {
         PlayCoreLog.Logger.log(logger.tag, "Splits copied and verified more than once.", args);
      }
   }
}
