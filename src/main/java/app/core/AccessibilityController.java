package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.telteno.ms.accessibility.FsAccessibilityService;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AccessibilityController implements AccessibilityApi {
    private final Context context;

    private final PublishSubject<Result<TaskInfo>> eventSubject;

    private final AccessibilityEventHandler2 eventHandler;

    private final MutableLiveData<Boolean> enabledLiveData;

    private final AccessibilityPrefs prefs;

    private static int stateB;
    private static int stateA = 1;
    private static long decodeKey;

    public AccessibilityController(Context context) {
        Preconditions2.checkNotNullParameter(context, "context");
        final AccessibilityController controller = this;
        this.context = context;
        PublishSubject<Result<TaskInfo>> subject = PublishSubject.create();
        Preconditions2.checkNotNullExpressionValue(subject, "PublishSubject.create()");
        this.eventSubject = subject;
        this.prefs = new AccessibilityPrefs(this.context);
        this.enabledLiveData = new MutableLiveData<>();
        this.eventHandler = new AccessibilityEventHandler2(this.context, this.eventSubject, this.enabledLiveData);

        Observer<Boolean> callback = new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean t) {
                Preconditions2.checkNotNullExpressionValue(t, "enabled");
                if (t) {
                    SettingsStore4 stores = AccessibilityController.prefs(controller);
                    stores.put(AccessibilityPrefs.Key.ACCESSIBILITY_PREVIOUSLY_ENABLED, true, boolean.class);
                }
            }
        };
        LiveDataExtensionsKt.observeForever((LiveData<Boolean>)enabledLiveData, (Observer)callback);
    }

    public static final AccessibilityPrefs prefs(AccessibilityController controller) {
        stateB = (stateA + 15) % 128;
        AccessibilityPrefs prefs = controller.prefs;
        if ((stateA + 15) % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return prefs;
    }

    @Override
    public final LiveData<Boolean> getEnabledLiveData() {
        stateB = (stateA + 45) % 128;
        if ((stateA + 45) % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return (LiveData)enabledLiveData;
    }

    @Override
    public final ComponentName getNotAllowedComponent() {
        stateB = (stateA + 65) % 128;
        if ((stateA + 65) % 2 != 0) {
            ComponentName componentName = FsAccessibilityService.NOT_ALLOWED_COMP;
            Preconditions2.checkNotNullExpressionValue(componentName, "FsAccessibilityService.NOT_ALLOWED_COMP");
            int length = ((Object[]) null).length;
            return componentName;
        }
        ComponentName componentName = FsAccessibilityService.NOT_ALLOWED_COMP;
        Preconditions2.checkNotNullExpressionValue(componentName, "FsAccessibilityService.NOT_ALLOWED_COMP");
        return componentName;
    }

    @Override
    public void subscribe(io.reactivex.Observer<Result<TaskInfo>> observer) {
        stateB = (stateA + 121) % 128;
        if ((stateA + 121) % 2 == 0) {
            Preconditions2.checkNotNullParameter(observer, "observer");
            this.eventSubject.subscribe(observer);
        } else {
            Preconditions2.checkNotNullParameter(observer, "observer");
            this.eventSubject.subscribe(observer);
        }
        stateA = (stateB + 79) % 128;
        if ((stateB + 79) % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    @Override
    public void addHandler(AccessibilityEventHandler handler) {
        Preconditions2.checkNotNullParameter(handler, "handler");
        AccessibilityEventHandler2 handler2 = this.eventHandler;
        synchronized (handler2) {
            short s = (short) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
            int seed = 721844111 - Color.green(0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            AccessibilityEventHandler2.decode(s, seed, (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                    -110 - (android.os.Process.myPid() >> 22), Color.rgb(0, 0, 0) - 1128180372).intern();
            handler2.handlers.add(handler);
        }
    }

    @Override
    public void removeHandler(AccessibilityEventHandler handler) {
        Preconditions2.checkNotNullParameter(handler, "handler");
        AccessibilityEventHandler2 handler2 = this.eventHandler;
        synchronized (handler2) {
            handler2.handlers.remove(handler);
        }
    }

    @Override
    public void openSettings(FragmentActivity activity) {
        Preconditions2.checkNotNullParameter(activity, "activity");
        Intent intent = new Intent();
        intent.setClass(this.context, activity.getClass());
        AccessibilityHelper.prepareIntent(activity, intent);
        stateA = (stateB + 111) % 128;
        if ((stateB + 111) % 2 != 0) {
        } else {
            int i = 94 / 0;
        }
    }

    @Override
    public void disable() {
        stateA = (stateB + 115) % 128;
        if ((stateB + 115) % 2 == 0) {
            FsAccessibilityService.disable();
        } else {
            FsAccessibilityService.disable();
        }
        stateA = (stateB + 81) % 128;
    }

    @Override
    public void enable() {
        stateA = (stateB + 25) % 128;
        if ((stateB + 25) % 2 == 0) {
            FsAccessibilityService.enable();
        } else {
            FsAccessibilityService.enable();
        }
        stateB = (stateA + 111) % 128;
        if ((stateA + 111) % 2 == 0) {
        } else {
            int i = 25 / 0;
        }
    }

    @Override
    public boolean isServiceRunning() {
        boolean running;
        stateB = (stateA + 33) % 128;
        if ((stateA + 33) % 2 != 0) {
            running = FsAccessibilityService.isRunning();
            int i = 20 / 0;
        } else {
            running = FsAccessibilityService.isRunning();
        }
        stateA = (stateB + 93) % 128;
        if ((stateB + 93) % 2 != 0) {
            return running;
        }
        int length = ((Object[]) null).length;
        return running;
    }

    @Override
    public boolean isHelperEnabled() {
        boolean enabled;

        stateB = (stateA + 119) % 128;
        if ((stateA + 119) % 2 == 0) {
            enabled = AccessibilityHelper.isAccessibilityEnabled(this.eventHandler.context);
        } else {
            enabled = AccessibilityHelper.isAccessibilityEnabled(this.eventHandler.context);
            int length = ((Object[]) null).length;
        }

        stateA = (stateB + 11) % 128;
        if ((stateB + 11) % 2 == 0) {
            int i = 74 / 0;
        }

        return enabled;
    }

    @Override
    public void refreshEnabledState() {
        stateB = (stateA + 43) % 128;
        if ((stateA + 43) % 2 != 0) {
            boolean enabled = AccessibilityHelper.isAccessibilityEnabled(this.eventHandler.context);
            SettingsStore4 stores = this.prefs;
            stores.put(AccessibilityPrefs.Key.ACCESSIBILITY_PREVIOUSLY_ENABLED, enabled, boolean.class);
            int length = ((Object[]) null).length;
        } else {
            boolean enabled = AccessibilityHelper.isAccessibilityEnabled(this.eventHandler.context);
            SettingsStore4 stores = this.prefs;
            stores.put(AccessibilityPrefs.Key.ACCESSIBILITY_PREVIOUSLY_ENABLED, enabled, boolean.class);
        }
        stateB = (stateA + 79) % 128;
        if ((stateA + 79) % 2 == 0) {
        } else {
            int i = 65 / 0;
        }
    }

    @Override
    public void syncEnabledState() {
        Object prevEnabled;
        stateB = (stateA + 121) % 128;
        AccessibilityController.decode(new char[]{}).intern();
        prevEnabled = this.enabledLiveData.getValue();
        if (prevEnabled != null) {
            stateB = (stateA + 75) % 128;
        } else {
            prevEnabled = null;
        }

        if (!Preconditions2.areEqual((Boolean)prevEnabled, AccessibilityHelper.isAccessibilityEnabled(this.eventHandler.context))) {
            AccessibilityHelper.isAccessibilityEnabled(this.eventHandler.context);
            AccessibilityController.decode(new char[]{}).intern();
            this.enabledLiveData.setValue(AccessibilityHelper.isAccessibilityEnabled(this.eventHandler.context));
        }
    }

    @Override
    public void updateNeedsRefresh() {
        boolean needsRefresh;
        stateA = (stateB + 25) % 128;
        if (!((stateB + 25) % 2 == 0)) {
            needsRefresh = true;
            AccessibilityController.decode(new char[]{}).intern();
            AccessibilityHelper.pendingCheck = needsRefresh;
        } else {
            needsRefresh = false;
            AccessibilityController.decode(new char[]{}).intern();
            AccessibilityHelper.pendingCheck = needsRefresh;
        }

    }

    @Override
    public boolean hasNode(String nodeID) {
        stateA = (stateB + 13) % 128;
        if ((stateB + 13) % 2 != 0) {
            Preconditions2.checkNotNullParameter(nodeID, "nodeID");
            return FsAccessibilityService.hasNode(nodeID);
        } else {
            Preconditions2.checkNotNullParameter(nodeID, "nodeID");
            boolean node = FsAccessibilityService.hasNode(nodeID);
            int i = 81 / 0;
            return node;
        }
    }

    @Override
    public boolean isNodeSelected(String nodeID) {
        boolean selected;
        stateA = (stateB + 85) % 128;
        if ((stateB + 85) % 2 == 0) {
            Preconditions2.checkNotNullParameter(nodeID, "nodeID");
            selected = FsAccessibilityService.isNodeSelected(nodeID);
            int i = 9 / 0;
        } else {
            Preconditions2.checkNotNullParameter(nodeID, "nodeID");
            selected = FsAccessibilityService.isNodeSelected(nodeID);
        }
        stateB = (stateA + 97) % 128;
        if ((stateA + 97) % 2 != 0) {
            int i = 11 / 0;
        }

        return selected;
    }

    @Override
    public boolean retainsApp(String retainAppPackageName) {
        boolean retainsApp;
        stateA = (stateB + 41) % 128;
        if ((stateB + 41) % 2 == 0) {
            Preconditions2.checkNotNullParameter(retainAppPackageName, "retainAppPackageName");
            retainsApp = FsAccessibilityService.retainsApp(retainAppPackageName);
            int length = ((Object[]) null).length;
        } else {
            Preconditions2.checkNotNullParameter(retainAppPackageName, "retainAppPackageName");
            retainsApp = FsAccessibilityService.retainsApp(retainAppPackageName);
        }
        return retainsApp;
    }

    @Override
    public void bindUpgrade(VpnSession upgradeInfo) {
        Preconditions2.checkNotNullParameter(upgradeInfo, "upgradeInfo");
        AccessibilityController.decode(new char[]{}).intern();
        final AccessibilityController controller = this;
        final class ProfileCallback extends Lambda implements Function1 {
            private AccessibilityController controller;

            @Override
            public final Object invoke(Object p1) {
                LegacySettingsData settings = (LegacySettingsData) p1;
                Preconditions2.checkNotNullParameter(settings, "");
                SettingsStore4 stores = AccessibilityController.prefs(this.controller);
                boolean wasPreviouslyEnabled = settings.userEnabledAccessibilityOnce;
                stores.put(AccessibilityPrefs.Key.ACCESSIBILITY_PREVIOUSLY_ENABLED, wasPreviouslyEnabled, boolean.class);
                return Unit.INSTANCE;
            }

            ProfileCallback(AccessibilityController controller) {
                super(1);
                this.controller = controller;
            }
        }
        upgradeInfo.withSettings((Function1)new ProfileCallback(controller));
        stateB = (stateA + 3) % 128;
        if ((stateA + 3) % 2 == 0) {
        } else {
            int i = 42 / 0;
        }
    }

    // Decodes an obfuscated string literal using the static key
    private static String decode(char[] c) {
        stateA = (stateB + 23) % 128;
        char[] chars = StringDecoder.transform(AccessibilityController.decodeKey, c);
        int n2 = 4;
        while (n2 < chars.length) {
            stateA = (stateB + 7) % 128;
            if ((stateB + 7) % 2 != 0) {
                long mixed = chars[n2] ^ chars[n2 % 4];
                chars[n2] = (char) (int) (mixed ^ (long) (n2 - 4) * AccessibilityController.decodeKey);
                ++n2;
            } else {
                final int n4 = n2 % 5;
                chars[n2] = (char) (int) ((chars[n2] | chars[n2 >>> 2]) % (n4 + AccessibilityController.decodeKey));
                n2 += 81;
            }
        }
        final String s = new String(chars, 4, chars.length - 4);
        stateA = (stateB + 91) % 128;
        return s;
    }

    static void initKey() {
        AccessibilityController.decodeKey = -6645304689737632268L;
    }

    static {
        AccessibilityController.initKey();
        AccessibilityController.stateB = (AccessibilityController.stateA + 93) % 128;
        if ((AccessibilityController.stateA + 93) % 2 != 0) {
            AccessibilityController controller = null;
            int i = controller.hashCode();
        }
    }

}
