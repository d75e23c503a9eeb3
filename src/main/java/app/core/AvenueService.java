/*
 * Exposes the provisioned sublicense as LiveData, either bare or Result-wrapped, plus refresh.
 */
package app.core;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.avenue.ProvisionSublicense;

public interface AvenueService {
    LiveData<ProvisionSublicense> sublicense();

    LiveData<Result<ProvisionSublicense>> sublicenseLive();

    void refresh();
}
