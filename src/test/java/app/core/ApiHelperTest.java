package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.standins.StandIns;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.telteno.ms.hawaiian_telcom2.R;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okio.ByteString;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The family (FREA) GraphQL queries: the client of ApiHelper with the family service's stand-in (FREA_URL), and the parsing of each answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiHelperTest {

    private static SettingsController ccr(String token) {
        StatusSource source = (StatusSource) Proxy.newProxyInstance(StatusSource.class.getClassLoader(), new Class<?>[] {StatusSource.class},
                (proxy, method, args) -> method.getName().equals("getAccessToken") ? token : method.getName().equals("refreshToken") ? 200 : null);
        return (SettingsController) Proxy.newProxyInstance(SettingsController.class.getClassLoader(), new Class<?>[] {SettingsController.class},
                (proxy, method, args) -> method.getName().equals("getStatusSource") ? source : null);
    }

    @Test
    public void groupQueryGoesWithBearerTokenAndItsAnswerIsRead() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String token = StandIns.issue("client-uuid-1");
        ApiHelper helper = new ApiHelper(app.getString(R.string.FREA_URL), ccr(token), new UserAgentBuilder(app, "safe", "t1"));
        CompletableFuture<Response<GetUserProfileUuidsQuery.Data>> answer = new CompletableFuture<>();
        helper.getClient().query(new GetUserProfileUuidsQuery()).enqueue(new ApolloCall.Callback<GetUserProfileUuidsQuery.Data>() {
            @Override public void onResponse(Response<GetUserProfileUuidsQuery.Data> response) { answer.complete(response); }
            @Override public void onFailure(ApolloException e) { answer.completeExceptionally(e); }
        });
        GetUserProfileUuidsQuery.GetGroup group = answer.get(20, TimeUnit.SECONDS).getData().getGroup;

        Map<String, String> request = null;
        for (Map<String, String> sent : StandIns.requests("family")) {
            if (("Bearer " + token).equals(sent.get("authorization"))) request = sent;
        }
        assertTrue(request.get("user-agent"), request.get("user-agent").startsWith("SAFE/") && request.get("user-agent").contains("APOLLO/na"));
        assertEquals("GetUserProfileUuids", new JSONObject(request.get("body")).getString("operationName"));
        // the family of stubs/data/family.json, seen by its owner
        assertEquals("profile-ann", group.myUuids.profileUuid);
        assertEquals("MEMBER", group.myUuids.type);
        GetUserProfileUuidsQuery.Security security = group.subscription.security;
        assertEquals(Integer.valueOf(3), security.remainingLicenseSize);
        assertEquals(Integer.valueOf(0), security.daysLeft);
        assertEquals("2025-01-01T00:00:00Z", security.expiryDate);
        assertEquals("expired", security.status);
        assertEquals("https://www.company.example/buy", security.actionUrls.purchaseUrl);
        assertFalse(security.upsell.vpn);
        assertEquals(Arrays.asList("device-ann"), group.members.get(0).deviceUuids);
        assertEquals("CHILD", group.children.get(0).profileType);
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
