package com.telteno.ucf.services.browser.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;

import app.core.AboutSafeBankingService;
import app.core.BrowserStateRepository;
import app.core.CosmosSyncController;
import app.core.ProtectionEvent;
import app.core.RequestCallback;
import app.core.Result;
import app.core.WebReputation;

import com.telteno.ucf.interfaces.browser.RequestResponse;

import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/** The companion browser's URL reputation request: handed to the app's protection events, answered through the browser's callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebReputationServiceTest {

    @After
    public void stop() {
        GlobalContext.stop();
    }

    @Test
    public void requestBecomesProtectionEventAndAnswerReachesBrowser() throws Exception {
        CosmosSyncController cosmos = (CosmosSyncController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {CosmosSyncController.class}, (proxy, method, args) -> null);
        BrowserStateRepository browser = new BrowserStateRepository(true, false, "https://bank.test/", cosmos);
        PublishSubject<Result<ProtectionEvent>> events = browser.getProtectionEvents();
        BeanDefinition<AboutSafeBankingService> definition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AboutSafeBankingService.class));
        definition.definition = (scope, parameters) -> browser;
        definition.kind = Kind.Single;
        Module module = new Module(false, false);
        module.declareDefinition(definition, new Options(false, false));
        GlobalContext.start(KoinApplication.create().modules(module));

        List<ProtectionEvent> received = new ArrayList<>();
        events.subscribe(result -> received.add(((Result.SuccessResult<ProtectionEvent>) result).data));
        List<RequestResponse> answers = new ArrayList<>();
        RequestCallback callback = new RequestCallback.RequestCallbackStub() {
            @Override public void deliver(RequestResponse response) { answers.add(response); }
        };

        ServiceController<WebReputationService> service = Robolectric.buildService(WebReputationService.class).create();
        IBinder binder = service.get().onBind(new Intent());
        WebReputation remote = new WebReputation.WebReputationStub.WebReputationProxy(binder);
        remote.checkReputation(callback, "http://casino.example/", true);

        assertEquals(1, received.size());
        assertEquals("http://casino.example/", received.get(0).url);
        assertTrue(received.get(0).isSafeSearchRequest);
        received.get(0).resultObserver.onNext(new Result.SuccessResult<>(new RequestResponse(0, 200, "block", "{}")));
        assertEquals(1, answers.size());
        assertEquals("block", answers.get(0).message);

        // once the service is gone, a request is answered at once with status 5
        service.destroy();
        remote.checkReputation(callback, "http://bank.example/", false);
        assertEquals(1, received.size());
        assertEquals(5, answers.get(1).status);
        assertEquals(-3, answers.get(1).code);
    }
}
