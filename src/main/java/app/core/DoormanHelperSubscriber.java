package app.core;

import app.core.R;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DoormanHelperSubscriber implements Observer {
	private static long					xorKey				= 7482488380797791654l;
	final DoormanHelper 				helper;
	private static int					stateSeed			= 1;
	private static int					stateValue;

	DoormanHelperSubscriber(DoormanHelper doormanHelper) {
		helper = doormanHelper;
	}

	@Override
	public final void onNext(Object value) {
		Result res = (Result) value;
		Preconditions2.checkNotNullParameter(res, "");
		R.RequestBridge.fold(res, (Function1) new PushRegistrationHandler(this), (Function1) ExceptionIgnorer.INSTANCE, (Function0) NoOpAction.INSTANCE);
		int seed = stateSeed + 61;
		stateValue = seed % 128;
	}

	@Override
	public final void onError(Throwable t) {
		int seed = stateSeed + 113;
		stateValue = seed % 128;
		String tag;
		if (seed % 2 != 0) {
			Preconditions2.checkNotNullParameter(t, "");
			tag = decrypt(new char[] {});
		} else {
			Preconditions2.checkNotNullParameter(t, "");
			tag = decrypt(new char[] {});
		}
		Logger2.log("", tag.intern(), "Received error from DoormanHelper", true);
		int next = stateValue + 119;
		stateSeed = next % 128;
	}

	// XORs each character with its position times the first key character and the fixed key.
	private static String decrypt(char[] decryptKeyChars) {
		if (decryptKeyChars.length == 0) return ""; // blank table: nothing to decode
		int seed = stateValue + 23;
		stateSeed = seed % 128;
		char decryptionKey = seed % 2 == 0 ? decryptKeyChars[1] : decryptKeyChars[0];
		char[] charBuffer = new char[decryptKeyChars.length - 1];
		for (int i = 1; i < decryptKeyChars.length; i++) {
			charBuffer[i - 1] = (char) (decryptKeyChars[i] ^ i * decryptionKey ^ xorKey);
			int next = stateValue + 125;
			stateSeed = next % 128;
		}

		return new String(charBuffer);
	}

	@Override
	public final void onComplete() {
		int seed = stateValue + 117;
		stateSeed = seed % 128;
	}

	@Override
	public final void onSubscribe(Disposable subscription) {
		int seed = stateValue + 69;
		stateSeed = seed % 128;
		Preconditions2.checkNotNullParameter(subscription, "");
		if (seed % 2 == 0) {
		}
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
