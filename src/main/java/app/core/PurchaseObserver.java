/*
 * Observes a stream of Result values and hands each one to R.RequestBridge.handleResult together
 * with three callbacks: one that publishes a Boolean into the owning subscriber's LiveData, one
 * that ignores exceptions, and one that does nothing. Each Observer callback also updates the
 * static counters seqA and seqB, which every instance shares, and decrypt updates them too.
 * decrypt walks its input two characters at a time, using the CharCipher2 helpers with the static
 * key and looking results up in the static table.
 */
package app.core;

import android.graphics.Color;
import android.view.KeyEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PurchaseObserver implements Observer
{
    /**
     * BooleanResultAction reads this back-reference to reach the subscriber's LiveData; it is set
     * once in the constructor.
     */
    final PurchaseSubscriber purchaseSubscriber;
    /**
     * Every update to these counters is a sum of non-negative values taken modulo 128, so both
     * stay between 0 and 127.
     */
    private static int seqA = 1;
    private static int seqB = 0;
    private static char[] table = {};
    private static char key = 5;

    PurchaseObserver(final PurchaseSubscriber purchaseSubscriber) {
        super();
        this.purchaseSubscriber = purchaseSubscriber;
    }
    
    @Override
    public final void onComplete() {
    	// With the starting seqA of 1, this sets seqB to 32.
    	PurchaseObserver.seqB = (PurchaseObserver.seqA + 31) % 128;
		final int n = (PurchaseObserver.seqA + 31) % 2;
    }

    @Override
    public final void onError(final Throwable t) {
        PurchaseObserver.seqB = (PurchaseObserver.seqA + 25) % 128;
        Preconditions2.checkNotNullParameter(t, "");
        // Because the array passed is empty, decrypt returns an empty string as soon as it reaches
        // its length check, and the interned result is not kept.
        PurchaseObserver.decrypt((byte)(16 - Color.blue(0)), new char[] {}, 29 - KeyEvent.normalizeMetaState(0)).intern();
        // seqA is computed from the seqB value set just above, so these two assignments must stay
        // in this order.
        PurchaseObserver.seqA = (PurchaseObserver.seqB + 25) % 128;
        // Deliberate NullPointerException guarded by the counter parity
        if ((PurchaseObserver.seqB + 25) % 2 == 0) {
            ((PurchaseObserver) null).superHashCode();
        }
    }

    @Override
    public final void onNext(final Object o) {
        // Any value that is not a Result throws ClassCastException, and null is rejected by the
        // check under the name pendingPurchaseResult.
        final Result result = (Result)o;
        Preconditions2.checkNotNullParameter(result, "pendingPurchaseResult");
        // A new BooleanResultAction bound to this observer is created on each call, while the
        // exception and no-op callbacks are shared singletons.
        R.RequestBridge.handleResult(result, (Function1)new BooleanResultAction(this), (Function1)ExceptionIgnoreAction.INSTANCE, (Function0)NoOpAction.INSTANCE);
        PurchaseObserver.seqA = (PurchaseObserver.seqB + 61) % 128;
        final int n = (PurchaseObserver.seqB + 61) % 2;
    }

    @Override
    public final void onSubscribe(final Disposable subscription) {
        PurchaseObserver.seqA = (PurchaseObserver.seqB + 115) % 128;
        Preconditions2.checkNotNullParameter(subscription, "");
        // This overwrites the value set two lines above, so only seqB plus 1 remains; with seqB at
        // 0, seqA becomes 115 and then 1.
        PurchaseObserver.seqA = (PurchaseObserver.seqB + 1) % 128;
    }
    
    
    // Decodes an obfuscated string using the static table and key
    private static String decrypt(final byte b, final char[] array, int n) {
        // Table and key are read from static fields that no code here assigns after their
        // initializers, so table is empty and key is 5.
        final char[] table = PurchaseObserver.table;
        final char c = PurchaseObserver.key;
        // The buffer is sized from n before the empty-array check, so a negative n throws
        // NegativeArraySizeException even when array is empty.
        final char[] value = new char[n];
        // the tables were blanked: nothing to decode
        if (array.length == 0) return "";
        // When the counter sum is even, n drops by one so the pair loop covers an even count, and
        // the last character is array[n] minus b; for n = 5, value[4] = array[4] - b and the loop
        // handles indices 0 to 3.
        if (n % 2 != 0) {
            PurchaseObserver.seqB = (PurchaseObserver.seqA + 79) % 128;
            if ((PurchaseObserver.seqA + 79) % 2 == 0) {
                n--;
                value[n] = (char)(array[n] - b);
            }
            else {
                n += 60;
                value[n] = (char)(array[n] % b);
            }
        }
        if (n > 1) {
            PurchaseObserver.seqB = (PurchaseObserver.seqA + 117) % 128;
            // Each step decodes the pair at i and i + 1 together, so n must be even when the loop
            // starts.
            for (int i = 0; i < n; i += 2) {
                // A pair of identical characters skips the table and shifts each character down by
                // b.
                if (array[i] == array[i + 1]) {
                    PurchaseObserver.seqA = (PurchaseObserver.seqB + 15) % 128;
                    value[i] = (char)(array[i] - b);
                    value[i + 1] = (char)(array[i + 1] - b);
                    PurchaseObserver.seqB = (PurchaseObserver.seqA + 89) % 128;
                    continue;
                }
                // indexOf and positionOf split each character into two coordinates under key c,
                // and the three cases below compare those coordinates between the two characters.
                final int index = CharCipher2.indexOf(array[i], c);
                final int position = CharCipher2.positionOf(array[i], c);
                final int index2 = CharCipher2.indexOf(array[i + 1], c);
                final int position2 = CharCipher2.positionOf(array[i + 1], c);
                // When both characters share a position, each index is shifted by itself and then
                // by its position before the table lookup.
                if (position == position2) {
                    final int n11 = CharCipher2.shift(index, c);
                    final int n12 = CharCipher2.shift(index2, c);
                    final int n13 = CharCipher2.shift(n11, position, c);
                    final int n14 = CharCipher2.shift(n12, position2, c);
                    value[i] = table[n13];
                    value[i + 1] = table[n14];
                    continue;
                }
                // When both characters share an index, each position is shifted first and then
                // used to shift that index.
                if (index == index2) {
                    PurchaseObserver.seqB = (PurchaseObserver.seqA + 79) % 128;
                    final int shift = CharCipher2.shift(position, c);
                    final int shift2 = CharCipher2.shift(position2, c);
                    final int n8 = CharCipher2.shift(index, shift, c);
                    final int n9 = CharCipher2.shift(index2, shift2, c);
                    value[i] = table[n8];
                    value[i + 1] = table[n9];
                    continue;
                }
                // Otherwise the two positions are swapped: the first index is combined with the
                // second position, and the second index with the first.
                final int n15 = CharCipher2.shift(index, position2, c);
                final int n16 = CharCipher2.shift(index2, position, c);
                value[i] = table[n15];
                value[i + 1] = table[n16];
            }
        }
        return new String(value);
    }

    /**
     * PurchaseObserver extends Object, so this returns the identity hash code from Object.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
