package app.core;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CampaignErrorHandler extends Lambda implements Function1 {
    private static int predicateState;
    private static int predicateSeed = 1;
    private static int[] table = {};
    private CampaignResultObserver observer;

    CampaignErrorHandler(CampaignResultObserver resultObserver) {
        super(1);
        this.observer = resultObserver;
    }

    private static String decodeChunks(int length, int[] data) {
        if (data.length == 0) return ""; // blank table: nothing to decode
        char[] block = new char[4];
        char[] output = new char[data.length << 1];
        int[] key = (int[]) table.clone();
        for (int index = 0; index < data.length; index += 2) {
            predicateState = predicateSeed + 75;
            predicateState %= 128;
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            int next = index + 1;
            block[2] = (char) (data[next] >> 16);
            block[3] = (char) data[next];
            BlockCipher.decipher(block, key, false);
            int offset = index << 1;
            output[offset] = block[0];
            output[offset + 1] = block[1];
            output[offset + 2] = block[2];
            output[offset + 3] = block[3];
        }
        String str = new String(output, 0, length);
        predicateState = predicateSeed + 99;
        predicateState %= 128;
        if (predicateState % 2 != 0) {
        }
        return str;
    }

    @Override
    public final Object invoke(Object obj) {
        predicateState = predicateSeed + 107;
        predicateState %= 128;
        Preconditions2.checkNotNullParameter((Exception) obj, "");
        decodeChunks(View.MeasureSpec.getSize(0) + 16, new int[]{}).intern();
        this.observer.campaignViewModel.isFsCustom.postValue(false);
        Unit unit = Unit.INSTANCE;
        predicateSeed = predicateState + 123;
        predicateSeed %= 128;
        if (predicateSeed % 2 != 0) {
            return unit;
        }
        return unit;
    }
}
