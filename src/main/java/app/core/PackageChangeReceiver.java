/*
 * Turns package add, replace, change and removal broadcasts into PackageEventInfo values and
 * pushes them to the subject given to the constructor. onReceive checks the action, data and
 * package name, logs and drops any intent missing one, skips this app's own package, maps the
 * action to a PackageEvent and emits it wrapped in Result.SuccessResult.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import io.reactivex.subjects.PublishSubject;

final class PackageChangeReceiver extends BroadcastReceiver {

	// Encoded characters of the log tag
	private static char[] encoded = {};
	private static long cipherKey = -3637318973222594191L;

	/**
	 * Owned by the creator; each recognised event goes to onNext, and this class never emits an
	 * error or completes it.
	 */
	private final PublishSubject<Result<PackageEventInfo>> subject;

	public PackageChangeReceiver(PublishSubject<Result<PackageEventInfo>> subject) {
		this.subject = subject;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
		String tag = decode(26 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
				TextUtils.getTrimmedLength(""), (char) Drawable.resolveOpacity(0, 0)).intern();
		if (intent.getAction() == null) {
			Logger2.log("", tag, "intent.getAction() == NULL!!!", true);
			return;
		}
		if (intent.getData() == null) {
			Logger2.log("", tag, "intent.getData() == NULL!!!", true);
			return;
		}
		String packageName = intent.getData().getSchemeSpecificPart();
		if (packageName == null) {
			Logger2.log("", tag, "intent.getData().getSchemeSpecificPart() == NULL!!!", true);
			return;
		}
		// Events about this app itself are dropped silently, without a log entry.
		if (packageName.equals(context.getPackageName())) {
			return;
		}
		String action = intent.getAction();
		int type = -1;
		// The hash only narrows the case; the equals check guards against another action with the
		// same hash, and any unlisted action leaves type at -1 so the next switch logs it as
		// unhandled.
		switch (action.hashCode()) {
			case -810471698:
				if (action.equals("android.intent.action.PACKAGE_REPLACED")) {
					type = 1;
				}
				break;
			case 525384130:
				if (action.equals("android.intent.action.PACKAGE_REMOVED")) {
					type = 3;
				}
				break;
			case 1544582882:
				if (action.equals("android.intent.action.PACKAGE_ADDED")) {
					type = 0;
				}
				break;
			case 172491798:
				if (action.equals("android.intent.action.PACKAGE_CHANGED")) {
					type = 2;
				}
				break;
			default:
				break;
		}
		PackageEventInfo event = null;
		switch (type) {
			case 0:
				event = new PackageEventInfo(packageName, PackageEvent.PACKAGE_ADDED);
				break;
			case 1:
				event = new PackageEventInfo(packageName, PackageEvent.PACKAGE_REPLACED);
				break;
			case 2:
				event = new PackageEventInfo(packageName, PackageEvent.PACKAGE_CHANGED);
				break;
			case 3:
				// A removal whose REPLACING extra is true is part of an update, so it is reported
				// apart from a real uninstall.
				if (intent.getBooleanExtra("android.intent.extra.REPLACING", false)) {
					event = new PackageEventInfo(packageName, PackageEvent.PACKAGE_REMOVED_REPLACEMENT);
				} else {
					event = new PackageEventInfo(packageName, PackageEvent.PACKAGE_REMOVED);
				}
				break;
			default:
				Logger2.log("", tag, "Unhandled intent action " + intent.getAction(), true);
				intent.getAction();
				break;
		}
		// Event stays null only for unhandled actions, so those emit nothing.
		if (event != null) {
			this.subject.onNext(new Result.SuccessResult<>(event));
		}
	}

	// Decodes a string from the encoded characters
	private static String decode(int length, int offset, char mask) {
		if (encoded.length == 0) return "";
		char[] chars = new char[length];
		for (int index = 0; index < length; index++) {
			chars[index] = (char) (encoded[offset + index] ^ index * cipherKey ^ mask);
		}
		return new String(chars);
	}
}
