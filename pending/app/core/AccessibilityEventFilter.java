package app.core;

import android.content.ComponentName;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.telteno.ufo.Infection;

import core.ScanEngine.ScanResult;
import app.core.ThreatClassifier.Verdict;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 处理来自系统 UI 等受保护包的无障碍事件。
 */
public final class AccessibilityEventFilter implements AccessibilityEventHandler {

    // 系统/受保护的包名集合
    private static final Set<String> protectedPackages;

    // 实例统计字段（由 handleEvent 写入）
    public int systemUiCount;
    public int cocktailCount;

    static {
        // decode() reads encodedChars, so this call has to stay ahead of anything in the static
        // block that decodes.
        initEncodedChars();
        String[] packages = {
            "com.android.systemui",
            "com.samsung.android.app.cocktailbarservice"
        };
        protectedPackages = (Set) ArraysKt.read(packages, (Collection) new LinkedHashSet(MapsKt.IconCompatParcelizer(2)));
    }

    @Override
    public final void handleEvent(AccessibilityEvent event, AccessibilityNodeInfo node, TaskInfo taskInfo) {
        // 获取 task 的组件
        ComponentName activity = taskInfo.component;
        if (activity == null) return;

        String pkgName = activity.getPackageName();

        // 遍历受保护的包名集合，判断是否需要跳过
        Iterator it = protectedPackages.iterator();
        boolean skip = false;
        while (it.hasNext()) {
            String protected_ = (String) it.next();
            if (!Intrinsics.areEqual((Object) protected_, (Object) pkgName)) continue;
            // 匹配到受保护包名，更新对应计数器并标记跳过
            skip = true;
            // 解码结果未被使用
            decode(true, new int[]{0, 23, 0, 2}, new byte[]{1, 0, 1, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 1, 0, 1, 0, 1, 1, 1, 1, 1, 1}).intern();
            // Checking equals after hashCode keeps a colliding package name from bumping a
            // counter.
            switch (pkgName.hashCode()) {
                case -2041969869:
                    if (!pkgName.equals("com.samsung.android.app.cocktailbarservice")) break;
                    ++this.cocktailCount;
                    break;
                case 1698344559:
                    if (!pkgName.equals("com.android.systemui")) break;
                    ++this.systemUiCount;
                    break;
            }
            // Stopping at the first match means at most one counter is incremented per event.
            break;
        }

        // Events from any other package leave taskInfo untouched.
        if (!skip) return;

        // 已标记为 sticky 的 task 不参与进一步处理
        if (taskInfo.sticky) return;

        // 清除 component
        taskInfo.component = null;
    }

    // 从 encodedChars 中解码一段字符
    private static String decode(boolean reverse, int[] ranges, byte[] flags) {
        // Layout of ranges is start, length, shift, rotation. start + length must fit in
        // encodedChars (23 chars), or arraycopy throws.
        int start = ranges[0];
        int length = ranges[1];
        int shift = ranges[2];
        int rotation = ranges[3];
        char[] source = encodedChars;
        char[] chars = new char[length];
        System.arraycopy(source, start, chars, 0, length);
        if (flags != null) {
            char[] decoded = new char[length];
            char last = 0;
            for (int index = 0; index < length; index++) {
                if (flags[index] == 1) {
                    // Each output char depends on the previous decoded one, so flags needs at
                    // least length entries and the order cannot change. Example: input 20, flag 1,
                    // previous 10 gives 20*2+1-10 = 31.
                    decoded[index] = (char) (((chars[index] << 1) + 1) - last);
                } else {
                    decoded[index] = (char) ((chars[index] << 1) - last);
                }
                last = decoded[index];
            }
            chars = decoded;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            // This is a left rotation, so rotation must not exceed length. Example: "abcde" with
            // rotation 2 becomes "cdeab".
            System.arraycopy(copy, 0, chars, length - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int index = 0; index < length; index++) {
                reversed[index] = chars[(length - index) - 1];
            }
            chars = reversed;
        }
        if (shift > 0) {
            // The loop starts at 1, so the first char is never shifted.
            for (int index = 1; index < length; index++) {
                chars[index] = (char) (chars[index] - shift);
            }
        }
        return new String(chars);
    }

    static void initEncodedChars() {
        encodedChars = new char[]{'3', 'X', ']', 'k', 'h', 'h', 'i', 'g', 'T', '^', 'q', 'i', 'm', ']', '\\', 'q', 'p', 'X', 'R', 'd', 'k', 'p', 'n'};
    }
    public static final class ScanTask {
    public boolean cancelled = false;
    public RetryTimer retryTimer = null;

    private boolean isCancelled() {
        // 使用 synchronized 块保证线程安全
        synchronized (this) {
            return this.cancelled;
        }
    }
    public AuthManager authManager;

    private NetworkStateMonitor networkMonitor;

    /**
     * This constructor leaves authManager and networkMonitor null.
     */
    private ScanTask() {}

    public ScanTask(AuthManager authManager) {
        this.authManager = authManager;
        this.networkMonitor = NetworkStateMonitor.getInstance();
    }

    /**
     * Results other than INFECTED, INFECTED_PUA and CLEAN leave context unchanged. The ordinal
     * cases follow the declaration order of VerdictLevel. Level 2 gives CACHE_NODETECTION whether
     * or not fromCache is set, and ordinals above 2 leave source as it was.
     */
    private static void applyVerdict(ScanContext context, Verdict verdict, boolean fromCache) {
        ScanResult result = verdict.result;
        if(result == ScanResult.INFECTED) {
            context.verdict = ScanContext.VerdictType.MALWARE;
            if(fromCache) {
                context.source = ScanContext.ScanSource.CACHE_DETECTION;
            } else {
                context.source = ScanContext.ScanSource.KARMA_SDK_DETECTION;
            }
        } else if(result == ScanResult.INFECTED_PUA) {
            context.verdict = ScanContext.VerdictType.PUA;
            if(fromCache) {
                context.source = ScanContext.ScanSource.CACHE_DETECTION;
            } else {
                context.source = ScanContext.ScanSource.KARMA_SDK_DETECTION;
            }
        } else if(result == ScanResult.CLEAN) {
            context.verdict = ScanContext.VerdictType.CLEAN;
            switch(verdict.level.ordinal()) {
                case 2: {
                    context.source = ScanContext.ScanSource.CACHE_NODETECTION;
                }
                break;
                case 1: {
                    if(fromCache) {
                        context.source = ScanContext.ScanSource.CACHE_101;
                    } else {
                        context.source = ScanContext.ScanSource.KARMA_SDK_101;
                    }
                }
                break;
                case 0: {
                    if(fromCache) {
                        context.source = ScanContext.ScanSource.CACHE_CLEAN;
                    } else {
                        context.source = ScanContext.ScanSource.KARMA_SDK_CLEAN;
                    }
                }
            }
        }
    }

    public final ScanResult scan(ScannedFile scannedFile, Infection infection, RetryTimer retryTimer, ScanContext scanContext) {
        synchronized(this) {
            // A cancellation left over from an earlier scan must not end this one.
            this.cancelled = false;
        }

        ScanResult fallbackResult = ScanResult.UNKNOWN;
        scanContext.level = Verdict.VerdictLevel.NORMAL;
        Verdict classification = new Verdict(fallbackResult, scanContext.level);
        List<WindowInfo> windows = ThreatClassifier.collectWindows(scannedFile);
        // With no windows the scan returns UNKNOWN without any network call; level stays NORMAL.
        if(windows.size() == 0) {
            return fallbackResult;
        }

        // When the setting is off, classification stays UNKNOWN/NORMAL and the scan always falls
        // through to the network loop.
        if(SettingsManager.getInstance().isEnabled("ULSETT_z2")) {
            AuthManager.cache.refresh();
            for(int i = 0; i < windows.size(); ++i) {
                if(windows.get(i).className == null || windows.get(i).className.length() == 0) continue;
                VerdictCache.Entry cached = AuthManager.cache.lookup(windows.get(i).className);
                if(cached == null) continue;
                windows.get(i).appName = cached.label;
                windows.get(i).fileHash = cached.category;
                windows.get(i).pid = cached.score;
            }

            classification = ThreatClassifier.classify(scannedFile, windows, infection);
        }

        // A decisive verdict from cached data is reported as a cache source.
        if(ThreatClassifier.isDecisive(classification.result)) {
            ScanTask.applyVerdict(scanContext, classification, true);
            scanContext.level = classification.level;
            return classification.result;
        }

        boolean shouldRetry = !this.isCancelled();
        AuthManager.AuthResult authResult = new AuthManager.AuthResult();
        Iterator<WindowInfo> windowIterator = windows.iterator();
        String debugLog = new StringBuilder().append("kfr1: ").append(classification.result.displayName).append(" ").append(classification.level.label).append(" (").append(scannedFile.getPath()).append(")").toString();
        if(debugLog != null) {
            LogUtil.log("Ultralight", debugLog);
        }
        // Each status-4 retry doubles this delay: 2000, 4000, 8000 ms and so on.
        int retryDelay = 2000;
        while(shouldRetry) {
            if(this.networkMonitor.isAvailable(ScanEngine.NETWORK_CHECK)) {
                // One window is used per network attempt. Running out returns UNKNOWN at once,
                // skipping the kfr2 log and the cancellation check.
                if(!windowIterator.hasNext()) {
                    return ScanResult.UNKNOWN;
                }
                WindowInfo windowInfo = windowIterator.next();
                boolean inPackage = false;
                if(scannedFile.getKind() == ScannedFile.FileKind.APK) {
                    inPackage = ((ApkInfo)scannedFile).containsPackage(windowInfo.className);
                }

                authResult = this.authManager.authenticate(windowInfo, inPackage);
                int token = authResult.status.ordinal();
                long time = authResult.time;
                if(scanContext.blockStats == null) {
                    scanContext.blockStats = new BlockStats(token, time);
                } else {
                    scanContext.blockStats.record(token, time);
                }

                List<WindowInfo> window = new ArrayList<>();
                window.add(windowInfo);
                classification = ThreatClassifier.classify(scannedFile, window, infection);
                if(ThreatClassifier.isDecisive(classification.result)) {
                    scanContext.level = classification.level;
                    // Fields are copied into the existing scanContext.authResult, so it must be
                    // non-null here.
                    scanContext.authResult.token = authResult.token;
                    scanContext.authResult.status = authResult.status;
                    scanContext.authResult.data = authResult.data;
                    scanContext.authResult.source = authResult.source;
                    scanContext.authResult.time = authResult.time;
                    scanContext.authResult.extra = authResult.extra;
                    ScanTask.applyVerdict(scanContext, classification, false);
                    fallbackResult = classification.result;
                    // This is the only place fallbackResult changes. Any other loop exit returns
                    // UNKNOWN unless cancelled.
                    break;
                }
            } else {
                // Without a network the iterator is not advanced, so the same window is tried on
                // the next pass.
                authResult.status = AuthManager.AuthResult.Status.ERROR_NO_NETWORK;
                if(retryTimer != null) {
                    retryTimer.backoff(300);
                }
            }

            // These cases follow the declaration order of Status. 3 and 7 stop. 1, 2, 5 and 6
            // retry through the timer without extra backoff. 4 backs off with a doubling delay.
            switch(authResult.status.ordinal()) {
                case 3:
                case 7: {
                    shouldRetry = false;
                }
                break;
                case 1:
                case 2:
                case 5:
                case 6: {
                    // && binds tighter than ||, so this stops when there is no timer, or when it
                    // has neither retries nor delay left.
                    if(retryTimer == null || retryTimer.retries <= 0 && retryTimer.delayMs <= 0) {
                        shouldRetry = false;
                    } else {
                        // retryTimer is exposed on the instance only while attempt() runs.
                        this.retryTimer = retryTimer;
                        shouldRetry = retryTimer.attempt();
                        this.retryTimer = null;
                    }
                }
                break;
                case 4: {
                    if(retryTimer != null && (retryTimer.retries > 0 || retryTimer.delayMs > 0)) {
                        retryTimer.backoff(retryDelay);
                        this.retryTimer = retryTimer;
                        shouldRetry = retryTimer.attempt();
                        this.retryTimer = null;
                        retryDelay *= 2;
                    } else {
                        shouldRetry = false;
                    }
                }
            }
        }

        debugLog = new StringBuilder().append("kfr2: ").append(classification.result.displayName).append(" ").append(classification.level.label).append(" (").append(scannedFile.getPath()).append(")").toString();
        if(debugLog != null) {
            LogUtil.log("Ultralight", debugLog);
        }

        // Cancellation during the loop overrides any verdict found.
        if(this.isCancelled()) {
            return ScanResult.CANCELLED;
        }

        return fallbackResult;
    }
}

    private static char[] encodedChars;
}
