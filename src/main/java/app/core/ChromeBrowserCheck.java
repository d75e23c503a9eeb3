package app.core;

import android.content.Context;
import android.telephony.cdma.CdmaCellLocation;
import android.view.ViewConfiguration;

import com.google.android.play.core.splitinstall.SplitInstallException;

import java.util.ArrayList;

import com.google.android.play.core.splitinstall.SplitInstallRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Intrinsics;

public final class ChromeBrowserCheck extends LiveTaskRunner {
    private final Context context;
    private final SettingsStore2 appSettings;
    private static char seedChar;
    private static char[] keyChars;
    private static int counter2 = 0;
    private static int counter = 1;

    static {
        initChars();
        int next = counter + 85;
        counter2 = next % 128;
        if (next % 2 != 0) {
            ((ChromeBrowserCheck) null).superHashCode();
        }
    }

    @Override
    public final Object execute(Object parameters) {
        int next = counter + 21;
        counter2 = next % 128;
        int parity = next % 2;
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        byte offset = (byte) (32 - (ViewConfiguration.getEdgeSlop() >> 16));
        boolean result = false;
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // The decoded string is not used further.
        decode(offset, new char[]{}, 43 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)).intern();
        if (ComponentHelper.isPackageInstalled(this.context, "com.android.chrome")
                && !this.appSettings.isChromeLiteModeInstructionsSeen()) {
            int step = counter2 + 23;
            counter = step % 128;
            if (step % 2 != 0) {
                result = true;
            }
        }
        return result;
    }

    public ChromeBrowserCheck(Context context, SettingsStore2 appSettings) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appSettings, "appSettings");
        this.context = context;
        this.appSettings = appSettings;
    }

    // Decodes an obfuscated string pair by pair through the key table.
    private static String decode(byte offset, char[] encoded, int length) {
        if (encoded.length == 0) return "";
        int next = counter + 35;
        counter2 = next % 128;
        int parity = next % 2;
        char[] table = keyChars;
        char key = seedChar;
        char[] result = new char[length];
        if (length % 2 != 0) {
            length--;
            result[length] = (char) (encoded[length] - offset);
        }
        if (length > 1) {
            for (int position = 0; position < length; position += 2) {
                int step = counter2 + 113;
                counter = step % 128;
                char first;
                char second;
                if (step % 2 == 0) {
                    first = encoded[position];
                    second = encoded[position << 1];
                } else {
                    first = encoded[position];
                    second = encoded[position + 1];
                }
                if (first == second) {
                    result[position] = (char) (first - offset);
                    result[position + 1] = (char) (second - offset);
                    continue;
                }
                int firstRow = CharCipher2.rowOf(first, key);
                int firstColumn = CharCipher2.columnOf(first, key);
                int secondRow = CharCipher2.rowOf(second, key);
                int secondColumn = CharCipher2.columnOf(second, key);
                if (firstColumn == secondColumn) {
                    int branchStep = counter + 97;
                    counter2 = branchStep % 128;
                    int branchParity = branchStep % 2;
                    int shiftedFirstRow = CharCipher2.shift(firstRow, key);
                    int shiftedSecondRow = CharCipher2.shift(secondRow, key);
                    int firstCell = CharCipher2.cellAt(shiftedFirstRow, firstColumn, key);
                    int secondCell = CharCipher2.cellAt(shiftedSecondRow, secondColumn, key);
                    result[position] = table[firstCell];
                    result[position + 1] = table[secondCell];
                } else if (firstRow == secondRow) {
                    int shiftedFirstColumn = CharCipher2.shift(firstColumn, key);
                    int shiftedSecondColumn = CharCipher2.shift(secondColumn, key);
                    int firstCell = CharCipher2.cellAt(firstRow, shiftedFirstColumn, key);
                    int secondCell = CharCipher2.cellAt(secondRow, shiftedSecondColumn, key);
                    result[position] = table[firstCell];
                    result[position + 1] = table[secondCell];
                } else {
                    int firstCell = CharCipher2.cellAt(firstRow, secondColumn, key);
                    int secondCell = CharCipher2.cellAt(secondRow, firstColumn, key);
                    result[position] = table[firstCell];
                    result[position + 1] = table[secondCell];
                }
            }
        }
        String str = new String(result);
        int tail = counter2 + 43;
        counter = tail % 128;
        if (tail % 2 == 0) {
            int a = 5 / 0;
            return str;
        }
        return str;
    }

    public final static class InstallStateFilter implements SessionStateTransformer {
        private com.google.android.play.core.splitinstall.SplitInstallRequest request;

        private InstallStateFilter() {
        }

        InstallStateFilter(com.google.android.play.core.splitinstall.SplitInstallRequest request) {
            this.request = request;
        }

        @Override
        public final ProfileConfig transform(ProfileConfig state) {
            if (state != null) {
                int status = state.status();
                if (!(status == 0 || status == 5 || status == 6 || status == 7)) {
                    throw new SplitInstallException(-1);
                }
            }
            return ProfileConfig.create(state != null ? 1 + state.sessionId() : 1, 1, 0, 0L, 0L, this.request.getModuleNames(), new ArrayList());
        }
    }

    static void initChars() {
        keyChars = new char[]{};
        seedChar = '\u0005';
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
