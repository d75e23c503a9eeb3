/*
 * Receives doorman services results as an RxJava Observer and hands each one, with three
 * callbacks, to a helper. One callback is an AllowedApisHandler that pushes the Cosmos client API
 * endpoint into the owning CosmosManager; the other two do nothing. Errors from the stream are
 * only logged, and completion and subscription are ignored, so the Disposable is never kept.
 */
package com.telteno.ucf.services.cosmos;

import android.view.ViewConfiguration;

import app.core.R;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.core.Logger2;
import androidx.lifecycle.Observer;
import app.core.Result;

public final class DoormanObserver implements io.reactivex.Observer {

    private static int key = 127;

    private static char[] table = {};

    private static boolean useTable = true;
    private static boolean useBytes = true;

    /**
     * Package-visible so AllowedApisHandler can reach the manager it updates.
     */
    final CosmosManager owner;

    DoormanObserver(CosmosManager cosmosManager) {
        this.owner = cosmosManager;
    }

    @Override
    public final void onNext(Object t) {
        Result result = (Result) t;
        // A fresh AllowedApisHandler is built per result. The ExceptionHandler and EmptyAction
        // callbacks return Unit and change nothing.
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result, (Function1) new AllowedApisHandler(this),
                (Function1) ExceptionHandler.INSTANCE, (Function0) EmptyAction.INSTANCE);
    }

    @Override
    public final void onError(Throwable th) {
        // A failed doorman stream is only logged and does not set pendingRetry or change the
        // manager's state.
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Logger2.log("",
                decodeStr(128 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                        null, new byte[]{}, null)
                        .intern(), "Received error from DoormanHelper", true);
    }

    // Decodes an encoded string literal through the character table.
    private static String decodeStr(int bias, char[] encstr, byte[] codes, int[] codes2) {
        // The text is blank in this build.
        if ((encstr == null || encstr.length == 0) && (codes == null || codes.length == 0) && (codes2 == null || codes2.length == 0)) {
            return "";
        }

        char[] chars = table;
        int shift = key;
        // The branch is picked by the static flags, not by which input is present. With useBytes
        // set, only codes is read, and it must be non-null.
        if (useBytes) {
            int len = codes.length;
            char[] ret = new char[len];
            for (int i = 0; i < len; i++) {
                // Codes are read from last to first. Each picks a table entry at code plus bias,
                // and key is subtracted from that entry.
                ret[i] = (char) (chars[codes[len - 1 - i] + bias] - shift);
            }
            return new String(ret);

        } else if (useTable) {
            int len = encstr.length;
            char[] ret = new char[len];
            for (int i = 0; i < len; i++) {
                ret[i] = (char) (chars[encstr[len - 1 - i] - bias] - shift);
            }
            return new String(ret);

        } else {
            int len = codes2.length;
            char[] chars2 = new char[len];
            for (int i = 0; i < len; i++) {
                chars2[i] = (char) (chars[codes2[len - 1 - i] - bias] - shift);
            }
            return new String(chars2);
        }
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
    }
}
