package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.telteno.ucf.interfaces.avenue.ProvisionSublicense;

import kotlin.Unit;

/**
 * After the VPN upsell purchase: asks for the privacy (VPN) sublicense and tells whether it came
 * (purchaseState: loading, then true when a sublicense was provisioned, false when none).
 */
public final class ObserveVpnPurchasedUseCase extends RequestProcessor<Unit, Boolean> {
    public final MediatorLiveData<Result<Boolean>> purchaseState = liveData;
    private final SublicenseSource sublicenseSource;
    private LiveData<Result<ProvisionSublicense>> source;

    public ObserveVpnPurchasedUseCase(SublicenseSource sublicenseSource) {
        Preconditions2.checkNotNullParameter(sublicenseSource, "sublicenseSource");
        this.sublicenseSource = sublicenseSource;
    }

    @Override
    public final void execute(Unit parameters) {
        if (this.source != null) {
            this.purchaseState.removeSource(this.source);
        }
        this.source = this.sublicenseSource.getProvisionLiveData();
        this.purchaseState.setValue((Result) Result.LoadingResult.INSTANCE);
        this.purchaseState.addSource(this.source, new Observer<Result<ProvisionSublicense>>() {
            @Override
            public void onChanged(Result<ProvisionSublicense> result) {
                if (result instanceof Result.SuccessResult) {
                    purchaseState.setValue(new Result.SuccessResult<Boolean>(((Result.SuccessResult<ProvisionSublicense>) result).data != null));
                } else if (result instanceof Result.ErrorResult) {
                    purchaseState.setValue(new Result.ErrorResult<Boolean>(((Result.ErrorResult<ProvisionSublicense>) result).exception));
                }
            }
        });
        this.sublicenseSource.requestSublicense();
    }
}
