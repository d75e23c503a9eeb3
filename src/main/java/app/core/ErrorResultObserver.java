/*
 * Observer that passes each emitted Result to R.If.MediaBrowserCompat$CustomActionResultReceiver
 * with three callbacks: an inline one that stores a VpnError in the view model's errorResult, then
 * ErrorConsumer and UnitSupplier.
 */
package app.core;

import app.core.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

final class ErrorResultObserver<T> implements Observer {
	/**
	 * View model that receives every VpnError this observer handles.
	 */
	final PrivacyViewModel2 viewModel;

	ErrorResultObserver(PrivacyViewModel2 viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public final void onChanged(Object result) {
		Result errorResult = (Result) result;
		Preconditions2.checkNotNullExpressionValue(errorResult, "errorResult");
		R.If.MediaBrowserCompat$CustomActionResultReceiver(errorResult, new Function1() {
			@Override
			public final Object invoke(Object errorObj) {
				VpnError error = (VpnError) errorObj;
				Preconditions2.checkNotNullParameter(error, "error");
				// The only write the observer makes; the VpnError is null-checked first, so
				// errorResult never gets null from here.
				viewModel.errorResult.setValue(error);
				return Unit.INSTANCE;
			}
		}, ErrorConsumer.INSTANCE, UnitSupplier.INSTANCE);
	}
}
