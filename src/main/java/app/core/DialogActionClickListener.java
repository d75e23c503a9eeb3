package app.core;

import android.content.DialogInterface;
import kotlin.jvm.functions.Function0;

final class DialogActionClickListener implements DialogInterface.OnClickListener {

 private Function0 callback;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        callback.invoke();
  }

 DialogActionClickListener(Function0 callback) {
        this.callback = callback;
   }
}
