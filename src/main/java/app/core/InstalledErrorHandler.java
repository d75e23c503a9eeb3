/*
 * A shared Function1 used as the error callback for the installed check. It casts its argument to
 * Exception, throws on null, and otherwise ignores it, returning Unit.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class InstalledErrorHandler extends Lambda implements Function1 {
   public static final InstalledErrorHandler INSTANCE = new InstalledErrorHandler();

   @Override
   public final Object invoke(Object error) {
      Intrinsics.checkNotNullParameter((Exception)error, "it");
      return Unit.INSTANCE;
   }

   InstalledErrorHandler() {
      super(1);
   }
}
