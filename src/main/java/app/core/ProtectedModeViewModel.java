/*
 * Turns two inputs into one observable stream. The value from the init use case, launched once at
 * construction, becomes the component name, and each value set on continueClicks runs the finish
 * use case. Both are sources of a single MediatorLiveData, which forwards source values only while
 * it has an active observer, so neither handler runs until something observes componentName.
 */
package app.core;

import android.content.ComponentName;

import app.core.R;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;

public final class ProtectedModeViewModel extends BaseViewModel {
    final DismissAndAdvanceLaunch finishProtectedModeInstructionsUseCase;
    final MediatorLiveData<ComponentName> componentNameLiveData;
    /** The screen's names: the vendor component to open (null: general settings) and the continue button's clicks. */
    final LiveData<ComponentName> componentName;
    final MutableLiveData<Unit> continueClicks = new MutableLiveData<>();

    public ProtectedModeViewModel(
            ComplianceStatusUseCase initProtectedModeInstructionsUseCase,
            final DismissAndAdvanceLaunch finishProtectedModeInstructionsUseCase
    ) {
        Preconditions2.checkNotNullParameter(initProtectedModeInstructionsUseCase, "initProtectedModeInstructionsUseCase");
        Preconditions2.checkNotNullParameter(finishProtectedModeInstructionsUseCase, "finishProtectedModeInstructionsUseCase");
        this.finishProtectedModeInstructionsUseCase = finishProtectedModeInstructionsUseCase;
        this.componentNameLiveData = new MediatorLiveData<>();
        // Exposes the same mediator under the read-only LiveData type, so outside code can observe
        // it but cannot set it.
        this.componentName = componentNameLiveData;
        // continue: record the instructions as seen, then advance the start-up flow
        componentNameLiveData.addSource(continueClicks, click -> finishProtectedModeInstructionsUseCase.invoke(Unit.INSTANCE));

        componentNameLiveData.addSource(
                initProtectedModeInstructionsUseCase.launch(Unit.INSTANCE),
                result -> {
                    Preconditions2.checkNotNullExpressionValue(result, "result");
                    // The first callback stores its argument as a ComponentName. The second only
                    // null-checks its argument and leaves the current value as it is, and the
                    // third does nothing.
                    R.If.MediaBrowserCompat$CustomActionResultReceiver(
                            result,
                            name -> {
                                componentNameLiveData.setValue((ComponentName) name);
                                return Unit.INSTANCE;
                            },
                            error -> {
                                Preconditions2.checkNotNullParameter(error, "");
                                return Unit.INSTANCE;
                            },
                            () -> Unit.INSTANCE);
                });
    }
}
