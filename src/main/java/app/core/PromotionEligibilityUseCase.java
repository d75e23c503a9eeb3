/*
 * Decides whether a promotion applies and returns the decision as a Boolean. execute runs two
 * feature checks, FS customization and loginless mode, passing each result with a success mapper,
 * an exception rethrower and a false supplier and casting the outcome to Boolean. It then parses
 * the promotion id held in a MutableLiveData. The result is true only when FS customization is on,
 * loginless is off and the id parses to a positive int. The static decrypt routine and the
 * stateA/stateB counters share static key fields set up by the class initializer; none of them
 * affects the returned value.
 */
package app.core;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Options;

public final class PromotionEligibilityUseCase extends LiveTaskRunner {
  private static int stateB;
  private static int charOffset;
  private static int stateA;
  private static int baseIndex;
  /**
   * Loginless check; a true result blocks eligibility.
   */
  private final EventPruner isLoginlessEnabledUseCase;
  private static byte[] byteKeys;
  private static int decryptOffset;
  private static short[] shortKeys;
  /**
   * Promotion id as text; only its current value is read, once per execute call.
   */
  private final MutableLiveData<String> promotionId;

  /**
   * FS customization check; it must yield true for the promotion to apply.
   */
  private final TenantIdFilter isFSCustomizationUseCase;

  @Override
  public final Object execute(Object params) {
    Unit parameters = (Unit) params;
    Preconditions2.checkNotNull(parameters, "parameters");
    boolean eligible = false;
    // Arguments for decrypt are built from platform calls and constants; the decoded string is
    // interned and then not kept.
    short keyShift = (short) (TextUtils.indexOf("", '0', 0, 0) + 80);
    int charBase = TextUtils.indexOf("", '0', 0) - 501123546;
    byte xorKey = (byte) ExpandableListView.getPackedPositionGroup(0L);
    int lengthOffset = 23 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    int startIndex = 1619882785 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
    decrypt(keyShift, charBase, xorKey, lengthOffset, startIndex).intern();
    // Assigning to a boolean unboxes the cast result, so a null there would throw
    // NullPointerException.
    boolean isFsCustomization = (Boolean) app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver( this.isFSCustomizationUseCase.invoke(Unit.INSTANCE), (Function1) BooleanToFlag.INSTANCE, (Function1) ExceptionRethrower.INSTANCE, (Function0) DefaultFalseSupplier.INSTANCE);
    boolean isLoginless = (Boolean) app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver( this.isLoginlessEnabledUseCase.invoke(Unit.INSTANCE), (Function1) BooleanToValue.INSTANCE, (Function1) ExceptionPassthrough.INSTANCE, (Function0) FalseSupplier.INSTANCE);
    // An unset LiveData value and a non-numeric id both leave fallbackId at 0, which fails the
    // positive check below.
    Object rawPromotionId = this.promotionId.getValue();
    if (rawPromotionId == null) {
      rawPromotionId = null;
      // stateA and stateB are counters kept within 0 to 127; they do not affect eligible.
      stateA = (stateB + 101) % 128;
      int unsetParity = (stateB + 101) % 2;
    }
    java.lang.String promotionIdValue = (String) rawPromotionId;
    int fallbackId = 0;
    if (promotionIdValue != null) {
      Preconditions2.checkNotNullValue(promotionIdValue, "$this$toIntOrNull");
      // toIntOrNull returns null for text such as "abc" or "3000000000", which is beyond int
      // range, so such ids count as 0; "42" gives 42.
      Number parsedValue = StringsKt.toIntOrNull(promotionIdValue);
      if (parsedValue != null) {
        stateB = (stateA + 97) % 128;
        int parseParity = (stateA + 97) % 2;
        fallbackId = parsedValue.intValue();
      }
    }
    // Example: customization true, loginless false and id "42" give true; id "0" or "-7" gives
    // false because fallbackId must be above 0.
    boolean isFsCustomizationMet = isFsCustomization && !isLoginless;
    if (isFsCustomizationMet) {
      stateA = (stateB + 111) % 128;
      int metParity = (stateB + 111) % 2;
      if (fallbackId > 0) {
        eligible = true;
      }
    }
    return eligible;
  }

  // Decodes a string from the key tables; the first char comes from charBase, each next one from a key entry.
  private static String decrypt(short keyShift, int charBase, byte xorKey, int lengthOffset, int startIndex){
    StringBuilder result = new StringBuilder();
    int keyIndex = decryptOffset;
    // A count of exactly -1 means the length is read from the key table instead, at baseIndex +
    // startIndex plus keyIndex, wrapped to a byte or short.
    int count = lengthOffset + keyIndex;
    boolean lengthFromTable;
    if (count != -1) {
      stateA = (stateB + 121) % 128;
      int tableParity = (stateB + 121) % 2;
      lengthFromTable = false;
    } else {
      lengthFromTable = true;
    }
    if (lengthFromTable) {
      byte[] keyArray = byteKeys;
      if (keyArray != null) {
        count = (byte) (keyArray[baseIndex + (startIndex)] + keyIndex);
      } else {
        count = (short) (shortKeys[baseIndex + (startIndex)] + keyIndex);
      }
    }
    // A count of zero or below returns an empty string.
    if (count > 0) {
      stateA = (stateB + 61) % 128;
      int lengthParity = (stateB + 61) % 2;
      int localInner;
      // localInner is the starting table position; the parity of stateB picks which formula sets
      // it, so earlier counter updates change where reading starts.
      if (lengthParity == 0) {
        localInner = (startIndex / count << 5) * baseIndex;
      } else {
        localInner = startIndex + count - 2 + baseIndex;
      }
      if (lengthFromTable) {
        localInner += 1;
      }
      // The first char is charBase plus charOffset, cut to its low 16 bits by the char cast.
      charBase += charOffset;
      result.append((char) charBase);
      // Example: a count of 3 appends three chars; the second and third each add one key entry,
      // plus keyShift and XORed with xorKey, to the running charBase.
      for (int index = 1; index < count; index++) {
        stateA = (stateB + 5) % 128;
        int loopParity = (stateB + 5) % 2;
        boolean useShortKeys;
        if (loopParity == 0) {
          byte[] keyArray = byteKeys;
          useShortKeys = keyArray == null;
        } else {
          useShortKeys = byteKeys == null;
        }
        // initKeys sets byteKeys, so the byte table is read whenever it is non-null.
        if (useShortKeys) {
          charBase += (short) (shortKeys[localInner] + keyShift) ^ xorKey;
        } else {
          charBase += (byte) (byteKeys[localInner] + keyShift) ^ xorKey;
          stateA = (stateB + 83) % 128;
          int keyParity = (stateB + 83) % 2;
        }
        // Reading walks the table backwards from localInner, one entry per char.
        localInner--;
        result.append((char) charBase);
      }
    }
    String decoded = result.toString();
    return decoded;
  }

/**
 * All three dependencies are checked and stored; execute reads them on every call.
 */
public PromotionEligibilityUseCase(TenantIdFilter isFSCustomizationUseCase, MutableLiveData<String> promotionId, EventPruner isLoginlessEnabledUseCase) {
    super();
    Preconditions2.checkNotNull((Object)isFSCustomizationUseCase, "isFSCustomizationUseCase");
    Preconditions2.checkNotNull((Object)promotionId, "promotionId");
    Preconditions2.checkNotNull((Object)isLoginlessEnabledUseCase, "isLoginlessEnabledUseCase");
    this.isFSCustomizationUseCase = isFSCustomizationUseCase;
    this.promotionId = promotionId;
    this.isLoginlessEnabledUseCase = isLoginlessEnabledUseCase;
}

  /**
   * Fills the static fields decrypt reads; the static block calls it, so they are set before any
   * use of the class.
   */
  static void initKeys(){
    decryptOffset = 4;
    charOffset = 501123620;
    baseIndex = -1619882784;
    byteKeys = new byte[]{-93, -61, -49, -113, -93, -49, -94, -80, -86, -69, -78, -92, -38, (byte)127, -61, -83, -60, -94, -87, -81, -67, -88, -72, -65, -107, -37, 0};
  }
  static {
    // stateB then starts at (1 + 121) % 128 = 122.
    stateA = 1;
    initKeys();
    stateB = (stateA + 121) % 128;
    if ((stateA + 121) % 2 != 0) {
    }
  }
}
