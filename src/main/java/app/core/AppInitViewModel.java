/*
 * Starts application initialization and republishes its outcome through the inherited resultData.
 * The initialize method first runs the background-restriction notifier, then launches either the
 * reset task or the consent-sync action, chosen by params.shouldReset. The LiveData that the
 * launch returns is added as a source of resultData, with an InitResultObserver attached. That
 * observer and its helper callbacks reach this view model's private init state and its result
 * holder only through the static accessors getInitState and getResultData.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;

import java.util.HashMap;
import java.util.List;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.TransportContext;
import kotlin.Unit;

public final class AppInitViewModel extends RequestProcessor {

    // Key used by decode(char[])
    private static long decodeKey;
    private final InitStatusSource initStatusSource;
    private final BackgroundRestrictionNotifier backgroundRestrictionNotifier;
    private final ConsentSyncAction consentSyncAction;
    private final AppResetTask appResetTask;

    /**
     * Each collaborator is checked against null before any field is assigned.
     */
    public AppInitViewModel(InitStatusSource initStatusSource, AppResetTask appResetTask, ConsentSyncAction consentSyncAction, BackgroundRestrictionNotifier backgroundRestrictionNotifier) {
        Preconditions2.checkParameterNotNull(initStatusSource, "appInitState");
        Preconditions2.checkParameterNotNull(appResetTask, "resetUseCase");
        Preconditions2.checkParameterNotNull(consentSyncAction, "upgradeUseCase");
        Preconditions2.checkParameterNotNull(backgroundRestrictionNotifier, "checkBackgroundRestrictionUseCase");
        this.initStatusSource = initStatusSource;
        this.appResetTask = appResetTask;
        this.consentSyncAction = consentSyncAction;
        this.backgroundRestrictionNotifier = backgroundRestrictionNotifier;
    }

    static {
        initDecodeKey();
    }

    /**
     * Static accessors let InitCompletedCallback and InitFailedCallback reach the init state, and
     * let InitResultObserver and RemoveSourceTask reach resultData, from outside this class.
     */
    public static final InitStatusSource getInitState(AppInitViewModel viewModel) {
        return viewModel.initStatusSource;
    }

    public static final MediatorLiveData getResultData(AppInitViewModel viewModel) {
        return viewModel.resultData;
    }

    /**
     * Entry point from the processor base class; the cast throws ClassCastException unless params
     * is an InitUseCaseParams.
     */
    @Override
    public final void execute(Object params) {
        initialize((InitUseCaseParams) params);
    }

    public final void initialize(InitUseCaseParams params) {
        Preconditions2.checkParameterNotNull(params, "params");
        // The decoded value is not used
        decode(new char[]{}).intern();
        // The restriction check runs on every call, before either task is launched.
        this.backgroundRestrictionNotifier.invoke(Unit.INSTANCE);
        // When shouldReset is true, the reset task is launched; when it is false, the consent sync
        // is launched. Both receive Unit and return the LiveData to observe.
        LiveData data = !params.shouldReset ? this.consentSyncAction.launch(Unit.INSTANCE) : this.appResetTask.launch(Unit.INSTANCE);
        // Each call registers the returned LiveData with a fresh observer that holds both this
        // view model and that LiveData, so the observer can later detach exactly this source.
        resultData.addSource(data, (Observer) new InitResultObserver(this, data));
    }

    // Decodes an obfuscated string; the first four decoded chars are a seed and are not returned
    private static String decode(char[] data) {
        char[] chars = CharDecoder.decode(decodeKey, data);
        if (chars.length < 4) {
            return "";
        }
        for (int index = 4; index < chars.length; index++) {
            long mixed = chars[index] ^ chars[index % 4];
            long offset = index - 4;
            chars[index] = (char) (int) (mixed ^ offset * decodeKey);
        }
        return new String(chars, 4, chars.length - 4);
    }

    static void initDecodeKey() {
        decodeKey = -8472109445930732959L;
    }
}
