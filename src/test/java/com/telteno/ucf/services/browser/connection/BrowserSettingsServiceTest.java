package com.telteno.ucf.services.browser.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import app.core.BrowserStateRepository;
import app.core.CosmosSyncController;
import app.core.SettingsInterface;

import io.reactivex.observers.DisposableObserver;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The companion browser's settings binder: protection switch and the clear-history request the app set. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrowserSettingsServiceTest {

    @Test
    public void browserReadsSwitchAndPendingRequestIsHandedToApp() throws Exception {
        CosmosSyncController cosmos = (CosmosSyncController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {CosmosSyncController.class}, (proxy, method, args) -> null);
        BrowserStateRepository repository = new BrowserStateRepository(true, true, "https://bank.test/", cosmos);
        List<Object> applied = new ArrayList<>();
        repository.subscribeSettings(new DisposableObserver<app.core.Result<kotlin.Unit>>() {
            @Override public void onNext(app.core.Result<kotlin.Unit> result) { applied.add(result); }
            @Override public void onError(Throwable e) { }
            @Override public void onComplete() { }
        });

        SettingsInterface browser = new SettingsInterface.Stub.Proxy(
                Robolectric.buildService(BrowserSettingsService.class).create().get().onBind(new Intent()));
        assertTrue(browser.isEnabled());
        assertTrue(browser.apply());
        assertEquals(1, applied.size());

        repository.setBrowserEnabled(false);
        repository.setClearHistoryPending(false);
        assertFalse(browser.isEnabled());
        assertFalse(browser.apply());
        assertEquals(1, applied.size());
    }
}
