package app.core;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** Loginless mode follows the stored install referrer's code and source. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InstallReferrerPresenterTest {

    @Test
    public void aCampaignReferrersCodeIsLoginlessWhateverTheSharedCounter() throws Exception {
        TelemetryReporter tracking = (TelemetryReporter) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{TelemetryReporter.class}, (proxy, method, args) -> null);
        InstallReferrerPresenter presenter = new InstallReferrerPresenter(tracking, RuntimeEnvironment.getApplication(), "https://attribution.example", "");
        // a campaign's referrer, as the install referrer service stores it (the code's parameter name is blank in this build)
        Field settings = InstallReferrerPresenter.class.getDeclaredField("settings");
        settings.setAccessible(true);
        ((AttributionSettings) settings.get(presenter)).putString(AttributionSettings.Key.REFERRER, "utm_source=partner&=CODE1");
        Field counter = InstallReferrerPresenter.class.getDeclaredField("sessionSeq");
        counter.setAccessible(true);
        for (int parity = 0; parity < 2; parity++) {
            counter.setInt(null, parity);
            assertTrue(presenter.isLoginlessEnabled());
        }
    }
}
