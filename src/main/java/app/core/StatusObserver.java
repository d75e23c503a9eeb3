/*
 * Translates each billing status emitted by the billing manager into the matching PurchaseState
 * and pushes it onto the view model's purchase-state BehaviorSubject, so subscribers always hold
 * the latest mapped state. onChanged logs the change, compares the status against each known
 * BillingStatus singleton in turn, and emits exactly one success result for the first match. A
 * status matching none of them, including null, throws NoWhenBranchMatchedException, and nothing
 * is emitted for that change. The private decodeString works on pairs of packed ints through
 * BlockCipher.process, using a copy of the static keys array.
 */
package app.core;

import android.view.ViewConfiguration;

import kotlin.NoWhenBranchMatchedException;
import androidx.lifecycle.Observer;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.jvm.internal.Intrinsics;

final class StatusObserver<T> implements Observer {
    private static int stateA;
    private static int stateB = 1;
    private static int[] keys = {};
    private PurchaseViewModel viewModel;

    @Override
    public final void onChanged(Object p1) {
        // The cast accepts null, and StringBuilder.append renders a null status as "null". Such a
        // status then falls through every comparison to the exception at the end.
        BillingStatus status = (BillingStatus) p1;
        StringBuilder builder = new StringBuilder().append("IAB status changed to ").append(status);
        String decoded = decodeString((ViewConfiguration.getTapTimeout() >> 16) + 20, new int[]{}).intern();
        String message = builder.toString();
        Logger2.log("", decoded, message, true);
        // The subject is fetched before the mapping, but nothing is emitted until a branch has
        // chosen a state, so a thrown exception leaves the previous state in place.
        BehaviorSubject subject = PurchaseViewModel.getPurchaseState(this.viewModel);
        PurchaseState purchaseStatus;
        // Intrinsics.areEqual is a null-safe equals. Each BillingStatus case is a singleton
        // INSTANCE, so each comparison matches exactly one status object.
        if (Intrinsics.areEqual(status, BillingStatus.Inactive.INSTANCE)) {
            purchaseStatus = PurchaseState.INACTIVE;
        } else if (Intrinsics.areEqual(status, BillingStatus.Connecting.INSTANCE)) {
            purchaseStatus = PurchaseState.CONNECTING;
        } else if (Intrinsics.areEqual(status, BillingStatus.LoadingProducts.INSTANCE)) {
            purchaseStatus = PurchaseState.LOADING_PRODUCTS;
        } else if (Intrinsics.areEqual(status, BillingStatus.Purchasing.INSTANCE)) {
            int i2 = stateA + 33;
            stateB = i2 % 128;
            if (i2 % 2 == 0) {
                purchaseStatus = PurchaseState.PURCHASING;
                ((StatusObserver) null).superHashCode();
            } else {
                purchaseStatus = PurchaseState.PURCHASING;
            }
        } else if (Intrinsics.areEqual(status, BillingStatus.VerifyingPurchase.INSTANCE)) {
            purchaseStatus = PurchaseState.VERIFYING_PURCHASE;
        } else if (Intrinsics.areEqual(status, BillingStatus.Ready.INSTANCE)) {
            purchaseStatus = PurchaseState.READY;
        } else if (Intrinsics.areEqual(status, BillingStatus.NotAvailable.INSTANCE)) {
            int i3 = stateA + 27;
            stateB = i3 % 128;
            if (i3 % 2 == 0) {
                purchaseStatus = PurchaseState.NOT_AVAILABLE;
                ((StatusObserver) null).superHashCode();
            } else {
                purchaseStatus = PurchaseState.NOT_AVAILABLE;
            }
        } else if (Intrinsics.areEqual(status, BillingStatus.Error.VerificationFailed.INSTANCE)) {
            purchaseStatus = PurchaseState.ERROR_IAPS_PURCHASE_VERIFICATION_FAILED;
        } else if (Intrinsics.areEqual(status, BillingStatus.Error.ProductQueryFailed.INSTANCE)) {
            int i3 = stateA + 51;
            stateB = i3 % 128;
            if (i3 % 2 == 0) {
                purchaseStatus = PurchaseState.ERROR_IAPS_PRODUCT_QUERY_FAILED;
                ((StatusObserver) null).superHashCode();
            } else {
                purchaseStatus = PurchaseState.ERROR_IAPS_PRODUCT_QUERY_FAILED;
            }
        } else if (Intrinsics.areEqual(status, BillingStatus.Error.PurchaseFlowFailure.INSTANCE)) {
            int i3 = stateB + 57;
            stateA = i3 % 128;
            int parity = i3 % 2;
            purchaseStatus = PurchaseState.ERROR_PURCHASE_FLOW_FAILURE;
        } else {
            // Any status not listed, such as a new BillingStatus subtype, reaches this throw.
            // onChanged then ends without updating the subject.
            if (!Intrinsics.areEqual(status, BillingStatus.Error.Network.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }

            purchaseStatus = PurchaseState.ERROR_NETWORK;
        }

        // Wrapping in a success result keeps the element type the same as the INACTIVE seed the
        // view model starts with.
        subject.onNext(new Result.SuccessResult<>(purchaseStatus));
    }

    // Decodes a string stored as pairs of block-ciphered ints.
    private static String decodeString(int bytesLength, int[] buffer) {
        // the tables were blanked: nothing to decode
        if (buffer.length == 0) return "";
        // Each step consumes two ints. The high and low 16 bits of each become two chars, so a
        // pair yields four chars. A four-int buffer gives eight chars, and bytesLength then keeps
        // the first bytesLength of them. The buffer must have even length, or buffer[next] runs
        // past its end.
        char[] c = new char[4];
        char[] var8 = new char[buffer.length << 1];
        // BlockCipher.process receives a clone, so the static keys array itself is not touched by
        // that call. The same copy carries across every pair in this decode.
        int[] var3 = (int[]) keys.clone();
        int var4 = 0;

        while (var4 < buffer.length) {
            c[0] = (char) (buffer[var4] >> 16);
            c[1] = (char) buffer[var4];
            int next = var4 + 1;
            c[2] = (char) (buffer[next] >> 16);
            c[3] = (char) buffer[next];
            BlockCipher.process(c, var3, false);
            // Output offset is twice the input index. Input pair (4, 5), for example, fills
            // var8[8] through var8[11].
            int offset = var4 << 1;
            var8[offset] = c[0];
            var8[offset + 1] = c[1];
            var8[offset + 2] = c[2];
            var8[offset + 3] = c[3];
            var4 += 2;
            int counter = stateA + 25;
            stateB = counter % 128;
            int parity = counter % 2;
        }

        // bytesLength must not exceed twice buffer.length, or the String constructor throws
        // IndexOutOfBoundsException.
        String var6 = new String(var8, 0, bytesLength);
        int var5 = stateA + 95;
        stateB = var5 % 128;
        int parity = var5 % 2;
        return var6;
    }

    /**
     * PurchaseViewModel passes itself here when it registers this observer on the manager's status
     * LiveData.
     */
    StatusObserver(PurchaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
