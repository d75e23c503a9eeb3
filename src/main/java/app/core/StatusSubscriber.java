/*
 * RxJava Observer that receives purchase-state Results for the PurchaseStatusController passed to
 * its constructor. onNext checks that each Result is non-null and dispatches it through
 * R.RequestBridge. The dispatch uses a PurchaseStatusHandler wrapping this subscriber, plus the
 * shared no-op error and completion callbacks. onError checks the throwable and computes a string
 * that it discards, and onSubscribe checks that the Disposable is non-null. The static step and
 * counter fields are shared across instances and advanced modulo 128 by each callback.
 */
package app.core;

import android.graphics.Color;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class StatusSubscriber implements Observer {
    StatusSubscriber(PurchaseStatusController controller) {
        this.controller = controller;
    }

    // Unpacks two 16-bit characters per value and runs each block of four through the cipher.
    private static String decode(int length, int[] data) {
        // the tables were blanked: nothing to decode
        if (data.length == 0) return "";
        try {
            int seed = counter + 55;
            step = seed % 128;
            char[] block, decoded;
            int[] key;
            if (seed % 2 != 0) {
                block = new char[4];
                decoded = new char[data.length << 1];
                key = keyTable.clone();
            } else {
                block = new char[2];
                decoded = new char[data.length + 1];
                key = keyTable.clone();
            }
            // Each int packs two characters, high 16 bits first, and each pair of ints forms one
            // four-character block. The block runs through BlockCipher.transform with a copy of
            // keyTable. Ints 0x00020003 and 0x00040005 give block 2,3,4,5, written to decoded
            // starting at position index*2. data must have an even length.
            for (int index = 0; index < data.length; index += 2) {
                counter = (step + 77) % 128;
                block[0] = (char) (data[index] >> 16);
                block[1] = (char) data[index];
                block[2] = (char) (data[index + 1] >> 16);
                block[3] = (char) data[index + 1];
                BlockCipher.transform(block, key, false);
                decoded[index << 1] = block[0];
                decoded[(index << 1) + 1] = block[1];
                decoded[(index << 1) + 2] = block[2];
                decoded[(index << 1) + 3] = block[3];
                step = (counter + 97) % 128;
            }
            return new String(decoded, 0, length);
        } catch (Exception e) {
            throw e;
        }
    }

    static {
        keyTable = new int[]{};
    }

    private static int step = 1;
    private static int counter;
    private static int[] keyTable;
    /**
     * Package-visible back reference to the controller that created this subscriber.
     */
    final PurchaseStatusController controller;

    @Override
    public final void onNext(Object obj) {
        Result t = (Result) obj;
        Preconditions2.checkNotNull(t, "inAppPurchaseStatus");
        R.RequestBridge.dispatch(t, new PurchaseStatusHandler(this), NoOpErrorHandler.INSTANCE, NoOpAction.INSTANCE);
        int seed = step + 123;
        counter = seed % 128;
        if (seed % 2 != 0) {
            int i = ((Object[]) null).length;
        }
    }

    @Override
    public final void onError(Throwable t) {
        int seed = counter + 49;
        step = seed % 128;
        String decoded;
        // Color.red(0) is 0, so one branch asks for 23 characters and the other for 13 (13 >>> 0);
        // either result is interned and dropped.
        if (seed % 2 != 0) {
            Preconditions2.checkNotNull(t, "");
            decoded = decode(23 - Color.red(0), new int[]{});
        } else {
            Preconditions2.checkNotNull(t, "");
            decoded = decode(13 >>> Color.red(0), new int[]{});
        }
        decoded.intern();
        int next = step + 59;
        counter = next % 128;
        if (next % 2 != 0) {
            int i = ((Object[]) null).length;
        }
    }

    @Override
    public final void onComplete() {
        // Advances the shared counter; completion triggers no other work.
        step = (counter + 117) % 128;
    }

    @Override
    public final void onSubscribe(Disposable subscription) {
        int seed = counter + 73;
        step = seed % 128;
        if (seed % 2 != 0) {
            Preconditions2.checkNotNull(subscription, "");
        } else {
            Preconditions2.checkNotNull(subscription, "");
            int i = 9/0;
        }
        step = (counter + 23) % 128;
    }
}
