package app.core;

import android.text.TextUtils;
import androidx.lifecycle.Observer;

/**
 * Observer that watches the {@link RemoveFilesViewModel.RemoveState}
 * on the scan details screen and shows the "Remove all" confirmation
 * when a permission is needed.
 */
final class RemoveStateObserver<T> implements Observer {
    private ScanDetailsFragment fragment;
    private static int[] keyTable = {};

    @Override
    public final void onChanged(Object value) {
        RemoveFilesViewModel.RemoveState removeState = (RemoveFilesViewModel.RemoveState) value;
        decrypt((25 - TextUtils.indexOf("", "")), new int[]{}).intern();
        if (removeState != null) {
            switch (removeState) {
                case PERMISSION_NEEDED:
                    ScanDetailsFragment.showRemoveAllConfirmation(fragment);
                    break;
                default:
                    break;
            }
        }
    }

    RemoveStateObserver(ScanDetailsFragment fragment) {
        this.fragment = fragment;
    }

    private static String decrypt(int length, int[] data) {
        if (data.length == 0) return ""; // blank table: nothing to decode
        char[] tempData = new char[4];
        char[] outputData = new char[data.length << 1];
        int[] keyCopy = keyTable.clone();
        int i = 0;
        while ((i < data.length ? 0 : 1) == 0) {
            tempData[0] = (char) (data[i] >> 16);
            tempData[1] = (char) data[i];
            tempData[2] = (char) (data[i + 1] >> 16);
            tempData[3] = (char) data[i + 1];
            BlockCipher.decryptBlock(tempData, keyCopy, false);
            int outputIndex = i << 1;
            outputData[outputIndex] = tempData[0];
            outputData[outputIndex + 1] = tempData[1];
            outputData[outputIndex + 2] = tempData[2];
            outputData[outputIndex + 3] = tempData[3];
            i += 2;
        }
        String str = new String(outputData, 0, length);
        return str;
    }
}
