/*
 * Exposes safe-search settings held in static fields to other components through a binder stub
 * returned from onBind. Callers can read the enabled flag and the settings array, and can register
 * a single callback that receives the current settings right away. They can also call apply, which
 * returns the pending flag and, when that flag is true, emits a Unit success on settingsSubject.
 * onDestroy drops the registered callback.
 */
package com.telteno.ucf.services.browser.connection;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.view.KeyEvent;

import com.telteno.ucf.interfaces.browser.SafeSearchSetting;

import app.core.SettingsInterface;
import io.reactivex.subjects.PublishSubject;
import app.core.Preconditions2;
import app.core.Result;
import app.core.SettingsCallback;
import kotlin.Unit;
import io.reactivex.subjects.PublishSubject;

public class BrowserSettingsService extends Service {
    /**
     * Both Boolean flags are unboxed by the stub, so they must be set before isEnabled or apply is
     * called, or a NullPointerException follows.
     */
    public static Boolean enabledFlag;
    /**
     * Holds a single callback; a new registration replaces the previous one.
     */
    public static SettingsCallback settingsCallback;
    private static char[] decodeTable;
    private static long decodeKey;
    private static int stateCounter;
    public static SafeSearchSetting[] safeSearchSettings;
    public static Boolean pendingFlag;
    public static PublishSubject<Result<kotlin.Unit>> settingsSubject;
    private static int stateSlot;
    private final SettingsInterface.Stub settingsStub = new SettingsInterface.Stub() {

        @Override
        public final boolean apply() {
            // When pendingFlag is false, nothing is emitted and false is returned.
            if (BrowserSettingsService.pendingFlag) {
                PublishSubject<Result<Unit>> eventSubject = BrowserSettingsService.settingsSubject;
                Unit unit = Unit.INSTANCE;
                Preconditions2.checkNotNullParameter(eventSubject, "$this$onNextSuccess");
                eventSubject.onNext(new Result.SuccessResult<>(unit));
            }
            return BrowserSettingsService.pendingFlag;
        }

        @Override
        public final boolean isEnabled() {
            return BrowserSettingsService.enabledFlag;
        }

        @Override
        public final SafeSearchSetting[] getSettings() {
            return BrowserSettingsService.safeSearchSettings;
        }

        @Override
        public final void registerCallback(SettingsCallback settingsCallback) {
            BrowserSettingsService.settingsCallback = settingsCallback;
            // Sends the current settings at once if any are set; if the settings are still null,
            // the callback is only stored.
            if (getSettings() != null) {
                BrowserSettingsService.settingsCallback.onSettings(getSettings());
            }
        }
    };

    static {
        stateSlot = 1;
        initDecodeData();
        settingsSubject = PublishSubject.create();
        int step = stateCounter + 27;
        stateSlot = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onDestroy() {
        int step = stateSlot + 55;
        stateCounter = step % 128;
        decodeString(22 - KeyEvent.keyCodeFromString(""), "No subfolders.".codePointAt(9) - 100, (char) (52146 + "Couldn't sign in.".codePointAt(10))).intern();
        // Clearing the static callback keeps it from outliving the service instance that received
        // it.
        settingsCallback = null;
        super.onDestroy();
        int next = stateCounter + 43;
        stateSlot = next % 128;
        if (next % 2 != 0) {
            return;
        }
        ((BrowserSettingsService) null).baseHashCode();
    }

    @Override
    public IBinder onBind(Intent intent) {
        SettingsInterface.Stub stub;
        int step = stateSlot + 113;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            stub = this.settingsStub;
        } else {
            stub = this.settingsStub;
            int length = ((Object[]) null).length;
        }
        int next = stateCounter + 3;
        stateSlot = next % 128;
        // Every bind to this instance receives the same stub.
        return stub;
    }

    private static String decodeString(int length, int offset, char mask) {
        // Returns early when the table has no entries, before length is used.
        if (decodeTable.length == 0) return "";
        char[] chars = new char[length];
        int step = stateCounter + 43;
        stateSlot = step % 128;
        int index = 0;
        while (index < length) {
            int branch = stateCounter + 35;
            stateSlot = branch % 128;
            if (branch % 2 != 0) {
                // Each output char is the table entry at offset + index, XORed with index *
                // decodeKey and then with mask.
                chars[index] = (char) (decodeTable[offset + index] ^ index * decodeKey ^ mask);
                index++;
            } else {
                chars[index] = (char) ((decodeTable[offset >> index] ^ (index ^ decodeKey)) * mask);
                index += 85;
            }
        }
        return new String(chars);
    }

    /**
     * Must run before decodeString; the static initializer calls it first.
     */
    static void initDecodeData() {
        decodeTable = new char[]{};
        decodeKey = -2458275536585137250L;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
