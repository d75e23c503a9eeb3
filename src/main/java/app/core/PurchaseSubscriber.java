/*
 * Acts as a RequestProcessor that, on execute, registers a single PurchaseObserver with the
 * PermissionListener it was built with. Results reaching that observer are written into the
 * inherited resultData LiveData through the static getPurchaseResult accessor. The static block
 * calls initStatics, which sets the decode table and key, before any static method runs, and the
 * static counters seqA and seqB change on most calls. The nested DeferredUninstallStore reads a
 * set of module names from shared preferences under a lock.
 */
package app.core;

import android.content.Context;
import android.media.AudioTrack;
import android.view.KeyEvent;

import java.util.HashSet;
import java.util.Set;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observer;
import kotlin.Unit;

public final class PurchaseSubscriber extends RequestProcessor {
    /**
     * Receives the observer on every execute call; it is checked for null in the constructor and
     * never reassigned.
     */
    private final PermissionListener permissionListener;
    /**
     * One observer exists per subscriber, and the same instance is passed to observePurchased each
     * time execute runs.
     */
    private final PurchaseObserver observer;
    /**
     * Like the observer's counters, both stay between 0 and 127 because each update is taken
     * modulo 128.
     */
    private static int seqA = 1;
    private static int seqB = 0;
    /**
     * table and key get no value at declaration, so they keep their defaults, null and zero, until
     * the static block calls initStatics.
     */
    private static char[] table;
    private static char key;

    static {
        // Java runs the static initializers in textual order, so seqA is already 1 here and the
        // table is filled before anything else reads it.
        PurchaseSubscriber.initStatics();
        // With seqA at 1, seqB becomes 48.
        PurchaseSubscriber.seqB = (PurchaseSubscriber.seqA + 47) % 128;
        // Deliberate NullPointerException guarded by the counter parity
        if ((PurchaseSubscriber.seqA + 47) % 2 != 0) {
            ((PurchaseSubscriber) null).superHashCode();
        }
    }

    public PurchaseSubscriber(PermissionListener inAppPurchase) {
        super();
        // Null is rejected before any field is set, so a failed check leaves no partly built
        // observer.
        Preconditions2.checkNotNullParameter(inAppPurchase, "inAppPurchase");
        this.permissionListener = inAppPurchase;
        // The observer only stores this reference, so passing this before the constructor returns
        // is enough for BooleanResultAction to reach resultData later.
        this.observer = new PurchaseObserver(this);
    }

    /**
     * A static accessor that takes the subscriber as an argument, so that callbacks holding only a
     * PurchaseSubscriber reference can reach the inherited resultData.
     */
    public static final MutableLiveData getPurchaseResult(PurchaseSubscriber purchaseSubscriber) {
        // For example, with seqB at 48, seqA becomes 63.
        PurchaseSubscriber.seqA = (PurchaseSubscriber.seqB + 15) % 128;
        final MutableLiveData<Result<Boolean>> purchaseResult = purchaseSubscriber.resultData;
        // Deliberate ArithmeticException guarded by the counter parity
        if ((PurchaseSubscriber.seqB + 15) % 2 == 0) {
            final int trap = 78 / 0;
        }
        return purchaseResult;
    }

    @Override
    public final void execute(Object param) {
        PurchaseSubscriber.seqA = (PurchaseSubscriber.seqB + 11) % 128;
        // The cast runs before the null check, so any non-Unit argument throws ClassCastException
        // and null is then rejected as parameters.
        Preconditions2.checkNotNullParameter((Unit) param, "parameters");
        final byte b = (byte) (120 - KeyEvent.getDeadChar(0, 0));
        final float maxVolume = AudioTrack.getMaxVolume();
        // The length argument is 30 minus the sign of the maximum volume, so a positive maximum
        // gives 29; the array is empty, so decrypt returns an empty string.
        PurchaseSubscriber.decrypt(b, new char[] {}, 30 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1))).intern();
        // This registration links the listener's purchase events to this subscriber's observer,
        // and through it to resultData.
        this.permissionListener.observePurchased((Observer) this.observer);
        PurchaseSubscriber.seqA = (PurchaseSubscriber.seqB + 97) % 128;
        if ((PurchaseSubscriber.seqB + 97) % 2 == 0) {
            ((PurchaseSubscriber) null).superHashCode();
        }
    }

    /**
     * Wraps a Context used to read split-install state; the private no-argument constructor leaves
     * context null.
     */
    public static final class DeferredUninstallStore
    {
    	private Context context;

    	private DeferredUninstallStore() {}

    	DeferredUninstallStore(Context context)
    	{
    		this.context = context;
    	}

    	/**
    	 * A null context or any other exception during the read gives back a new empty set rather
    	 * than propagating.
    	 */
    	final Set<String> getDeferredUninstallModules()
    	{
	         // Locks on the store instance, so concurrent reads on the same store are serialized.
	         synchronized (this)
	         {
	             try
	             {
	                 // Mode 0 is Context.MODE_PRIVATE; when the key is absent, the supplied empty
	                 // HashSet is returned. Android forbids modifying a set returned by
	                 // getStringSet, so callers must not change the returned set.
	                 Set<String> set = context.getSharedPreferences("playcore_split_install_internal", 0).getStringSet("deferred_uninstall_module_list", new HashSet<String>());
	                 
	                 if (set == null)
	                 {
	                     return new HashSet<String>();
	                 }

	                 return set;
	             }
	             catch (Exception ex)
	             {
	                 return new HashSet<String>();
	             }
	         }
    	}
    }

    // Decodes an obfuscated string using the table and key set in initStatics
    private static String decrypt(final byte b, final char[] array, int n) {
        // the tables were blanked: nothing to decode
        if (array.length == 0) return "";

    	// Reached only with a non-empty array, so the table and key must already be set by
    	// initStatics.
    	final char[] table = PurchaseSubscriber.table;
    	final char c = PurchaseSubscriber.key;
    	// The output length is the n passed in, taken before n may be lowered by one below.
    	final char[] value = new char[n];
        // An odd n leaves one trailing character, which is decoded by subtracting b; for n = 5,
        // value[4] = array[4] - b and the loop covers indices 0 to 3.
        if (n % 2 != 0) {
            n--;
            value[n] = (char)(array[n] - b);
        }
        if (n > 1) {
            PurchaseSubscriber.seqA = (PurchaseSubscriber.seqB + 89) % 128;
            // The loop starts at index 1 when seqB + 89 is even, otherwise at 0, and it always
            // steps by two.
            for (int i = (PurchaseSubscriber.seqB + 89) % 2 == 0 ? 1 : 0; i < n; i += 2) {
                // Identical characters in a pair bypass the table and are each shifted down by b.
                if (array[i] == array[i + 1]) {
                    value[i] = (char)(array[i] - b);
                    value[i + 1] = (char)(array[i + 1] - b);
                    PurchaseSubscriber.seqB = (PurchaseSubscriber.seqA + 51) % 128;
                }
                else {
                    final int index = CharCipher2.indexOf(array[i], c);
                    final int position = CharCipher2.positionOf(array[i], c);
                    final int index2 = CharCipher2.indexOf(array[i + 1], c);
                    final int position2 = CharCipher2.positionOf(array[i + 1], c);
                    // Differing positions lead to two cases: a shared index shifts the positions
                    // first and then each index, while differing indexes swap positions between
                    // the two characters.
                    if (position != position2) {
                        int n2;
                        int n3;
                        int n4;
                        int n5;
                        if (index == index2) {
                            PurchaseSubscriber.seqA = (PurchaseSubscriber.seqB + 59) % 128;
                            n2 = CharCipher2.shift(position, c);
                            n3 = CharCipher2.shift(position2, c);
                            n4 = CharCipher2.shift(index, n2, c);
                            n5 = CharCipher2.shift(index2, n3, c);
                        }
                        else {
                            n4 = CharCipher2.shift(index, position2, c);
                            n5 = CharCipher2.shift(index2, position, c);
                        }
                        value[i] = table[n4];
                        value[i + 1] = table[n5];
                    }
                    else {
                        // Shared position: each index is shifted by itself and then by its
                        // position before the table lookup.
                        PurchaseSubscriber.seqB = (PurchaseSubscriber.seqA + 61) % 128;
                        final int n6 = CharCipher2.shift(index, c);
                        final int n7 = CharCipher2.shift(index2, c);
                        final int shift = CharCipher2.shift(n6, position, c);
                        final int shift2 = CharCipher2.shift(n7, position2, c);
                        value[i] = table[shift];
                        value[i + 1] = table[shift2];
                    }
                }
            }
        }
        return new String(value);
    }

	/**
	 * Sets the decode table to an empty array and the key to 5; decrypt reads both only after its
	 * empty-input check.
	 */
	static void initStatics() {
		table = new char[] {};
		key = (char)5; 
	}

	/**
	 * Returns the identity hash code from Object, since RequestProcessor is the direct superclass
	 * and its own hashCode is not shown.
	 */
	private int superHashCode() {
		return super.hashCode();
	}
}
