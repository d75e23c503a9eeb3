/*
 * The service-side implementation of WebReputation. While ready is false, each request gets an
 * immediate RequestResponse(5, -3, str, null) through its callback. Once ready is true, the
 * request is wrapped as a ProtectionEvent and pushed to the protection-events observer that the
 * class takes from an AboutSafeBankingService resolved through Koin. ready is a public field, so
 * code outside this class must set it.
 */
package app.core;

import org.koin.java.KoinJavaComponent;
import com.telteno.ucf.interfaces.browser.RequestResponse;
import io.reactivex.Observer;
import kotlin.jvm.functions.Function0;
import org.koin.core.qualifier.Qualifier;

public final class WebReputationService extends WebReputation.WebReputationStub {
    /**
     * Resolved once through Koin when the service object is constructed.
     */
    private final AboutSafeBankingService subscriptionSource = KoinJavaComponent.get(AboutSafeBankingService.class, (Qualifier) null, (Function0) null);
    public boolean ready = false;

    @Override
    public final void checkReputation(RequestCallback requestCallback, String str, boolean z) {
        // Binder calls can arrive on several threads, so the ready check and the onNext push are
        // serialized on this object.
        synchronized (this) {
            if (!this.ready) {
                decodeString(new char[]{}).intern();
                requestCallback.deliver(new RequestResponse(5, -3,str, null));
                return;
            }

            decodeString(new char[]{}).intern();
            Observer eventObserver = this.subscriptionSource.getProtectionEvents();
            // The callback is wrapped so that the event's consumer can reply later.
            ProtectionEvent protectionEvent = new ProtectionEvent(str, z, new RequestCallbackAdapter(requestCallback));
            Preconditions2.checkNotNullParameter(eventObserver, "$this$onNextSuccess");
            // Each request is wrapped as a SuccessResult before it is emitted, so observers
            // receive results rather than bare events.
            eventObserver.onNext(new Result.SuccessResult<>(protectionEvent));
        }
    }

    /**
     * Characters are decrypted in pairs through CharCipher with the four key characters, so the
     * input length must be even; the first output character gives the string's length and the text
     * starts at index 1.
     */
    private static String decodeString(char[] data) {
        if (data.length == 0) return ""; // the table was blanked: nothing to decode
        char[] result = new char[data.length];
        char[] intArray = new char[2];
        int i = 0;
        while (i < data.length) {
            intArray[0] = data[i];
            intArray[1] = data[i + 1];
            CharCipher.decrypt(intArray, keyA,keyD,keyB,keyC);
            result[i] = intArray[0];
            result[i + 1] = intArray[1];
            i += 2;
        }
        return new String(result, 1, result[0]);
    }
    /**
     * The four key characters used by decodeString.
     */
    private static char keyA = 23336;
    private static char keyB = 17433;
    private static char keyC = 41896;
    private static char keyD = 1724;
}
