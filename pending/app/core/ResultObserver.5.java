package app.core;

import androidx.appcompat.R;

import app.core.ecc;
import app.core.een;

final class ResultObserver<T> implements Observer3 {
	final PrivacyViewModel2 viewModel;

	final ChromeBrowserCheck browserCheck;

	ResultObserver(PrivacyViewModel2 viewModel, ChromeBrowserCheck browserCheck) {
		this.viewModel = viewModel;
		this.browserCheck = browserCheck;
	}

	@Override
	public final void onChanged(Object obj) {
		Result connection = (Result)obj;
		Preconditions2.checkNotNullExpressionValue(connection, "connection");
		R.If.MediaBrowserCompat$CustomActionResultReceiver(connection, new een() {
			@Override
			public final Object invoke(Object stateObj) {
				ConnectionState it = (ConnectionState)stateObj;
				Preconditions2.checkNotNullParameter(it, "");
				viewModel.stateReceiver.onStateChanged(it);
				PrivacyViewModel2.refreshState(viewModel);
				switch (ConnectionStateMapping.ordinalMap[it.ordinal()]) {
					case 1:
					case 2:
					browserCheck.complete(ecc.IconCompatParcelizer, PrivacyViewModel2.getResultLiveData(viewModel));
					return ecc.IconCompatParcelizer;
				}
				PrivacyViewModel2.getResultLiveData(viewModel).setValue(new Result.SuccessResult(Boolean.FALSE));
				return ecc.IconCompatParcelizer;
			}
		}, PrivacyStatusLogger.INSTANCE, PrivacyStatusProvider.INSTANCE);
	}
}
