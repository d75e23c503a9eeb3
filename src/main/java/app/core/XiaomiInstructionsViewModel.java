/*
 * Keeps the injected use cases for later calls, mirrors URL results from the observe use case into
 * urlLiveData, and builds tracking events tagged with an instruction kind. The constructor
 * attaches the URL source to the mediator before calling start. The mediator forwards values only
 * while urlLiveData has an active observer. instructionsJson maps each InstructionKind to a fixed
 * key through instructionTypeKey, and canHandleIntent answers whether any activity is listed for
 * an intent.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import app.core.R;
import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONObject;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;

public final class XiaomiInstructionsViewModel extends BaseViewModel {
    /**
     * Holds the latest string passed to the first callback below. LiveData keeps only the newest
     * value, so URLs emitted before anything observes collapse to the last one.
     */
    final androidx.lifecycle.MediatorLiveData<String> urlLiveData;
    final OpenLinkUseCase openLinkUseCase;
    final NavigateManuallyUseCase navigateManuallyUseCase;
    final StartupStateResolver advanceToNextLaunchTargetUseCase;
    final BooleanFlagAction setXiaomiGenericInstructionsShownUseCase;
    final SetXiaomiFamilyRulesOrFinderInstructionsShownUseCase setXiaomiFamilyRulesOrFinderInstructionsShownUseCase;
    final TelemetryReporter tracking;

    public XiaomiInstructionsViewModel(
            TelemetryReporter tracking,
            OpenLinkUseCase openLinkUseCase,
            BooleanFlagAction setXiaomiGenericInstructionsShownUseCase,
            SetXiaomiFamilyRulesOrFinderInstructionsShownUseCase setXiaomiFamilyRulesOrFinderInstructionsShownUseCase,
            StartupStateResolver advanceToNextLaunchTargetUseCase,
            NavigateManuallyUseCase navigateManuallyUseCase,
            ObserveXiaomiKnowledgeBaseUrlChangesInCosmosUseCase observeXiaomiKnowledgeBaseUrlChangesInCosmosUseCase
    ) {
        Preconditions2.checkNotNullParameter(tracking, "tracking");
        Preconditions2.checkNotNullParameter(openLinkUseCase, "openLinkUseCase");
        Preconditions2.checkNotNullParameter(setXiaomiGenericInstructionsShownUseCase, "setXiaomiGenericInstructionsShownUseCase");
        Preconditions2.checkNotNullParameter(setXiaomiFamilyRulesOrFinderInstructionsShownUseCase, "setXiaomiFamilyRulesOrFinderInstructionsShownUseCase");
        Preconditions2.checkNotNullParameter(advanceToNextLaunchTargetUseCase, "advanceToNextLaunchTargetUseCase");
        Preconditions2.checkNotNullParameter(navigateManuallyUseCase, "navigateManuallyUseCase");
        Preconditions2.checkNotNullParameter(observeXiaomiKnowledgeBaseUrlChangesInCosmosUseCase, "observeXiaomiKnowledgeBaseUrlChangesInCosmosUseCase");
        this.tracking = tracking;
        this.openLinkUseCase = openLinkUseCase;
        this.setXiaomiGenericInstructionsShownUseCase = setXiaomiGenericInstructionsShownUseCase;
        this.setXiaomiFamilyRulesOrFinderInstructionsShownUseCase = setXiaomiFamilyRulesOrFinderInstructionsShownUseCase;
        this.advanceToNextLaunchTargetUseCase = advanceToNextLaunchTargetUseCase;
        this.navigateManuallyUseCase = navigateManuallyUseCase;
        this.urlLiveData = new androidx.lifecycle.MediatorLiveData<>();

        this.urlLiveData.addSource(
                (LiveData) observeXiaomiKnowledgeBaseUrlChangesInCosmosUseCase.urlChanges,
                result -> {
                    Preconditions2.checkNotNullExpressionValue(result, "url");
                    // The first callback null-checks its argument and stores it as a String. The
                    // second only null-checks its argument, so urlLiveData keeps its previous
                    // value, and the third does nothing.
                    R.If.MediaBrowserCompat$CustomActionResultReceiver(
                            result,
                            s -> {
                                Preconditions2.checkNotNullParameter(s, "");
                                this.urlLiveData.setValue((String) s);
                                return Unit.INSTANCE;
                            },
                            error -> {
                                Preconditions2.checkNotNullParameter(error, "");
                                return Unit.INSTANCE;
                            },
                            () -> Unit.INSTANCE
                    );
                }
        );
        // Runs after addSource, so urlChanges is already attached to the mediator when start is
        // invoked.
        observeXiaomiKnowledgeBaseUrlChangesInCosmosUseCase.start(Unit.INSTANCE);
    }

    /**
     * Builds a tracking event whose xiaomi_instructions_type entry is the key for the given kind;
     * for FINDER the value is xiaomi_instructions_finder.
     */
    public final JSONObject instructionsJson(InstructionKind instructionType) {
        Preconditions2.checkNotNullParameter(instructionType, "instructionType");
        return this.tracking.createEvent(
                "xiaomi_instructions_type", instructionTypeKey(instructionType)
        );
    }

    public static boolean canHandleIntent(Context context, Intent intent) {
        Preconditions2.checkNotNullParameter(context, "context");
        Preconditions2.checkNotNullParameter(intent, "intent");
        // Returns true when the package manager query lists at least one activity for the intent,
        // so a caller can check before starting it.
        return !ComponentHelper.queryActivities(context.getPackageManager(), intent).isEmpty();
    }

    private static String instructionTypeKey(InstructionKind type) {
        // A null type throws NullPointerException at the switch. The default branch throws only
        // for a constant not listed here, so each new InstructionKind needs its own case.
        switch (type) {
            case GENERIC:
                return "xiaomi_instructions_generic";
            case FAMILY_RULES:
                return "xiaomi_instructions_family_rules";
            case FINDER:
                return "xiaomi_instructions_finder";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public enum InstructionKind {
            GENERIC,
            FAMILY_RULES,
            FINDER
        }
}
