package com.telteno.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.core.NavigationLauncher;
import app.core.Navigator;
import app.core.ProtectionController2;
import app.core.ScreenView;
import app.core.ServiceStateSource;
import app.standins.StandIns;

import com.telteno.ucf.interfaces.provisioning.ServiceState;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the application and its launcher activity through the
 * manifest under Robolectric, lets start-up settle, and leaves target/app/screen.png and
 * target/app/screen.txt (the screen's name and the texts on it). -Dapp.deeplink=TARGET_... opens
 * the app by a notification's deep link, -Dapp.target=SCREEN_VIEW navigates there once started.
 * Not a test that CI runs: its name leaves it out of surefire's default set.
 */
@RunWith(AppRunner.Host.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppRunner.DeviceApplication.class)
@org.robolectric.annotation.experimental.LazyApplication(org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON)
public class AppRunner {

    /** Robolectric as the host: like a device, it installs the manifest's content providers (WorkManager's start-up) before the application, and has a default crash handler. */
    public static class Host extends RobolectricTestRunner {
        public Host(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            // as Android's runtime does, a default handler reports a thread's crash
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
            Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }

    /**
     * The application as a device starts it: the package manager names the app's process after its
     * package where the manifest names none (Robolectric leaves the name out), so the app runs in its
     * default process and WorkManager runs the work it queues.
     */
    public static class DeviceApplication extends app.core.SafeApplication {
        @Override
        protected void attachBaseContext(Context base) {
            super.attachBaseContext(base);
            getApplicationInfo().processName = getPackageName();
        }
    }

    @Test
    public void run() throws Exception {
        String deepLink = System.getProperty("app.deeplink", "");
        MainNavigationActivity activity = start(deepLink.isEmpty() ? null : NavigationLauncher.NavigationTarget.valueOf(deepLink));
        // the work the start queued runs against the stand-ins (their lines in target/app/stand-ins.txt);
        // the app's licence state is written beside them
        awaitWork(activity, "action_get_service_information", "key_action_name", "get_ntp_time");
        ServiceState state = ((ServiceStateSource) GlobalContext.get().getKoin().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ServiceStateSource.class), null, null))
                .getServiceStateLiveData().getValue();
        // as ProtectionController2 reads it, no stored licence information stands for Undefined
        StandIns.log("app", "licence state", (state == null ? "none stored" : state) + ", protection "
                + ProtectionController2.getProtectionLevel(state == null ? ServiceState.Undefined : state));
        String target = System.getProperty("app.target", "");
        if (!target.isEmpty()) {
            ((Navigator) GlobalContext.get().getKoin().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Navigator.class), null, null))
                    .navigate(ScreenView.valueOf(target), Navigator.NavigationType.MANUAL, null);
            settle();
        }
        File out = new File("target/app");
        out.mkdirs();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        StringBuilder text = new StringBuilder();
        Fragment screen = currentScreen(activity);
        text.append("screen: ").append(screen == null ? "none" : screen.getClass().getName()).append('\n');
        collectTexts(root, text);
        // a dialog shown over the screen is a window of its own
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) fragment).getDialog() != null
                    && ((androidx.fragment.app.DialogFragment) fragment).getDialog().isShowing()) {
                text.append("dialog: ").append(fragment.getClass().getName()).append('\n');
                collectTexts(((androidx.fragment.app.DialogFragment) fragment).getDialog().getWindow().getDecorView(), text);
            }
        }
        Files.write(new File(out, "screen.txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        System.out.print(text);
    }

    /** Starts the application (lazily, see the class's LazyApplication) and the launcher activity by the package's launch intent, with a deep link if one is given, and lets start-up settle. */
    static MainNavigationActivity start(NavigationLauncher.NavigationTarget deepLink) throws InterruptedException {
        return start(deepLink, null);
    }

    /** The same, with a device state (a test's) set once the application is up, before the activity starts. */
    public static MainNavigationActivity start(NavigationLauncher.NavigationTarget deepLink, java.util.function.Consumer<android.app.Application> state) throws InterruptedException {
        Context context = startApplication();
        if (state != null) {
            state.accept((android.app.Application) context);
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (deepLink != null) {
            intent.putExtra(MainNavigationActivity.EXTRA_DEEP_LINK, deepLink);
        }
        MainNavigationActivity activity = Robolectric.buildActivity(MainNavigationActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /** Starts the backends' stand-ins, then the application as a device would, without a screen. */
    public static Context startApplication() {
        // the backends' stand-ins first (stubs/java/app/standins)
        StandIns.start();
        // as on a device, before the application starts: there is a shared storage, the app
        // restrictions are an empty bundle where no device policy sets any, and the app's uid
        // stands for its package
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        new org.robolectric.shadows.ShadowRestrictionsManager().setApplicationRestrictions(new android.os.Bundle());
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), context.getPackageName());
        onWifi(context);
        return context;
    }

    /** Lets the named unique work finish, as a device's WorkManager runs it (at most 20 s). */
    public static void awaitWork(Context context, String... names) throws Exception {
        WorkManager work = WorkManager.getInstance(context);
        for (int i = 0; i < 80; i++) {
            boolean finished = true;
            for (String name : names) {
                for (WorkInfo info : work.getWorkInfosForUniqueWork(name).get()) {
                    finished &= info.getState().isFinished();
                }
            }
            if (finished) {
                break;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(250);
        }
        settle();
    }

    /** The device is on a Wi-Fi network with Internet access, as a device usually is: the work that needs a network runs. */
    private static void onWifi(Context context) {
        android.net.ConnectivityManager connectivity = context.getSystemService(android.net.ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        for (android.net.ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
            callback.onCapabilitiesChanged(connectivity.getActiveNetwork(), capabilities);
        }
    }

    /** The screen shown in the NavHostFragment. */
    public static Fragment currentScreen(MainNavigationActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(com.telteno.ms.hawaiian_telcom2.R.id.nav_host_fragment);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Runs the main looper for a few seconds while the background work posts its results. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
        }
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
