package app.core;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import androidx.lifecycle.LiveData;
import java.util.concurrent.Executor;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import dagger.Lazy;
import kotlin.Unit;

// copy of Play Core's asset pack manager internals (was ParameterViewModel.AssetPackManagerHolder)
public final class AssetPackManagerHolder {
    public static final ActivationUseCase.LogTag TAG = new ActivationUseCase.LogTag("AssetPackManager");
    private AssetPackFiles.CacheTrimmer cacheTrimmer;
    private Lazy<Extractor> extractorProvider;
    private InstallingFlag installingFlag;
    private Lazy<Executor> executorProvider;

    private AssetPackManagerHolder() {}

    public AssetPackManagerHolder(final AssetPackFiles.CacheTrimmer cacheTrimmer,
                                  final Lazy<Extractor> extractorProvider,
                                  final InstallingFlag installingFlag,
                                  final Lazy<Executor> executorProvider) {
        new Handler(Looper.getMainLooper());
        this.cacheTrimmer = cacheTrimmer;
        this.extractorProvider = extractorProvider;
        this.installingFlag = installingFlag;
        this.executorProvider = executorProvider;
    }

    /**
     * Stores the new state and, when it switches on, runs the extractor and hands its
     * result to a {@link LaunchController.FileCleaner}.
     */
    public final void setInstalling(boolean install) {
        boolean wasInstalling = this.installingFlag.isEnabled();
        ObservableFlag flag = this.installingFlag;
        synchronized (flag) {
            flag.value = install;
            flag.notifyChanged();
        }
        if (install && !wasInstalling) {
            this.extractorProvider
                    .get()
                    .execute()
                    .addSuccessListener(this.executorProvider.get(),
                            new LaunchController.FileCleaner(this.cacheTrimmer))
                    .addFailureListener(this.executorProvider.get(), Executors2.FAILURE_LISTENER);
        }
    }
}
