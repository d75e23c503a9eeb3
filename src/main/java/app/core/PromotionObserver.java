/*
 * Copies the source state's current value into a MediatorLiveData each time the observed source
 * changes. onChanged does not use its argument; it reads the value from the MutableLiveData held
 * by the provider's view model and sets it on the mediator, null included. The constructor fixes
 * the provider and the mediator, and PromotionStateProvider creates one observer for each mediator
 * it builds. A static decrypt routine shares static key fields and the stateA/stateB counters with
 * onChanged, but its decoded string is interned and not stored.
 */
package app.core;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

final class PromotionObserver implements Observer {
  private static int decryptOffset;
  private static int baseIndex;
  private static int charOffset;
  private static int stateB;
  private static byte[] byteKeys;
  private static int stateA;  private static short[] shortKeys;


  @Override
  public final void onChanged(Object value) {
    // stateA and stateB are counters kept within 0 to 127.
    stateB = (stateA + 27) % 128;
    int entryParity = (stateA + 27) % 2;
    boolean hasValue = (((MutableLiveData) stateProvider.viewModel.sourceState.getValue()).getValue() != null) ? true : false;
    short promotionData = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
    int eligibilityScore = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1530069730;
    byte campaignType = (byte) (ExpandableListView.getPackedPositionChild(0L) + 1);
    int userSegment = -67 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
    int timeZone = -216210212 - (ViewConfiguration.getWindowTouchSlop() >> 8);
    // The decoded string is interned and not kept, so this call does not change the value set
    // below.
    decrypt(promotionData, eligibilityScore, campaignType, userSegment, timeZone).intern();
    LiveData mediator = liveData;
    // The value is read again from the view model, so the mediator receives the source's value as
    // it stands at this moment.
    Object target = ((MutableLiveData) stateProvider.viewModel.sourceState.getValue()).getValue();
    if (target != null) {
      stateA = (stateB + 71) % 128;
      int valueParity = (stateB + 71) % 2;
    } else {
      target = null;
    }
    // LiveData.setValue must run on the main thread; a null source value is forwarded as null.
    liveData.setValue(target);
  }

  // Decodes a string from the key tables; the first char comes from charBase, each next one from a key entry.
  private static String decrypt(short keyShift, int charBase, byte xorKey, int lengthOffset, int startIndex){
    StringBuilder result = new StringBuilder();
    int keyIndex = decryptOffset;
    int localVar = lengthOffset + keyIndex;
    // offset is 32 when the count is exactly -1 and 54 otherwise, so the table lookup runs only in
    // the -1 case; for example, lengthOffset -67 with keyIndex 66 gives -1 and a length taken from
    // the table.
    boolean lengthFromTable = (localVar == -1) ? true : false;
    short offset = lengthFromTable == true ? (short)(byte) ' ' : (short) '6';
      byte[] keyArray = byteKeys;
    if (offset != 54) {
      if (keyArray != null) {
        localVar = (byte) (keyArray[baseIndex + (startIndex)] + keyIndex);
      } else {
        localVar = (short) (shortKeys[baseIndex + (startIndex)] + keyIndex);
      }
    }
    // A count of zero or below leaves the result empty.
    if (localVar > 0 ? false : true) {
    } else {
      stateA = (stateB + 89) % 128;
      int lengthParity = (stateB + 89) % 2;
      // Reading starts at startIndex + count - 2 + baseIndex, one entry further when the length
      // came from the table, and then steps backwards.
      int localInner = startIndex + localVar - 2 + baseIndex;
      if (lengthFromTable) {
        localInner += 1;
      }
      charBase += charOffset;
      result.append((char) charBase);
      // Each char after the first adds the key entry plus keyShift, XORed with xorKey, to the
      // running charBase; the char cast keeps the low 16 bits.
      for (int index = 1; index < localVar; index++) {
        short keyValue;
        if (byteKeys != null) {
          stateB = (stateA + 119) % 128;
          int keyParity = (stateA + 119) % 2;
          keyValue = (byte) (byteKeys[localInner] + keyShift);
        } else {
          keyValue = (short) (shortKeys[localInner] + keyShift);
        }
        localInner--;
        charBase += keyValue ^ xorKey;
        result.append((char) charBase);
      }
    }
    String decoded = result.toString();
    return decoded;
  }

  /**
   * Keeps the provider for access to the view model's source state, along with the mediator to
   * write into.
   */
  PromotionObserver(PromotionStateProvider stateProvider, MediatorLiveData liveData) {
    this.stateProvider = stateProvider;
    this.liveData = liveData;
  }
  private MediatorLiveData liveData;
  private PromotionStateProvider stateProvider;
  static {
    // byteKeys is assigned only here, so decrypt always takes the byte-table branch.
    decryptOffset = 66;
    baseIndex = 216210212;
    stateB = 1;
    charOffset = -1530069660;
    byteKeys = new byte[]{-53, 13, -2, 6, -13, 13, 20, -37, 13, 1, -10, 5, 35};
  }
}
