package app.core;

import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;

import io.reactivex.Observer;

/**
 * Doorman service discovery: the service URLs, headers and params of the backends (DIS, cosmos,
 * push...) and the licence state. Subscribers get the latest answer and every later one.
 */
public interface DoormanServicesListener {
     void subscribe(Observer<Result<DoormanServicesJSON>> observer);

     /**
      * Starts the periodic licence-information check and asks for the services once.
      */
     void startServices();

     /**
      * Asks doorman for the services again (new tokens, e.g. after a JWT expired).
      */
     void refresh();
}
