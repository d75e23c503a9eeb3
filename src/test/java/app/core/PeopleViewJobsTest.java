package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import app.standins.StandIns;

import com.telteno.ms.hawaiian_telcom2.R;
import com.telteno.ui.peopleview.PeopleViewErrorDialogParams;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The parent's people view over the family GraphQL service (FREA_URL, the family service's
 * stand-in): the group, its members' and children's details become the person rows,
 * and a row opens that person in the family web UI. The app graph has a sandbox of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "peopleviewjobs.sandbox")
public class PeopleViewJobsTest {

    @After
    public void stop() {
        GlobalContext.stop();
    }

    /** The family service's operations that the stand-in was sent with this bearer token. */
    private static List<String> operations(String bearer) throws Exception {
        List<String> operations = new ArrayList<>();
        for (Map<String, String> request : StandIns.requests("family")) {
            if (bearer.equals(request.get("authorization"))) {
                operations.add(new JSONObject(request.get("body")).getString("operationName"));
            }
        }
        return operations;
    }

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

    @Test
    public void familyGroupBecomesThePersonRowsAndARowOpensThePersonInTheWebUi() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // as on a device (see AppRunner.start)
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        shadowOf((android.content.RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(new Bundle());
        shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), app.getPackageName());
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer.class);
        KoinApplication koin = KoinApplication.create();
        KoinExtKt.androidContext(koin, app);
        GlobalContext.start(koin.modules(EligibilityBuilders.getBuilders()));
        // signed in as provisioning leaves it: the CCR session's token is the family service's bearer
        SettingsController ccr = GlobalContext.get().getKoin().get(Reflection.getOrCreateKotlinClass(SettingsController.class), null, null);
        ccr.setCredentials("client-uuid-1", "client-password-1");
        assertEquals(200, ccr.getStatusSource().refreshToken());
        String bearer = "Bearer " + ccr.getStatusSource().getAccessToken();

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NavHostFragment host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
        NavController navController = host.getNavController();
        NavGraph graph = ScreenDestinations.buildGraph(navController);
        graph.setStartDestination(ScreenDestinations.destinationId(ScreenView.PEOPLE_VIEW));
        navController.setGraph(graph);
        settle();
        Fragment screen = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(PeopleViewFragment.class, screen.getClass());

        RecyclerView rows = screen.requireView().findViewById(R.id.people_container);
        for (int i = 0; i < 25 && (rows.getAdapter() == null || rows.getAdapter().getItemCount() < 2 || operations(bearer).size() < 3); i++) {
            settle();
        }
        assertEquals(2, rows.getAdapter().getItemCount());
        List<String> operations = operations(bearer);
        assertTrue(operations.toString(), operations.contains("GetUserProfileUuids"));
        assertTrue(operations.toString(), operations.contains("GetMembersDetails"));
        assertTrue(operations.toString(), operations.contains("GetChildUserProfilesDetails"));
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1280);
        rows.getChildAt(1).performClick();
        settle();
        Navigator.NavigationEvent event = GlobalContext.get().getKoin().<Navigator>get(Reflection.getOrCreateKotlinClass(Navigator.class), null, null)
                .getEvents().getValue();
        assertEquals(ScreenView.AVENUE_WEB_UI_VIEW, event.target);
        assertTrue(String.valueOf(event.params), event.params.getString("url_key").contains("personUuid=profile-kim"));

        // the person's page in the web UI: a sub-resource that fails to load leaves the page up, a failed page shows the error
        navController.navigate(ScreenDestinations.destinationId(ScreenView.AVENUE_WEB_UI_VIEW), event.params);
        settle();
        WebUiFragment webUi = (WebUiFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        for (int i = 0; i < 25 && (webUi.getWebView() == null || shadowOf(webUi.getWebView()).getWebViewClient() == null); i++) {
            settle();
        }
        WebViewClient client = shadowOf(webUi.getWebView()).getWebViewClient();
        client.onReceivedError(webUi.getWebView(), request(false), null);
        settle();
        assertNotEquals(ScreenView.ERROR_PEOPLE_VIEW, lastTarget());
        client.onReceivedError(webUi.getWebView(), request(true), null);
        settle();
        assertEquals(ScreenView.ERROR_PEOPLE_VIEW, lastTarget());
    }

    @Test
    public void errorDialogArgumentsOutliveTheScreenStateBeingParcelledAndReadBack() {
        // as ModuleList.showDialog builds them; the system parcels a stopped screen's state and a new process reads it
        Bundle arguments = new Bundle();
        arguments.putParcelable("params", new PeopleViewErrorDialogParams("No connection", "Try again", R.drawable.ic_no_internet_connection, null, null, () -> { }, true));
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(arguments);
        parcel.setDataPosition(0);
        PeopleViewErrorDialogParams restored = parcel.readBundle(PeopleViewErrorDialogParams.class.getClassLoader()).getParcelable("params");
        assertEquals("No connection", restored.title);
        restored.retryButtonAction.run();
    }

    private static WebResourceRequest request(boolean mainFrame) {
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(), new Class<?>[] {WebResourceRequest.class},
                (proxy, method, args) -> "isForMainFrame".equals(method.getName()) ? mainFrame : null);
    }

    private static Navigator.NavigationTarget lastTarget() {
        return GlobalContext.get().getKoin().<Navigator>get(Reflection.getOrCreateKotlinClass(Navigator.class), null, null).getEvents().getValue().target;
    }
}
