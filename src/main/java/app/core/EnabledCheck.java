/*
 * Maps a Result to a primitive boolean by passing it to
 * R.If.MediaBrowserCompat$CustomActionResultReceiver with TextDecoder, EnabledErrorLogger and
 * FalseSupplier, then unboxing the Boolean that call returns.
 */
package app.core;

import app.core.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EnabledCheck extends Lambda implements Function1 {
	public static final EnabledCheck INSTANCE = new EnabledCheck();

	EnabledCheck() {
		super(1);
	}

	@Override
	public final Object invoke(Object obj) {
		Result enabled = (Result)obj;
		Preconditions2.checkNotNullExpressionValue(enabled, "enabled");
		// The cast requires the call to return a Boolean: another type throws ClassCastException,
		// and null throws NullPointerException on unboxing.
		return ((Boolean)R.If.MediaBrowserCompat$CustomActionResultReceiver(enabled, TextDecoder.INSTANCE, EnabledErrorLogger.INSTANCE, FalseSupplier.INSTANCE)).booleanValue();
	}
}
