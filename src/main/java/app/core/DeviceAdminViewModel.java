package app.core;

import android.view.KeyEvent;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import kotlin.Unit;

public final class DeviceAdminViewModel extends RequestProcessor {
    // Counters driving the opaque branches below
    private static int opaqueSeed = 1;
    private static char separator;
    private static char[] alphabet;
    private static int opaqueState;
    private final FeatureController deviceAdmin;
    private final Observer<Boolean> observer;

    static {
        initAlphabet();
        int i = opaqueSeed + 61;
        opaqueState = i % 128;
        if ((i % 2 != 0 ? 24 : 47) != 47) {
            ((DeviceAdminViewModel) null).hashCode();
        }
    }

    @Override
    public final void execute(Object parameters) {
        int i = opaqueState + 97;
        opaqueSeed = i % 128;
        int i1 = i % 2;
        Preconditions2.checkNotNullParameter((Unit) parameters, "parameters");
        DeviceAdminViewModel.decodeString((byte) (40 - ((byte) KeyEvent.getModifierMetaStateMask())), new char[]{}, 34 - (KeyEvent.getMaxKeyCode() >> 16)).intern();
        result.addSource(this.deviceAdmin.enabledState(), this.observer);
        int i2 = opaqueSeed + 71;
        opaqueState = i2 % 128;
        int i3 = i2 % 2;
    }

    public DeviceAdminViewModel(FeatureController deviceAdmin) {
        super();
        Preconditions2.checkNotNullParameter(deviceAdmin, "deviceAdmin");
        this.deviceAdmin = deviceAdmin;
        final DeviceAdminViewModel viewModel = this;
        this.observer = (Observer) new Observer() {
            @Override
            public final void onChanged(Object obj) {
                Boolean bool = (Boolean) obj;
                if (bool != null) {
                    boolean booleanValue = bool;
                    DeviceAdminViewModel.resultLiveData(viewModel).setValue(new Result.SuccessResult(Boolean.valueOf(booleanValue)));
                }
            }
        };
    }

    public static final MediatorLiveData resultLiveData(DeviceAdminViewModel deviceAdminViewModel) {
        int i = opaqueSeed + 59;
        opaqueState = i % 128;
        int i2 = i % 2 != 0 ? 73 : 15;
        MediatorLiveData<Result<Boolean>> liveData = deviceAdminViewModel.result;
        if (i2 != 15) {
            int length = ((Object[]) null).length;
        }
        return liveData;
    }

    // Pair cipher over the alphabet table: same row shifts columns, same column shifts rows, otherwise rows are swapped
    private static String decodeString(byte b, char[] cArr, int i) {
        if (cArr.length == 0) return "";
        char[] table = alphabet;
        char c = separator;
        char[] cArr3 = new char[i];
        if (i % 2 != 0) {
            int i1 = opaqueSeed + 65;
            opaqueState = i1 % 128;
            int i2 = i1 % 2;
            i--;
            cArr3[i] = (char) (cArr[i] - b);
        }
        if (i > 1) {
            int i6 = 0;
            while (i6 < i) {
                int i3 = opaqueSeed + 45;
                opaqueState = i3 % 128;
                char charAt;
                char charAt2;
                if (i3 % 2 == 0) {
                    charAt = cArr[i6];
                    charAt2 = cArr[i6 + 1];
                    if (charAt == charAt2) {
                        cArr3[i6] = (char) (charAt - b);
                        cArr3[i6 + 1] = (char) (charAt2 - b);
                        i6 += 2;
                        continue;
                    }
                } else {
                    charAt = cArr[i6];
                    charAt2 = cArr[i6 % 1];
                    if (charAt == charAt2) {
                        cArr3[i6] = (char) (charAt - b);
                        cArr3[i6 + 1] = (char) (charAt2 - b);
                        i6 += 2;
                        continue;
                    }
                }
                int column1 = CharCipher2.columnOf(charAt, c);
                int row1 = CharCipher2.rowOf(charAt, c);
                int column2 = CharCipher2.columnOf(charAt2, c);
                int row2 = CharCipher2.rowOf(charAt2, c);
                if (row1 == row2) {
                    int next1 = CharCipher2.advance(column1, c);
                    int next2 = CharCipher2.advance(column2, c);
                    int index1 = CharCipher2.cellIndex(next1, row1, c);
                    int index2 = CharCipher2.cellIndex(next2, row2, c);
                    cArr3[i6] = table[index1];
                    cArr3[i6 + 1] = table[index2];
                    int i7 = opaqueState + 33;
                    opaqueSeed = i7 % 128;
                    int i8 = i7 % 2;
                    i6 += 2;
                    continue;
                }
                if (column1 == column2) {
                    int next1 = CharCipher2.advance(row1, c);
                    int next2 = CharCipher2.advance(row2, c);
                    int index1 = CharCipher2.cellIndex(column1, next1, c);
                    int index2 = CharCipher2.cellIndex(column2, next2, c);
                    cArr3[i6] = table[index1];
                    cArr3[i6 + 1] = table[index2];
                    i6 += 2;
                    continue;
                }
                int index1 = CharCipher2.cellIndex(column1, row2, c);
                int index2 = CharCipher2.cellIndex(column2, row1, c);
                cArr3[i6] = table[index1];
                cArr3[i6 + 1] = table[index2];
                i6 += 2;
            }
        }
        return new String(cArr3);
    }

    static void initAlphabet() {
        alphabet = new char[]{};
        separator = '\u0005';
    }
}
