/*
 * DisposableObserver for cosmos merged-values results. onNext hands each Result to
 * R.If.MediaBrowserCompat$CustomActionResultReceiver along with three callbacks: SafeSearchMapper,
 * SilentErrorHandler and NoOpAction. The decode helper rebuilds text from packed ints by running
 * CharBlockCipher on four-char blocks. onError checks its argument for null and does nothing else,
 * so stream errors are dropped here.
 */
package app.core;

import android.widget.ExpandableListView;

import app.core.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.reactivex.observers.DisposableObserver;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.observers.DisposableObserver;
import kotlin.jvm.internal.Intrinsics;

public final class CosmosValuesObserver extends DisposableObserver {
  private static int counter = 1;
  private static int state;
  private static int[] cipherKey = {};

  CosmosValuesObserver() {
  }

  @Override
  public void onNext(Object obj) {
    int next = counter + 83;
    state = next % 128;
    int parity = next % 2;
    Result cosmosMergedValuesResult = (Result) obj;
    Intrinsics.checkNotNullParameter(cosmosMergedValuesResult, "cosmosMergedValues");
    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
    // The string from decode is interned and discarded. The empty data array makes decode return
    // at its first check.
    decode((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 25, new int[]{}).intern();
    // SafeSearchMapper is the callback that writes the safe-search settings into
    // BrowserSettingsService.
    R.If.MediaBrowserCompat$CustomActionResultReceiver(cosmosMergedValuesResult, (Function1) SafeSearchMapper.INSTANCE, (Function1) SilentErrorHandler.INSTANCE, (Function0) NoOpAction.INSTANCE);
    int after = counter + 53;
    state = after % 128;
    int afterParity = after % 2;
  }

  // Decodes a string by running the cipher over each block of four chars packed into two ints.
  private static String decode(int length, int[] data) {
    // The text is blank in this build.
    if (data.length == 0) {
        return "";
    }
    int next = counter + 29;
    state = next % 128;
    char[] block;
    char[] out;
    int[] keyCopy;
    int index;
    if (next % 2 != 0) {
      block = new char[3];
      out = new char[data.length % 1];
      // A clone is passed, so whatever transform does to its key array leaves the shared static
      // cipherKey unchanged for later calls.
      keyCopy = cipherKey.clone();
      index = 1;
    } else {
      // In this branch the output holds two chars per int, matching the four chars unpacked from
      // each pair of ints.
      block = new char[4];
      out = new char[data.length << 1];
      keyCopy = cipherKey.clone();
      index = 0;
    }
    for (; index < data.length; index += 2) {
      int step = state + 57;
      counter = step % 128;
      int parity = step % 2;
      // Each int carries two chars, high 16 bits first. For example, 0x00410042 gives block[0] =
      // 0x0041 and block[1] = 0x0042.
      block[0] = (char) (data[index] >> 16);
      block[1] = (char) data[index];
      int following = index + 1;
      block[2] = (char) (data[following] >> 16);
      block[3] = (char) data[following];
      // The block is transformed in place and then copied out, so block can be reused for the next
      // pair.
      CharBlockCipher.transform(block, keyCopy, false);
      int outIndex = index << 1;
      out[outIndex] = block[0];
      out[outIndex + 1] = block[1];
      out[outIndex + 2] = block[2];
      out[outIndex + 3] = block[3];
    }
    // Only the first length chars are kept, which drops the padding in the last four-char block.
    return new String(out, 0, length);
  }

  @Override
  public void onComplete() {
    int next = counter + 97;
    state = next % 128;
    int parity = next % 2;
  }

  @Override
  public void onError(Throwable th) {
    int next = counter + 91;
    state = next % 128;
    int parity = next % 2;
    Intrinsics.checkNotNullParameter(th, "");
    int after = state + 47;
    counter = after % 128;
    if (after % 2 == 0) {
    }
  }
}
