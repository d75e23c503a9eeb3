package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import com.telteno.ms.hawaiian_telcom2.R;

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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

/**
 * The account and shell screens' jobs (web login, permissions, secure browsing, subscription,
 * error dialog, drawer actions, in-app push message), each opened from its navigation target in
 * the host graph with the app's Koin modules, as ScreenJobsTest does, in a sandbox of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "accountscreens.sandbox", shadows = AccountScreensTest.PostingWebView.class)
public class AccountScreensTest {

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

    private AppCompatActivity activity;

    /** Opens the screen of a navigation target in the host graph, as the host activity does. */
    private Fragment open(ScreenView target, Bundle arguments) {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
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

    private void job(Runnable check) {
        jobs.checkSucceeds(() -> {
            check.run();
            return null;
        });
    }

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
    public void everyAccountScreenDoesItsJob() {
        job(this::switchUserLoginPostsTheProfileSelectionPage);
        job(this::webLoginHandsTheCredentialsToTheProvisioning);
        job(this::loginPageStartingABlankPageKeepsTheLoginWaitingForItsRedirect);
        job(this::loginWithPrivacyLicenceButNoPrivacySecretEndsAsUpgrade);
        job(this::refusedCorporateActivationShowsItsError);
        job(this::trustedWifiPermissionDialogListsLocationAndClosesOnceGranted);
        job(this::secureBrowsingOpensTheSafeBankingTestPageInTheSafeBrowser);
        job(this::purchaseWithoutProductsEndsOnTheSubscriptionErrorView);
        job(this::vpnErrorOpensTheErrorDialogAndClosingItClearsTheNotification);
        job(this::inAppPushMessageIsShownAndItsOptOutStopsFurtherMessages);
        job(this::drawerSendsFeedbackSwitchesUserAndLogsOut);
    }

    /** The login page is posted to the web view (Robolectric's web view does not record postUrl). */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        static String postedUrl;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
        }
    }

    private void switchUserLoginPostsTheProfileSelectionPage() {
        // the start-up asks for the install campaign's code before the login (ProtectionController2)
        get(AccountController.class).requestPromotionCode();
        // with its arguments as the host gets them (LoginType)
        Bundle arguments = ScreenDestinations.read(new Navigator.NavigationEvent(ScreenView.SWITCH_USER_LOGIN_VIEW, Navigator.NavigationType.MANUAL, null), app).parameters;
        View view = open(ScreenView.SWITCH_USER_LOGIN_VIEW, arguments).requireView();
        ViewGroup placeholder = view.findViewById(R.id.wvPlaceHolder);
        await(() -> PostingWebView.postedUrl != null);
        assertNotNull(shadowOf((WebView) placeholder.getChildAt(0)).getJavascriptInterface("SafeAppInfoProvider"));
        android.net.Uri page = android.net.Uri.parse(PostingWebView.postedUrl);
        assertTrue(page.getPath(), page.getPath().endsWith("/select_profile/post/"));
        assertEquals("https://" + app.getPackageName(), page.getQueryParameter("redirect_url"));
        // the page redirects back with an error: the screen offers a retry, which posts the page again
        WebView web = (WebView) placeholder.getChildAt(0);
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://" + app.getPackageName() + "/?error_code=403&error_description=denied", null);
        settle();
        assertEquals(View.VISIBLE, view.findViewById(R.id.loginRetryBtn).getVisibility());
        PostingWebView.postedUrl = null;
        view.findViewById(R.id.loginRetryBtn).performClick();
        await(() -> PostingWebView.postedUrl != null);
    }

    private void webLoginHandsTheCredentialsToTheProvisioning() {
        assertEquals(null, get(ServiceStateSource.class).getUpdaterStatusLiveData().getValue());
        PostingWebView.postedUrl = null;
        Bundle arguments = ScreenDestinations.read(new Navigator.NavigationEvent(ScreenView.LOGIN_VIEW, Navigator.NavigationType.LAUNCH_FLOW, null), app).parameters;
        View view = open(ScreenView.LOGIN_VIEW, arguments).requireView();
        await(() -> PostingWebView.postedUrl != null);
        // the page redirects back with the credentials
        WebView web = (WebView) ((ViewGroup) view.findViewById(R.id.wvPlaceHolder)).getChildAt(0);
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://" + app.getPackageName()
                + "/?user_client_uuid=client-1&user_client_secret=secret-1&shared_secret=KEY-1&user_uuid=user-1&license_uuid=licence-1", null);
        // the provisioning takes the key (and refuses it): no provisioning error on the screen
        await(() -> get(ServiceStateSource.class).getUpdaterStatusLiveData().getValue() instanceof Result.SuccessResult);
        assertTrue(view.findViewById(R.id.loginRetryBtn).getVisibility() != View.VISIBLE);
        assertEquals("client-1", get(SettingsController.class).getStatusSource().getClientUuid());
    }

    private void loginPageStartingABlankPageKeepsTheLoginWaitingForItsRedirect() {
        PostingWebView.postedUrl = null;
        Bundle arguments = ScreenDestinations.read(new Navigator.NavigationEvent(ScreenView.LOGIN_VIEW, Navigator.NavigationType.LAUNCH_FLOW, null), app).parameters;
        View view = open(ScreenView.LOGIN_VIEW, arguments).requireView();
        await(() -> PostingWebView.postedUrl != null);
        WebView web = (WebView) ((ViewGroup) view.findViewById(R.id.wvPlaceHolder)).getChildAt(0);
        shadowOf(web).getWebViewClient().onPageStarted(web, "about:blank", null);
        settle();
        assertTrue(view.findViewById(R.id.loginRetryBtn).getVisibility() != View.VISIBLE);
    }

    private void loginWithPrivacyLicenceButNoPrivacySecretEndsAsUpgrade() {
        get(SettingsStore2.class).setSafeUpdateNeeded(true);
        PostingWebView.postedUrl = null;
        Bundle arguments = ScreenDestinations.read(new Navigator.NavigationEvent(ScreenView.LOGIN_VIEW, Navigator.NavigationType.LAUNCH_FLOW, null), app).parameters;
        View view = open(ScreenView.LOGIN_VIEW, arguments).requireView();
        await(() -> PostingWebView.postedUrl != null);
        // the page redirects back with a privacy licence but not its secret: the login is an upgrade
        WebView web = (WebView) ((ViewGroup) view.findViewById(R.id.wvPlaceHolder)).getChildAt(0);
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://" + app.getPackageName()
                + "/?user_client_uuid=client-2&user_client_secret=secret-2&shared_secret=KEY-2&user_uuid=user-2&license_uuid=licence-2&license_uuid_privacy=privacy-2", null);
        await(() -> !get(SettingsStore2.class).isSafeUpdateNeeded());
    }

    private void refusedCorporateActivationShowsItsError() {
        View view = open(ScreenView.LOGIN_VIEW_CORPORATE, null).requireView();
        ((TextView) view.findViewById(R.id.input_email)).setText("user@example.com");
        ((TextView) view.findViewById(R.id.input_password)).setText("ABCDEFGHJKLM");
        view.findViewById(R.id.button).performClick();
        // the provisioning refuses the key
        await(() -> "Incorrect email or password".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, view.findViewById(R.id.spinner).getVisibility());
    }

    private void trustedWifiPermissionDialogListsLocationAndClosesOnceGranted() {
        org.robolectric.android.controller.ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        BaseScreenFragment dialog = ScreenDestinations.read(new Navigator.NavigationEvent(ScreenView.TRUSTED_WIFI_PERMISSION_DIALOG, Navigator.NavigationType.MANUAL, null), app).dialog;
        dialog.show(host.get().getSupportFragmentManager(), null);
        settle();
        ViewGroup rows = dialog.requireView().findViewById(R.id.permissions_container_layout);
        assertEquals(1, rows.getChildCount());
        assertEquals("Location access", ((TextView) rows.getChildAt(0).findViewById(R.id.permission_caption)).getText().toString());
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.permission_allow_button).getVisibility());
        // the user grants it and comes back
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        host.pause().resume();
        settle();
        assertEquals(View.INVISIBLE, rows.getChildAt(0).findViewById(R.id.permission_allow_button).getVisibility());
        assertTrue(dialog.isRemoving() || dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }

    private void secureBrowsingOpensTheSafeBankingTestPageInTheSafeBrowser() {
        Fragment detailHost = open(ScreenView.MAIN_STATUS_VIEW, null).getChildFragmentManager().findFragmentById(R.id.detail_nav_host);
        ((NavHostFragment) detailHost).getNavController().navigate(ScreenDestinations.destinationId(ScreenView.STATUS_DETAIL_SECURE_BROWSING));
        settle();
        Fragment detail = detailHost.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(SecureBrowsingFragment.class, detail.getClass());
        // the blocked-site count of the browsing protection (none blocked yet)
        assertEquals("0", ((TextView) detail.requireView().findViewById(R.id.sites_blocked_label)).getText().toString());
        detail.requireView().findViewById(R.id.payment_protection_test_button).performClick();
        settle();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals("https://localhost/about_safe_banking", page.getDataString());
        assertEquals(com.telteno.browser.BrowserActivity.class.getName(), page.getComponent().getClassName());
    }

    private void purchaseWithoutProductsEndsOnTheSubscriptionErrorView() {
        // no store answers here (no Play service; the purchase server answers unpaid): the products never come
        open(ScreenView.IN_APP_PURCHASE_INITIALIZING, null);
        java.util.List<ScreenView> ends = java.util.Arrays.asList(ScreenView.IN_APP_PURCHASE_OPTIONS,
                ScreenView.SUBSCRIPTION_VIEW_FROM_IN_APP_PURCHASE_NO_PRODUCTS, ScreenView.SUBSCRIPTION_VIEW_FROM_IN_APP_PURCHASE_SHOW_ERROR);
        for (int i = 0; i < 25 && !ends.contains(lastTarget()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(ScreenView.SUBSCRIPTION_VIEW_FROM_IN_APP_PURCHASE_SHOW_ERROR, lastTarget());
        // the subscription screen, shown with the target's arguments, tells that the purchase failed
        Navigator.NavigationEvent event = get(Navigator.class).getEvents().getValue();
        open(ScreenView.SUBSCRIPTION_VIEW_FROM_IN_APP_PURCHASE_SHOW_ERROR, ScreenDestinations.read(event, app).parameters);
        assertEquals(ScreenView.ERROR_IN_APP_PURCHASE_FAILED, lastTarget());
    }

    private void vpnErrorOpensTheErrorDialogAndClosingItClearsTheNotification() {
        VpnErrorPresenter.handleError(get(VpnErrorPresenter.class), VpnError.REQUEST_FAILED);
        settle();
        Navigator.NavigationEvent event = get(Navigator.class).getEvents().getValue();
        assertEquals(ScreenView.ERROR_GENERIC_VPN, event.target);
        BaseScreenFragment dialog = ScreenDestinations.read(event, app).dialog;
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dialog.show(activity.getSupportFragmentManager(), null);
        settle();
        android.app.NotificationManager notifications = (android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        dialog.requireView().findViewById(R.id.cancel_button).performClick();
        settle();
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }

    private com.telteno.ui.main.MainNavigationActivity main;

    private com.telteno.ui.main.MainNavigationActivity main() {
        if (main == null) {
            main = Robolectric.buildActivity(com.telteno.ui.main.MainNavigationActivity.class).setup().get();
            settle();
        }
        return main;
    }

    private void inAppPushMessageIsShownAndItsOptOutStopsFurtherMessages() {
        main();
        Bundle message = new Bundle();
        message.putString("pns_message_button_url", "https://www.company.example/offer");
        message.putString("pns_message_type_id", "nps");
        message.putString("pns_message_title", "Title");
        message.putString("pns_message_body", "Body");
        message.putString("pns_message_button_title", "Open");
        message.putString("pns_campaign_id", "c1");
        get(Navigator.class).navigate(ScreenView.IN_APP_PUSH_MESSAGE_DIALOG, Navigator.NavigationType.MANUAL, message);
        settle();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Body", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        get(SettingsStore2.class).setShouldShowInAppPushMessages(true);
        ((android.widget.CheckBox) findByClass(dialog.getWindow().getDecorView(), android.widget.CheckBox.class)).performClick();
        assertTrue(!get(SettingsStore2.class).isShouldShowInAppPushMessages());
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals("https://www.company.example/offer", link.getDataString());
    }

    private static View findByClass(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByClass(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void drawerSendsFeedbackSwitchesUserAndLogsOut() {
        com.telteno.ui.main.MainNavigationActivity activity = main();
        // a mail app
        android.content.ComponentName mail = new android.content.ComponentName("com.example.mail", "com.example.mail.Compose");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mail);
        android.content.IntentFilter sendTo = new android.content.IntentFilter(Intent.ACTION_SENDTO);
        sendTo.addDataScheme("mailto");
        sendTo.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mail, sendTo);
        DashboardViewModel2 viewModel = (DashboardViewModel2) org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(activity,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DashboardViewModel2.class), null, null);
        viewModel.currentUserState.setValue(new CurrentUser("Ann", null, UserType.USER, null, "ann@example.com"));
        settle();

        com.google.android.material.navigation.NavigationView drawer = activity.findViewById(R.id.navigation);
        android.view.Menu menu = drawer.getMenu();
        android.view.MenuItem feedback = null;
        for (int i = 0; i < menu.size(); i++) {
            if ("Send feedback".contentEquals(menu.getItem(i).getTitle())) {
                feedback = menu.getItem(i);
            }
        }
        assertNotNull(feedback);
        ((androidx.appcompat.view.menu.MenuBuilder) menu).performItemAction(feedback, 0);
        assertEquals(Intent.ACTION_SENDTO, shadowOf(app).getNextStartedActivity().getAction());

        android.widget.ExpandableListView account = activity.findViewById(R.id.username);
        account.expandGroup(0);
        account.performItemClick(null, 1, 0);
        settle();
        assertEquals(ScreenView.SWITCH_USER_LOGIN_VIEW, lastTarget());

        account.expandGroup(0);
        account.performItemClick(null, 2, 0);
        androidx.appcompat.app.AlertDialog logOut = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        logOut.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(activity::isFinishing);
    }
}
