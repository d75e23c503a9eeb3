/*
 * A shared mapper that turns a Result into a plain boolean by handing it to a helper in
 * app.core.R.If together with three callbacks: ActiveBooleanValue, ActiveFalseDefault and
 * ActiveFalseSupplier.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ActiveStateMapper extends Lambda implements Function1 {
   public static final ActiveStateMapper INSTANCE = new ActiveStateMapper();

   ActiveStateMapper() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      Result active = (Result) value;
      Preconditions2.checkNotNullExpressionValue(active, "active");
      // All three callbacks produce a Boolean, two of them FALSE; the helper's result is cast to
      // Boolean and unboxed.
      return ((Boolean) app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(active,
            (Function1) ActiveBooleanValue.INSTANCE, (Function1) ActiveFalseDefault.INSTANCE,
            (Function0) ActiveFalseSupplier.INSTANCE)).booleanValue();
   }
}
