package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import androidx.lifecycle.LiveData;
import com.google.android.play.core.splitinstall.SplitInstallException;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.tasks.Task;
import kotlin.Unit;

// copy of Play Core's fake split install manager (was PermissionGate.InstallStateListenerRegistry)
public final class InstallStateListenerRegistry implements SplitInstallManager {
    public static final long TIMEOUT_MS;
    private Handler mainHandler;
    AtomicReference<ProfileConfig> profileRef;
    Set<String> installedLanguages;
    Set<String> extraLanguages;
    AtomicBoolean inProgress;
    ListenerHolder<ProfileConfig> listeners;
    Context context;
    public File splitDir;
    private SplitInfoProvider.Builder installConfig;
    private LocaleInfoFunction.LocaleLister localeLister;
    Executor executor;
    RefreshEulaUseCase.SplitApkInstaller eulaRequest;

    static {
        TIMEOUT_MS = TimeUnit.SECONDS.toMillis(1);
    }

    private InstallStateListenerRegistry() {}

    public InstallStateListenerRegistry(Context context, File splitDir) throws PackageManager.NameNotFoundException {
        Executor backgroundExecutor = SplitExecutors.backgroundExecutor();
        SplitInfoProvider.Builder builder = new SplitInfoProvider.Builder(context, context.getPackageName());
        LocaleInfoFunction.LocaleLister lister = new LocaleInfoFunction.LocaleLister(context);
        SetCustomTermAcceptedUseCase.SplitStore splitStore = new SetCustomTermAcceptedUseCase.SplitStore(context, new ObserveFinderActiveUseCase.ApkInstaller(context));
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.profileRef = new AtomicReference<>();
        this.installedLanguages = Collections.synchronizedSet(new HashSet<>());
        this.extraLanguages = Collections.synchronizedSet(new HashSet<>());
        this.inProgress = new AtomicBoolean(false);
        this.listeners = new ListenerHolder<>();
        this.context = context;
        this.splitDir = splitDir;
        this.installConfig = builder;
        this.localeLister = lister;
        ObserveFinderActiveUseCase.ApkInstaller apkInstaller = new ObserveFinderActiveUseCase.ApkInstaller(context);
        this.executor = backgroundExecutor;
        this.eulaRequest = new RefreshEulaUseCase.SplitApkInstaller(context, this.executor, splitStore, apkInstaller);
    }

    // Single compare-and-set attempt; returns null when another update won the race.
    private ProfileConfig updateProfile(SessionStateTransformer sessionStateTransformer) {
        ProfileConfig profileConfig = this.profileRef.get();
        ProfileConfig profileConfig2 = sessionStateTransformer.transform(profileConfig);
        return !this.profileRef.compareAndSet(profileConfig, profileConfig2) ? null : profileConfig2;
    }

    final boolean updateAndNotify(int i, int i2, Long l, Long l2, List<String> currentModuleNames, Integer targetSplitNamesSize, List<String> pendingLanguages) {
        ProfileConfig profileConfig = updateProfile(new MiuiPromptGate.ProfileConfigMerger(targetSplitNamesSize, i, i2, l, l2, currentModuleNames, pendingLanguages));
        if (profileConfig != null) {
            this.mainHandler.post(new HuaweiIntroductionCheckUseCase.ListenerNotifier(this, profileConfig));
            return true;
        }
        return false;
    }

    @Override
    public final Set<String> getInstalledLanguages() {
        return new HashSet<>(this.installedLanguages);
    }

    @Override
    public final void register(SplitSessionStateListener splitSessionStateListener) {
        synchronized (this.listeners) {
            this.listeners.listeners.add(splitSessionStateListener);
        }
    }

    @Override
    public final Task<Integer> startInstall(SplitInstallRequest splitInstallRequest) {
        int sessionId;
        try {
            ProfileConfig profileConfig = updateProfile(new ChromeBrowserCheck.InstallStateFilter(splitInstallRequest));
            if (profileConfig == null) {
                return app.core.R.Tasks.failed(new SplitInstallException(-100));
            }
            sessionId = profileConfig.getVersion();
        } catch (SplitInstallException e) {
            return app.core.R.Tasks.failed(e);
        }
        List<String> languages = new ArrayList<>();
        for (Locale language : splitInstallRequest.languages) {
            languages.add(language.getLanguage());
        }
        Set<String> hashSet = new HashSet<>();
        List<File> arrayList2 = new ArrayList<>();
        File[] listFiles = this.splitDir.listFiles();
        if (listFiles == null) {
            return app.core.R.Tasks.failed(new SplitInstallException(-5));
        }
        long j = 0L;
        for (File file : listFiles) {
            String nameOf = ApkNames.nameOf(file);
            String moduleName = nameOf.split("\\.config\\.", 2)[0];
            selected:
            {
                if (splitInstallRequest.moduleNames.contains(moduleName)) {
                    String str = nameOf.split("\\.config\\.", 2)[0];
                    Set<String> hashSet2 = new HashSet<>(this.localeLister.getInstalledLanguages());
                    PurchaseStatusController.ProductMap productMap2 = this.installConfig.getProductMap();
                    if (productMap2 == null) {
                        throw new IllegalStateException("Language information could not be found. Make sure you are using the target application context, not the tests context, and the app is built as a bundle.");
                    }
                    Map<String, Set<String>> lookup2 = productMap2.lookup(Arrays.asList(new String[]{str}));
                    Set<String> hashSet3 = new HashSet<>();
                    for (Set<String> splits : lookup2.values()) {
                        hashSet3.addAll(splits);
                    }
                    Set<String> hashSet4 = new HashSet<>();
                    for (String language : hashSet2) {
                        if (language.contains("_")) {
                            language = language.split("_", -1)[0];
                        }
                        hashSet4.add(language);
                    }
                    hashSet4.addAll(this.extraLanguages);
                    hashSet4.addAll(languages);
                    Set<String> hashSet5 = new HashSet<>();
                    for (Map.Entry<String, Set<String>> entry : lookup2.entrySet()) {
                        if (hashSet4.contains(entry.getKey())) {
                            hashSet5.addAll(entry.getValue());
                        }
                    }
                    if (!hashSet3.contains(nameOf) || hashSet5.contains(nameOf)) {
                        break selected;
                    }
                }
                List<Locale> requestedLocales = splitInstallRequest.languages;
                List<String> arrayList3 = new ArrayList<>(this.installedLanguages);
                arrayList3.addAll(Arrays.asList(new String[]{"", "base"}));
                PurchaseStatusController.ProductMap productMap = this.installConfig.getProductMap();
                if (productMap == null) {
                    throw new IllegalStateException("Language information could not be found. Make sure you are using the target application context, not the tests context, and the app is built as a bundle.");
                }
                Map<String, Set<String>> lookup = productMap.lookup(arrayList3);
                boolean matched = false;
                for (Locale locale : requestedLocales) {
                    if (lookup.containsKey(locale.getLanguage()) && lookup.get(locale.getLanguage()).contains(nameOf)) {
                        matched = true;
                        break;
                    }
                }
                if (!matched) {
                    continue;
                }
            }
            j += file.length();
            hashSet.add(ApkNames.nameOf(file));
            arrayList2.add(file);
        }
        if (!hashSet.containsAll(new HashSet<>(splitInstallRequest.moduleNames))) {
            return app.core.R.Tasks.failed(new SplitInstallException(-2));
        }
        List<String> moduleNames = splitInstallRequest.moduleNames;
        Integer valueOf = sessionId;
        updateAndNotify(1, 0, Long.valueOf(0L), Long.valueOf(j), moduleNames, valueOf, languages);
        this.executor.execute(new LocalSplitInstall.InstallTask(this, arrayList2, languages));
        return app.core.R.Tasks.forResult(valueOf);
    }

    @Override
    public final void unregister(SplitSessionStateListener splitSessionStateListener) {
        synchronized (this.listeners) {
            this.listeners.listeners.remove(splitSessionStateListener);
        }
    }
}
