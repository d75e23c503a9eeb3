/*
 * Publishes navigation events through one MutableLiveData, seeded at construction with a
 * launch-flow event for the splash view. navigate wraps its target, type and extras in a new event
 * and posts it to a Handler on the main looper, so observers see the event only after navigate
 * returns. getEvents, navigate, unscramble and the static initializer each update static counters,
 * shared by all instances, modulo 128. unscramble builds strings from char arrays using the static
 * key.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.lifecycle.MutableLiveData;

public final class SplashNavigator implements Navigator {
    // Counters driving the guard branches below.
    private static int branchCounter = 1;
    private static int key;
    private static int branchState;
    final MutableLiveData<Navigator.NavigationEvent> events;
    private final Context context;
    private final Handler handler;

    public SplashNavigator(Context context, OpenLinkUseCase launchUrlInOurBrowserIfAvailableUseCase) {
        Preconditions2.checkNotNullParameter(context, "context");
        Preconditions2.checkNotNullParameter(launchUrlInOurBrowserIfAvailableUseCase, "launchUrlInOurBrowserIfAvailableUseCase");

        this.context = context;
        // LiveData.setValue may only be called on the main thread, which is why navigate posts
        // through this Handler. The constructor calls setValue directly, so it must also run on
        // the main thread.
        this.handler = new Handler(this.context.getMainLooper());
        this.events = new MutableLiveData<>();
        this.events.setValue(new Navigator.NavigationEvent(ScreenView.SPLASH_VIEW, Navigator.NavigationType.LAUNCH_FLOW, (Bundle) null));
    }

    @Override
    public final MutableLiveData<Navigator.NavigationEvent> getEvents() {
        int counter = branchState + 43;
        branchCounter = counter % 128;
        MutableLiveData<Navigator.NavigationEvent> result = this.events;
        return result;
    }

    @Override
    public final void navigate(final Navigator.NavigationTarget target, final Navigator.NavigationType type, final Bundle extras) {
        Preconditions2.checkNotNullParameter(target, "target");
        Preconditions2.checkNotNullParameter(type, "type");
        unscramble(20 - (ViewConfiguration.getDoubleTapTimeout() >> 16), true, 12 - (KeyEvent.getMaxKeyCode() >> 16),
                MotionEvent.axisFromString("") + 252,
                new char[]{}).intern();
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                SplashNavigator.this.events.setValue(new Navigator.NavigationEvent(target, type, extras));
            }
        });
        int counter = branchState + 19;
        branchCounter = counter % 128;
    }

    // Decodes an obfuscated string: shifts each char, rotates and optionally reverses.
    private static String unscramble(int length, boolean reverse, int rotation, int offset, char[] encoded) {
        int counter = branchCounter + 23;
        branchState = counter % 128;
        // Chars beyond encoded.length stay zero, and when counter is odd, index 0 is skipped and
        // also stays zero.
        char[] chars = new char[length];
        int start = counter % 2 != 0 ? 1 : 0;
        for (int i = start; i < length && i < encoded.length; i++) {
            chars[i] = (char) (encoded[i] + offset);
            chars[i] = (char) (chars[i] - key);
        }
        // Rotates left by rotation places: for length 4 and chars abcd, rotation 1 gives split 3,
        // so copy[0] goes to index 3 and copy[1..3] goes to indexes 0..2, yielding bcda. A
        // rotation greater than length makes split negative, and arraycopy then throws.
        if (rotation > 0) {
            int next = branchCounter + 3;
            branchState = next % 128;
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }
        // Reversal runs after rotation, so abcd with rotation 1 ends as adcb.
        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                int next = branchCounter + 115;
                branchState = next % 128;
                reversed[i] = chars[length - i - 1];
            }
            chars = reversed;
        }
        return new String(chars);
    }

    static void initKey() {
        key = 146;
    }

    private int baseHashCode() {
        return super.hashCode();
    }

    static {
        // Sets key before any unscramble call can read it.
        initKey();
        int counter = branchCounter + 87;
        branchState = counter % 128;
    }
}
