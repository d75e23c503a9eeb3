package app.core;

import androidx.lifecycle.MutableLiveData;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;

import io.reactivex.observers.DisposableObserver;
import kotlin.Unit;

/**
 * The Xiaomi instructions' knowledge-base link from the remote settings (cosmos): each merged
 * values update that carries the link posts it to urlChanges.
 */
public final class ObserveXiaomiKnowledgeBaseUrlChangesInCosmosUseCase {
    public final MutableLiveData<Result<String>> urlChanges = new MutableLiveData<>();
    private final CosmosSyncController cosmos;
    private DisposableObserver<Result<CosmosMergedValues>> observer;

    public ObserveXiaomiKnowledgeBaseUrlChangesInCosmosUseCase(CosmosSyncController cosmos) {
        Preconditions2.checkNotNullParameter(cosmos, "cosmos");
        this.cosmos = cosmos;
    }

    public final void start(Unit parameters) {
        if (this.observer != null) {
            return;
        }
        this.observer = new DisposableObserver<Result<CosmosMergedValues>>() {
            @Override
            public void onNext(Result<CosmosMergedValues> result) {
                if (result instanceof Result.SuccessResult) {
                    CosmosMergedValues values = ((Result.SuccessResult<CosmosMergedValues>) result).data;
                    String link = values != null && values.android != null && values.android.uiSettings != null
                            && values.android.uiSettings.xiaomi != null
                            ? values.android.uiSettings.xiaomi.telteno_xiaomi_instructions_knowledge_base_link : null;
                    if (link != null) {
                        urlChanges.postValue(new Result.SuccessResult<>(link));
                    }
                } else if (result instanceof Result.ErrorResult) {
                    urlChanges.postValue(new Result.ErrorResult<>(((Result.ErrorResult<CosmosMergedValues>) result).exception));
                }
            }

            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onComplete() {
            }
        };
        this.cosmos.subscribeMergedValues(this.observer);
    }

    public final void dispose() {
        if (this.observer != null) {
            this.observer.dispose();
            this.observer = null;
        }
    }
}
