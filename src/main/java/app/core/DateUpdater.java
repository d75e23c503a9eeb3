/*
 * A one-argument callback that writes each received Date into a shared Ref.ObjectRef, but only
 * when it is later than the epoch.
 */
package app.core;

import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class DateUpdater extends Lambda implements Function1 {
   private Ref.ObjectRef dateRef;

   @Override
   public final Object invoke(Object value) {
      Date date = (Date) value;
      Preconditions2.checkNotNullParameter(date, "date");
      // A date at or before the epoch, such as new Date(0), leaves the previous reference
      // untouched.
      if (date.after(new Date(0L))) {
         this.dateRef.element = date;
      }

      return Unit.INSTANCE;
   }

   DateUpdater(Ref.ObjectRef dateRef) {
      super(1);
      this.dateRef = dateRef;
   }
}
