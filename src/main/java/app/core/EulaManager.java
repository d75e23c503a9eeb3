/*
 * Tracks the latest published EULA version and the version the user accepted, both stored in
 * EulaSettings, and publishes through eulaChanged whether the two differ. refreshLatestEulaVersion
 * enqueues a network-bound EulaWorker job and watches its WorkInfo on the main thread, using this
 * object, held in STARTED, as the LifecycleOwner. When the job ends, it stores the fetched
 * version, may auto-accept it and reports a Result to the caller's Observer. initEulaWorker marks
 * the initial EULA accepted and then runs a refresh whose first result accepts the stored latest
 * version. onStateChanged copies EULA fields from legacy settings when a session needs upgrading.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.work.impl.WorkManagerImpl;

import com.telteno.ucf.services.eula.EulaWorker;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import io.reactivex.observers.DisposableObserver;

public final class EulaManager implements ProtectionStatus, LifecycleOwner {

	private static final String TAG = EulaManager.class.getSimpleName();
	private final Context context;
	private final String eulaUrl;
	private final String userAgent;
	/**
	 * Package-visible and read from the observer callback, so it must be the same store the accept
	 * and migration paths write to.
	 */
	final EulaSettings settings;
	/**
	 * Always holds the last isEulaVersionChanged() result; it is recomputed after every change to
	 * the accepted or latest version.
	 */
	private final MutableLiveData<Boolean> eulaChanged;
	private LifecycleRegistry lifecycleRegistry;

	public EulaManager(Context context, String eulaUrl, UserAgentBuilder userAgentBuilder) {
		this.context = context;
		this.eulaUrl = eulaUrl;
		settings = new EulaSettings(context);
		eulaChanged = new MutableLiveData<>();
		// setValue only works on the main thread, so this constructor must be called there.
		eulaChanged.setValue(isEulaVersionChanged());
		lifecycleRegistry = new LifecycleRegistry(this);
		// Nothing in this class moves the registry past STARTED, so observers registered against
		// this owner become active at once and stay active.
		lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
		userAgent = userAgentBuilder.userAgent(null, null);
	}

	@Override
	public final void refreshLatestEulaVersion(io.reactivex.Observer<Result<String>> emitter) {
		Constraints.Builder constraintsBuilder = new Constraints.Builder();
		constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
		Constraints var2 = constraintsBuilder.build();

		Data.Builder dataBuilder = new Data.Builder();
		// These three keys are the input EulaWorker receives; the version comes back under
		// "key_eula_version".
		dataBuilder.putString("key_action_name", "get_latest_eula_version");
		dataBuilder.putString("key_eula_url", eulaUrl);
		dataBuilder.putString("key_user_agent", userAgent);
		Data var3 = dataBuilder.build();

		OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(EulaWorker.class);
		requestBuilder.setConstraints(var2);
		// If the worker asks for a retry, the delay starts at WorkManager's smallest allowed
		// backoff and grows exponentially; the request only reaches FAILED after that.
		OneTimeWorkRequest.Builder backoffBuilder = requestBuilder
				.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, WorkRequest.MIN_BACKOFF_MILLIS, TimeUnit.MILLISECONDS);
		backoffBuilder.setInputData(var3);
		OneTimeWorkRequest var4 = backoffBuilder.build();

		WorkManager workManager = WorkManager.getInstance(context);
		if (workManager == null) {
			throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
		}
		// All refreshes share the unique name "key_action_name": a new request is appended after a
		// pending one, or replaces it if the earlier chain already failed or was cancelled.
		workManager
				.beginUniqueWork("key_action_name", ExistingWorkPolicy.APPEND_OR_REPLACE, Collections.singletonList(var4))
				.enqueue();

		WorkManager statusWorkManager = WorkManager.getInstance(context);
		if (statusWorkManager == null) {
			throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
		}
		// Watching by this request's id ties each call's emitter to its own job rather than to
		// earlier queued ones.
		LiveData var5 = statusWorkManager.getWorkInfoByIdLiveData(var4.getId());

		LifecycleOwner var6 = this;
		// LiveData is observed on the main thread; the update manager calls from its own thread
		new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> var5.observe(var6, new Observer() {

			@Override
			public final void onChanged(Object t) {
				WorkInfo info = (WorkInfo) t;

				// WorkManager emits null when it has no record of the id, which is ignored.
				if (info != null) {

					// Only SUCCEEDED and FAILED produce a Result; ENQUEUED, RUNNING, BLOCKED and
					// CANCELLED emit nothing to the caller.
					if (info.getState() == WorkInfo.State.SUCCEEDED) {

						Object value = info.getOutputData().getKeyValueMap().get("key_eula_version");
						String version = value instanceof String ? (String) value : null;

						// An empty string is treated like a missing one and reported as an error,
						// leaving the stored latest version unchanged.
						if (version != null && !version.isEmpty()) {

							EulaSettings store = settings;
							Preconditions2.checkParameterNotNull(version, "latestEula");
							// Stored before onNext so an emitter that accepts, like the one in
							// initEulaWorker, copies this new version rather than the old one.
							store.put(EulaSettings.EulaKey.LATEST_EULA_VERSION, version);
							io.reactivex.Observer successEmitter = emitter;
							Preconditions2.checkParameterNotNull(successEmitter, "$this$onNextSuccess");

							successEmitter.onNext(new Result.SuccessResult(version));
							// Auto-accept case: with latest "3", accepted "" and the initial flag
							// true, accepted becomes "3" and isEulaVersionChanged() then returns
							// false.
							if (!TextUtils.isEmpty(settings.getLatestEulaVersion()) && TextUtils.isEmpty(getAcceptedEulaVersion())) {
								Boolean initialAccepted = settings.getBoolean(EulaSettings.EulaKey.IS_INITIAL_EULA_ACCEPTED);

								// A missing flag is handed to throwNpe; unboxing null on the next
								// check would throw a NullPointerException anyway.
								if (initialAccepted == null) {
									Preconditions2.throwNpe();
								}

								if (initialAccepted) {
									acceptLatestEula();
								}
							}

							// setValue is allowed here because LiveData delivers onChanged on the
							// main thread.
							eulaChanged.setValue(isEulaVersionChanged());
							return;
						}

						EulaManager.getTag();
						io.reactivex.Observer missingEmitter = emitter;
						// Failures reach the caller through onNext with an ErrorResult, not
						// through onError.
						Exception missingError = new Exception("Worked Successful, but version missing");
						Preconditions2.checkParameterNotNull(missingEmitter, "$this$onNextError");
						Preconditions2.checkParameterNotNull(missingError, "");
						missingEmitter.onNext(new Result.ErrorResult(missingError));

						return;
					}

					if (info.getState() == WorkInfo.State.FAILED) {
						EulaManager.getTag();
						io.reactivex.Observer failedEmitter = emitter;
						Exception failedError = new Exception("refreshLatestEulaVersion() worker failed");
						Preconditions2.checkParameterNotNull(failedEmitter, "$this$onNextError");
						Preconditions2.checkParameterNotNull(failedError, "");

						failedEmitter.onNext(new Result.ErrorResult(failedError));
					}
				}
			}
		}));
	}


	/**
	 * Maps a missing accepted version to "" so callers and isEulaVersionChanged() can test
	 * emptiness instead of null.
	 */
	public final String getAcceptedEulaVersion() {

		if (this.settings.getString(EulaSettings.EulaKey.ACCEPTED_EULA_VERSION) == null) {
			return "";
		}

		String accepted = this.settings.getString(EulaSettings.EulaKey.ACCEPTED_EULA_VERSION);
		Preconditions2.checkExpressionNotNull(accepted, "getStringValue(Key.ACCEPTED_EULA_VERSION)");
		return accepted;
	}

	@Override
	public final String getLatestEulaVersion() {
		return this.settings.getLatestEulaVersion();
	}

	@Override
	public final void acceptLatestEula() {
		EulaSettings eulaSettings = settings;
		// Copies whatever latest version is stored at this moment; it does not fetch a new one.
		eulaSettings.put(EulaSettings.EulaKey.ACCEPTED_EULA_VERSION, eulaSettings.getLatestEulaVersion());
		// the updated EULA screen accepts it on a worker (EulaAcceptUseCase)
		eulaChanged.postValue(isEulaVersionChanged());
	}

	@Override
	public final boolean isInitialEulaAccepted() {
		Boolean isInitialEulaAccepted = settings.getBoolean(EulaSettings.EulaKey.IS_INITIAL_EULA_ACCEPTED);

		if (isInitialEulaAccepted == null) {
			Preconditions2.throwNpe();
		}

		return isInitialEulaAccepted;
	}

	@Override
	public final void initEulaWorker() {
		EulaSettings eulaSettings = settings;
		// The flag is stored as Gson JSON text ("true") and read back through getBoolean.
		eulaSettings.put(EulaSettings.EulaKey.IS_INITIAL_EULA_ACCEPTED,
				eulaSettings.gson.toJson(Boolean.TRUE, boolean.class));

		EulaManager var1 = this;
		// The observer disposes itself after its first value, so at most one acceptance comes from
		// this refresh.
		var1.refreshLatestEulaVersion(new DisposableObserver() {

			@Override
			public final void onNext(Object value) {
				// Runs for every Result from refreshLatestEulaVersion, success or error, and in
				// both cases copies the stored latest version into accepted.
				acceptLatestEula();
				dispose();
			}

			@Override
			public final void onError(Throwable throwable) {
				Logger2.log("", EulaManager.getTag(), "Eula version worker failed", true);
			}

			@Override
			public final void onComplete() {
			}

		});
	}

	/**
	 * True only when both versions are non-empty and differ: accepted "2" with latest "3" gives
	 * true; accepted "" gives false whatever the latest is.
	 */
	final boolean isEulaVersionChanged() {

		String var1 = this.getAcceptedEulaVersion();
		boolean var2;
		if (!TextUtils.isEmpty(var1)) {

			String var3 = this.settings.getLatestEulaVersion();
			if (!TextUtils.isEmpty(var3)) {
				return !var1.equals(var3);
			}
			var2 = false;
		} else {
			var2 = false;
		}
		return var2;
	}

	@Override
	public final Lifecycle getLifecycle() {
		return (Lifecycle) this.lifecycleRegistry;
	}

	@Override
	public final void setCustomTermAcceptance(final boolean isAccepted) {
		EulaSettings eulaSettings = settings;
		eulaSettings.put(EulaSettings.EulaKey.CUSTOM_TERM_ACCEPTANCE,
				eulaSettings.gson.toJson(Boolean.valueOf(isAccepted), boolean.class));
	}

	@Override
	public final LiveData<Boolean> getCustomTermAcceptance() {
		// Returns EulaSettings' own LiveData, so its values come from that store.
		return (LiveData) this.settings.acceptanceLiveData;
	}

	@Override
	public final LiveData<Boolean> getEulaVersionLiveData() {
		return (LiveData) this.eulaChanged;
	}

	/**
	 * Migrates only when the session needs an upgrade and legacy settings exist; null version
	 * fields are left out so they don't overwrite stored values, and everything is written in one
	 * putAll batch.
	 */
	@Override
	public final void onStateChanged(VpnSession previousState) {
		LegacySettingsData var2 = previousState.getSettings();

		if (previousState.needsUpgrade() && var2 != null) {
			AbstractMap<EulaSettings.EulaKey, Object> var4 = new HashMap<>();

			if (var2.acceptedEulaVersion != null) {
				var4.put(EulaSettings.EulaKey.ACCEPTED_EULA_VERSION, var2.acceptedEulaVersion);
			}

			if (var2.latestEulaVersion != null) {
				var4.put(EulaSettings.EulaKey.LATEST_EULA_VERSION, var2.latestEulaVersion);
			}

			var4.put(EulaSettings.EulaKey.IS_INITIAL_EULA_ACCEPTED, var2.isInitialEulaAccepted);
			var4.put(EulaSettings.EulaKey.CUSTOM_TERM_ACCEPTANCE, var2.customTermAcceptance);
			this.settings.putAll(var4);
		}
	}

	/**
	 * Static accessor so the anonymous observer classes can reach the private TAG.
	 */
	static String getTag() {
		return TAG;
	}
}
