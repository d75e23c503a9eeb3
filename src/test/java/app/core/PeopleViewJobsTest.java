package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import com.sun.net.httpserver.HttpServer;
import com.telteno.ms.hawaiian_telcom2.R;

import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The parent's people view over the family GraphQL service (a local server in place of the
 * resources' FREA_URL): the group, its members' and children's details become the person rows,
 * and a row opens that person in the family web UI. The app graph has a sandbox of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "peopleviewjobs.sandbox")
public class PeopleViewJobsTest {

    private static final String GROUP = "{\"data\":{\"getGroup\":{\"__typename\":\"Group\",\"ownerUuid\":\"o1\","
            + "\"myUuids\":{\"__typename\":\"MyUuids\",\"type\":\"ADULT\",\"userUuid\":\"u1\",\"profileUuid\":\"p1\"},"
            + "\"subscription\":{\"__typename\":\"Sub\",\"security\":{\"__typename\":\"Sec\",\"trial\":false,\"vpnFeature\":false,"
            + "\"licenseSize\":5,\"remainingLicenseSize\":3,\"daysLeft\":12,\"expiryDate\":\"2027-01-01T00:00:00Z\",\"status\":\"ACTIVE\","
            + "\"defaultAction\":\"BUY\",\"actionUrls\":{\"__typename\":\"U\",\"purchaseUrl\":\"https://buy\",\"helpUrl\":null},"
            + "\"upsell\":{\"__typename\":\"Up\",\"vpn\":false}},\"password\":null},"
            + "\"members\":[{\"__typename\":\"M\",\"profileUuid\":\"p1\",\"userUuid\":\"u1\",\"profileType\":\"ADULT\",\"deviceUuids\":[\"d1\"]}],"
            + "\"children\":[{\"__typename\":\"C\",\"profileUuid\":\"p2\",\"profileType\":\"CHILD\",\"deviceUuids\":[]}],"
            + "\"devices\":[],\"operatorConfig\":null}}}";
    private static final String MEMBERS = "{\"data\":{\"getMembers\":{\"__typename\":\"G\",\"members\":[{\"__typename\":\"M\","
            + "\"userUuid\":\"u1\",\"profileUuid\":\"p1\",\"firstName\":\"Ann\",\"lastName\":\"Lee\",\"email\":\"a@x\",\"username\":\"ann\","
            + "\"phoneNumber\":null,\"avatar\":null}]}}}";
    private static final String CHILDREN = "{\"data\":{\"getChildren\":{\"__typename\":\"G\",\"children\":[{\"__typename\":\"C\","
            + "\"profileUuid\":\"p2\",\"profileType\":\"CHILD\",\"deviceUuids\":[],\"name\":\"Kid\",\"ageGroup\":\"TEEN\",\"avatar\":null}],"
            + "\"errors\":null}}}";

    private HttpServer server;

    @After
    public void stop() {
        GlobalContext.stop();
        server.stop(0);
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
        List<String> operations = new CopyOnWriteArrayList<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/graphql", exchange -> {
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String operation = request.contains("\"GetMembersDetails\"") ? "GetMembersDetails"
                    : request.contains("\"GetChildUserProfilesDetails\"") ? "GetChildUserProfilesDetails" : "GetUserProfileUuids";
            operations.add(operation + " " + exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] body = (operation.startsWith("GetMembers") ? MEMBERS
                    : operation.startsWith("GetChild") ? CHILDREN : GROUP).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();

        Application app = RuntimeEnvironment.getApplication();
        // as on a device (see AppRunner.start)
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        shadowOf((android.content.RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(new Bundle());
        shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), app.getPackageName());
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer.class);
        // the family service at this machine, with the CCR session's token
        StatusSource session = (StatusSource) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {StatusSource.class},
                (proxy, method, args) -> method.getName().equals("getAccessToken") ? "tok" : method.getName().equals("refreshToken") ? 200 : null);
        SettingsController ccr = (SettingsController) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {SettingsController.class},
                (proxy, method, args) -> method.getName().equals("getStatusSource") ? session : null);
        Module local = new Module(false, true);
        BeanDefinition<ApiHelper> definition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ApiHelper.class));
        definition.definition = (scope, parameters) -> new ApiHelper("http://127.0.0.1:" + server.getAddress().getPort() + "/graphql", ccr,
                new UserAgentBuilder(app, "safe", "t1"));
        definition.kind = Kind.Single;
        local.declareDefinition(definition, new Options(false, true));
        List<Module> modules = new ArrayList<>(EligibilityBuilders.getBuilders());
        modules.add(local);
        KoinApplication koin = KoinApplication.create();
        KoinExtKt.androidContext(koin, app);
        GlobalContext.start(koin.modules(modules));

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
        for (int i = 0; i < 25 && (rows.getAdapter() == null || rows.getAdapter().getItemCount() < 2 || operations.size() < 3); i++) {
            settle();
        }
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(operations.toString(), operations.contains("GetUserProfileUuids Bearer tok"));
        assertTrue(operations.toString(), operations.contains("GetMembersDetails Bearer tok"));
        assertTrue(operations.toString(), operations.contains("GetChildUserProfilesDetails Bearer tok"));
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1280);
        rows.getChildAt(1).performClick();
        settle();
        Navigator.NavigationEvent event = GlobalContext.get().getKoin().<Navigator>get(Reflection.getOrCreateKotlinClass(Navigator.class), null, null)
                .getEvents().getValue();
        assertEquals(ScreenView.AVENUE_WEB_UI_VIEW, event.target);
        assertTrue(String.valueOf(event.params), event.params.getString("url_key").contains("personUuid=p2"));
    }
}
