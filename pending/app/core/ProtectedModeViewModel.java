package app.core;

import android.content.ComponentName;

import app.core.R;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;

public final class ProtectedModeViewModel extends BaseViewModel {
    final DismissAndAdvanceLaunch finishProtectedModeInstructionsUseCase;
    final MutableLiveData<ComponentName> componentNameLiveData;

    public ProtectedModeViewModel(
            ComplianceStatusUseCase initProtectedModeInstructionsUseCase,
            final DismissAndAdvanceLaunch finishProtectedModeInstructionsUseCase
    ) {
        Preconditions2.checkNotNullParameter(initProtectedModeInstructionsUseCase, "initProtectedModeInstructionsUseCase");
        Preconditions2.checkNotNullParameter(finishProtectedModeInstructionsUseCase, "finishProtectedModeInstructionsUseCase");
        this.finishProtectedModeInstructionsUseCase = finishProtectedModeInstructionsUseCase;
        this.componentNameLiveData = new MutableLiveData<>();

        componentNameLiveData.addSource(
                initProtectedModeInstructionsUseCase.launch(Unit.INSTANCE),
                result -> {
                    Preconditions2.checkNotNullExpressionValue(result, "result");
                    R.If.MediaBrowserCompat$CustomActionResultReceiver(
                            result,
                            name -> {
                                componentNameLiveData.setValue(name);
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
