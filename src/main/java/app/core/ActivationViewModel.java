/*
 * Merges four asynchronous result streams (activation, provisioning finish, VPN service info and
 * token set) into one ActivationState LiveData, and derives a screen step index from that state.
 * The constructor attaches every source before it starts the activation, provisioning-finish and
 * VPN-info use cases, so their first results already have an observer. A successful VPN-info
 * result is handed on to setTokenUseCase, and that chain's outcome comes back through the
 * token-set stream. A static helper checks an email and password pair on its own.
 */
package app.core;

import android.content.Context;

import app.core.R;
import androidx.core.util.PatternsCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.telteno.ucf.interfaces.provisioning.VpnServiceInfoData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class ActivationViewModel extends BaseViewModel {
   final Context context;
   final ActivationUseCase activationUseCase;
   private final ActivationController provisioningFinishUseCase;
   private final VpnParametersHandler setTokenUseCase;
   private final StartupStateResolver advanceToNextLaunchTargetUseCase;
   final NavigateManuallyUseCase navigateManually;
   /**
    * Starts at 0 and is driven only by state; MediatorLiveData runs its source observers only
    * while it has an active observer, so nothing here updates unless a screen observes stepIndex
    * or state.
    */
   final MediatorLiveData<Integer> stepIndex;
   /**
    * Has no value until the first source emits; every callback writes it with postValue, so
    * changes reach observers later on the main thread, not at once.
    */
   final MediatorLiveData<ActivationViewModel.ActivationState> state;

   public ActivationViewModel(Context context, ActivationUseCase activationUseCase, ActivationController provisioningFinishUseCase, VpnServiceController vpnServiceInfoUseCase, TokenRefresher2 tokenSetUseCase, VpnParametersHandler setTokenUseCase, StartupStateResolver advanceToNextLaunchTargetUseCase, NavigateManuallyUseCase navigateManually) {
      super();
      this.context = context;
      this.activationUseCase = activationUseCase;
      this.provisioningFinishUseCase = provisioningFinishUseCase;
      this.setTokenUseCase = setTokenUseCase;
      this.advanceToNextLaunchTargetUseCase = advanceToNextLaunchTargetUseCase;
      this.navigateManually = navigateManually;
      MediatorLiveData<Integer> stepIndex = new MediatorLiveData<>();
      stepIndex.setValue(0);
      this.stepIndex = stepIndex;
      this.state = new MediatorLiveData<>();
      // a refused activation (state ERROR) is the screens' error code 1
      stepIndex.addSource(this.state, new Observer<ActivationViewModel.ActivationState>() {
         @Override
         public void onChanged(ActivationViewModel.ActivationState activationState) {
            // States other than ERROR leave the index as it is, so this observer never moves it
            // back from 1 to 0.
            if (activationState == ActivationViewModel.ActivationState.ERROR) {
               stepIndex.setValue(1);
            }
         }
      });
      Logger2.log("I", "ActivationViewModel", "init", true);
      // Each stream's result goes to the same helper with three callbacks: one taking the success
      // payload, one taking an Exception, and a no-argument one that does nothing. Here success
      // means START_ACTIVATION and an exception means ERROR.
      this.state.addSource(activationUseCase.getActivationResult(), new Observer<Result>() {
         @Override
         public void onChanged(Result result) {
            R.If.MediaBrowserCompat$CustomActionResultReceiver(result, new Function1<Unit, Unit>() {
               @Override
               public Unit invoke(Unit it) {
                  Logger2.log("I", "ActivationViewModel", "Start activation", true);
                  ActivationViewModel.this.state.postValue(ActivationViewModel.ActivationState.START_ACTIVATION);
                  return Unit.INSTANCE;
               }
            }, new Function1<Exception, Unit>() {
               @Override
               public Unit invoke(Exception it) {
                  Logger2.log("E", "ActivationViewModel", "Finish error: " + it, true);
                  ActivationViewModel.this.state.postValue(ActivationViewModel.ActivationState.ERROR);
                  return Unit.INSTANCE;
               }
            }, new Function0<Unit>() {
               @Override
               public Unit invoke() {
                  return Unit.INSTANCE;
               }
            });
         }
      });
      // On success this callback reports no state and just asks the resolver for the next launch
      // target with TRUE; its returned LiveData is given back to the helper. Only a failure
      // changes state, to ERROR.
      this.state.addSource(provisioningFinishUseCase.liveData, new Observer<Result>() {
         @Override
         public void onChanged(Result result) {
            R.If.MediaBrowserCompat$CustomActionResultReceiver(result, new Function1<Unit, LiveData<Result<ScreenView>>>() {
               @Override
               public LiveData<Result<ScreenView>> invoke(Unit it) {
                  Logger2.log("I", "ActivationViewModel", "Advance to next launch target", true);
                  return ActivationViewModel.this.advanceToNextLaunchTargetUseCase.launch(Boolean.TRUE);
               }
            }, new Function1<Exception, Unit>() {
               @Override
               public Unit invoke(Exception it) {
                  ActivationViewModel.this.state.postValue(ActivationViewModel.ActivationState.ERROR);
                  return Unit.INSTANCE;
               }
            }, new Function0<Unit>() {
               @Override
               public Unit invoke() {
                  return Unit.INSTANCE;
               }
            });
         }
      });
      this.state.addSource(vpnServiceInfoUseCase.liveData, new Observer<Result>() {
         @Override
         public void onChanged(Result result) {
            R.If.MediaBrowserCompat$CustomActionResultReceiver(result, new Function1<VpnServiceInfoData, LiveData<Result<Unit>>>() {
               @Override
               public LiveData<Result<Unit>> invoke(VpnServiceInfoData data) {
                  // A null payload counts as nothing to do: state stays unchanged, no token push
                  // starts, and null is returned.
                  LiveData<Result<Unit>> licVpnParameterPush = null;
                  if (data != null) {
                     Logger2.log("I", "ActivationViewModel", "Activate vpn service", true);
                     ActivationViewModel.this.state.postValue(ActivationViewModel.ActivationState.START_ACTIVATION);
                     // The VPN info goes on to setTokenUseCase.
                     licVpnParameterPush = ActivationViewModel.this.setTokenUseCase.launch(data);
                  }

                  return licVpnParameterPush;
               }
            }, new Function1<Exception, Unit>() {
               @Override
               public Unit invoke(Exception it) {
                  ActivationViewModel.this.state.postValue(ActivationViewModel.ActivationState.ERROR);
                  return Unit.INSTANCE;
               }
            }, new Function0<Unit>() {
               @Override
               public Unit invoke() {
                  return Unit.INSTANCE;
               }
            });
         }
      });
      this.state.addSource(tokenSetUseCase.liveData, new Observer<Result>() {
         @Override
         public void onChanged(Result result) {
            R.If.MediaBrowserCompat$CustomActionResultReceiver(result, new Function1<ProvisioningResult, Unit>() {
               @Override
               public Unit invoke(ProvisioningResult it) {
                  // Any value other than SUCCESS is an error, and SUCCESS posts nothing, so state
                  // keeps whatever an earlier stream set.
                  if (it != ProvisioningResult.SUCCESS) {
                     ActivationViewModel.this.state.postValue(ActivationViewModel.ActivationState.ERROR);
                  }

                  return Unit.INSTANCE;
               }
            }, new Function1<Exception, Unit>() {
               @Override
               public Unit invoke(Exception it) {
                  ActivationViewModel.this.state.postValue(ActivationViewModel.ActivationState.ERROR);
                  return Unit.INSTANCE;
               }
            }, new Function0<Unit>() {
               @Override
               public Unit invoke() {
                  return Unit.INSTANCE;
               }
            });
         }
      });
      // The start calls come last because the sources above must already be attached;
      // tokenSetUseCase is not started here and only observed.
      this.activationUseCase.start(null);
      provisioningFinishUseCase.execute(Unit.INSTANCE);
      vpnServiceInfoUseCase.execute(Unit.INSTANCE);
   }

   /**
    * Each static accessor gives back one private field of the given instance so that outside code
    * can reach it.
    */
   public static final StartupStateResolver access$getAdvanceToNextLaunchTargetUseCase$p(ActivationViewModel $this) {
      return $this.advanceToNextLaunchTargetUseCase;
   }

   public static final MediatorLiveData access$getState$p(ActivationViewModel $this) {
      return $this.state;
   }

   public static final VpnParametersHandler access$getSetTokenUseCase$p(ActivationViewModel $this) {
      return $this.setTokenUseCase;
   }

   public static boolean isValidCredentials(String email, String password) {
      boolean emailValid = email.length() != 0 && PatternsCompat.EMAIL_ADDRESS.matcher(email).matches();
      boolean valid = false;
      if (password.length() != 0) {
         // At least eight ASCII letters or digits.
         Regex passwordPattern = new Regex("[A-Za-z0-9]{8,}");
         if (passwordPattern.matches(password)) {
            valid = emailValid;
         }
      }

      return valid;
   }

   /**
    * Only two states exist, so success after an error is never reported back as a state of its
    * own.
    */
   public static enum ActivationState {
      START_ACTIVATION,
      ERROR;
   }
}
