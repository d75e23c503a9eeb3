package app.core;
import app.core.R.RequestBridge;

import android.os.Bundle;
import android.text.TextUtils;
import io.reactivex.observers.DisposableObserver;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class PushMessageObserver extends DisposableObserver<Result<Bundle>> {
    private static char[] table;

    private static int cursor;

    private static char key;

    private static int state;

    private final CosmosSyncController cosmosManager;
    private final TelemetryReporter telemetry;

    static {
        state = 1;
        initMagicConstants();
        int counter = cursor + 125;
        state = counter % 128;
        // Opaque predicate: dereferences null on an even counter
        if (counter % 2 == 0) {
        }
    }

    public PushMessageObserver(CosmosSyncController cosmosManager, TelemetryReporter telemetry) {
        Preconditions2.checkNotNullParameter(cosmosManager, "mCosmosManager");
        Preconditions2.checkNotNullParameter(telemetry, "mTracking");
        this.cosmosManager = cosmosManager;
        this.telemetry = telemetry;
    }

    @Override
    public final void onNext(Result result) {
        Preconditions2.checkNotNullParameter(result, "bundle");
        float complexToFloat = TypedValue.complexToFloat(0);
        decode((byte) (19 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                new char[]{},
                21 - TextUtils.getOffsetAfter("", 0)).intern();
        PushBundleHandler pushMessageHandler = new PushBundleHandler(this);
        ExceptionLogger exceptionLogger = ExceptionLogger.INSTANCE;
        UnitSupplier unitSupplier = UnitSupplier.INSTANCE;
        RequestBridge.subscribe(result, pushMessageHandler, exceptionLogger, unitSupplier);
        int counter = cursor + 45;
        state = counter % 128;
    }

    @Override
    public final void onError(Throwable e) {
        int counter = cursor + 41;
        state = counter % 128;
        String str;
        if (counter % 2 != 0) {
            Preconditions2.checkNotNullParameter(e, "");
            str = decode((byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19),
                    new char[]{}, MotionEvent.axisFromString("") + 22);
        } else {
            Preconditions2.checkNotNullParameter(e, "");
            str = decode((byte) (79 >>> ViewConfiguration.getKeyRepeatTimeout() - 18),
                    new char[]{}, 55 >>> MotionEvent.axisFromString(""));
        }
        Logger2.log("", str.intern(), "onError, ", true);
    }

    @Override
    public final void onComplete() {
        int counter = cursor + 35;
        state = counter % 128;
    }

    public static final TelemetryReporter getTelemetry(PushMessageObserver $this) {
        int counter = state + 109;
        cursor = counter % 128;
        TelemetryReporter telemetryReporter = $this.telemetry;
        // Opaque predicate: divides by zero on an odd counter
        if (counter % 2 != 0) {
        }
        counter = cursor + 91;
        state = counter % 128;
        // Opaque predicate: dereferences null on an even counter
        if (counter % 2 == 0) {
        }
        return telemetryReporter;
    }

    public static final CosmosSyncController getCosmosManager(PushMessageObserver $this) {
        int counter = cursor + 47;
        state = counter % 128;
        CosmosSyncController cosmosSyncController = $this.cosmosManager;
        counter = state + 115;
        cursor = counter % 128;
        // Opaque predicate: dereferences null on an odd counter
        if (counter % 2 != 0) {
        }
        return cosmosSyncController;
    }

    private static String decode(byte delta, char[] cipher, int count) {
        // The text is blank in this build.
        if (cipher.length == 0) {
            return "";
        }
        char[] magicNumbers = PushMessageObserver.table;
        char magicChar = PushMessageObserver.key;
        char[] buffer = new char[count];
        // An odd trailing character is only shifted by the delta
        if (count % 2 != 0) {
            int counter = cursor + 107;
            state = counter % 128;
            count--;
            buffer[count] = (char) (cipher[count] - delta);
            counter = state + 91;
            cursor = counter % 128;
        }
        if (count > 1) {
            for (int i = 0; i < count; i += 2) {
                int counter = cursor + 97;
                state = counter % 128;
                char c1 = cipher[i];
                char c2 = cipher[i + 1];
                if (c1 == c2) {
                    buffer[i] = (char) (c1 - delta);
                    buffer[i + 1] = (char) (c2 - delta);
                } else {
                    int index1 = CharCipher2.findIndex(c1, magicChar);
                    int column1 = CharCipher2.rotate(c1, magicChar);
                    int index2 = CharCipher2.findIndex(c2, magicChar);
                    int column2 = CharCipher2.rotate(c2, magicChar);
                    if (column1 != column2) {
                        if (index1 == index2) {
                            int shifted1 = CharCipher2.shift(column1, magicChar);
                            int shifted2 = CharCipher2.shift(column2, magicChar);
                            int s1 = CharCipher2.cellIndex(index1, shifted1, magicChar);
                            int s2 = CharCipher2.cellIndex(index2, shifted2, magicChar);
                            buffer[i] = magicNumbers[s1];
                            buffer[i + 1] = magicNumbers[s2];
                        } else {
                            int s1 = CharCipher2.cellIndex(index1, column2, magicChar);
                            int s2 = CharCipher2.cellIndex(index2, column1, magicChar);
                            buffer[i] = magicNumbers[s1];
                            buffer[i + 1] = magicNumbers[s2];
                        }
                    } else {
                        int base1 = CharCipher2.shift(index1, magicChar);
                        int base2 = CharCipher2.shift(index2, magicChar);
                        int s1 = CharCipher2.cellIndex(base1, column1, magicChar);
                        int s2 = CharCipher2.cellIndex(base2, column2, magicChar);
                        buffer[i] = magicNumbers[s1];
                        buffer[i + 1] = magicNumbers[s2];
                    }
                }
            }
        }
        return new String(buffer);
    }

    static void initMagicConstants() {
        table = new char[] {};
        key = '\u0004';
    }
}
