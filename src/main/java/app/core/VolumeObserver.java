/*
 * Receives Result values as an androidx Observer for a BrowsingProtectionViewModel. It passes each
 * result to R.If.MediaBrowserCompat$CustomActionResultReceiver along with three function objects:
 * a ProtectionToggleFunction bound to this observer, ExceptionLogFunction and
 * NullaryResultProvider. Before that it builds a string through decode, which returns an empty
 * string at once for an empty source.
 */
package app.core;

import android.media.AudioTrack;
import android.view.View;
import android.view.ViewConfiguration;

import app.core.R;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

final class VolumeObserver implements Observer {
    private static int shift = 116;
    private static int counter;
    private static int toggle = 1;
    /**
     * ProtectionToggleFunction reaches the view model through this field to update the switch
     * states.
     */
    final BrowsingProtectionViewModel viewModel;

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        float minVolume = AudioTrack.getMinVolume();
        decode(24 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), false,
                (ViewConfiguration.getScrollBarSize() >> 8) + 11, View.MeasureSpec.makeMeasureSpec(0, 0) + 219,
                new char[]{}).intern();
        Intrinsics.checkNotNullExpressionValue(result, "");
        // checkNotNullExpressionValue above throws on a null result, so this call only sees
        // non-null values.
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result, new ProtectionToggleFunction(this), ExceptionLogFunction.INSTANCE, NullaryResultProvider.INSTANCE);
        int next = toggle + 17;
        counter = next % 128;
        int parity = next % 2;
    }

    // Shifts, rotates and optionally reverses the given characters.
    private static String decode(int length, boolean reverse, int rotation, int offset, char[] source) {
        if (source.length == 0) return ""; // the text is blank in this build
        int next = counter + 3;
        toggle = next % 128;
        char[] chars;
        int index;
        if (next % 2 == 0) {
            chars = new char[length];
            index = 1;
        } else {
            chars = new char[length];
            index = 0;
        }
        for (; (index < length ? 1 : 0) != 0; index++) {
            // Each char is moved by offset minus shift. With offset 219 and shift 116, a source
            // char of 65 becomes 168.
            chars[index] = (char) (source[index] + offset);
            chars[index] -= shift;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            // This is a left rotation: the first rotation chars move to the end, and the rest
            // shift to the front.
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }
        if (reverse) {
            int step = counter + 13;
            toggle = step % 128;
            char[] reversed;
            int position;
            if ((step % 2 == 0 ? 1 : 0) != 1) {
                reversed = new char[length];
                position = 0;
            } else {
                reversed = new char[length];
                position = 1;
            }
            for (; (position < length ? 1 : 0) != 0; position++) {
                reversed[position] = chars[length - position - 1];
            }
            chars = reversed;
        }
        return new String(chars);
    }

    VolumeObserver(BrowsingProtectionViewModel browsingProtectionViewModel) {
        this.viewModel = browsingProtectionViewModel;
    }
}
