/*
 * Turns the billing manager's "purchased" LiveData flag into one-shot events on the view model's
 * purchasedEvents subject. onChanged ignores false values. On true it logs, emits a success(true)
 * result to subscribers, and resets the manager's flag to false. A later true therefore registers
 * as a new change and yields another event. The view model passed to the constructor is the only
 * instance state.
 */
package app.core;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

final class PurchasedObserver<T> implements Observer {
    private static int stateA;
    private static int stateB = 1;
    private static char[] keyChars = {};
    private static long keySeed = 8811876005048148808L;
    private PurchaseViewModel viewModel;

    @Override
    public final void onChanged(Object b) {
        int i = stateB + 13;
        stateA = i % 128;
        Boolean purchased;
        if (i % 2 != 0) {
            purchased = (Boolean) b;
            Intrinsics.checkNotNullExpressionValue(purchased, "purchased");
            boolean isPurchased = purchased;
            if (!isPurchased) {
                int i0 = stateA + 9;
                stateB = i0 % 128;
                int parity = i0 % 2;
                return;
            }
        } else {
            purchased = (Boolean) b;
            Intrinsics.checkNotNullExpressionValue(purchased, "purchased");
            if (!purchased) {
                int i0 = stateA + 9;
                stateB = i0 % 128;
                int parity = i0 % 2;
                return;
            }
        }

        String string = decodeString(20 - Color.red(0), TextUtils.getTrimmedLength(""),
                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern();
        Logger2.log("", string, "IAB item purchased", true);
        // The event is emitted before the flag is reset, so subscribers see the purchase even
        // though the LiveData drops back to false right after.
        PurchaseViewModel.getPurchasedEvents(this.viewModel).onNext(new Result.SuccessResult<>(purchased));
        // setValue dispatches synchronously to active observers, so this observer runs again with
        // false and takes the early return. That is what keeps the reset from looping.
        PurchaseViewModel.getBillingManager(this.viewModel).getPurchased().setValue(Boolean.FALSE);
        int i1 = stateA + 9;
        stateB = i1 % 128;
        int parity = i1 % 2;
    }

    // Decodes a string from the key table.
    private static String decodeString(int length, int offset, char key) {
        // the tables were blanked: nothing to decode
        if (keyChars.length == 0) return "";
        // keyChars starts empty and is assigned nowhere else in this class, so every call returns
        // at the length check above.
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            int b = stateA + 3;
            stateB = b % 128;
            if (b % 2 == 0) {
                chars[index] = (char) (int) ((keyChars[offset >> index] ^ index + keySeed) * key);
                index += 34;
            } else {
                chars[index] = (char) (int) (keyChars[offset + index] ^ index * keySeed ^ key);
                index++;
            }
            int c = stateB + 91;
            stateA = c % 128;
            int parity = c % 2;
        }
        return new String(chars);
    }

    /**
     * Constructed by PurchaseViewModel, which registers this observer on the manager's purchased
     * LiveData.
     */
    PurchasedObserver(PurchaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
