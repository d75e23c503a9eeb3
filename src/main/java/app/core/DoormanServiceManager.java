package app.core;

import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;

import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Hands the service information that DoormanWorker received on to the subscribers of the
 * DoormanServicesListener (DIS status upload, cosmos, push registration). The latest answer is
 * kept and given to each new subscriber.
 */
public final class DoormanServiceManager {
    public static final DoormanServiceManager INSTANCE = new DoormanServiceManager();

    private static final BehaviorSubject<Result<DoormanServicesJSON>> services = BehaviorSubject.create();

    private DoormanServiceManager() {
    }

    /**
     * A null answer (no body, request failed) leaves the last one in place.
     */
    public static void updateServices(DoormanServicesJSON doormanServicesJSON) {
        if (doormanServicesJSON != null) {
            services.onNext(new Result.SuccessResult<DoormanServicesJSON>(doormanServicesJSON));
        }
    }

    public static void subscribe(Observer<Result<DoormanServicesJSON>> observer) {
        services.subscribe(observer);
    }
}
