package app.core;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;
import io.reactivex.subjects.PublishSubject;

public final class BrowserResolver implements AccessRule {

	private static long cipherKey = 2170728912128452185L;

	final Context context;
	/*
	 * Emits info about tasks that were blocked
	 */
	public final PublishSubject<Result<AppBlockInfo>> subject;

	/*
	 * Activities that can open browsable links
	 */
	List<ResolveInfo> browsers;

	/*
	 * Package of this app
	 */
	private final String packageName;

	/*
	 * A reference to the registered broadcast receiver
	 */
	BroadcastReceiver receiver;

	/*
	 * If the browser resolver already started working
	 */
	boolean registered = false;

	BrowserResolver(Context context) {
		this.context = context.getApplicationContext();
		this.subject = PublishSubject.create();
		this.register();
		this.packageName = this.context.getPackageName();
	}

	/*
	 * Registers a receiver that keeps the browser list up to date; does nothing if already registered
	 */
	public final void register() {
		if (this.registered) {
			return;
		}
		final BrowserResolver browser = this;
		this.receiver = new BroadcastReceiver() {
			/*
			 * Refreshes the browser list on package changes
			 */
			@Override
			public final void onReceive(Context context, Intent intent) {
				synchronized (browser.browsers) {
					browser.browsers = BrowserResolver.queryBrowsers(context);
				}
			}
		};
		IntentFilter filter = new IntentFilter();
		filter.addDataScheme("package");
		filter.addAction("android.intent.action.PACKAGE_ADDED");
		filter.addAction("android.intent.action.PACKAGE_REPLACED");
		filter.addAction("android.intent.action.PACKAGE_REMOVED");

		this.context.registerReceiver(this.receiver, filter);
		this.browsers = queryBrowsers(this.context);
		this.registered = true;

	}

	@Override
	public final boolean check(TaskInfo info) {
		if (!this.isExcluded(info.component)) {
			ComponentName component = info.component;
			if (component == null || !isGoogleSearchApp(component.getPackageName(), component.getClassName())) {
				return false;
			}
		}
		Context context = this.context;
		decode(new char[]{}).intern();
		ComponentHelper.killProcess(context, info.component.getPackageName());
		try {
			ComponentHelper.launchDefault(context);
		} catch (SecurityException | ActivityNotFoundException ignored) {
			// Failures here are ignored
		}
		return true;
	}

	@Override
	public final void onBlocked(TaskInfo info) {
		AppBlockInfo blockInfo = new AppBlockInfo(BlockReason.BROWSER_ENFORCEMENT, info.blocked);
		this.subject.onNext(new Result.SuccessResult<>(blockInfo));
	}

	private boolean isGoogleSearchApp(String packageName, String className) {
		return packageName.equals("com.google.android.googlequicksearchbox") && className.startsWith("com.google.android.apps.gsa.");
	}

	private boolean isExcluded(ComponentName component) {
		/*
		 * If does not have package
		 */
		if (component == null) {
			decode(new char[]{}).intern();
			return false;
		}
		/*
		 * If it's our package
		 */
		if (this.packageName.equals(component.getPackageName())) {
			decode(new char[]{}).intern();
			return false;
		}
		synchronized (this.browsers) {
			for (ResolveInfo browser : this.browsers) {
				if (browser.activityInfo.packageName.equals(component.getPackageName()) || browser.activityInfo.name.equals(component.getClassName())) {
					decode(new char[]{}).intern();
					String browserPackage = browser.activityInfo.packageName;
					String browserActivity = browser.activityInfo.name;
					return true;
				}
			}
		}
		return false;
	}

	/*
	 * Finds activities that can open browsable VIEW intents
	 */
	public static List<ResolveInfo> queryBrowsers(Context context) {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.addCategory("android.intent.category.BROWSABLE");
		intent.setData(Uri.parse(""));
		return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_ALL);

	}

	// Decodes a string whose first character is the key
	private static String decode(char[] encoded) {
		if (encoded.length == 0) return ""; // blank table: nothing to decode
		char key = encoded[0];
		char[] chars = new char[encoded.length - 1];
		for (int index = 1; index < encoded.length; index++) {
			chars[index - 1] = (char) (encoded[index] ^ index * key ^ cipherKey);
		}
		return new String(chars);
	}

	@Override
	public final TaskInfo getTaskInfo(boolean flag) {
		return null;
	}
}
