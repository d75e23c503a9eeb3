/*
 * Provides one shared one-argument callback that casts its argument to Exception, rejects null
 * through the parameter check, and then returns Unit.INSTANCE without further action.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ExceptionIgnoreAction extends Lambda implements Function1 {

	@Override
	final public Object invoke(final Object o) {
		Exception e = (Exception)o;
		Preconditions2.checkNotNullParameter(e, "");
		return Unit.INSTANCE;
	}
	ExceptionIgnoreAction() {
		super(1);
	}
	public static final ExceptionIgnoreAction INSTANCE = new ExceptionIgnoreAction();
}
