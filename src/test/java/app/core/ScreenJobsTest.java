package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import com.telteno.ms.hawaiian_telcom2.R;
import com.telteno.ui.block.BlockActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ErrorCollector;
import org.junit.runner.RunWith;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.telteno.ucf.interfaces.antivirus.FsmsScanJobType;
import com.telteno.ucf.interfaces.antivirus.InfectedFile;
import com.telteno.ucf.interfaces.antivirus.ScanHistoryData;

import java.time.Duration;

/**
 * The screens' jobs, each opened from its navigation target in the host graph with the app's Koin
 * modules (as FamilyRulesFragmentTest), and used as a user would. The view models bring up the
 * app's process-wide parts (VPN SDK, update manager), which start once per process: so one test
 * runs every job against one Koin start, each job a check of its own. The instrumented package
 * (there is none of that name) gives this class a sandbox of its own: Robolectric keys its sandboxes
 * by the instrumentation configuration, so no other test's start shares these process-wide parts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "screenjobs.sandbox")
public class ScreenJobsTest {

    @Rule
    public final ErrorCollector jobs = new ErrorCollector();

    private Application app;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        // as on a device (see AppRunner.start)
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

    /** Opens the screen of a navigation target in the host graph, as the host activity does. */
    private Fragment open(ScreenView target, Bundle arguments) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NavHostFragment host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
        NavController navController = host.getNavController();
        NavGraph graph = ScreenDestinations.buildGraph(navController);
        graph.setStartDestination(ScreenDestinations.destinationId(target));
        navController.setGraph(graph, arguments);
        settle();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Runs the main looper while background work posts its results. */
    private static void settle() {
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** One job: its failure is reported, and the next job still runs. */
    private void job(Runnable check) {
        jobs.checkSucceeds(() -> {
            check.run();
            return null;
        });
    }

    /** Runs the main looper until the condition holds (background work writes and posts), at most five seconds. */
    private static void await(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 25 && !condition.getAsBoolean(); i++) {
            settle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static Navigator.NavigationTarget lastTarget() {
        Navigator.NavigationEvent event = get(Navigator.class).getEvents().getValue();
        return event == null ? null : event.target;
    }

    @Test
    public void everyScreenDoesItsJob() {
        // first: the scan store reads its settings once, when it is created
        job(this::scanHistoryListsAJobWhoseDetailsListItsInfection);
        job(this::welcomeLogInOpensTheLoginKeepingTheWelcomeBehind);
        job(this::aboutShowsTheSendLogButtonAfterSevenTapsOnTheVersion);
        job(this::settingsAnalyticsSwitchIsStored);
        job(this::blockScreenShowsWhyTheAppIsBlocked);
        job(this::mainStatusShowsItsOverviewAndThePrivacyDetailCogOpensThePrivacySettings);
        job(this::trafficProtectionOpensTheProtectionLog);
        job(this::idpHandOffWaitsForTheStoreLinkBeforeOfferingTheInstall);
        job(this::corporateLoginIsSentOnlyWithEmailAndPassword);
        job(this::protectedModeInstructionsOpenTheDeviceSettings);
        job(this::finderAllowPermissionsOpensTheFinderPermissions);
        job(this::copyrightOpensTheCompanySite);
        job(this::browsingProtectionSwitchIsStored);
        job(this::antivirusLearnMoreOpensItsDialog);
        job(this::vpnErrorOpensItsDialogWithTitleAndDescription);
        job(this::aboutLicenceItemsOpenTheirPages);
        job(this::webPageOnTheBackStackStopsObservingItsPage);
        job(this::settingsNotificationLinkOpensTheSystemSettings);
        job(this::accessibilityInstructionsContinueOpensTheAccessibilitySettings);
        job(this::newWindowLinkThatNoAppOpensLeavesThePageUp);
    }

    private void welcomeLogInOpensTheLoginKeepingTheWelcomeBehind() {
        Fragment screen = open(ScreenView.WELCOME_VIEW, null);
        screen.requireView().findViewById(R.id.welcome_log_in_button).performClick();
        settle();
        assertEquals(ScreenView.LOGIN_VIEW_WITH_BACK_STACK, lastTarget());
    }

    private void aboutShowsTheSendLogButtonAfterSevenTapsOnTheVersion() {
        View view = open(ScreenView.ABOUT_VIEW, null).requireView();
        View version = view.findViewById(R.id.about_fragment_version_label);
        for (int i = 0; i < 6; i++) {
            version.performClick();
        }
        assertEquals(View.GONE, view.findViewById(R.id.send_log_button).getVisibility());
        version.performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.send_log_button).getVisibility());
    }

    private void settingsAnalyticsSwitchIsStored() {
        boolean before = get(TelemetryReporter.class).isEnabled();
        View view = open(ScreenView.SETTINGS, null).requireView();
        view.findViewById(R.id.tracking_view).performClick();
        await(() -> get(TelemetryReporter.class).isEnabled() != before);
    }

    private void blockScreenShowsWhyTheAppIsBlocked() {
        get(FinderSetupView.class).showBlock(BlockReason.BEDTIME, false);
        Intent intent = shadowOf(app).getNextStartedActivity();
        BlockActivity activity = Robolectric.buildActivity(BlockActivity.class, intent).setup().get();
        assertEquals(app.getString(R.string.block_reason_bedtime), ((TextView) activity.findViewById(R.id.reason_label)).getText().toString());
        activity.findViewById(R.id.ok_button).performClick();
        assertTrue(activity.isFinishing());
    }

    private void scanHistoryListsAJobWhoseDetailsListItsInfection() {
        InfectedFile infection = new InfectedFile("/sdcard/Download/x.apk", null, "Trojan.Test", false, false, 10L, null, "x.apk");
        new ScanSettingsViewModel(app).put(ScanSettingsViewModel.SettingKey.SCAN_HISTORY, new ScanHistoryData(java.util.Collections.singletonList(
                new ScanHistoryData.ScanHistoryJob(FsmsScanJobType.ALL_FILES_SCAN, 3, 3, null, 0, 0, new java.util.Date(), java.util.Collections.singletonList(infection), 1, 0))),
                ScanHistoryData.class);
        View list = open(ScreenView.AV_SCAN_RESULT_LIST, null).requireView();
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.scan_history_recycler);
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1280);
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.getChildAt(0).performClick();
        settle();
        Navigator.NavigationEvent event = get(Navigator.class).getEvents().getValue();
        assertEquals(ScreenView.AV_SCAN_RESULT_DETAILS, event.target);
        View details = open(ScreenView.AV_SCAN_RESULT_DETAILS, event.params).requireView();
        assertEquals(View.VISIBLE, details.findViewById(R.id.infections_group).getVisibility());
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) details.findViewById(R.id.infections_recycler)).getAdapter().getItemCount());
    }

    private void mainStatusShowsItsOverviewAndThePrivacyDetailCogOpensThePrivacySettings() {
        Fragment detailHost = open(ScreenView.MAIN_STATUS_VIEW, null).getChildFragmentManager().findFragmentById(R.id.detail_nav_host);
        assertEquals(StatusFragment.class, detailHost.getChildFragmentManager().getPrimaryNavigationFragment().getClass());
        ((NavHostFragment) detailHost).getNavController().navigate(ScreenDestinations.destinationId(ScreenView.STATUS_DETAIL_PROTECTION));
        settle();
        BaseScreenFragment detail = (BaseScreenFragment) detailHost.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(PrivacyStatusFragment.class, detail.getClass());
        detail.getActionView().performClick();
        settle();
        assertEquals(ScreenView.SETTINGS_PRIVACY, lastTarget());
    }

    private void trafficProtectionOpensTheProtectionLog() {
        open(ScreenView.TRAFFIC_PROTECTION_VIEW, null).requireView().findViewById(R.id.protection_log_view).performClick();
        settle();
        assertEquals(ScreenView.PROTECTION_LOG_VIEW, lastTarget());
        assertEquals(ProtectionLogFragment.class, open(ScreenView.PROTECTION_LOG_VIEW, null).getClass());
    }

    private void idpHandOffWaitsForTheStoreLinkBeforeOfferingTheInstall() {
        // the identity app is not installed and the store link has not come (no group service here)
        View view = open(ScreenView.IDP_DEEP_LINKING_VIEW, null).requireView();
        assertEquals(View.GONE, view.findViewById(R.id.install_button).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.wsc_deeplink_storeUrl_progress_view).getVisibility());
    }

    private void corporateLoginIsSentOnlyWithEmailAndPassword() {
        View view = open(ScreenView.LOGIN_VIEW_CORPORATE, null).requireView();
        View login = view.findViewById(R.id.button);
        ((TextView) view.findViewById(R.id.input_email)).setText("user@example.com");
        assertTrue(!login.isEnabled());
        ((TextView) view.findViewById(R.id.input_password)).setText("secret");
        assertTrue(login.isEnabled());
        ((TextView) view.findViewById(R.id.input_email)).setText(" ");
        assertTrue(!login.isEnabled());
    }

    private void protectedModeInstructionsOpenTheDeviceSettings() {
        // no vendor screen is known on this device: the general settings open
        open(ScreenView.PROTECTED_MODE_VIEW, null).requireView().findViewById(R.id.settings_button_open).performClick();
        assertEquals(android.provider.Settings.ACTION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    private void finderAllowPermissionsOpensTheFinderPermissions() {
        open(ScreenView.SETTINGS_FINDER, null).requireView().findViewById(R.id.allow_permissions_button).performClick();
        settle();
        assertEquals(ScreenView.FINDER_PERMISSION_DIALOG, lastTarget());
    }

    private void copyrightOpensTheCompanySite() {
        open(ScreenView.ABOUT_COPYRIGHT_VIEW, null).requireView().findViewById(R.id.company_url_button).performClick();
        settle();
        Intent site = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://www.company.example", site.getDataString());
    }

    private void browsingProtectionSwitchIsStored() {
        android.widget.Switch browsing = open(ScreenView.SETTINGS_PRIVACY, null).requireView().findViewById(R.id.browsing_protection_toggle).findViewById(R.id.setting_switch);
        boolean chosen = !browsing.isChecked();
        browsing.setPressed(true);
        browsing.performClick();
        settle();
        // the screen shown anew reads the stored setting
        android.widget.Switch again = open(ScreenView.SETTINGS_PRIVACY, null).requireView().findViewById(R.id.browsing_protection_toggle).findViewById(R.id.setting_switch);
        await(() -> again.isChecked() == chosen);
    }

    private void antivirusLearnMoreOpensItsDialog() {
        open(ScreenView.SETTINGS_AV, null).requireView().findViewById(R.id.card_av_metered_scan).findViewById(R.id.settings_learn_more).performClick();
        settle();
        Navigator.NavigationEvent event = get(Navigator.class).getEvents().getValue();
        assertEquals(ScreenView.LEARN_MORE_DIALOG, event.target);
        // the host shows it as a dialog
        BaseScreenFragment dialog = ScreenDestinations.read(event, app).dialog;
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dialog.show(activity.getSupportFragmentManager(), null);
        settle();
        assertTrue(dialog.getDialog().isShowing());
    }

    private void vpnErrorOpensItsDialogWithTitleAndDescription() {
        VpnErrorPresenter.handleError(get(VpnErrorPresenter.class), VpnError.UNKNOWN);
        settle();
        Navigator.NavigationEvent event = get(Navigator.class).getEvents().getValue();
        assertEquals(ScreenView.ERROR_GENERIC_VPN, event.target);
        BaseScreenFragment dialog = ScreenDestinations.read(event, app).dialog;
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dialog.show(activity.getSupportFragmentManager(), null);
        settle();
        assertEquals(app.getString(R.string.error_generic_vpn_title), ((TextView) dialog.requireView().findViewById(R.id.error_title)).getText().toString());
        assertEquals(app.getString(R.string.error_generic_vpn_description), ((TextView) dialog.requireView().findViewById(R.id.error_description)).getText().toString());
    }

    private void aboutLicenceItemsOpenTheirPages() {
        View about = open(ScreenView.ABOUT_VIEW, null).requireView();
        about.findViewById(R.id.about_fragment_license_item).performClick();
        settle();
        Navigator.NavigationEvent event = get(Navigator.class).getEvents().getValue();
        assertEquals(ScreenView.LICENSE_DETAILS_VIEW, event.target);
        assertEquals(app.getString(R.string.license_terms_url), event.params.getString("url_key"));
        assertEquals(app.getString(R.string.label_license), event.params.getString("title_key"));
        about.findViewById(R.id.about_fragment_third_party_license_item).performClick();
        settle();
        event = get(Navigator.class).getEvents().getValue();
        assertEquals(ScreenView.THIRD_PARTY_LICENSE_DETAILS_VIEW, event.target);
        WebPageFragment page = (WebPageFragment) open(ScreenView.THIRD_PARTY_LICENSE_DETAILS_VIEW, ScreenDestinations.read(event, app).parameters);
        assertEquals(app.getString(R.string.about_third_party_licenses), page.getTitle().toString());
        String url = shadowOf(WebPageFragment.getWebView(page)).getLastLoadedUrl();
        assertEquals("file:///android_asset/third_party_licenses.html", url);
        try (java.io.InputStream licences = app.getAssets().open("third_party_licenses.html")) {
            assertTrue(new String(licences.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("Apache License"));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private void webPageOnTheBackStackStopsObservingItsPage() {
        WebPageFragment page = (WebPageFragment) open(ScreenView.THIRD_PARTY_LICENSE_DETAILS_VIEW,
                WebPageFragment.Args.create("file:///android_asset/third_party_licenses.html", "Licences", "licences"));
        NavController navController = NavHostFragment.findNavController(page);
        navController.navigate(ScreenDestinations.destinationId(ScreenView.ABOUT_VIEW));
        settle();
        // its view is gone: the page's state is observed again only by the view made on return
        assertTrue(!WebPageFragment.getViewModel(page).loadState.hasObservers());
        navController.popBackStack();
        settle();
        assertEquals("file:///android_asset/third_party_licenses.html", shadowOf(WebPageFragment.getWebView(page)).getLastLoadedUrl());
    }

    private void settingsNotificationLinkOpensTheSystemSettings() {
        TextView description = open(ScreenView.SETTINGS, null).requireView().findViewById(R.id.setting_notifications_description_for_devices_with_notification_channels);
        android.text.style.ClickableSpan[] links = ((android.text.Spanned) description.getText()).getSpans(0, description.length(), android.text.style.ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(description);
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    private void accessibilityInstructionsContinueOpensTheAccessibilitySettings() {
        BaseScreenFragment dialog = ScreenDestinations.read(new Navigator.NavigationEvent(ScreenView.ACCESSIBILITY_PERMISSION_INSTRUCTIONS_DIALOG, Navigator.NavigationType.MANUAL, null), app).dialog;
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dialog.show(activity.getSupportFragmentManager(), null);
        settle();
        dialog.requireView().findViewById(R.id.continue_button).performClick();
        settle();
        assertEquals(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }

    private void newWindowLinkThatNoAppOpensLeavesThePageUp() {
        WebPageFragment page = (WebPageFragment) open(ScreenView.THIRD_PARTY_LICENSE_DETAILS_VIEW,
                WebPageFragment.Args.create("file:///android_asset/third_party_licenses.html", "Licences", "licences"));
        android.webkit.WebView web = WebPageFragment.getWebView(page);
        shadowOf(web).setHitTestResult(org.robolectric.shadows.ShadowWebView.createHitTestResult(android.webkit.WebView.HitTestResult.SRC_ANCHOR_TYPE, "unknown-scheme:page"));
        shadowOf(app).checkActivities(true);
        try {
            assertTrue(!shadowOf(web).getWebChromeClient().onCreateWindow(web, false, true, null));
        } finally {
            shadowOf(app).checkActivities(false);
        }
        assertTrue(page.isResumed());
    }
}
