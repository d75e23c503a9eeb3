package app.core;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.Lazy;
import app.core.SynchronizedLazyImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

final public class AlarmOngoingViewModel extends BaseViewModel {
    private static char xorKey;
    private static char[] decodeTable;
    private static int sequenceA;
    private static int sequenceB;
    private final ObserveAlarmOngoingUseCase observeAlarmOngoingUseCase;
    private final FinderRequestUseCase stopAlarmUseCase;
    public final Lazy uiState;

    public AlarmOngoingViewModel(ObserveAlarmOngoingUseCase observeAlarmOngoingUseCase, FinderRequestUseCase stopAlarmUseCase) {
        Preconditions2.checkNotNullParameter(observeAlarmOngoingUseCase, "observeAlarmOngoingUseCase");
        Preconditions2.checkNotNullParameter(stopAlarmUseCase, "stopAlarmUseCase");
        
        this.observeAlarmOngoingUseCase = observeAlarmOngoingUseCase;
        this.stopAlarmUseCase = stopAlarmUseCase;

        Lazy shouldDismissLazy = new SynchronizedLazyImpl(new Function0() {
            @Override
            public final Object invoke() {
                final androidx.lifecycle.MediatorLiveData liveData = new androidx.lifecycle.MediatorLiveData();
                Boolean initial = Boolean.FALSE;
                Preconditions2.checkNotNullParameter(liveData, "$this$default");
                liveData.setValue(initial);

                final LiveData ongoing = getObserveAlarmOngoingUseCase(AlarmOngoingViewModel.this).ongoing;
                Observer observer = new Observer() {
                    @Override
                    public final void onChanged(Object o1) {
                        Result result = (Result)o1;
                        Preconditions2.checkNotNullExpressionValue(result, "result");

                        Function1 onSuccess = new Function1() {
                            private static int sequenceC;
                            private static int sequenceD = 1;
                            private static long decodeKey = -1342035424208445292L;

                            public final Object invoke(Object newValue) {
                                int next = sequenceC + 77;
                                sequenceD = next % 128;
                                next %= 2;
                                boolean boolVal = ((Boolean)newValue).booleanValue();
                                decode(new char[]{
                                }).intern();
                                liveData.postValue(Boolean.valueOf(!boolVal));
                                Unit finalRet = Unit.INSTANCE;
                                int next2 = sequenceC + 123;
                                sequenceD = next2 % 128;
                                if (next2 % 2 == 0) {
                                    int o = 87 / 0;
                                    return finalRet;
                                } else {
                                    return finalRet;
                                }
                            }

                            private static String decode(char[] obj) {
                                if (obj.length == 0) return "";
                                int next = sequenceD + 99;
                                sequenceC = next % 128;
                                next %= 2;
                                long b4 = decodeKey;
                                char[] obj2 = StringDecoder.transform(b4, obj);
                                int index = 4;
                                while (true) {
                                    boolean cond = index < (((char[]) obj2).length);
                                    if (cond) {
                                        int next2 = sequenceC + 1;
                                        sequenceD = next2 % 128;
                                        if (next2 % 2 != 0) {
                                            obj2[index] = (char) (obj2[index] ^ obj2[index % 4] ^ (index - 4) * b4);
                                            index++;
                                        } else {
                                            obj2[index] = (char) (((obj2[index] & obj2[index % 3]) + ((index + 4) % b4)));
                                            index += 6;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                                return new String(obj2, 4, obj2.length - 4);
                            }
                        };
                        Function0 emptyOnLoading = new Function0() {
                            @Override
                            public final Object invoke() {
                                return Unit.INSTANCE;
                            }
                        };
                        Function1 emptyOnError = new Function1() {
                            @Override
                            public final Object invoke(Object errObj) {
                                Preconditions2.checkNotNullParameter((Exception)errObj, "");
                                return Unit.INSTANCE;
                            }
                        };
                        app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(result, onSuccess, emptyOnError, emptyOnLoading);
                    }
                };

                liveData.addSource(ongoing, observer);
                getObserveAlarmOngoingUseCase(AlarmOngoingViewModel.this).invoke(Unit.INSTANCE);

                return liveData;
            }
        });

        this.uiState = shouldDismissLazy;
    }

    // Accessor used by the lazy initializer.
    public static final ObserveAlarmOngoingUseCase getObserveAlarmOngoingUseCase(AlarmOngoingViewModel viewModel) {
        int next = sequenceB + 53;
        sequenceA = next % 128;
        ObserveAlarmOngoingUseCase useCase = viewModel.observeAlarmOngoingUseCase;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return useCase;
    }

    public final void stopAlarm() {
        int next = sequenceA + 97;
        sequenceB = next % 128;
        boolean odd = (next % 2 != 0);
        String decoded;
        if (!odd) {
            decoded = decode((byte) (Color.blue(0) + 104), new char[]{
            }, 21 - TextUtils.lastIndexOf("", '0', 0, 0));
        } else {
            decoded = decode((byte) (118 - Color.blue(1)), new char[]{
            }, 85 - TextUtils.lastIndexOf("", 'T', 0, 1));
        }
        decoded.intern();
        stopAlarmUseCase.invoke(Unit.INSTANCE);
    }

    private static String decode(byte key, char[] obj, int length) {
        char[] table = decodeTable;
        char xorKey3 = xorKey;
        char[] chars = new char[length];
        int size=length;
        if (size % 2!=0) { size--; chars[size] = (char)(obj[size]-key); }
        int j2=0; if (size>1){
            while (j2<size){
                int k=j2+1; char first=obj[j2]; char secondChar=obj[k];
                if (first==secondChar){
                    int next2 = sequenceB + 89;
                    sequenceA = next2 % 128;
                    next2%=2;
                    chars[j2] = (char)(first-key);
                    chars[k] = (char)(secondChar-key);
                } else {
                    int i1 = CharCipher2.primaryIndex(first, xorKey3);
                    int i2 = CharCipher2.secondaryIndex(first, xorKey3);
                    int i3 = CharCipher2.primaryIndex(secondChar, xorKey3);
                    int i4 = CharCipher2.secondaryIndex(secondChar, xorKey3);
                    if (i2==i4){
                        int next2 = sequenceB + 119;
                        sequenceA = next2 % 128;
                        next2%=2;
                        int r1 = CharCipher2.rotate(i1, xorKey3);
                        int r2 = CharCipher2.rotate(i3, xorKey3);
                        int idx1 = CharCipher2.rotateBy(r1, i2, xorKey3);
                        int idx2 = CharCipher2.rotateBy(r2, i4, xorKey3);
                        chars[j2]=table[idx1]; chars[k]=table[idx2];
                        int next3 = sequenceB + 63;
                        sequenceA = next3 % 128;
                        next3%=2;
                    } else if (i1==i3){
                        int next2 = sequenceA + 55;
                        sequenceB = next2 % 128;
                        next2%=2;
                        int v1 = CharCipher2.rotate(i2, xorKey3);
                        int v2 = CharCipher2.rotate(i4, xorKey3);
                        int idx1 = CharCipher2.rotateBy(i1, v1, xorKey3);
                        int idx2 = CharCipher2.rotateBy(i3, v2, xorKey3);
                        chars[j2]=table[idx1]; chars[k]=table[idx2];
                    } else {
                        int idx1 = CharCipher2.rotateBy(i1, i4, xorKey3);
                        int idx2 = CharCipher2.rotateBy(i3, i2, xorKey3);
                        chars[j2]=table[idx1]; chars[k]=table[idx2];
                        int next3 = sequenceA + 111;
                        sequenceB = next3 % 128;
                        next3%=2;
                    }
                }
                j2+=2;
            }
        }
        return new String(chars);
    }

    static void initStatics() {
        decodeTable = new char[]{
        };
        xorKey = '\u0004';
    }

    static {
        sequenceA = 1; initStatics();
        Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlarmOngoingViewModel.class), "shouldDissmissActivity", "getShouldDissmissActivity()Landroidx/lifecycle/LiveData;"));
        int next = sequenceB + 79;
        sequenceA = next % 128;
    }

}
