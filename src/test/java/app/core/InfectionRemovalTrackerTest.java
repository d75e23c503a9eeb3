package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kotlin.Unit;

/** Removing cloud infections: one uninstall after another, the operation done after the last. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InfectionRemovalTrackerTest {

    @Test
    public void operationCompletesOnlyAfterTheLastUninstall() {
        List<io.reactivex.Observer<Result<Integer>>> uninstalls = new ArrayList<>();
        PurchaseController2 uninstaller = new PurchaseController2() {
            @Override public void reset() {}
            @Override public void uninstall(String packageName, io.reactivex.Observer<Result<Integer>> observer) { uninstalls.add(observer); }
            @Override public boolean isUninstallPending() { return !uninstalls.isEmpty(); }
            @Override public LiveData<Result<Unit>> requestDeactivation() { return null; }
        };
        InfectionRemovalTracker tracker = new InfectionRemovalTracker(
                new InfectionScanner(RuntimeEnvironment.getApplication()), uninstaller, null);

        DeleteOperationData data = tracker.deleteFiles(new ArrayList<>(Arrays.asList("com.a", "com.b"))).getValue();
        uninstalls.get(0).onNext(new Result.SuccessResult<>(-1));
        assertEquals(DeleteOperationData.FileDeleteStatus.SUCCESS, data.statuses.get("com.a"));
        assertEquals(DeleteOperationData.FileDeleteStatus.IN_PROGRESS, data.statuses.get("com.b"));
        assertEquals(DeleteOperationData.OperationState.IN_PROGRESS, data.state);

        uninstalls.get(1).onNext(new Result.SuccessResult<>(-1));
        assertEquals(DeleteOperationData.FileDeleteStatus.SUCCESS, data.statuses.get("com.b"));
        assertEquals(DeleteOperationData.OperationState.COMPLETED, data.state);
    }

    @Test
    public void failedUninstallGoesOnToTheNextAndCompletes() {
        List<io.reactivex.Observer<Result<Integer>>> uninstalls = new ArrayList<>();
        PurchaseController2 uninstaller = new PurchaseController2() {
            @Override public void reset() {}
            @Override public void uninstall(String packageName, io.reactivex.Observer<Result<Integer>> observer) { uninstalls.add(observer); }
            @Override public boolean isUninstallPending() { return !uninstalls.isEmpty(); }
            @Override public LiveData<Result<Unit>> requestDeactivation() { return null; }
        };
        InfectionRemovalTracker tracker = new InfectionRemovalTracker(
                new InfectionScanner(RuntimeEnvironment.getApplication()), uninstaller, null);

        DeleteOperationData data = tracker.deleteFiles(new ArrayList<>(Arrays.asList("com.a", "com.b"))).getValue();
        // the user cancels the first uninstall
        uninstalls.get(0).onNext(new Result.SuccessResult<>(0));
        assertEquals(DeleteOperationData.FileDeleteStatus.ERROR, data.statuses.get("com.a"));
        assertEquals(2, uninstalls.size());

        uninstalls.get(1).onNext(new Result.SuccessResult<>(-1));
        assertEquals(DeleteOperationData.FileDeleteStatus.SUCCESS, data.statuses.get("com.b"));
        assertEquals(DeleteOperationData.OperationState.COMPLETED, data.state);
    }
}
