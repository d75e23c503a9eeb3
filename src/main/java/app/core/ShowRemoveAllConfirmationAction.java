/*
 * A no-argument callback bound to one ScanDetailsFragment. Invoking it posts Unit to that
 * fragment's view model refresh LiveData and returns Unit. It is handed to the remove-all
 * confirmation dialog.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Function0 action that posts the "Remove all" request.
 */
final class ShowRemoveAllConfirmationAction extends Lambda implements Function0 {
    private ScanDetailsFragment fragment;

    @Override
    public final Object invoke() {
        ScanDetailsFragment.getViewModel(this.fragment).refresh.setValue(Unit.INSTANCE);

        return Unit.INSTANCE;
    }

    ShowRemoveAllConfirmationAction(ScanDetailsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

}
