package app.core;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Executor;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import dagger.Lazy;
import kotlin.Unit;

public final class ParameterViewModel extends RequestProcessor {

    private final PrivacyRepository privacy;
    private final TimedFeatureState contentBlocking;
    private final Observer<Long> countObserver;
    private long firstCount;
    /** The combined count the secure-browsing card shows (BrowserStatusViewModel reads it). */
    public final MediatorLiveData blockCount = result;
    private long secondCount;

    static {
        initKeys();
    }

    private static void initKeys() {
        keyBase = 127;
        keyChars = new char[]{};
        decodeChars = true;
        decodeBytes = true;
    }
    private static char[] keyChars;
    private static int keyBase;
    private static boolean decodeChars;
    private static boolean decodeBytes;
    public ParameterViewModel(PrivacyRepository privacy, TimedFeatureState contentBlocking) {
        Preconditions2.checkNotNullParameter(privacy, "privacy");
        Preconditions2.checkNotNullParameter(contentBlocking, "contentBlocking");
        this.privacy = privacy;
        this.contentBlocking = contentBlocking;
        this.countObserver = new Observer<Long>() {
            private static char[] pairTable = {};
            private static char pairKey = '\u0005';

            @Override
            public final void onChanged(Long count) {
                decodePairs((byte) (17 - TextUtils.indexOf("", '0', 0, 0)),
                        new char[]{},
                        32 - Color.green(0)).intern();
                Preconditions2.checkNotNullExpressionValue(count, "count");
                setSecondCount(ParameterViewModel.this, count.longValue());
                publish(ParameterViewModel.this);
            }

            // Decodes the characters two at a time through the pair table.
            private static String decodePairs(byte offset, char[] chars, int length) {
                if (chars.length == 0) {
                    return "";
                }
                char[] table = pairTable;
                char key = pairKey;
                char[] out = new char[length];
                if (length % 2 != 0) {
                    length--;
                    out[length] = (char) (chars[length] - offset);
                }
                if (length > 1) {
                    for (int i = 0; i < length; i += 2) {
                        char first = chars[i];
                        int next = i + 1;
                        char second = chars[next];
                        if (first == second) {
                            out[i] = (char) (first - offset);
                            out[next] = (char) (second - offset);
                        } else {
                            int firstRow = PairCipher.rowOf(first, key);
                            int firstColumn = PairCipher.columnOf(first, key);
                            int secondRow = PairCipher.rowOf(second, key);
                            int secondColumn = PairCipher.columnOf(second, key);
                            if (firstColumn == secondColumn) {
                                int shiftedFirstRow = PairCipher.shift(firstRow, key);
                                int shiftedSecondRow = PairCipher.shift(secondRow, key);
                                out[i] = table[PairCipher.cellAt(shiftedFirstRow, firstColumn, key)];
                                out[next] = table[PairCipher.cellAt(shiftedSecondRow, secondColumn, key)];
                            } else if (firstRow == secondRow) {
                                int shiftedFirstColumn = PairCipher.shift(firstColumn, key);
                                int shiftedSecondColumn = PairCipher.shift(secondColumn, key);
                                out[i] = table[PairCipher.cellAt(firstRow, shiftedFirstColumn, key)];
                                out[next] = table[PairCipher.cellAt(secondRow, shiftedSecondColumn, key)];
                            } else {
                                out[i] = table[PairCipher.cellAt(firstRow, secondColumn, key)];
                                out[next] = table[PairCipher.cellAt(secondRow, firstColumn, key)];
                            }
                        }
                    }
                }
                return new String(out);
            }
        };
    }

    public static final void setFirstCount(ParameterViewModel viewModel, long f) {
        viewModel.firstCount = f;
    }

    public static final void setSecondCount(ParameterViewModel viewModel, long l) {
        viewModel.secondCount = l;
    }

    @Override
    public final void process(Object parameters) {
        subscribe((Unit) parameters);
    }

    public final void subscribe(Unit parameters) {
        Preconditions2.checkNotNullParameter(parameters, "parameters");
        decodeString(127 - (ViewConfiguration.getScrollDefaultDelay() >> 16), null,
                new byte[]{},
                null).intern();
        result.addSource(
                contentBlocking.getUnsafeSitesLive(),
                countObserver);
        result.addSource(
                privacy.statisticsData(),
                new Observer<PrivacyStatistics>() {
                    @Override
                    public final void onChanged(PrivacyStatistics statistics) {
                        if (statistics != null) {
                            ParameterViewModel.setFirstCount(ParameterViewModel.this, statistics.browsingProtectionCount);
                            publish(ParameterViewModel.this);
                        }
                    }
                });
    }

    public static final void publish(ParameterViewModel viewModel) {
        viewModel.result.setValue(new Result.SuccessResult(Long.valueOf(viewModel.firstCount + viewModel.secondCount)));
    }

    @Override
    public final void stop() {
        result.removeSource(contentBlocking.getUnsafeSitesLive());
        result.removeSource(privacy.statisticsData());
    }

    // Maps each index, read back to front and moved by n, through the key table.
    private static String decodeString(int n, char[] chars, byte[] bytes, int[] ints) {
        char[] table = keyChars;
        int base = keyBase;
        if (decodeBytes) {
            char[] ret = new char[bytes.length];
            for (int i = 0; i < ret.length; i++) {
                ret[i] = (char) (table[bytes[(ret.length - 1) - i] + n] - base);
            }
            return new String(ret);
        }
        if (decodeChars) {
            char[] ret2 = new char[chars.length];
            for (int i2 = 0; i2 < ret2.length; i2++) {
                ret2[i2] = (char) (table[chars[(ret2.length - 1) - i2] - n] - base);
            }
            return new String(ret2);
        }
        char[] ret3 = new char[ints.length];
        for (int i3 = 0; i3 < ret3.length; i3++) {
            ret3[i3] = (char) (table[ints[(ret3.length - 1) - i3] - n] - base);
        }
        return new String(ret3);
    }
}
