package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;
import com.telteno.ucf.interfaces.cosmos.CosmosSchema;

import java.util.Date;
import androidx.lifecycle.Observer;

/**
 * Fetched values and schema arrive through the observer callback rather than as return values.
 */
public interface CosmosSyncController extends VpnStateListener {
     void fetchValues(Observer<Result<CosmosMergedValues>> callback);
     void fetchSchema(Observer<Result<CosmosSchema>> callback);
     void putValue(String key, String value);
     void deleteValue(String key);
     Date lastSyncDate();
     void sync();
     void sync(boolean upload);
}
