package app.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The callback PushHelper hands the unregistration request, forwarding to the worker's. */
public class ForwardingCallbackTest {

    @Test
    public void successReachesTheDelegateWithItsMessage() {
        Object[] received = new Object[1];
        ForwardingCallback callback = new ForwardingCallback(new ResultCallback<Object>() {
            @Override
            public void onError(int i, String str) {
            }

            @Override
            public void onSuccess(Object message) {
                received[0] = message;
            }

            @Override
            public void onFailure(Throwable th) {
            }
        });
        callback.onSuccess("unregistered");
        assertEquals("unregistered", received[0]);
    }
}
