/*
 * Uploads pending event batches to the server by HTTP POST, taking them one at a time from a
 * Callback until none are left or a batch has to wait. call checks readiness and takes the first
 * request, then sendUntilDone loops sendBatch, removing each request that was accepted or dropped.
 * openConnection builds each POST with fixed headers, the extra headers and an optional socket
 * factory. Each call reports one outcome through onResult, and 401 or 403 responses also trigger
 * onAuthFailed and the AuthErrorNotifier listener.
 */
package app.core;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

final class PostBatchCallable implements Callable<Object>
{
    private final Callback callback;
    private final URL url;
    private final String userAgent;
    private final SSLSocketFactory socketFactory;
    /**
     * Applied after the default headers, so an entry with the same name, such as User-Agent,
     * replaces the default. Null means no extra headers.
     */
    private final HashMap<String, String> headers;

    public interface Callback
    {
        /**
         * SUCCESS means every batch was sent or dropped. ERROR means the callback was not ready or
         * a batch is waiting to be retried. NO_EVENTS means the first request was missing or
         * empty.
         */
        enum ResultCode { SUCCESS, ERROR, NO_EVENTS };

        boolean isReady();
        PendingEventsAction.PendingRequest nextRequest();
        void removeRequest(PendingEventsAction.PendingRequest req);
        void onResult(ResultCode result);
        void onAuthFailed();
    }

    public PostBatchCallable(Callback callback, URL url, final String libVersion, SSLSocketFactory socketFactory, HashMap<String, String> headers)
    {
        this.callback = callback;
        this.url = url;

        // Built once per instance. For example, library version 1.2 gives a value of VM name/VM
        // version (OS name; Android release) DataPipeline/1.2 (Android Client SDK).
        this.userAgent = new StringBuilder()
                .append(System.getProperty("java.vm.name"))
                .append("/")
                .append(System.getProperty("java.vm.version"))
                .append(" (")
                .append(System.getProperty("os.name"))
                .append("; Android ")
                .append(android.os.Build.VERSION.RELEASE)
                .append(") DataPipeline/")
                .append(libVersion)
                .append(" (Android Client SDK)")
                .toString();

        this.socketFactory = socketFactory;
        this.headers = headers;
    }

    @Override
    public final Object call()
    {
        // A callback that is not ready gets ERROR before any request is taken, so its pending
        // events stay in place for a later run.
        if (!callback.isReady())
        {
            callback.onResult(Callback.ResultCode.ERROR);
            return null;
        }

        PendingEventsAction.PendingRequest req = callback.nextRequest();
        if (req != null && req.events.size() != 0)
        {
            boolean result = sendUntilDone(req);
            // sendUntilDone returns true when a batch must be retried, so true maps to ERROR and
            // false to SUCCESS.
            callback.onResult(result ? Callback.ResultCode.ERROR : Callback.ResultCode.SUCCESS);
        }
        else
        {
            callback.onResult(Callback.ResultCode.NO_EVENTS);
        }

        return null;
    }

    // returns true when the last batch has to be retried later
    private boolean sendUntilDone(PendingEventsAction.PendingRequest req)
    {
        boolean retry;

        // Locking this instance means two calls on the same object never run the send loop at
        // once.
        synchronized (this)
        {
            retry = false;
            // The loop stops at the first batch to retry and leaves it queued. A null or empty
            // next request ends the loop as done. A dropped batch returns false and is removed
            // just like a sent one.
            while (!retry && req != null && (req.events.size() > 0))
            {
                retry = sendBatch(req);
                if (!retry)
                {
                    callback.removeRequest(req);
                    req = callback.nextRequest();
                }
            }
        }

        return retry;
    }

    private boolean sendBatch(final PendingEventsAction.PendingRequest request)
    {
        // These bytes are written as they are, their length fills Content-Length, and the request
        // declares gzip content encoding for them.
        final byte[] data = request.toBytes();

        UpstreamLog.debug(
                "Upstream.PostBatchCallable",
                String.format(
                        Locale.US,
                        "Creating request with %d events (%d characters, %d bytes)",
                        request.events.size(), request.charCount, data.length
                )
        );

        // open a connection to post data
        HttpURLConnection connection = openConnection(data.length);
        // A null connection means opening failed, and the batch is kept for a retry.
        if (connection == null)
        {
            return true; // fail and retry later
        }

        try
        {
            // write data to server
            OutputStream writer = new DataOutputStream(connection.getOutputStream());

            writer.write(data);
            writer.flush();
            writer.close();

            // check that the server received and processed the request
            // successfully.
            int respCode = connection.getResponseCode();

            // Only codes below 300 count as success. Redirects are not followed, so a 3xx response
            // ends up in the failure branch.
            if (respCode < 300)
            {
                UpstreamLog.debug(
                        "Upstream.PostBatchCallable",
                        String.format(
                                Locale.US,
                                "Successfully sent %d events (%d characters, %d bytes)",
                                request.events.size(), request.charCount, data.length
                        )
                );

                return false;
            }
            else
            {
                // Just these six codes keep the batch: 401, 403, 408, 500, 503 and 504. A 400 or
                // 404, for example, returns false, and the batch is removed as if it had been
                // sent.
                final boolean retryable = respCode == HttpURLConnection.HTTP_UNAUTHORIZED ||
                                          respCode == HttpURLConnection.HTTP_FORBIDDEN ||
                                          respCode == 408 || // HTTP_CLIENT_TIMEOUT
                                          respCode == HttpURLConnection.HTTP_INTERNAL_ERROR ||
                                          respCode == HttpURLConnection.HTTP_UNAVAILABLE ||
                                          respCode == 504; // HTTP_GATEWAY_TIMEOUT

                // read the error body so that it can be logged.
                StringBuilder errorStringBuilder = new StringBuilder();
                // The error body is read only for the log line, and getErrorStream can be null
                // when the server sent no body.
                java.io.InputStream errorStream = connection.getErrorStream();
                if (errorStream != null)
                {
                    BufferedReader errorReader = new BufferedReader(
                            new InputStreamReader(
                                    errorStream,
                                    "UTF-8"
                            )
                    );

                    String line = null;
                    while ((line = errorReader.readLine()) != null)
                    {
                        errorStringBuilder.append(line);
                    }
                    errorReader.close();
                }

                // 401 and 403 are also retryable, so the events survive while the callback and the
                // listener deal with the credentials.
                if (respCode == HttpURLConnection.HTTP_UNAUTHORIZED || respCode == HttpURLConnection.HTTP_FORBIDDEN)
                {
                    // Notify the callback and the registered auth error listener
                    callback.onAuthFailed();
                    AuthErrorNotifier.notifyAuthError(respCode);
                }

                UpstreamLog.debug(
                        "Upstream.PostBatchCallable",
                        String.format(
                                Locale.US,
                                "Failed to send %d events (%d characters, %d bytes)",
                                request.events.size(), request.charCount, data.length
                        )
                );

                UpstreamLog.error(
                        "Upstream.PostBatchCallable",
                        new StringBuilder().append("Upstream error (").append(respCode).append("): ").append(errorStringBuilder.toString()).append(retryable ? " [retrying later]" : " [dropping events]").toString()
                );

                return retryable;
            }
        }
        catch (java.net.ProtocolException ex)
        {
            UpstreamLog.error(
                    "Upstream.PostBatchCallable",
                    new StringBuilder().append("Upstream error: ").append(ex.toString()).append(" [dropping events]").toString()
            );
            // ProtocolException is a subclass of IOException, so it has to be caught first. This
            // branch drops the batch instead of retrying it.
            return false; // fail and drop the batch of events.
        }
        catch (IOException ex)
        {
            UpstreamLog.error(
                    "Upstream.PostBatchCallable",
                    new StringBuilder().append("Upstream error: ").append(ex.toString()).append(" [retrying later]").toString()
            );
        }
        finally
        {
            // This runs on every path, including the early returns above. The connection cannot be
            // null here because the null case returned before the try.
            connection.disconnect();
        }

        // Only the IOException branch reaches this line, and it keeps the batch for a retry.
        return true; // fail and retry later.
    }

    private HttpURLConnection openConnection(int contentLength)
    {
        HttpURLConnection c = null;

        // Open the http connection
        try
        {
            c = (HttpURLConnection) new URL(url.toString()).openConnection();
            c.setDoOutput(true);
            c.setDoInput(true);
            // With redirects off, a 3xx response comes back as a failure instead of the data being
            // posted again to another location.
            c.setInstanceFollowRedirects(false);
            c.setUseCaches(false);

            c.setRequestMethod("POST");
            c.setRequestProperty("Accept", "application/json");
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("Content-Encoding", "gzip");
            c.setRequestProperty("Charset", "utf-8");
            c.setRequestProperty("Content-Length", Integer.toString(contentLength));
            c.setRequestProperty("User-Agent", userAgent);

            if (headers != null)
            {
                for (Map.Entry<String, String> entry: headers.entrySet())
                    c.setRequestProperty(entry.getKey(), entry.getValue());
            }

            // Ten seconds caps both connecting and each read. A timeout surfaces as an IOException
            // in sendBatch, and the batch is retried.
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);

            // The custom factory applies only to https endpoints, and a plain http URL ignores it.
            if (socketFactory != null && c instanceof HttpsURLConnection)
            {
                ((HttpsURLConnection)c).setSSLSocketFactory(socketFactory);
            }

            return c;
        }
        catch (java.io.IOException ex)
        {
            UpstreamLog.error("Upstream.PostBatchCallable", new StringBuilder().append("Upstream connection error: ").append(ex.toString()).toString());
        }

        return c;
    }
}
