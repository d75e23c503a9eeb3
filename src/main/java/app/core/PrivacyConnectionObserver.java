package app.core;

import app.core.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;

final class PrivacyConnectionObserver<T> implements Observer {
	final PrivacyViewModel2 viewModel;

	final ChromeBrowserCheck browserCheck;

	PrivacyConnectionObserver(PrivacyViewModel2 viewModel, ChromeBrowserCheck browserCheck) {
		this.viewModel = viewModel;
		this.browserCheck = browserCheck;
	}

	@Override
	public final void onChanged(Object obj) {
		Result connection = (Result)obj;
		Preconditions2.checkNotNullExpressionValue(connection, "connection");
		R.If.MediaBrowserCompat$CustomActionResultReceiver(connection, new Function1() {
			@Override
			public final Object invoke(Object stateObj) {
				ConnectionState it = (ConnectionState)stateObj;
				Preconditions2.checkNotNullParameter(it, "");
				viewModel.connectionState.setValue(it);
				PrivacyViewModel2.updatePromoState(viewModel);
				switch (ConnectionStateMapping.$EnumSwitchMapping$0[it.ordinal()]) {
					case 1:
					case 2:
					browserCheck.execute(Unit.INSTANCE, PrivacyViewModel2.getPrivacyEnabledResult(viewModel));
					return Unit.INSTANCE;
				}
				PrivacyViewModel2.getPrivacyEnabledResult(viewModel).setValue(new Result.SuccessResult(Boolean.FALSE));
				return Unit.INSTANCE;
			}
		}, PrivacyStatusLogger.INSTANCE, PrivacyStatusProvider.INSTANCE);
	}
}
