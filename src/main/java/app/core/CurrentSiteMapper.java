/*
 * Maps a Result carrying a PrivacySite to the site itself: invoke casts its argument and hands it
 * to extractSite, which returns the success data or null. An error result is also logged, with its
 * text appended to a fixed message and a tag built by unscramble. unscramble shifts each
 * character, rotates the array and can reverse it. The static counter and state fields are
 * rewritten with modulo-128 arithmetic in every method, so each call changes the values the next
 * call reads, and their parity picks between branches.
 */
package app.core;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CurrentSiteMapper extends Lambda implements Function1 {
    private static int counter = 1;
    private static int key;
    public static final CurrentSiteMapper INSTANCE;
    private static int state;

    static {
        // Sets key, the amount unscramble subtracts from each character, before the singleton is
        // created.
        initKey();
        INSTANCE = new CurrentSiteMapper();
        int next = counter + 123;
        state = next % 128;
        if (next % 2 != 0) {
            ((CurrentSiteMapper) null).superHashCode();
        }
    }

    @Override
    public final Object invoke(Object object) {
        int next = counter + 93;
        state = next % 128;
        // The cast is unchecked, so an argument that is not a Result fails here with
        // ClassCastException.
        PrivacySite site = extractSite((Result) object);
        next = counter + 27;
        state = next % 128;
        return site;
    }

    private static PrivacySite extractSite(Result<PrivacySite> result) {
        int next = counter + 43;
        state = next % 128;
        boolean success = result instanceof Result.SuccessResult;
        PrivacySite site = null;
        // A result that is neither a success nor an error, including null, for which both
        // instanceof tests are false, yields null without logging.
        if (!success) {
            if (result instanceof Result.ErrorResult) {
                StringBuilder stringBuilder = new StringBuilder().append("Error getting current site: ").append(result);
                // length, rotation and shift come from platform calls. With the empty encoded
                // array passed here, unscramble returns the empty string at its first check before
                // it reads any of them.
                int length = 22 - TextUtils.getOffsetAfter("", 0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                Logger2.log("",
                        unscramble(length, true,
                        22 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 191,
                        new char[]{}).intern(), stringBuilder.toString(), true);
                next = counter + 97;
                state = next % 128;
            }
        } else {
            next = counter + 63;
            state = next % 128;
            // Both branches take the site from the success data; the cast throws if that data is
            // not a PrivacySite.
            if (next % 2 == 0) {
                site = (PrivacySite) ((Result.SuccessResult) result).data;
            } else {
                site = (PrivacySite) ((Result.SuccessResult) result).data;
            }
        }
        return site;
    }

    // Decodes a string by shifting each character, rotating the result and optionally reversing it.
    private static String unscramble(int length, boolean reverse, int rotation, int shift, char[] encoded) {
        // Returns before touching the shared state, so an empty input leaves counter unchanged.
        if (encoded.length == 0) return "";
        int next = state + 49;
        counter = next % 128;
        char[] decoded;
        int index;
        // On an even value the loop starts at 1, which leaves decoded[0] as the null character.
        if (next % 2 == 0) {
            decoded = new char[length];
            index = 1;
        } else {
            decoded = new char[length];
            index = 0;
        }
        while (index < length) {
            next = counter + 65;
            state = next % 128;
            // Each output char is encoded plus shift minus key, kept to 16 bits; for example 65
            // with shift 191 and key 88 gives 168. encoded must hold at least length chars.
            decoded[index] = (char) (encoded[index] + shift);
            decoded[index] -= key;
            index++;
            next = counter + 13;
            state = next % 128;
        }
        // Rotates left by rotation. With length 5 and rotation 2, split is 3, so abcde becomes
        // cdeab. rotation must not exceed length.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, decoded, split, rotation);
            System.arraycopy(copy, rotation, decoded, 0, split);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                next = counter + 105;
                state = next % 128;
                reversed[i] = decoded[length - i - 1];
                next = state + 81;
                counter = next % 128;
            }
            decoded = reversed;
        }
        String string = new String(decoded);
        next = state + 1;
        counter = next % 128;
        if (next % 2 == 0) {
            int arrayLength = ((Object[]) null).length;
        }
        return string;
    }

    CurrentSiteMapper() {
        super(1);
    }

    static void initKey() {
        key = 88;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
