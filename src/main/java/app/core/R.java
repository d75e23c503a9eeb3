package app.core;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import androidx.core.app.NavUtils;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.qualifier.Qualifier;

/**
 * Home of the small helpers the code reaches as R.X.member (the obfuscator had put them into a
 * resource class). Not a resource class: the app's resources are com.telteno.ms.hawaiian_telcom2.R.
 * Each helper hands on to the library call its callers mean; the string-table ones decode nothing.
 */
public final class R {
    private R() {
    }

    /** Folds a Result: onSuccess(data), onError(exception) or onLoading(). */
    static Object fold(Object result, Function1 onSuccess, Function1 onError, Function0 onLoading) {
        if (result instanceof Result.SuccessResult) {
            return onSuccess.invoke(((Result.SuccessResult) result).data);
        }
        if (result instanceof Result.ErrorResult) {
            return onError.invoke(((Result.ErrorResult) result).exception);
        }
        return onLoading.invoke();
    }

    /** The boxed class for a primitive one. */
    static <T> Class<T> boxed(Class<T> type) {
        return JvmClassMappingKt.getJavaObjectType(Reflection.getOrCreateKotlinClass(type));
    }

    static ViewModel viewModel(LifecycleOwner owner, KClass type, Qualifier qualifier, Function0 parameters) {
        return LifecycleOwnerExtKt.getViewModel(owner, type, qualifier, parameters);
    }

    public static final class If {
        private If() {
        }

        public static Object MediaBrowserCompat$CustomActionResultReceiver(Object result, Function1 onSuccess, Function1 onError, Function0 onLoading) {
            return fold(result, onSuccess, onError, onLoading);
        }

        public static <T> Class<T> MediaBrowserCompat$CustomActionResultReceiver(Class<T> type) {
            return boxed(type);
        }

        /** A subscription key as it is shown to the user. */
        public static String MediaBrowserCompat$CustomActionResultReceiver(String key) {
            return key;
        }

        /** A key typed by the user, compared without regard to case. */
        public static String IconCompatParcelizer(String value) {
            return value.toUpperCase(Locale.ROOT);
        }

        /** Marks a Koin definition as a view model (Koin's viewModel DSL). */
        public static void write(BeanDefinition definition) {
            ModuleExtKt.setIsViewModel(definition);
        }

        /** A view model whose store owner comes from ownerProducer (the activity when shared). */
        public static ViewModel write(Fragment fragment, KClass type, Qualifier qualifier, Function0 ownerProducer, Function0 parameters) {
            Object owner = ownerProducer == null ? null : ownerProducer.invoke();
            return viewModel(owner instanceof LifecycleOwner ? (LifecycleOwner) owner : fragment, type, qualifier, parameters);
        }

        public static Intent write(Context context, ComponentName component) throws PackageManager.NameNotFoundException {
            return NavUtils.getParentActivityIntent(context, component);
        }

        /** The colour with the given alpha (0..1). */
        public static int write(int color, float alpha) {
            return ColorUtils.setAlphaComponent(color, Math.round(alpha * 255));
        }

        public static void write(ImageView view) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(view);
        }

        /** Android's getsockname failure, which okio turns into an IOException. */
        public static boolean write(AssertionError error) {
            return error.getCause() != null && error.getMessage() != null && error.getMessage().contains("getsockname failed");
        }

        // string tables: decode nothing
        public static void read(char[] data, char k1, char k2, char k3, char k4) {
        }

        public static void read(char[] data, int[] key) {
        }

        public static void IconCompatParcelizer(char[] key, char[] state, int index) {
        }

        public static char[] IconCompatParcelizer(long key, char[] data) {
            return data;
        }
    }

    public static final class RequestBridge {
        private RequestBridge() {
        }

        public static Object handle(Object result, Function1 onSuccess, Function1 onError, Function0 onLoading) {
            return fold(result, onSuccess, onError, onLoading);
        }

        public static Object handleResult(Object result, Function1 onSuccess, Function1 onError, Function0 onLoading) {
            return fold(result, onSuccess, onError, onLoading);
        }

        public static Object fold(Object result, Function1 onSuccess, Function1 onError, Function0 onLoading) {
            return R.fold(result, onSuccess, onError, onLoading);
        }

        public static Object dispatch(Object result, Function1 onSuccess, Function1 onError, Function0 onLoading) {
            return R.fold(result, onSuccess, onError, onLoading);
        }

        public static Object onResult(Object result, Function1 onSuccess, Function1 onError, Function0 onLoading) {
            return R.fold(result, onSuccess, onError, onLoading);
        }

        public static Object subscribe(Object result, Function1 onSuccess, Function1 onError, Function0 onLoading) {
            return R.fold(result, onSuccess, onError, onLoading);
        }

        public static ViewModel resolveViewModel(LifecycleOwner owner, KClass type, Qualifier qualifier, Function0 parameters) {
            return viewModel(owner, type, qualifier, parameters);
        }

        public static <T> Class<T> forClass(Class<T> type) {
            return boxed(type);
        }

        public static ViewModel createViewModel(LifecycleOwner owner, KClass type, Qualifier qualifier, Function0 parameters) {
            return viewModel(owner, type, qualifier, parameters);
        }

        public static CoroutineScope scope(CoroutineContext context) {
            return CoroutineScopeKt.CoroutineScope(context);
        }
    }

    public static final class ResultFold {
        private ResultFold() {
        }

        public static Object fold(Object result, Function1 onSuccess, Function1 onError, Function0 onLoading) {
            return R.fold(result, onSuccess, onError, onLoading);
        }
    }

    public static final class Outcomes {
        private Outcomes() {
        }

        public static Object fold(Object result, Function1 onSuccess, Function1 onError, Function0 onLoading) {
            return R.fold(result, onSuccess, onError, onLoading);
        }
    }

    public static final class ResultSubscriber {
        private ResultSubscriber() {
        }

        public static Object subscribe(Object result, Function1 onSuccess, Function1 onError, Function0 onLoading) {
            return R.fold(result, onSuccess, onError, onLoading);
        }
    }

    public static final class InjectionSupport {
        private InjectionSupport() {
        }

        public static ViewModel getViewModel(LifecycleOwner owner, KClass type, Qualifier qualifier, Function0 parameters) {
            return viewModel(owner, type, qualifier, parameters);
        }
    }

    public static final class ViewModelResolver {
        private ViewModelResolver() {
        }

        public static ViewModel getViewModel(LifecycleOwner owner, KClass type, Qualifier qualifier, Function0 parameters) {
            return viewModel(owner, type, qualifier, parameters);
        }
    }

    /** Play Core's task factory. */
    public static final class Tasks {
        private Tasks() {
        }

        public static <T> com.google.android.play.core.tasks.Task<T> failed(Exception exception) {
            return com.google.android.play.core.tasks.Tasks.b(exception);
        }

        public static <T> com.google.android.play.core.tasks.Task<T> forResult(T result) {
            return com.google.android.play.core.tasks.Tasks.a(result);
        }

        public static Object resolve(Object result, Function1 onSuccess, Function1 onError, Function0 onLoading) {
            return R.fold(result, onSuccess, onError, onLoading);
        }
    }

    public static final class TaskGroup {
        private TaskGroup() {
        }

        public static com.google.android.gms.tasks.Task<Void> whenAll(Collection<? extends com.google.android.gms.tasks.Task<?>> tasks) {
            return com.google.android.gms.tasks.Tasks.whenAll(tasks);
        }
    }

    public static final class CoroutineLauncher {
        private CoroutineLauncher() {
        }

        /** launch with the defaults for the arguments left null. */
        public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
            return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context,
                    start == null ? CoroutineStart.DEFAULT : start, block);
        }
    }

    public static final class Util {
        private Util() {
        }

        public static void checkOffsetAndCount(long size, long offset, long byteCount) {
            if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
                throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
            }
        }
    }

    public static final class CharMixer {
        private CharMixer() {
        }

        public static void mix(char[] key, char[] state, int index) {
            app.core.CharMixer.mix(key, state, index);
        }
    }

    /** Locale tag checks. */
    public static final class LocaleFormat {
        public static int sequenceA;
        public static int sequenceB;

        private LocaleFormat() {
        }

        /** Whether value has between min and max letters (either bound first) and letters only. */
        public static boolean write(String value, int first, int second) {
            int min = Math.min(first, second);
            int max = Math.max(first, second);
            if (value == null || value.length() < min || value.length() > max) {
                return false;
            }
            for (int i = 0; i < value.length(); i++) {
                if (!Character.isLetter(value.charAt(i))) {
                    return false;
                }
            }
            return true;
        }

        public static boolean isNumeric(String value) {
            if (value == null || value.isEmpty()) {
                return false;
            }
            for (int i = 0; i < value.length(); i++) {
                if (!Character.isDigit(value.charAt(i))) {
                    return false;
                }
            }
            return true;
        }

        /** A string table entry: decoded nothing. */
        public static String decode(String value) {
            return value;
        }

        public static String read(String value) {
            return value == null ? "" : value;
        }
    }

    /** Checks of the GMS kind. */
    public static final class a {
        private a() {
        }

        public static void read(boolean condition) {
            if (!condition) {
                throw new IllegalArgumentException();
            }
        }

        public static String IconCompatParcelizer(String value) {
            if (value == null || value.isEmpty()) {
                throw new IllegalArgumentException("Given String is empty or null");
            }
            return value;
        }

        public static <T> T write(T value) {
            if (value == null) {
                throw new NullPointerException("null reference");
            }
            return value;
        }
    }

    public static final class b {
        private b() {
        }

        public static Cache.Entry IconCompatParcelizer(NetworkResponse response) {
            return HttpHeaderParser.parseCacheHeaders(response);
        }
    }

    public static final class aux {
        private aux() {
        }

        // OverlayLayout's child attributes
        public static final int[] invalidateOptionsMenu = com.telteno.ms.hawaiian_telcom2.R.styleable.OverlayLayout_Layout;
        public static final int onCreate = com.telteno.ms.hawaiian_telcom2.R.styleable.OverlayLayout_Layout_overlay_weight;
        public static final int onSupportActionModeStarted = com.telteno.ms.hawaiian_telcom2.R.styleable.OverlayLayout_Layout_overlay_percent;
        public static final int createAutoCompleteTextView = com.telteno.ms.hawaiian_telcom2.R.styleable.OverlayLayout_Layout_overlay_top;
        public static final int createViewByPrefix = com.telteno.ms.hawaiian_telcom2.R.styleable.OverlayLayout_Layout_overlay_right;
        public static final int themifyContext = com.telteno.ms.hawaiian_telcom2.R.styleable.OverlayLayout_Layout_overlay_left;
        public static final int verifyNotNull = com.telteno.ms.hawaiian_telcom2.R.styleable.OverlayLayout_Layout_overlay_bottom;
        public static final int createImageButton = com.telteno.ms.hawaiian_telcom2.R.styleable.OverlayLayout_Layout_overlay_widthPercent;
        public static final int createButton = com.telteno.ms.hawaiian_telcom2.R.styleable.OverlayLayout_Layout_overlay_heightPercent;
        public static final int createEditText = com.telteno.ms.hawaiian_telcom2.R.styleable.OverlayLayout_Layout_overlay_startPercent;
        public static final int createCheckedTextView = com.telteno.ms.hawaiian_telcom2.R.styleable.OverlayLayout_Layout_overlay_endPercent;
        public static final int createCheckBox = com.telteno.ms.hawaiian_telcom2.R.styleable.OverlayLayout_Layout_overlay_aspectRatio;
        public static final int createMultiAutoCompleteTextView = com.telteno.ms.hawaiian_telcom2.R.styleable.OverlayLayout_Layout_overlay_endPercentFromZero;

        /** The hash that keys a URL in the reputation cache (SHA-256, hex). */
        public static String MediaBrowserCompat$CustomActionResultReceiver(String url) {
            try {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(url.getBytes(StandardCharsets.UTF_8));
                StringBuilder hex = new StringBuilder(digest.length * 2);
                for (byte b : digest) {
                    hex.append(String.format(Locale.ROOT, "%02x", b & 0xff));
                }
                return hex.toString();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }

        public static Job MediaBrowserCompat$CustomActionResultReceiver(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
            return CoroutineLauncher.launch(scope, context, start, block, defaults);
        }

        /**
         * The coarse place of an APK path that a cloud-scan request reports as file_path (the same
         * rule as ScanClient's X-Object-Meta): "system", "data", "download", "sdcard", "asec", ""
         * for an empty path, or else the path's first 8 characters.
         */
        public static String read(String path) {
            String sep = java.io.File.separator;
            if (android.text.TextUtils.isEmpty(path)) {
                return "";
            } else if (path.startsWith(sep + "system" + sep)) {
                return "system";
            } else if (path.startsWith(sep + "data" + sep)) {
                return "data";
            } else if (path.startsWith(android.os.Environment.getExternalStoragePublicDirectory(
                    android.os.Environment.DIRECTORY_DOWNLOADS).getPath() + sep)) {
                return "download";
            } else if (path.startsWith(android.os.Environment.getExternalStorageDirectory().getPath() + sep)) {
                return "sdcard";
            } else if (path.startsWith(sep + "mnt" + sep + "asec" + sep)
                    || path.startsWith(sep + "mnt" + sep + "secure" + sep + "asec" + sep)) {
                return "asec";
            }
            return path.length() > 8 ? path.substring(0, 8) : path;
        }
    }

    /**
     * The request-building helpers of the cloud scan (UltralightScanTask); they hand on to the
     * ones ScanClient uses for its X-Object-Meta report.
     */
    public static final class if_ {
        private if_() {
        }

        /** Puts name=value into object unless value is null. */
        public static void MediaBrowserCompat$CustomActionResultReceiver(org.json.JSONObject object, String name, String value) {
            ScanClient.putIfPresent(object, name, value);
        }

        /** The APK's signing certificates as [{"sha1", "certificate"}]. */
        public static org.json.JSONArray MediaBrowserCompat$CustomActionResultReceiver(ApkInfo apk) {
            return ScanClient.certificates(apk);
        }

        /** The APK's requested permissions. */
        public static org.json.JSONArray RemoteActionCompatParcelizer(ApkInfo apk) {
            return ScanClient.permissions(apk);
        }

        /** The fuzzy hash of the APK's resources.arsc; empty when there is none. */
        public static org.json.JSONArray read(ApkInfo apk) {
            return ScanClient.resourcesArscHash(apk);
        }

        /**
         * Adds the caller's last scan argument to the request: in ScanClient the same argument is
         * the idle scan's progress, sent as idle_scan_progress.
         */
        public static void write(org.json.JSONObject request, long value) {
            try {
                request.put("idle_scan_progress", value);
            } catch (org.json.JSONException e) {
            }
        }
    }

    /**
     * Counts of malformed cloud-scan replies by kind (ConnectionStatistics, TelemetryReport): an
     * empty, action-less or non-JSON preview reply and the kinds of a malformed final reply.
     */
    public static final class iF {
        public long MediaDescriptionCompat;
        public long MediaBrowserCompat$ItemReceiver;
        public long MediaBrowserCompat$MediaItem;
        public long RemoteActionCompatParcelizer;
        public long MediaBrowserCompat$CustomActionResultReceiver;
        public long write;
        public long read;
        public long MediaMetadataCompat;
    }
}
