/*
 * Turns the finder's status stream into a boolean result. execute registers the finder's status
 * LiveData as a source of the inherited resultData. The anonymous observer then maps each
 * FinderStatus to a SuccessResult holding its finderActive flag, and it reaches the outer
 * instance's resultData through the static statusHolder accessor. Two private decoders, one in the
 * class and one in the observer, build strings from key tables and numeric arguments; their
 * results are interned and not otherwise used. Static counters are advanced mod 128 along the way.
 */
package app.core;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.view.ViewConfiguration;

import com.telteno.ucf.interfaces.finder.FinderStatus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.Unit;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;

public final class FinderStatusUseCase extends RequestProcessor {
    private static int lastSequence = 1;
    private static int currentSequence;

    /**
     * Subtracted from every char decodeKeys produces. initKeys sets it to 16 from the static
     * initializer, so it is in place before any instance exists.
     */
    private static int keyShift;

    private final FinderController2 finder;
    /**
     * Kept as one instance in a field so every addSource call passes the same observer.
     * MediatorLiveData ignores a second addSource of the same source with the same observer, but
     * throws if that source is given a different observer.
     */
    private final Observer<FinderStatus> statusObserver = new Observer<FinderStatus>() {
        // These are base values that decode adds to its arguments: indexBase to the table index,
        // charBase to the first char and lengthBase to the length.
        private static int indexBase = -1061190672;
        private static int charBase = -258258072;
        private static int decodeCurrentSequence;
        private static short[] shortTable;
        private static int decodeLastSequence = 1;
        private static int lengthBase = 47;
        private static byte[] byteTable = {};

        @Override
        public final void onChanged(FinderStatus t) {
            boolean enabled = t.finderActive;
            float minVolume = AudioTrack.getMinVolume();
            // The sign of the minimum audio track volume becomes the shift argument: 1 if
            // positive, 0 if zero, -1 if negative. The decoded string is interned and its value is
            // not kept.
            decode((short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                    258258151 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                    (byte) ((ViewConfiguration.getTouchSlop() >> 8) - 96), -10 - ImageFormat.getBitsPerPixel(0),
                    1061190672 - Color.argb(0, 0, 0, 0)).intern();

            // MediatorLiveData.setValue must run on the main thread. That holds here because
            // MediatorLiveData delivers its sources' changes to this observer on that thread.
            FinderStatusUseCase.statusHolder(FinderStatusUseCase.this).setValue(
                    new Result.SuccessResult<>(enabled));
            decodeCurrentSequence = (decodeLastSequence + 25) % 128;
        }

        // Builds the string one char at a time. The first char is charOffset plus charBase. Each
        // later char adds to the previous char a table entry plus shift, XORed with mask. Example:
        // previous char 100, entry 3, shift 1 and mask 0 give 100 + (4 ^ 0) = 104.
        private static String decode(short shift, int charOffset, byte mask, int lengthOffset, int indexOffset) {
            if (byteTable.length == 0) return "";
            StringBuilder builder = new StringBuilder();
            int length = lengthOffset + lengthBase;
            boolean lengthFromTable;
            // A computed length of -1 means the real length is read from the table at indexBase +
            // indexOffset, plus lengthBase.
            if (length == -1) {
                lengthFromTable = true;
            } else {
                decodeLastSequence = (decodeCurrentSequence + 23) % 128;
                lengthFromTable = false;
            }
            if (lengthFromTable) {
                if (byteTable != null) {
                    length = (byte) (byteTable[indexBase + indexOffset] + lengthBase);
                } else {
                    length = (short) (shortTable[indexBase + indexOffset] + lengthBase);
                    decodeCurrentSequence = (decodeLastSequence + 123) % 128;
                }
            }
            if (length > 0) {
                int sequence = decodeLastSequence + 101;
                decodeCurrentSequence = sequence % 128;
                int index;
                if (sequence % 2 != 0) {
                    index = (indexOffset >>> length >> 3) * indexBase;
                } else {
                    // On this branch reading starts at indexOffset + length - 2 + indexBase. The
                    // loop then steps the index down by one per char on its minus-one paths.
                    index = indexOffset + length - 2 + indexBase;
                }
                if (lengthFromTable) {
                    decodeLastSequence = (decodeCurrentSequence + 67) % 128;
                    index += 1;
                }
                char current = (char) (charOffset + charBase);
                builder.append(current);
                decodeCurrentSequence = (decodeLastSequence + 111) % 128;
                for (int n = 1; n < length; n++) {
                    decodeCurrentSequence = (decodeLastSequence + 77) % 128;
                    int next;
                    int value;
                    if (byteTable == null) {
                        next = index - 1;
                        short entry = (short) (shortTable[index] + shift);
                        value = current + (entry ^ mask);
                    } else {
                        int branch = decodeLastSequence + 101;
                        decodeCurrentSequence = branch % 128;
                        if (branch % 2 != 0) {
                            next = index + 19;
                            value = current % ((byte) (byteTable[index] >>> shift) | mask);
                        } else {
                            next = index - 1;
                            short entry = (byte) (byteTable[index] + shift);
                            value = current + (entry ^ mask);
                        }
                    }
                    current = (char) value;
                    index = next;
                    builder.append(current);
                }
            }
            return builder.toString();
        }
    };

    static {
        FinderStatusUseCase.initKeys();
        lastSequence = (FinderStatusUseCase.currentSequence + 119) % 128;
    }

    /**
     * Static so that the anonymous observer can reach this instance's resultData; the instance is
     * passed explicitly as $this.
     */
    public static final MediatorLiveData statusHolder(FinderStatusUseCase $this) {
        FinderStatusUseCase.currentSequence = (FinderStatusUseCase.lastSequence + 19) % 128;
        MediatorLiveData<Result<Boolean>> holder = $this.resultData;
        int sequence = FinderStatusUseCase.lastSequence + 97;
        FinderStatusUseCase.currentSequence = sequence % 128;
        if (sequence % 2 != 0) {
            ((FinderStatusUseCase) null).super$hashCode();
        }
        return holder;
    }

    public FinderStatusUseCase(FinderController2 finder) {
        Preconditions2.read(finder, "finder");
        this.finder = finder;
    }

    @Override
    public final void execute(Object obj) {
        FinderStatusUseCase.currentSequence = (FinderStatusUseCase.lastSequence + 51) % 128;
        // The argument is cast to Unit, so a non-Unit argument throws ClassCastException before
        // anything is registered.
        Preconditions2.read((Unit) obj, "parameters");

        decodeKeys(38 - (ViewConfiguration.getScrollDefaultDelay() >> 16), true,
                33 - AndroidCharacter.getEastAsianWidth('0'), 116 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                new char[]{}).intern();

        // From here on, each status change is mapped into resultData, but only while resultData
        // itself has active observers, since MediatorLiveData observes its sources only when
        // active.
        resultData.addSource(this.finder.statusLive(), this.statusObserver);
        int sequence = FinderStatusUseCase.lastSequence + 53;
        FinderStatusUseCase.currentSequence = sequence % 128;
        if (sequence % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Shifts each of the first keyOffset chars of key by charShift minus keyShift. It can then
     * rotate the result left by rotation and reverse it. keyOffset is both the output length and
     * the number of chars read, so key must hold at least that many.
     */
    private static String decodeKeys(int keyOffset, boolean reverse, int rotation, int charShift, char[] key) {
        if (key.length == 0) return "";
        FinderStatusUseCase.currentSequence = (FinderStatusUseCase.lastSequence + 1) % 128;

        char[] decodedArray = new char[keyOffset];

        for (int i = 0; i < keyOffset; i++) {
            decodedArray[i] = (char) (key[i] + charShift);
            decodedArray[i] = (char) (decodedArray[i] - keyShift);
        }

        // Rotates left by rotation. For keyOffset 5 and rotation 2, abcde becomes cdeab:
        // swapArr[0..1] lands at the end and swapArr[2..4] at the start.
        if (rotation > 0) {
            FinderStatusUseCase.lastSequence = (FinderStatusUseCase.currentSequence + 75) % 128;
            char[] swapArr = new char[keyOffset];

            System.arraycopy(
                    decodedArray,
                    0,
                    swapArr,
                    0,
                    keyOffset);

            System.arraycopy(
                    swapArr,
                    0,
                    decodedArray,
                    keyOffset - rotation,
                    rotation);

            System.arraycopy(swapArr, rotation, decodedArray, 0, keyOffset - rotation);
        }

        // Mirrors the array, with position n taking keyOffset - n - 1. Continuing the example,
        // cdeab becomes baedc.
        if (reverse) {
            char[] swapArr = new char[keyOffset];
            int n = 0;
            while (n < keyOffset) {
                int step = FinderStatusUseCase.currentSequence + 69;
                FinderStatusUseCase.lastSequence = step % 128;
                if (step % 2 == 0) {
                    swapArr[n] = decodedArray[keyOffset / n + 1];
                    n += 19;
                    continue;
                }
                swapArr[n] = decodedArray[keyOffset - n - 1];
                n++;
            }
            FinderStatusUseCase.lastSequence = (FinderStatusUseCase.currentSequence + 119) % 128;
            decodedArray = swapArr;
        }

        return new String(decodedArray);
    }

    private static void initKeys() {
        FinderStatusUseCase.keyShift = 16;
    }

    private int super$hashCode() {
        return super.hashCode();
    }
}
