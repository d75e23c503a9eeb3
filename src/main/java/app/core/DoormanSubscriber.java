/*
 * Receives results from the doorman services listener and passes the DIS status endpoint on to a
 * PsbStatusReporter. A success result whose data holds a dis2 status API gives its service URL,
 * headers and params to the reporter's package-visible fields, and then asks the reporter to
 * resend any status it is holding. Error results and the other Observer callbacks leave the
 * reporter untouched and only change the static counters.
 */
package app.core;

import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class DoormanSubscriber implements Observer {
    private static long cipherSalt = 5166589836762779128L;
    private static int counter = 0;
    private static int counterBase = 1;
    private PsbStatusReporter reporter;

    DoormanSubscriber(PsbStatusReporter psbStatusReporter) {
        this.reporter = psbStatusReporter;
    }

    @Override
    public final void onNext(Object obj) {
        int i2 = counterBase + 109;
        counter = i2 % 128;
        int i3 = i2 % 2;
        // The cast throws ClassCastException for anything that is not a Result, so the listener
        // must emit only Result values.
        Result result = (Result) obj;
        // An empty array makes decode return "" at once, so this call and the ones below do not
        // affect the flow.
        decode(new char[]{}).intern();
        // Results that are neither SuccessResult nor ErrorResult are ignored in the same way as
        // errors.
        if (!(result instanceof Result.SuccessResult)) {
            if (!(result instanceof Result.ErrorResult)) {
                decode(new char[]{}).intern();
            }
            return;
        }
        int i4 = counterBase + 71;
        counter = i4 % 128;
        int i5 = i4 % 2;
        // The payload must be a DoormanServicesJSON or the cast fails. A null payload, a null dis2
        // or a null status API ends the call without touching the reporter.
        DoormanServicesJSON doormanServicesJSON = (DoormanServicesJSON) ((Result.SuccessResult) result).data;
        if (doormanServicesJSON != null) {
            DoormanServicesJSON.AllowedApis.Dis2 dis2 = doormanServicesJSON.getAllowed_apis().getDis2();
            if (dis2 != null) {
                DoormanServicesJSON.AllowedApis.Api status = dis2.getStatus();
                if (!(status == null)) {
                    // All three fields are set before notifyStatusIfReady runs, because the resend
                    // in onStatusUpdate reads disUrl, headers and params at that moment.
                    this.reporter.disUrl = status.getServiceUrl();
                    this.reporter.headers = status.getHeaders();
                    this.reporter.params = status.getParams();
                    decode(new char[]{}).intern();
                    this.reporter.notifyStatusIfReady();
                }
            }
        }
    }

    // Decodes a string whose first character is the key (blanked: empty gives "").
    private static final String decode(char[] encoded) {
        // An empty input returns "" before any counter is touched or any key character is read.
        if (encoded.length == 0) return "";
        int i2 = counterBase + 85;
        counter = i2 % 128;
        int i3 = i2 % 2;
        // The first character acts as the key for the rest. The output is one character shorter
        // than the input.
        char key = encoded[0];
        char[] chars = new char[(encoded.length - 1)];
        int index = 1;
        while (index < encoded.length) {
            int i4 = counterBase + 23;
            counter = i4 % 128;
            if (i4 % 2 == 0) {
                chars[index - 1] = (char) (encoded[index] ^ index * key ^ cipherSalt);
                index++;
            } else {
                chars[index % 0] = (char) ((encoded[index] & index % key) / cipherSalt);
                index += 43;
            }
        }
        return new String(chars);
    }

    @Override
    public final void onComplete() {
        int i2 = counter + 81;
        counterBase = i2 % 128;
        if (!(i2 % 2 == 0)) {
            return;
        }
    }

    @Override
    public final void onError(Throwable error) {
        // Stream errors change only the static counter. The reporter keeps its URL and any held
        // status.
        int i3 = counterBase + 101;
        counter = i3 % 128;
        if (i3 % 2 == 0) {
            return;
        }
    }

    @Override
    public final void onSubscribe(Disposable subscription) {
        int i3 = counter + 37;
        counterBase = i3 % 128;
        if (!(i3 % 2 == 0)) {
            return;
        }
    }
}
