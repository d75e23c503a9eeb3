package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;
import com.telteno.ucf.interfaces.cosmos.CosmosSchema;

import java.util.Date;

import io.reactivex.Observer;

/**
 * Remote settings (cosmos): fetched and written by CosmosWorker; values and schema arrive through
 * the observers.
 */
public interface CosmosSyncController extends VpnStateListener {
     void retrieveSettings(boolean forced);
     void writeSettings(String settingValues, String action);
     void setTenantId(String tenantId);
     void subscribeMergedValues(Observer<Result<CosmosMergedValues>> observer);
     void subscribeSchema(Observer<Result<CosmosSchema>> observer);
     void invalidate();
     Date getLastCheckDate();

     /**
      * Writes the app-control blocking switch (common.applications.control.enabled, as
      * CosmosMergedValues reads it) to the remote settings: AppControlController turns blocking on
      * once the user gave consent.
      */
     default void setAppControlBlocking(boolean enabled) {
          writeSettings("{\"common\":{\"applications\":{\"control\":{\"enabled\":" + enabled + "}}}}", "");
     }
}
