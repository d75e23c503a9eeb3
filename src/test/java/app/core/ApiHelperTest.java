package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okio.ByteString;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The family (FREA) GraphQL queries: the client of ApiHelper against a local server, and the parsing of each answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiHelperTest {

    private static final String GROUP = "{\"data\":{\"getGroup\":{\"__typename\":\"Group\",\"ownerUuid\":\"o1\","
            + "\"myUuids\":{\"__typename\":\"MyUuids\",\"type\":\"ADULT\",\"userUuid\":\"u1\",\"profileUuid\":\"p1\"},"
            + "\"subscription\":{\"__typename\":\"Sub\",\"security\":{\"__typename\":\"Sec\",\"trial\":true,\"vpnFeature\":false,"
            + "\"licenseSize\":5,\"remainingLicenseSize\":3,\"daysLeft\":12,\"expiryDate\":\"2027-01-01T00:00:00Z\",\"status\":\"ACTIVE\","
            + "\"defaultAction\":\"BUY\",\"actionUrls\":{\"__typename\":\"U\",\"purchaseUrl\":\"https://buy\",\"helpUrl\":null},"
            + "\"upsell\":{\"__typename\":\"Up\",\"vpn\":true}},\"password\":null},"
            + "\"members\":[{\"__typename\":\"M\",\"profileUuid\":\"p1\",\"userUuid\":\"u1\",\"profileType\":\"ADULT\",\"deviceUuids\":[\"d1\",\"d2\"]}],"
            + "\"children\":[{\"__typename\":\"C\",\"profileUuid\":\"p2\",\"profileType\":\"CHILD\",\"deviceUuids\":[]}],"
            + "\"devices\":[],\"operatorConfig\":null}}}";

    private static SettingsController ccr(String token) {
        StatusSource source = (StatusSource) Proxy.newProxyInstance(StatusSource.class.getClassLoader(), new Class<?>[] {StatusSource.class},
                (proxy, method, args) -> method.getName().equals("getAccessToken") ? token : method.getName().equals("refreshToken") ? 200 : null);
        return (SettingsController) Proxy.newProxyInstance(SettingsController.class.getClassLoader(), new Class<?>[] {SettingsController.class},
                (proxy, method, args) -> method.getName().equals("getStatusSource") ? source : null);
    }

    @Test
    public void groupQueryGoesWithBearerTokenAndItsAnswerIsRead() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicReference<String[]> request = new AtomicReference<>();
        server.createContext("/graphql", exchange -> {
            request.set(new String[] {new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                    exchange.getRequestHeaders().getFirst("Authorization"), exchange.getRequestHeaders().getFirst("User-Agent")});
            byte[] body = GROUP.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            ApiHelper helper = new ApiHelper("http://127.0.0.1:" + server.getAddress().getPort() + "/graphql", ccr("tok"),
                    new UserAgentBuilder(app, "safe", "t1"));
            CompletableFuture<Response<GetUserProfileUuidsQuery.Data>> answer = new CompletableFuture<>();
            helper.getClient().query(new GetUserProfileUuidsQuery()).enqueue(new ApolloCall.Callback<GetUserProfileUuidsQuery.Data>() {
                @Override public void onResponse(Response<GetUserProfileUuidsQuery.Data> response) { answer.complete(response); }
                @Override public void onFailure(ApolloException e) { answer.completeExceptionally(e); }
            });
            GetUserProfileUuidsQuery.GetGroup group = answer.get(20, TimeUnit.SECONDS).getData().getGroup;

            assertEquals("Bearer tok", request.get()[1]);
            assertTrue(request.get()[2], request.get()[2].startsWith("SAFE/") && request.get()[2].contains("APOLLO/na"));
            assertEquals("GetUserProfileUuids", new JSONObject(request.get()[0]).getString("operationName"));
            assertEquals("p1", group.myUuids.profileUuid);
            assertEquals("ADULT", group.myUuids.type);
            GetUserProfileUuidsQuery.Security security = group.subscription.security;
            assertEquals(Integer.valueOf(3), security.remainingLicenseSize);
            assertEquals(Integer.valueOf(12), security.daysLeft);
            assertEquals("2027-01-01T00:00:00Z", security.expiryDate);
            assertEquals("ACTIVE", security.status);
            assertEquals("https://buy", security.actionUrls.purchaseUrl);
            assertTrue(security.upsell.vpn);
            assertEquals(Arrays.asList("d1", "d2"), group.members.get(0).deviceUuids);
            assertEquals("CHILD", group.children.get(0).profileType);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void memberChildAndInstallerAnswersAreRead() throws Exception {
        GetMembersQuery.Member member = new GetMembersQuery(Arrays.asList("u1")).parse(ByteString.encodeUtf8(
                "{\"data\":{\"getMembers\":{\"__typename\":\"G\",\"members\":[{\"__typename\":\"M\",\"userUuid\":\"u1\",\"profileUuid\":\"p1\","
                + "\"firstName\":\"Ann\",\"lastName\":\"Lee\",\"email\":\"a@x\",\"username\":\"ann\",\"phoneNumber\":\"+1\","
                + "\"avatar\":{\"__typename\":\"A\",\"avatarId\":\"av1\",\"formats\":{\"__typename\":\"F\",\"svg\":\"s.svg\",\"png\":\"p.png\"},"
                + "\"backgroundColor\":\"#fff\"}}]}}}")).getData().getMembers.members.get(0);
        assertEquals("Ann", member.firstName);
        assertEquals("Lee", member.lastName);
        assertEquals("+1", member.phoneNumber);
        assertEquals("p.png", member.avatar.formats.png);
        assertEquals("#fff", member.avatar.backgroundColor);

        ChildProfilesQuery.GetChildren children = ((ChildProfilesQuery.Data) new ChildProfilesQuery(Arrays.asList("p2")).parse(ByteString.encodeUtf8(
                "{\"data\":{\"getChildren\":{\"__typename\":\"G\",\"children\":[{\"__typename\":\"C\",\"profileUuid\":\"p2\",\"profileType\":\"CHILD\","
                + "\"deviceUuids\":[\"d3\"],\"name\":\"Kid\",\"ageGroup\":\"TEEN\",\"avatar\":null}],"
                + "\"errors\":[{\"__typename\":\"E\",\"field\":\"f\",\"error\":{\"__typename\":\"D\",\"profileUuid\":\"p9\","
                + "\"errorInfo\":{\"__typename\":\"I\",\"code\":\"NOT_FOUND\",\"status\":404,\"message\":\"m\",\"transactionId\":\"tx\"}}}]}}}"))
                .getData()).getChildren;
        assertEquals("Kid", children.children.get(0).name);
        assertEquals("TEEN", children.children.get(0).ageGroup);
        assertNull(children.children.get(0).avatar);
        assertEquals(Integer.valueOf(404), children.errors.get(0).error.errorInfo.status);
        assertEquals("NOT_FOUND", children.errors.get(0).error.errorInfo.code);

        InstallerUrlQuery.InstallerUrl installer = ((InstallerUrlQuery.GetInstallerUrlData) new InstallerUrlQuery("SECURITY", "ANDROID").parse(ByteString.encodeUtf8(
                "{\"data\":{\"getInstallerUrl\":{\"__typename\":\"I\",\"storeUrl\":\"https://store\",\"errors\":null}}}"))
                .getData()).getInstallerUrl;
        assertEquals("https://store", installer.storeUrl);
    }
}
