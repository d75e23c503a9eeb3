package app.core;

import androidx.appcompat.R;

import app.core.een;

final class EnabledCheck extends LambdaBase implements een {
	public static final EnabledCheck INSTANCE = new EnabledCheck();

	EnabledCheck() {
		super(1);
	}

	@Override
	public final Object invoke(Object obj) {
		Result enabled = (Result)obj;
		Preconditions2.checkNotNullExpressionValue(enabled, "enabled");
		return ((Boolean)R.If.MediaBrowserCompat$CustomActionResultReceiver(enabled, TextDecoder.INSTANCE, ErrorLogger.INSTANCE, FalseSupplier.INSTANCE)).booleanValue();
	}
}
