/*
 * Function with no arguments that always returns Boolean.FALSE; it is passed alongside
 * BooleanUnboxer and ExceptionRethrower when the corporate flag is read.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FalseSupplier extends Lambda<Boolean> implements Function0<Boolean> {

    public static final FalseSupplier INSTANCE = new FalseSupplier();

    @Override
    public final Boolean invoke() {
        return Boolean.FALSE;
    }

   FalseSupplier() {
      super(0);
   }
}
