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
     * A null answer (no body, request failed) leaves the last one in place. The subscribers get it
     * on the main thread (they observe LiveData and move lifecycles), not on DoormanWorker's.
     */
    public static void updateServices(DoormanServicesJSON doormanServicesJSON) {
        if (doormanServicesJSON != null) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() ->
                    services.onNext(new Result.SuccessResult<DoormanServicesJSON>(doormanServicesJSON)));
        }
    }

    public static void subscribe(Observer<Result<DoormanServicesJSON>> observer) {
        services.subscribe(observer);
    }
}
