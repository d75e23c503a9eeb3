/*
 * Forwards connection status results from the privacy repository into the LiveData this presenter
 * inherits. Calling start subscribes the anonymous DisposableObserver through
 * observeConnectionState; each onNext casts the value to Result and sets it on the LiveData
 * returned by getConnectionState, onError only logs, and onCleared disposes the observer. The
 * static tick and seq counters are shared by every method of the presenter and are rewritten on
 * each call, and the static key fields feed position.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import androidx.lifecycle.MediatorLiveData;
import com.google.android.gms.tasks.Continuation;
import io.reactivex.observers.DisposableObserver;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionPresenter extends RequestProcessor {
    private final PrivacyRepository privacy;
    private final DisposableObserver observer;
    /**
     * tick and seq take turns as step bases: each method adds a constant to one of them and stores
     * the sum modulo 128 in the other, so both stay in 0 to 127.
     */
    private static int tick;
    private static int seq;
    private static char keyChar;
    private static int keyInt;
    private static long keyLong;

    static {
        tick = 1;
        initCipherState();
        // With tick first set to 1 and seq still 0, step is 11, so tick becomes 11 and the odd
        // step leaves the branch below untaken.
        int step = seq + 11;
        tick = step % 128;
        if ((step % 2 == 0 ? 1 : 70) == 1) {
            int trap = 10 / 0;
        }
    }

    @Override
    public final void execute(Object parameters) {
        // Both branches run start with the cast parameters, so any argument that is not a Unit
        // fails with ClassCastException before start runs.
        int step = tick + 31;
        seq = step % 128;
        if ((step % 2 != 0 ? 6 : 32) != 6) {
            start((Unit) parameters);
        } else {
            start((Unit) parameters);
            int trap = 21 / 0;
        }
    }

    /**
     * The observer built here captures this presenter as presenter, so results delivered after
     * construction reach the same LiveData that getConnectionState returns.
     */
    public ConnectionPresenter(PrivacyRepository privacy) {
        Intrinsics.checkNotNullParameter(privacy, "privacy");
        this.privacy = privacy;
        ConnectionPresenter presenter = this;
        this.observer = new DisposableObserver() {
            private static int indexBase = 1268134346;
            private static int charBase = -1744540075;
            private static int tick = 1;
            private static int seq;
            private static short[] cipherShorts;
            private static int bias = 102;
            private static byte[] cipherBytes = {};

            @Override
            public final void onNext(Object value) {
                int step = seq + 87;
                tick = step % 128;
                int parity = step % 2;
                Result result = (Result) value;
                Preconditions2.checkNotNullParameter(result, "status");
                // setValue is the main-thread LiveData setter, so results must be delivered on the
                // main thread.
                ConnectionPresenter.getConnectionState(presenter).setValue(result);
                int next = tick + 81;
                seq = next % 128;
                int nextParity = next % 2;
            }

            @Override
            public final void onError(Throwable error) {
                int step = tick + 107;
                seq = step % 128;
                int parity = step % 2;
                Preconditions2.checkNotNullParameter(error, "");
                short shift = (short) (ViewConfiguration.getWindowTouchSlop() >> 8);
                int charSeed = 1744540154 - Color.green(0);
                byte mask = (byte) (Color.argb(0, 0, 0, 0) - 51);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // Errors are only logged and the LiveData is left unchanged, so its observers keep
                // the last Result. Color.green(0) and Color.argb(0, 0, 0, 0) are both 0, so
                // charSeed is 1744540154 and mask is -51.
                Logger2.log("",
                        decodeText(shift, charSeed, mask,
                        -102 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        TextUtils.getTrimmedLength("") - 1268134346).intern(), "ConnectionStatus error:", true);
                int next = seq + 79;
                tick = next % 128;
                if ((next % 2 != 0 ? 1 : 0) != 0) {
                    return;
                }
                int length = ((Object[]) null).length;
            }

            // Decodes an obfuscated string from the class's cipher tables.
            private static String decodeText(short shift, int charSeed, byte mask, int lengthSeed, int offset) {
                // An empty cipherBytes table ends decoding at once with an empty string.
                if (cipherBytes.length == 0) return "";
                StringBuilder builder = new StringBuilder();
                int length = lengthSeed + bias;
                int baseExtra = 0;
                int index = 1;
                int fromTable;
                // A computed length of -1 means the real length is read from the table entry at
                // indexBase + offset instead.
                if ((length == -1 ? 1 : 0) != 1) {
                    fromTable = 0;
                } else {
                    int step = seq + 51;
                    tick = step % 128;
                    int parity = step % 2;
                    fromTable = 1;
                }
                if (fromTable != 0) {
                    byte[] bytes = cipherBytes;
                    if (bytes != null) {
                        length = (byte) (bytes[indexBase + offset] + bias);
                    } else {
                        length = (short) (cipherShorts[indexBase + offset] + bias);
                    }
                }
                if ((length > 0 ? 1 : 0) == 1) {
                    int step = seq + 37;
                    tick = step % 128;
                    int parity = step % 2;
                    // The first character comes from charSeed alone. Each later character adds
                    // (table entry + shift) XOR mask to the previous one, while position walks the
                    // table backwards one entry per character.
                    int position = offset + length - 2 + indexBase + ((fromTable != 0 ? 95 : 88) == 95 ? 1 : baseExtra);
                    char c = (char) (charSeed + charBase);
                    builder.append(c);
                    for (; (index < length ? 41 : 68) == 41; index++) {
                        int nextPosition;
                        short delta;
                        // cipherShorts is used only when cipherBytes is null.
                        if (cipherBytes != null) {
                            int loopStep = seq + 73;
                            tick = loopStep % 128;
                            int loopParity = loopStep % 2;
                            byte[] bytes = cipherBytes;
                            nextPosition = position - 1;
                            delta = (byte) (bytes[position] + shift);
                        } else {
                            short[] shorts = cipherShorts;
                            nextPosition = position - 1;
                            delta = (short) (shorts[position] + shift);
                        }
                        c += delta ^ mask;
                        position = nextPosition;
                        builder.append(c);
                    }
                }
                String result = builder.toString();
                int step = tick + 65;
                seq = step % 128;
                int parity = step % 2;
                return result;
            }

            @Override
            public final void onComplete() {
                int step = seq + 113;
                tick = step % 128;
                int parity = step % 2;
            }
        };
    }

    public final void start(Unit parameters) {
        int step = tick + 47;
        seq = step % 128;
        int parity = step % 2;
        // parameters must be non-null even though start never reads its value.
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        position((char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 12733),
                new char[]{}, -243463741 - (android.os.Process.myTid() >> 22),
                new char[]{},
                new char[]{}).intern();
        // After this subscription, each status the repository emits reaches onNext until onCleared
        // disposes the observer.
        this.privacy.observeConnectionState((io.reactivex.Observer) this.observer);
        int next = seq + 19;
        tick = next % 128;
        int nextParity = next % 2;
    }

    @Override
    public final void onCleared() {
        int step = seq + 31;
        tick = step % 128;
        int parity = step % 2;
        position((char) (Color.green(0) + 12733), new char[]{},
                -243463742 - (byte) KeyEvent.getModifierMetaStateMask(),
                new char[]{},
                new char[]{}).intern();
        // Disposing cancels the repository subscription, so no later results or errors are
        // delivered to this presenter.
        this.observer.dispose();
        int next = seq + 9;
        tick = next % 128;
        int nextParity = next % 2;
    }

    /**
     * The static accessor lets the anonymous observer reach the inherited liveData field. Both
     * branches return the same field.
     */
    public static final MediatorLiveData getConnectionState(ConnectionPresenter presenter) {
        int step = tick + 81;
        seq = step % 128;
        MediatorLiveData<Result<ConnectionState>> liveData;
        if ((step % 2 != 0 ? 84 : 21) != 21) {
            liveData = presenter.liveData;
            int length = ((Object[]) null).length;
        } else {
            liveData = presenter.liveData;
        }
        return liveData;
    }

    // Decodes an obfuscated string with the keystream held in the static key fields.
    private static String position(char seed, char[] key, int keyShift, char[] state, char[] data) {
        // Empty data returns before state or key is touched. Otherwise state needs at least four
        // chars and key at least three.
        if (data.length == 0) return "";
        int step = seq + 1;
        tick = step % 128;
        int parity = step % 2;
        // The cloned arrays are the ones that get mutated, so the caller's state and key arrays
        // keep their values.
        char[] stateCopy = state.clone();
        char[] keyCopy = key.clone();
        int index = 0;
        // The seed is folded into the first state char and keyShift into the third key char before
        // any mixing takes place.
        stateCopy[0] = (char) (seed ^ stateCopy[0]);
        keyCopy[2] += (char) keyShift;
        int length = data.length;
        char[] result = new char[length];
        int next = seq + 57;
        tick = next % 128;
        int nextParity = next % 2;
        for (; (index < length ? 61 : 55) == 61; index++) {
            KeystreamMixer.mix(stateCopy, keyCopy, index);
            // For index 0, 1, 2, 3 the state char used is 3, 0, 1, 2, cycling through all four.
            // Each output char is the data char XORed with that state char and the three static
            // key fields.
            result[index] = (char) (int) (data[index] ^ stateCopy[(index + 3) % 4] ^ keyLong ^ keyInt
                    ^ keyChar);
        }
        return new String(result);
    }

    /**
     * This sets the key fields read by position. The static initializer calls it before any
     * instance exists.
     */
    static void initCipherState() {
        keyChar = '\ua83f';
        keyLong = 0L;
        keyInt = 0;
    }

}
