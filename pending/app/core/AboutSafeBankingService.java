package app.core;

import androidx.lifecycle.LiveData;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;

public interface AboutSafeBankingService {
    LiveData<Boolean> enabledLive();

    void info(Observer2<Result<String>> observer2);

    void info(boolean z);

    void message(Observer2<Result<Integer>> observer2);

    void message(boolean z);

    void metadata(Observer2<Result<Unit>> observer2);

    void refresh(Observer2<Result<Unit>> observer2);

    PublishSubject<Result<ProtectionEvent>> protectionEvents();

}
