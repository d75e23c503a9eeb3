/*
 * Observer that the task registers for schema updates: each value is cast to a Result, checked,
 * and handed on with SchemaHandler, SilentErrorHandler and EmptyAction. The static slot and
 * counter fields are shared by all instances and are advanced modulo 128 by the callbacks, so both
 * stay in 0 to 127.
 */
package app.core;

import app.core.R;
import io.reactivex.observers.DisposableObserver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VpnProtectionSubscriber extends DisposableObserver {
	private static long key = -303127232712145550L;
	/**
	 * Task whose live data SchemaHandler writes to; it is set once in the constructor.
	 */
	final VpnProtectionTask owner;
	private static int slot = 1;
	private static int counter;

	VpnProtectionSubscriber(VpnProtectionTask task) {
		super();
		this.owner = task;
	}

	@Override
	public final void onNext(Object param) {
		Result result = (Result) param;
		Preconditions2.checkParameter(result, "cosmosSchema");
		// An empty char array makes decodeText return at once, before it touches the counters.
		final String tag = decodeText(new char[]{});
		tag.intern();
		R.If.MediaBrowserCompat$CustomActionResultReceiver(result, new SchemaHandler(this), (Function1) SilentErrorHandler.INSTANCE, (Function0) EmptyAction.INSTANCE);
		// From counter 0 this gives 93, so slot becomes 93 and the odd sum takes the early return.
		int lucky2 = counter + 93;
		slot = lucky2 % 128;
		if ((lucky2 % 2 == 0 ? (char) 4 : (char) 6) != 4) {
			return;
		} else {
			try {
			} catch (Throwable throwable) {
				throw throwable;
			}
		}
	}

	@Override
	public final void onComplete() {
		// With slot at 1, this stores 112 in counter.
		int slotUpdate = slot + 111;
		counter = slotUpdate % 128;
		int lucky2 = slotUpdate % 2;
	}

	@Override
	public final void onError(Throwable error) {
		int lucky2 = slot + 77;
		counter = lucky2 % 128;
		if ((lucky2 % 2 != 0 ? (char) 21 : (char) 2) != 2) {
			Preconditions2.checkParameter(error, "");
			final String tag = decodeText(new char[]{});
			tag.intern();
			try {
			} catch (Throwable throwable) {
				throw throwable;
			}
		} else {
			Preconditions2.checkParameter(error, "");
			final String tag = decodeText(new char[]{});
			tag.intern();
		}
	}

	private static String decodeText(char[] source) {
		if (source.length == 0) {
			return "";
		}
		int i;
		int slotUpdate = slot + 15;
		counter = slotUpdate % 128;
		char[] out;
		// Both branches decode the same way; parity only picks whether the loop starts at index 5
		// or 4.
		if (slotUpdate % 2 != 0) {
			i = 5;
			out = StringDecoder.transform(key, source);
		} else {
			i = 4;
			out = StringDecoder.transform(key, source);
		}
		while (true) {
			int length = out.length;
			int branch = 0;
			if (i >= length) {
				// The first four decoded characters are dropped from the result.
				return new String(out, 4, out.length - 4);
			}
			int slotUpdate2 = counter + 47;
			slot = slotUpdate2 % 128;
			if (slotUpdate2 % 2 != 0) {
				branch = 1;
			}
			if (branch != 1) {
				out[i] = (char) (int) ((out[i] & out[i - 3]) / ((i >>> 2) + key));
				i += 63;
				continue;
			}
			out[i] = (char) (int) (out[i] ^ out[i % 4] ^ (i - 4) * key);
			i++;
		}
	}
}
