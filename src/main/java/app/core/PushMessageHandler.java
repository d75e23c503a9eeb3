/*
 * Receives results from a push subscription and passes each one to a helper together with a
 * message callback, an error callback and a completion callback. startListening subscribes this
 * observer to the protection settings at most once, guarded by a flag, and onError only logs. Two
 * static counters are rewritten modulo 128 in many methods, and their parity picks between
 * branches. decodeString builds text from a character table and shift that initTables must set
 * first, which is why the static initializer calls it before any decode.
 */
package app.core;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;

import io.reactivex.observers.DisposableObserver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PushMessageHandler extends DisposableObserver implements CompletionListener {
    // Input selection, shift and lookup table used by decodeString
    private static boolean useCharInput;
    private static boolean useByteInput;
    private static int charShift;
    private static char[] charTable;
    // Counters that choose between equivalent branches
    private static int cycleOffset;
    private static int cycleCounter;
    /**
     * State source that is reset when a "push#" message arrives, read by MessageBundleHandler
     * through getProvisioning.
     */
    private final ServiceStateSource provisioning;
    /**
     * True once startListening has subscribed, so later calls return without subscribing again.
     */
    private boolean subscribed;
    private final ProtectionSettings push;

    static {
        cycleCounter = 1;
        initTables();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The offset is 128 minus the sign of the scroll friction, so a positive friction gives
        // 127.
        decodeString(128 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)), null, new byte[]{}, null).intern();
        int i3 = cycleOffset + 61;
        cycleCounter = i3 % 128;
        if (i3 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    public static final String decodedText() {
        int i = cycleCounter + 23;
        cycleOffset = i % 128;
        if (i % 2 == 0) {
            // Shifting the touch slop right by 8 gives 0 for any slop below 256, making this
            // offset 127.
            return decodeString(127 - (ViewConfiguration.getTouchSlop() >> 8), null, new byte[]{}, null).intern();
        }
        return decodeString(23 - (ViewConfiguration.getTouchSlop() / 80), null, new byte[]{}, null).intern();
    }

    public static final ServiceStateSource getProvisioning(PushMessageHandler pushMessageHandler) {
        int i2 = cycleOffset + 99;
        cycleCounter = i2 % 128;
        if (i2 % 2 != 0) {
            return pushMessageHandler.provisioning;
        }
        ServiceStateSource result = pushMessageHandler.provisioning;
        Object obj = null;
        obj.hashCode();
        return result;
    }

    @Override
    public final void onNext(Object obj) {
        Result result = (Result) obj;
        Preconditions2.checkNotNullParameter(result, "result");
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // The offset is 128 minus the sign of the elapsed-time clock, which gives 127 once the
        // clock is positive.
        decodeString(128 - (elapsedRealtimeNanos < 0 ? -1 : (elapsedRealtimeNanos == 0 ? 0 : 1)), null, new byte[]{}, null).intern();
        // MessageBundleHandler receives Bundles, ExceptionIgnorer receives Exceptions, and
        // ResultSupplier serves as the no-argument action.
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result, (Function1) new MessageBundleHandler(this), (Function1) ExceptionIgnorer.INSTANCE, (Function0) ResultSupplier.INSTANCE);
        int i2 = cycleOffset + 91;
        cycleCounter = i2 % 128;
    }

    public PushMessageHandler(ServiceStateSource serviceStateSource, ProtectionSettings protectionSettings) {
        Preconditions2.checkNotNullParameter(serviceStateSource, "provisioning");
        Preconditions2.checkNotNullParameter(protectionSettings, "push");
        this.provisioning = serviceStateSource;
        this.push = protectionSettings;
    }

    @Override
    public final void startListening() {
        int i = cycleOffset + 123;
        cycleCounter = i % 128;
        // Both parity branches make the same check.
        if (i % 2 == 0) {
            boolean z = this.subscribed;
            if (z) {
                return;
            }
        } else if (this.subscribed) {
            return;
        }
        int i2 = cycleCounter + 71;
        cycleOffset = i2 % 128;
        if (i2 % 2 == 0) {
            // The flag is set only after subscribe returns, so a subscribe call that throws leaves
            // it false and a later call retries.
            this.push.subscribe(this);
            this.subscribed = true;
            return;
        }
        this.push.subscribe(this);
        this.subscribed = true;
    }

    @Override
    public final void onError(Throwable th) {
        int i = cycleOffset + 107;
        cycleCounter = i % 128;
        if (i % 2 == 0) {
            // MeasureSpec.getMode(0) is 0, so this offset is 0 while the other branch uses 127;
            // the branches also pass different final log flags.
            Preconditions2.checkNotNullParameter(th, "");
            Logger2.log("", decodeString(View.MeasureSpec.getMode(0) * 41, null, new byte[]{}, null).intern(), "onError, ", false);
        } else {
            Preconditions2.checkNotNullParameter(th, "");
            Logger2.log("", decodeString(127 - View.MeasureSpec.getMode(0), null, new byte[]{}, null).intern(), "onError, ", true);
        }
        int i2 = cycleCounter + 61;
        cycleOffset = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
    }

    // Decodes an encoded string read in reverse order through the lookup table
    private static String decodeString(int offset, char[] chars, byte[] bytes, int[] codes) {
        // The text is blank in this build.
        if ((chars == null || chars.length == 0) && (bytes == null || bytes.length == 0) && (codes == null || codes.length == 0)) {
            return "";
        }
        int i3 = cycleCounter + 59;
        cycleOffset = i3 % 128;
        char[] table;
        int shift;
        boolean fromBytes;
        if (i3 % 2 != 0) {
            table = charTable;
            shift = charShift;
            fromBytes = useByteInput;
            Object obj = null;
            obj.hashCode();
        } else {
            table = charTable;
            shift = charShift;
            fromBytes = useByteInput;
        }
        // Byte input is checked first, and useCharInput chooses between char and int input only
        // when byte mode is off; with the values initTables sets, the byte path runs.
        if (fromBytes) {
            int i6 = cycleOffset + 21;
            cycleCounter = i6 % 128;
            // This path needs a non-null bytes array even when chars or codes held the input.
            int length = bytes.length;
            char[] cArr = new char[length];
            for (int i5 = 0; i5 < length; i5++) {
                int i7 = cycleCounter + 57;
                cycleOffset = i7 % 128;
                // Input is read from the last element, and the byte is added to the offset: with
                // offset 128, a signed byte from -128 to 127 indexes 0 to 255.
                cArr[i5] = (char) (table[bytes[length - 1 - i5] + offset] - shift);
            }
            String result = new String(cArr);
            int i8 = cycleCounter + 25;
            cycleOffset = i8 % 128;
            if (i8 % 2 == 0) {
                return result;
            }
            return result;
        }
        if (!useCharInput) {
            int length = codes.length;
            char[] cArr = new char[length];
            for (int i5 = 0; i5 < length; i5++) {
                int i7 = cycleCounter + 11;
                cycleOffset = i7 % 128;
                // Int codes and chars have the offset subtracted rather than added before the
                // lookup.
                cArr[i5] = (char) (table[codes[length - 1 - i5] - offset] - shift);
            }
            String result = new String(cArr);
            int i8 = cycleOffset + 97;
            cycleCounter = i8 % 128;
            if (i8 % 2 != 0) {
                return result;
            }
            Object obj = null;
            obj.hashCode();
            return result;
        }
        int length = chars.length;
        char[] cArr = new char[length];
        for (int i5 = 0; i5 < length; i5++) {
            int i7 = cycleOffset + 19;
            cycleCounter = i7 % 128;
            cArr[i5] = (char) (table[chars[length - 1 - i5] - offset] - shift);
        }
        return new String(cArr);
    }

    static void initTables() {
        // Every decode path indexes charTable and subtracts charShift, so both must be set before
        // any non-empty decode.
        charShift = 232;
        charTable = new char[]{};
        useCharInput = true;
        useByteInput = true;
    }

    @Override
    public final void onComplete() {
        // Completion only advances the counter and leaves the subscribed flag true.
        int i = cycleCounter + 17;
        cycleOffset = i % 128;
    }
}
