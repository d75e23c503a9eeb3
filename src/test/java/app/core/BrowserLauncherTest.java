package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Collections;

/** Opening a link outside the safe browser: our own browser, the default for web links, is passed over for Chrome. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrowserLauncherTest {

    @After
    public void stopKoin() {
        GlobalContext.stop();
    }

    @Test
    public void aLinkOpensInChromeWhenOurBrowserIsTheDefault() {
        Application app = RuntimeEnvironment.getApplication();
        // Chrome installed besides our browser (the manifest's BrowserActivity handles web links)
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        PackageInfo chrome = new PackageInfo();
        chrome.packageName = "com.android.chrome";
        packages.installPackage(chrome);
        ComponentName chromeMain = new ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main");
        packages.addActivityIfNotPresent(chromeMain).exported = true;
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("https");
        filter.setPriority(-1);
        packages.addIntentFilterForActivity(chromeMain, filter);
        KoinApplication koin = KoinApplication.create();
        KoinExtKt.androidContext(koin, app);
        GlobalContext.start(koin.modules(Collections.singletonList(ServiceModule2.getModuleDeclaration())));
        FinderSetupView launcher = GlobalContext.get().getKoin().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FinderSetupView.class), null, null);

        launcher.openUrlPreferChrome("https://www.example.com/");

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNull(opened.getComponent());
        assertEquals("com.android.chrome", opened.getPackage());
        assertEquals("https://www.example.com/", opened.getDataString());
    }
}
