/*
 * Forwards each non-null FreaGroupData from the observed LiveData into the view model's result
 * LiveData as a success, then runs the view model's subscription checker with Unit.
 */
package app.core;

import com.telteno.ucf.interfaces.frea.FreaGroupData;

import kotlin.Unit;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Observer;

final class FreaGroupObserver implements Observer {
    private FreaGroupViewModel viewModel;

    FreaGroupObserver(FreaGroupViewModel freaGroupViewModel) {
        this.viewModel = freaGroupViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        FreaGroupData freaGroupData = (FreaGroupData) obj;
        // Null emissions are ignored, so the result keeps its last value and the checker does not
        // run.
        if (freaGroupData != null) {
            FreaGroupViewModel.access$getResultLiveData$p(this.viewModel).setValue(new Result.SuccessResult(freaGroupData));
            FreaGroupViewModel.access$getSubscriptionInfoChecker$p(this.viewModel).invoke(Unit.INSTANCE);
        }
    }
}
