package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import com.telteno.ms.hawaiian_telcom2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The main status screen's VPN turn-off confirmation, opened from its navigation target with the
 * app's Koin modules as in PrivacyJobsTest, in a sandbox of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "vpnoff.sandbox")
public class VpnTurnOffConfirmationTest {

    private Application app;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        shadowOf((android.content.RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(new Bundle());
        shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), app.getPackageName());
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer.class);
        KoinApplication koin = KoinApplication.create();
        KoinExtKt.androidContext(koin, app);
        GlobalContext.start(koin.modules(EligibilityBuilders.getBuilders()));
    }

    @After
    public void stop() {
        GlobalContext.stop();
    }

    private static <T> T get(Class<T> type) {
        return GlobalContext.get().getKoin().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type), null, null);
    }

    private static void settle() {
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Opens the confirmation as the host does for the status screen's navigation and taps one button. */
    private void confirmTurnOff(int button) {
        get(NavigateManuallyUseCase.class).navigate(new NavigationParams(ScreenView.VPN_TURN_OFF_CONFIRMATION_DIALOG));
        settle();
        BaseScreenFragment dialog = ScreenDestinations.read(get(Navigator.class).getEvents().getValue(), app).dialog;
        dialog.show(Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager(), null);
        settle();
        dialog.requireView().findViewById(button).performClick();
        settle();
    }

    @Test
    public void confirmingTurnsTheVpnOffAndCancellingLeavesIt() {
        VpnManager vpn = (VpnManager) get(PrivacyRepository.class);
        // the VPN SDK reports the VPN on
        vpn.onVpnEnabledStatusChange(true);
        settle();

        confirmTurnOff(R.id.cancel_button);
        assertEquals(Boolean.TRUE, vpn.getStateLiveData().getValue());

        confirmTurnOff(R.id.primary_button);
        assertEquals(Boolean.FALSE, vpn.getStateLiveData().getValue());
    }
}
