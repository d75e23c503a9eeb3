/*
 * Asks the injected task for a device check and, when the answer is true, launches the three
 * Huawei introduction setter use cases with false. The task result goes with BooleanUnboxer,
 * ExceptionThrower and FalseSupplier to a helper whose return value is unboxed as that answer.
 * Before the check, execute builds a key and an offset from system values and runs decode, which
 * XORs an encoded char array with a state that CharMixer evolves. The static counters are stepped
 * mod 128 throughout, and initSeeds sets the seeds from the static initializer.
 */
package app.core;

import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.view.ViewConfiguration;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class HuaweiIntroductionCheckUseCase extends LiveTaskRunner {
    private final TransactionTask transactionTask;
    private final SetHuaweiUltraPowerIntroductionShownUseCase setHuaweiUltraPowerIntroductionShownUseCase;
    private final FlagSetter setHuaweiUltraPowerFollowUpShownUseCase;
    private final SetTimeForHuaweiIntroductionShownUseCase setTimeForHuaweiIntroductionShownUseCase;
    /**
     * index and counter are stepped in turn: each update adds a constant to one and stores the sum
     * mod 128 in the other.
     */
    private static int index = 0;
    private static int seedInt = 0;
    private static char seedChar = 0;
    private static long seedLong = 0;
    private static int counter = 1;

    static {
        initSeeds();
        int next = counter + 89;
        index = next % 128;
        int parity = next % 2;
    }

    @Override
    public final Object execute(Object parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        // getFadingEdgeLength() >> 16 is 0 for any length below 65536, so such lengths give key
        // 56447.
        char key = (char) (56447 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        // Converting 0 quarter-seconds yields 0.0, so the sign expression below passes offset 0.
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // The decoded string is not used further.
        decode(key, new char[]{}, degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1, new char[]{}, new char[]{}).intern();
        // The helper's return is cast to Boolean and unboxed, so it must be a non-null Boolean.
        boolean isHuaweiDevice = ((Boolean) app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(
                transactionTask.invoke(Unit.INSTANCE),
                BooleanUnboxer.INSTANCE, ExceptionThrower.INSTANCE, FalseSupplier.INSTANCE)).booleanValue();
        if (isHuaweiDevice) {
            int next = index + 61;
            counter = next % 128;
            int parity = next % 2;
            float minVolume = AudioTrack.getMinVolume();
            // getMinVolume() is 0.0, so its sign adds 0 and the key stays 56447; a max volume of
            // 1.0 gives offset 1 - 1 = 0.
            char secondKey = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 56447);
            float maxVolume = AudioTrack.getMaxVolume();
            decode(secondKey, new char[]{}, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1, new char[]{}, new char[]{}).intern();
            // All three setters are launched with FALSE, in this order, and only on the true
            // branch.
            setHuaweiUltraPowerIntroductionShownUseCase.launch(Boolean.FALSE);
            setHuaweiUltraPowerFollowUpShownUseCase.launch(Boolean.FALSE);
            setTimeForHuaweiIntroductionShownUseCase.launch(Boolean.FALSE);
            int after = index + 79;
            counter = after % 128;
            int afterParity = after % 2;
        }
        return Unit.INSTANCE;
    }

    public HuaweiIntroductionCheckUseCase(TransactionTask isHuaweiDeviceUseCase, SetHuaweiUltraPowerIntroductionShownUseCase setHuaweiUltraPowerIntroductionShownUseCase, FlagSetter setHuaweiUltraPowerFollowUpShownUseCase, SetTimeForHuaweiIntroductionShownUseCase setTimeForHuaweiIntroductionShownUseCase) {
        Intrinsics.checkNotNullParameter(isHuaweiDeviceUseCase, "isHuaweiDeviceUseCase");
        Intrinsics.checkNotNullParameter(setHuaweiUltraPowerIntroductionShownUseCase, "setHuaweiUltraPowerIntroductionShownUseCase");
        Intrinsics.checkNotNullParameter(setHuaweiUltraPowerFollowUpShownUseCase, "setHuaweiUltraPowerFollowUpShownUseCase");
        Intrinsics.checkNotNullParameter(setTimeForHuaweiIntroductionShownUseCase, "setTimeForHuaweiIntroductionShownUseCase");
        this.transactionTask = isHuaweiDeviceUseCase;
        this.setHuaweiUltraPowerIntroductionShownUseCase = setHuaweiUltraPowerIntroductionShownUseCase;
        this.setHuaweiUltraPowerFollowUpShownUseCase = setHuaweiUltraPowerFollowUpShownUseCase;
        this.setTimeForHuaweiIntroductionShownUseCase = setTimeForHuaweiIntroductionShownUseCase;
    }

    /**
     * Returns "" at once for an empty encoded array; otherwise it works on clones, so the caller's
     * state and seed arrays are left unchanged.
     */
    private static String decode(char key, char[] seed, int offset, char[] initialState, char[] encoded) {
        if (encoded.length == 0) {
            return "";
        }
        int next = counter + 35;
        index = next % 128;
        int parity = next % 2;
        char[] state = (char[]) initialState.clone();
        char[] mixSeed = (char[]) seed.clone();
        // key changes only the first state element and offset only the third seed element, so seed
        // needs at least three elements.
        state[0] = (char) (key ^ state[0]);
        mixSeed[2] += (char) offset;
        int length = encoded.length;
        char[] result = new char[length];
        int position = 0;
        while (position < length) {
            int step = counter + 95;
            index = step % 128;
            if (step % 2 != 0) {
                CharMixer.mix(state, mixSeed, position);
                result[position] = (char) (int) (((encoded[position] ^ state[position << 4 >> 4]) + seedLong) % seedInt / seedChar);
                position += 39;
                continue;
            }
            CharMixer.mix(state, mixSeed, position);
            // Example: position 5 reads state[(5 + 3) % 4] = state[0], so state needs at least
            // four elements; the char is then XORed with all three seeds.
            long value = encoded[position] ^ state[(position + 3) % 4];
            result[position] = (char) (int) (value ^ seedLong ^ seedInt ^ seedChar);
            position++;
        }
        return new String(result);
    }


    /**
     * Called from the static initializer, so the seeds hold these values before the first decode.
     */
    static void initSeeds() {
        seedChar = '\ue2c7';
        seedLong = 0;
        seedInt = 0;
    }
}
