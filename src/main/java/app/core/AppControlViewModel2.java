/*
 * Combines two LiveData sources, an app-control-required result and an accessibility-enabled
 * state, into one Result<Boolean> on the inherited result mediator. execute registers a single
 * shared observer on both sources and then starts both use cases. Every emission from either
 * source runs handleAccessibilityResult, which reads the current value of both sources. If
 * accessibility is enabled, the output is success false. If it is disabled, the app-control
 * success or error is forwarded. An accessibility error is forwarded as an error. onCleared
 * detaches the shared observer before the base class cleanup.
 */
package app.core;

import android.graphics.ImageFormat;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.lifecycle.LiveData;

import java.util.Set;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AppControlViewModel2 extends RequestProcessor {
    // Key subtracted from every character by decodeString
    private static int shift;
    // Counters driving the opaque branches below
    private static int opaqueSeed = 1;
    private static int opaqueState;
    /**
     * Its result LiveData is read only through appControlRequired, from inside the nested
     * callbacks.
     */
    private final UserProfileViewModel observeIsAppControlRequiredUseCase;
    /**
     * Its state LiveData carries the accessibility Result and is read directly in
     * handleAccessibilityResult.
     */
    private final ActivityStateObserver observeIsAccessibilityEnabledUseCase;

    /**
     * The same instance observes both sources, so either emission recomputes from both values.
     * onCleared needs this exact object to remove it.
     */
    private final Observer<Result<Boolean>> observer;

    static {
        // Sets shift before any decodeString call can read it.
        initShift();
        int i = opaqueSeed + 23;
        opaqueState = i % 128;
        int i2 = i % 2;
    }

    @Override
    public final void execute(Object parameters) {
        int i = opaqueState + 51;
        opaqueSeed = i % 128;
        int i1 = i % 2;
        // The Unit argument must be non-null.
        Preconditions2.checkNotNullParameter((Unit) parameters, "parameters");
        AppControlViewModel2.decodeString(46 - ImageFormat.getBitsPerPixel(0), true, (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1)) + 24, (ViewConfiguration.getJumpTapTimeout() >> 16) + 133, new char[]{}).intern();
        // MediatorLiveData ignores a repeat addSource with the same source and observer, so a
        // second execute does not register the observer twice.
        result.addSource((LiveData) this.observeIsAppControlRequiredUseCase.result, this.observer);
        result.addSource((LiveData) this.observeIsAccessibilityEnabledUseCase.state, this.observer);
        // Both use cases are started with Unit.INSTANCE only after their LiveData are wired to the
        // mediator.
        this.observeIsAppControlRequiredUseCase.execute(Unit.INSTANCE);
        this.observeIsAccessibilityEnabledUseCase.execute(Unit.INSTANCE);
        int i2 = opaqueState + 19;
        opaqueSeed = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public AppControlViewModel2(UserProfileViewModel observeIsAppControlRequiredUseCase, ActivityStateObserver observeIsAccessibilityEnabledUseCase) {
        super();
        // Both dependencies are checked before the fields and the observer are set.
        Preconditions2.checkNotNullParameter(observeIsAppControlRequiredUseCase, "observeIsAppControlRequiredUseCase");
        Preconditions2.checkNotNullParameter(observeIsAccessibilityEnabledUseCase, "observeIsAccessibilityEnabledUseCase");
        this.observeIsAppControlRequiredUseCase = observeIsAppControlRequiredUseCase;
        this.observeIsAccessibilityEnabledUseCase = observeIsAccessibilityEnabledUseCase;
        final AppControlViewModel2 viewModel = this;
        this.observer = (Observer) new Observer() {
            @Override
            public final void onChanged(Object obj) {
                // The emitted value is ignored, and both sources are re-read so the two inputs
                // stay consistent.
                AppControlViewModel2.handleAccessibilityResult(viewModel);
            }
        };
    }

    @Override
    public final void onCleared() {
        int i = opaqueState + 81;
        opaqueSeed = i % 128;
        int i2 = i % 2;
        // removeObserver is called with the shared observer on each source, then the base class
        // cleanup runs.
        this.observeIsAppControlRequiredUseCase.result.removeObserver(this.observer);
        this.observeIsAccessibilityEnabledUseCase.state.removeObserver(this.observer);
        super.onCleared();
        int i3 = opaqueState + 87;
        opaqueSeed = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Exposes the private use case to the anonymous callbacks created in
     * handleAccessibilityResult.
     */
    public static final UserProfileViewModel appControlRequired(AppControlViewModel2 appControlViewModel) {
        int i2 = opaqueState + 97;
        opaqueSeed = i2 % 128;
        int i = i2 % 2 == 0 ? 0 : 1;
        UserProfileViewModel useCase = appControlViewModel.observeIsAppControlRequiredUseCase;
        if (i == 0) {
            int i3 = 55 / 0;
        }
        return useCase;
    }

    /**
     * Returns the inherited result mediator. The callbacks write through it with setValue, which
     * LiveData allows only on the main thread.
     */
    public static final MediatorLiveData resultLiveData(AppControlViewModel2 appControlViewModel) {
        int i = opaqueState + 83;
        opaqueSeed = i % 128;
        int i2 = i % 2;
        MediatorLiveData<Result<Boolean>> mutableLiveData = appControlViewModel.result;
        int i3 = 2;
        int i4 = opaqueState + 11;
        opaqueSeed = i4 % 128;
        int i5 = i4 % i3;
        return mutableLiveData;
    }

    /**
     * Example: if accessibility is disabled and the app-control result holds true, the output is
     * Success(true). If accessibility is enabled, the output is Success(false) whatever app
     * control says. If the accessibility state has no value yet, the output is left unchanged.
     */
    public static final void handleAccessibilityResult(final AppControlViewModel2 appControlViewModel) {
        AppControlViewModel2.decodeString(View.resolveSizeAndState(0, 0, 0) + 47, true, 25 - View.MeasureSpec.getMode(0), android.os.Process.getGidForName("") + 134, new char[]{}).intern();
        Object value = appControlViewModel.observeIsAccessibilityEnabledUseCase.state.getValue();
        // The character comparison is only a null test: a null value stays null, and any other
        // value is kept.
        if ((value != null ? 'M' : '2') == '2') {
            value = null;
        } else {
            int i = opaqueSeed + 25;
            opaqueState = i % 128;
            if (i % 2 != 0) {
                ((AppControlViewModel2) null).hashCode();
            }
            int i3 = opaqueState + 65;
            opaqueSeed = i3 % 128;
            int i4 = i3 % 2;
        }
        // A non-null value that is not a Result would throw ClassCastException here.
        Result accessibilityResult = (Result) value;
        if (accessibilityResult != null) {
            Preconditions2.checkNotNullExpressionValue(accessibilityResult, "accessibilityResult");
            // The handlers passed are: one taking the Boolean payload, one taking an Exception,
            // and a no-op.
            app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(accessibilityResult, new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    // Unboxing means a null payload would throw NullPointerException.
                    boolean enabled = (Boolean) obj;
                    Unit unit = null;
                    if (!enabled) {
                        // App control is consulted only when accessibility is off.
                        Object appControlValue = AppControlViewModel2.appControlRequired(appControlViewModel).result.getValue();
                        Result appControlResult = (Result) (appControlValue == null ? null : appControlValue);
                        // If app control has not emitted yet, nothing is set, and the next
                        // emission from either source retries.
                        if (appControlResult != null) {
                            Preconditions2.checkNotNullExpressionValue(appControlResult, "appControlResult");
                            app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(appControlResult, new Function1() {
                                @Override
                                public final Object invoke(Object required) {
                                    boolean z2 = (Boolean) required;
                                    // The required flag is published unchanged as the success
                                    // value.
                                    AppControlViewModel2.resultLiveData(appControlViewModel).setValue(new Result.SuccessResult(Boolean.valueOf(z2)));
                                    return Unit.INSTANCE;
                                }
                            }, new Function1() {
                                @Override
                                public final Object invoke(Object error) {
                                    Exception e = (Exception) error;
                                    Preconditions2.checkNotNullParameter(e, "");
                                    // An app-control failure replaces the output with its
                                    // exception.
                                    AppControlViewModel2.resultLiveData(appControlViewModel).setValue(new Result.ErrorResult(e));
                                    return Unit.INSTANCE;
                                }
                            }, new Function0() {
                                @Override
                                public final Object invoke() {
                                    return Unit.INSTANCE;
                                }
                            });
                            // unit is non-null only when a result was handed off. Otherwise the
                            // callback returns null.
                            unit = Unit.INSTANCE;
                        }
                    } else {
                        // Enabled accessibility always yields false, without reading app control.
                        AppControlViewModel2.resultLiveData(appControlViewModel).setValue(new Result.SuccessResult(Boolean.FALSE));
                        unit = Unit.INSTANCE;
                    }
                    return unit;
                }
            }, new Function1() {
                @Override
                public final Object invoke(Object error) {
                    Exception e = (Exception) error;
                    Preconditions2.checkNotNullParameter(e, "");
                    // An accessibility failure is published as an error, and app control is not
                    // read.
                    AppControlViewModel2.resultLiveData(appControlViewModel).setValue(new Result.ErrorResult(e));
                    return Unit.INSTANCE;
                }
            }, new Function0() {
                @Override
                public final Object invoke() {
                    return Unit.INSTANCE;
                }
            });
        }
    }
    // Shifts every character back by the key, rotates the array left by i2 and optionally reverses it
    private static String decodeString(int i, boolean z, int i2, int i3, char[] cArr) {
        // An empty input array returns at once, before any other argument is used.
        if (cArr.length == 0) return "";
        // i is the output length. It must not exceed cArr.length, or the loop below reads past the
        // input.
        char[] cArr2 = new char[i];
        int i4 = opaqueSeed + 23;
        opaqueState = i4 % 128;
        int i5 = i4 % 2;
        int i6 = 0;
        while (i6 < i) {
            int i7 = opaqueSeed + 23;
            opaqueState = i7 % 128;
            int i8 = i7 % 2;
            // Each character becomes input + i3 − shift, and the cast wraps the result to 16 bits.
            // Example: code 100 with i3 = 10 and shift 32 gives 78.
            cArr2[i6] = (char) (cArr[i6] + i3);
            cArr2[i6] = (char) (cArr2[i6] - shift);
            i6++;
        }
        // Rotates left by i2, which requires i2 ≤ i. Example: with i = 5 and i2 = 2, "abcde"
        // becomes "cdeab". The first two characters move to positions 3–4, and positions 2–4 move
        // to 0–2.
        if (i2 > 0) {
            int i8 = opaqueState + 47;
            opaqueSeed = i8 % 128;
            int i9 = i8 % 2;
            char[] cArr3 = new char[i];
            System.arraycopy(cArr2, 0, cArr3, 0, i);
            System.arraycopy(cArr3, 0, cArr2, i - i2, i2);
            System.arraycopy(cArr3, i2, cArr2, 0, i - i2);
        }
        // Reverses after the rotation. For example, "cdeab" becomes "baedc".
        if (z) {
            char[] cArr5 = new char[i];
            int i9 = opaqueState + 69;
            opaqueSeed = i9 % 128;
            int i10 = i9 % 2;
            for (int i11 = 0; i11 < i; i11++) {
                cArr5[i11] = cArr2[(i - i11) - 1];
            }
            cArr2 = cArr5;
        }
        String str = new String(cArr2);
        int i12 = opaqueSeed + 55;
        opaqueState = i12 % 128;
        if (i12 % 2 != 0) {
            ((AppControlViewModel2) null).hashCode();
        }
        return str;
    }

    /**
     * The key that decodeString subtracts from every character. It is assigned once, in the static
     * initializer.
     */
    static void initShift() {
        shift = 32;
    }
}
