/*
 * Function1 singleton that casts its argument to Exception, passes it to efr.read with an empty
 * second argument, and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.core.efr;

final class ErrorHandler extends Lambda implements Function1 {
  public static final ErrorHandler INSTANCE = new ErrorHandler();

  ErrorHandler() {
    super(1);
  }

  @Override
  public final Object invoke(Object obj) {
    // The cast throws ClassCastException when invoke receives anything that is not an Exception.
    Exception exc = (Exception) obj;
    efr.read(exc, "");
    return Unit.INSTANCE;
  }
}
