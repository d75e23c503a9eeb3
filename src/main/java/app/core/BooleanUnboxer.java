/*
 * Function that unboxes a Boolean and boxes it again, so a null input throws NullPointerException;
 * ProtectionController2 passes it when reading the corporate build flag.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BooleanUnboxer extends Lambda<Boolean> implements Function1<Boolean, Boolean> {
   public static final BooleanUnboxer INSTANCE = new BooleanUnboxer();

   @Override
   public final Boolean invoke(Boolean value) {
      return value.booleanValue();
   }

   BooleanUnboxer() {
      super(1);
   }
}
