/*
 * Holds an integer range bounded by 0 and 86400, and separately offers a static helper that shows
 * a permission dialog from a BaseScreenFragment. The dialog's positive button runs proceed and
 * cancelling it runs cancelled; its title, message and button text come from string resources. The
 * two-argument constructor accepts 0 <= start <= end <= 86400 and otherwise throws
 * InvalidParameterException.
 */
package app.core;

import android.content.DialogInterface;

import com.telteno.ucf.appcontrol.InvalidParameterException;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TimeRange2 {
   public int end;
   public int start;

   public static final void showPermissionDialog(BaseScreenFragment $this$showPermissionDialog, final Function0<Unit> proceed, final Function0<Unit> cancelled) {
      Preconditions2.checkNotNullParameter($this$showPermissionDialog, "$this$showPermissionDialog");
      Preconditions2.checkNotNullParameter(proceed, "proceed");
      Preconditions2.checkNotNullParameter(cancelled, "cancelled");
      // The builder uses the fragment's current context, which Android gives as null when the
      // fragment is not attached.
      MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder($this$showPermissionDialog.getContext());
      builder = builder.setTitle((CharSequence)$this$showPermissionDialog.getString(2131886333));
      // The message resource takes another string resource as its format argument. Only the
      // positive button and cancel are wired: dismissing through the positive button runs proceed
      // and does not fire the cancel listener.
      builder.setMessage((CharSequence)$this$showPermissionDialog.getString(2131886332, $this$showPermissionDialog.getString(2131886089))).setPositiveButton((CharSequence)$this$showPermissionDialog.getString(2131886253), (DialogInterface.OnClickListener)(new DialogInterface.OnClickListener() {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
       proceed.invoke();
    }
 })).setOnCancelListener((DialogInterface.OnCancelListener)(new DialogInterface.OnCancelListener() {
    @Override
    public final void onCancel(DialogInterface dialog) {
       cancelled.invoke();
    }
 })).show();
   }

   /**
    * Both fields stay 0, which also passes the two-argument constructor's checks.
    */
   public TimeRange2() {
   }

   public TimeRange2(int start, int end) {
      boolean startValid;
      // The three checks are kept apart so the failure message can report each result; (-1, 10)
      // gives false, true, true.
      if (start >= 0) {
         startValid = true;
      } else {
         startValid = false;
      }

      boolean endValid;
      // The upper bound includes 86400 itself, so (0, 86400) is accepted.
      if (end <= 86400) {
         endValid = true;
      } else {
         endValid = false;
      }

      boolean ordered;
      // Equal bounds are allowed, so (100, 100) is valid.
      if (start <= end) {
         ordered = true;
      } else {
         ordered = false;
      }

      if (startValid && endValid && ordered) {
         this.start = start;
         this.end = end;
      } else {
         // The flags are appended in the order start check, end check, ordering; (5, 3) reports
         // true, true, false.
         StringBuilder message = (new StringBuilder("Invalid time range: s: ")).append(startValid);
         String separator = "";
         message = message.append(separator).append(endValid).append(separator).append(ordered);
         // rethrow throws the exception itself and never returns, so the outer throw is never
         // reached and only marks this branch as ending abruptly.
         throw rethrow(new InvalidParameterException(message.toString()));
      }
   }

   // Throws the given exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
