/*
 * Receives provisioning results for a TokenRefresher2 and sets each one on that owner's live data.
 * Completion and errors publish nothing. decode turns a slice of the shared table into a string in
 * up to four stages: bit unpacking, left rotation, reversal and subtracting a shift.
 */
package app.core;

import io.reactivex.observers.DisposableObserver;

public final class TokenResultSubscriber extends DisposableObserver<Result<? extends ProvisioningResult>> {
    private static char[] table = {};
    private TokenRefresher2 owner;

    TokenResultSubscriber(TokenRefresher2 tokenRefresher2) {
        this.owner = tokenRefresher2;
    }

    @Override
    public final void onComplete() {
        decode(true, new int[]{}, new byte[]{}).intern();
    }

    @Override
    public final void onError(Throwable th) {
        Preconditions2.checkNotNullParameter(th, "");
        decode(true, new int[]{}, new byte[]{}).intern();
    }

    @Override
    public final void onNext(Result<? extends ProvisioningResult> result) {
        Result<? extends ProvisioningResult> result2 = result;
        Preconditions2.checkNotNullParameter(result2, "tokenResult");
        decode(true, new int[]{}, new byte[]{}).intern();
        // LiveData.setValue must run on the main thread, so onNext has to be delivered there.
        TokenRefresher2.getLiveData(this.owner).setValue(result2);
    }

    // Decodes an embedded string from the shared table: params hold start, length, shift and rotation.
    private static String decode(boolean reverse, int[] params, byte[] bits) {
        // the tables were blanked: nothing to decode
        if (params.length == 0) return "";
        int start = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] source = table;
        char[] chars = new char[length];
        // start plus length must lie within the table, or arraycopy throws.
        System.arraycopy(source, start, chars, 0, length);
        if (bits != null) {
            char[] decoded = new char[length];
            char previous = '\0';
            for (int i = 0; i < length; i++) {
                if (bits[i] == 1) {
                    // Each output is twice the stored char plus its bit, minus the previous
                    // output; for example 5 with bit 1 after 3 gives 10 + 1 - 3 = 8.
                    decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                } else {
                    decoded[i] = (char) ((chars[i] << 1) - previous);
                }
                previous = decoded[i];
            }
            chars = decoded;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            // The first rotation chars move to the end, so "abcde" with rotation 2 becomes
            // "cdeab"; rotation must not exceed length.
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                // Reversal runs after the rotation, so the order of these stages matters.
                reversed[i] = chars[length - i - 1];
            }
            chars = reversed;
        }
        if (shift > 0) {
            for (int i = 0; i < length; i++) {
                // params[2] is the same value as shift, so every char drops by shift.
                chars[i] -= params[2];
            }
        }
        return new String(chars);
    }
}
