package app.core;

import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;
import androidx.lifecycle.Observer;

/**
 * Services load either from an auth token or with an observer that receives the result.
 */
public interface DoormanServicesListener {
     void loadServices(String authToken);

     void loadServices(Observer<Result<DoormanServicesJSON>> future);
     void clear();
}
