package app.core;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends the push registration requests (PushRegistrar) and reports the answer: the body of a
 * 2xx response to onSuccess, any other status to onError, a failed exchange to onFailure.
 */
public final class PushHttpClient implements ResponseHandler {
    private final OkHttpClient client;

    public PushHttpClient(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public final void send(Request request, final ResultCallback<InfectionScanner.StringHolder> callback) {
        this.client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody body = response.body();
                    String text = body != null ? body.string() : "";
                    if (response.isSuccessful()) {
                        callback.onSuccess(new InfectionScanner.StringHolder(text));
                    } else {
                        callback.onError(response.code(), text);
                    }
                } catch (IOException e) {
                    callback.onFailure(e);
                } finally {
                    response.close();
                }
            }
        });
    }
}
