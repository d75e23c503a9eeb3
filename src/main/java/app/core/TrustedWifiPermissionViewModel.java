/*
 * Builds the single-row permission list for location access used by trusted Wi-Fi, and reports the
 * user's choices to telemetry. The constructor links permissionStateResult to the inherited
 * permissionItems through TrustedWifiPermissionStateObserver, then fills permissionStateResult by
 * running the state use case; refresh runs the same use case again. updatePermissionItems turns
 * the stored permissionState into one PermissionItem. Its callbacks are the three nested function
 * references, each bound to this view model. trackingPending links the two tracking methods: an
 * allow press sets it, and the next result report sends one event and clears it.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class TrustedWifiPermissionViewModel extends PermissionViewModelBase {

     /**
      * Starts null. updatePermissionItems treats null like any status other than GRANTED or DENIED
      * and offers the allow action.
      */
     private PermissionState permissionState;

     /**
      * Set by trackAllowedAction and cleared by trackPermissionResult, so each allow press
      * produces at most one granted or not-granted event.
      */
     private boolean trackingPending;

    private final GetTrustedWifiPermissionStateUseCase getTrustedWifiPermissionStateUseCase;

    private final TelemetryReporter tracking;

    private final SetPermissionDeniedUseCase setPermissionDeniedUseCase;

    private final MutableLiveData<Result<PermissionState>> permissionStateResult;

    /**
     * The static accessors let code outside the instance read and replace the private
     * permissionState.
     */
    public static final PermissionState getPermissionState(TrustedWifiPermissionViewModel viewModel) {
        return viewModel.permissionState;
  }

    public static final void setPermissionState(TrustedWifiPermissionViewModel viewModel, PermissionState state) {
        viewModel.permissionState = state;
  }

 public TrustedWifiPermissionViewModel(GetTrustedWifiPermissionStateUseCase getTrustedWifiPermissionStateUseCase,
    TelemetryReporter tracking,
    SetPermissionDeniedUseCase setPermissionDeniedUseCase) {
        Intrinsics.checkNotNullParameter(getTrustedWifiPermissionStateUseCase, "getTrustedWifiPermissionStateUseCase");
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        Intrinsics.checkNotNullParameter(setPermissionDeniedUseCase, "setPermissionDeniedUseCase");
        this.getTrustedWifiPermissionStateUseCase = getTrustedWifiPermissionStateUseCase;
        this.tracking = tracking;
        this.setPermissionDeniedUseCase = setPermissionDeniedUseCase;
        this.permissionStateResult = new MutableLiveData<>();
        // The source must be added before the use case runs, so permissionItems sees the first
        // result.
        permissionItems.addSource((LiveData) this.permissionStateResult, (androidx.lifecycle.Observer)(new TrustedWifiPermissionStateObserver(this)));
        // The use case gets Unit as its input and writes its result into permissionStateResult.
        this.getTrustedWifiPermissionStateUseCase.invoke(Unit.INSTANCE, this.permissionStateResult);
 }

 @Override
 public final void refresh() {
        this.getTrustedWifiPermissionStateUseCase.invoke(Unit.INSTANCE, this.permissionStateResult);
  }

    /**
     * Does nothing unless an allow press is pending. For example, an allow press followed by a
     * denial sends "allowed", then "not granted", and a second report sends nothing.
     */
    public static final void trackPermissionResult(TrustedWifiPermissionViewModel viewModel, boolean granted) {
        if (viewModel.trackingPending) {
            if (granted) {
                viewModel.tracking.track("permissions_view", "trusted_wifi_location_granted_action", null, null, false);
          } else {
                viewModel.tracking.track("permissions_view", "trusted_wifi_location_not_granted_action", null, null, false);
         }

            viewModel.trackingPending = false;
        }
     }

    /**
     * Sends the allowed event at once and arms trackingPending for the next trackPermissionResult
     * call.
     */
    public static final void trackAllowedAction(TrustedWifiPermissionViewModel viewModel) {
        viewModel.tracking.track("permissions_view", "trusted_wifi_location_allowed_action", null, null, false);
        viewModel.trackingPending = true;
  }

    /**
     * Runs when the allow row reports a denial. It passes ACCESS_FINE_LOCATION to
     * setPermissionDeniedUseCase.
     */
    public static final void requestFineLocation(TrustedWifiPermissionViewModel viewModel) {
        viewModel.setPermissionDeniedUseCase.invoke(Permission.ACCESS_FINE_LOCATION);
  }

    public static final void updatePermissionItems(TrustedWifiPermissionViewModel viewModel) {
        MutableLiveData items = viewModel.permissionItems;
        PermissionState state = viewModel.permissionState;
        PermissionItem item;
        // Status is compared with == on possibly null values, so a null state matches neither
        // GRANTED nor DENIED and reaches the final else.
        if ((state != null ? state.status : null) == PermissionStatus.GRANTED) {
            // A granted row has no callbacks, so it offers no action.
            item = new PermissionItem(PermissionType.LOCATION_ACCESS_FOR_TRUSTED_WIFI, PermissionAction.COMPLETED, (Function2)null, (Function1)null, (Function1)null);
       } else {
            PermissionState currentState = viewModel.permissionState;
            if ((currentState != null ? currentState.status : null) == PermissionStatus.DENIED) {
                // The denied row's action, OpenSettingsReference, runs trackAllowedAction just as
                // the allow action does.
                item = new PermissionItem(PermissionType.LOCATION_ACCESS_FOR_TRUSTED_WIFI, PermissionAction.OPEN_SETTINGS, (Function2)(new OpenSettingsReference(viewModel)), (Function1)null, (Function1)null);
           } else {
                // Only this row sets a denial callback, so requestFineLocation can run only while
                // the permission is neither granted nor denied.
                item = new PermissionItem(PermissionType.LOCATION_ACCESS_FOR_TRUSTED_WIFI, PermissionAction.ALLOW_PERMISSION, (Function2)(new AllowLocationReference(viewModel)), (Function1)null, (Function1)(new PermissionDeniedReference(viewModel)));
         }
      }

        // The list always holds exactly one item. Collections.singletonList returns an immutable
        // list, so observers cannot add rows to it.
        List list = Collections.singletonList(item);
        Intrinsics.checkExpressionValueIsNotNull(list, "java.util.Collections.singletonList(element)");
        // setValue is the LiveData main-thread setter, so this method must run on the main thread.
        items.setValue(list);
  }

    /** Reference to onAllowFineLocationButtonPressed used by the allow permission action. */
    static final class AllowLocationReference extends FunctionReference implements Function2 {
        /**
         * Checks both arguments are non-null, then ignores them and calls trackAllowedAction on
         * the bound view model.
         */
        @Override
        public final Object invoke(Object type, Object activity) {
            PermissionType permissionType = (PermissionType) type;
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            Intrinsics.checkNotNullParameter(permissionType, "");
            Intrinsics.checkNotNullParameter(fragmentActivity, "");
            TrustedWifiPermissionViewModel.trackAllowedAction((TrustedWifiPermissionViewModel) receiver);
            return Unit.INSTANCE;
        }

        AllowLocationReference(TrustedWifiPermissionViewModel viewModel) {
            // The arity 2 and the bound receiver are passed to FunctionReference. invoke reads the
            // view model back from receiver.
            super(2, viewModel);
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(TrustedWifiPermissionViewModel.class);
        }

        @Override
        public final String getName() {
            return "onAllowFineLocationButtonPressed";
        }

        @Override
        public final String getSignature() {
            return "onAllowFineLocationButtonPressed(Lcom/example/ui/permission/PermissionType;Landroidx/fragment/app/FragmentActivity;)V";
        }
    }

    /** Reference to onAllowFineLocationButtonPressed used by the open settings action. */
    static final class OpenSettingsReference extends FunctionReference implements Function2 {
        /**
         * Has the same body as AllowLocationReference.invoke and reports the same name and
         * signature.
         */
        @Override
        public final Object invoke(Object type, Object activity) {
            PermissionType permissionType = (PermissionType) type;
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            Intrinsics.checkNotNullParameter(permissionType, "");
            Intrinsics.checkNotNullParameter(fragmentActivity, "");
            TrustedWifiPermissionViewModel.trackAllowedAction((TrustedWifiPermissionViewModel) receiver);
            return Unit.INSTANCE;
        }

        OpenSettingsReference(TrustedWifiPermissionViewModel viewModel) {
            super(2, viewModel);
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(TrustedWifiPermissionViewModel.class);
        }

        @Override
        public final String getName() {
            return "onAllowFineLocationButtonPressed";
        }

        @Override
        public final String getSignature() {
            return "onAllowFineLocationButtonPressed(Lcom/example/ui/permission/PermissionType;Landroidx/fragment/app/FragmentActivity;)V";
        }
    }

    /** Reference to onPermissionDenied. */
    static final class PermissionDeniedReference extends FunctionReference implements Function1 {
        /**
         * Checks the type is non-null, then calls requestFineLocation on the bound view model.
         */
        @Override
        public final Object invoke(Object type) {
            Intrinsics.checkNotNullParameter((PermissionType) type, "");
            TrustedWifiPermissionViewModel.requestFineLocation((TrustedWifiPermissionViewModel) receiver);
            return Unit.INSTANCE;
        }

        PermissionDeniedReference(TrustedWifiPermissionViewModel viewModel) {
            super(1, viewModel);
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(TrustedWifiPermissionViewModel.class);
        }

        @Override
        public final String getName() {
            return "onPermissionDenied";
        }

        @Override
        public final String getSignature() {
            return "onPermissionDenied(Lcom/example/ui/permission/PermissionType;)V";
        }
    }
}
