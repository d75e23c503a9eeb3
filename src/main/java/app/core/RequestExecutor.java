/*
 * Runs authentication uploads one at a time on a single worker thread. submit wraps the caller's
 * AuthParams in a FetchTask and queues it. The task looks up the URL and headers for the token,
 * uploads the JSON payload and retries through the shared RetryTimer until it succeeds, the timer
 * stops it, or the executor is cancelled. close sets the cancelled flag that running tasks check
 * and shuts the executor down, after which submit returns null. A task returns 0 on success, 101
 * when no URL can be built, 100 on an I/O failure and 103 once cancelled.
 */
package app.core;

import android.content.Context;

import com.telteno.ufo.doorman.UltralightAuthenticationException;

import java.io.Closeable;
import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

/**
 * Sends requests on a single worker thread.
 */
public final class RequestExecutor implements Closeable {

  /**
   * Volatile so that the worker thread sees a close() made on another thread between attempts.
   */
  volatile boolean cancelled;
  /**
   * Shared by every task; because there is one worker thread, tasks use it one after another.
   */
  final RetryTimer retryTimer;
  final DoormanClientBase client;
  private final ExecutorService executor;
  final String userAgent;

  /*package*/
  RequestExecutor(Context context, DoormanClientBase client, RetryTimer retryTimer) {
    this.userAgent = UserAgent2.get(context);
    this.client = client;
    this.retryTimer = retryTimer;
    this.executor = Executors.newSingleThreadExecutor();
  }

  @Override
  public final void close() {
    synchronized (this) {
      this.cancelled = true;
      // Executor shutdown still lets already queued tasks run, but each of them returns 103 once
      // it sees the flag.
      this.retryTimer.barrier.reset();
      this.executor.shutdown();
    }
  }

  final class FetchTask implements Callable<Integer> {
    private Map<String, String> headers;
    private URL url;
    private final AuthManager2.AuthParams authParams;
    private RequestExecutor requestExecutor = RequestExecutor.this;

    public FetchTask(AuthManager2.AuthParams data) {
      this.authParams = data;
    }

    /**
     * Clears url and headers first, so a failure (whose exception is swallowed) leaves url null
     * and the caller returns 101. The token serves as the client name for both lookups.
     */
    private void fetchAuth() {
      this.url = null;
      this.headers = null;

      String countryCode = this.authParams.getToken();

      try {
        URL url = AuthManager2.buildUrl(this.requestExecutor.client, countryCode);
        this.url = url;
        Map<String, String> headerMap = this.requestExecutor.client.getHeaders("obus", countryCode);
        this.headers = headerMap;
      } catch (UltralightAuthenticationException e) {
      }

    }

    @Override
    public final Integer call() {
      return execute();
    }

    private Integer execute() {
      if (this.requestExecutor.cancelled) {
        return 103;
      }
      // Reset the retry state before the first attempt
      RetryTimer retryTimer = this.requestExecutor.retryTimer;
      retryTimer.barrier.reset();
      retryTimer.remaining = retryTimer.delays.length;

      fetchAuth();

      if (this.url == null) {
        return 101;
      }
      int responseCode = 100;

      boolean retry = true;
      // Records whether the single immediate retry after a 401 has been used.
      boolean flag = false;
      while (retry && !this.requestExecutor.cancelled) {
        // A fresh uploader is built for each attempt, and the body is rebuilt from toJson each
        // time.
        HttpUploader uploadRequest = new HttpUploader(
            this.url,
            5000,
            "application/octet-stream",
            this.headers,
            this.requestExecutor.userAgent, false
        );

        try {
          responseCode = uploadRequest.upload(this.authParams.toJson().toString(), 0);
        }
        catch (IOException e) {
          return 100;
        }

        // 0 means success; any other code goes on to the retry handling below.
        if (responseCode == 0) {
          break;
        }

        // -1 means there is no usable retry-after. The header is looked up only under its
        // lowercase name, and an unparsable value leaves -1.
        long retryAfterValue = -1L;
        Map<String, List<String>> responseHeaders = uploadRequest.responseHeaders;
        if (responseHeaders != null) {

          try {
            if (responseHeaders.containsKey("retry-after")) {
              long delay = Long.parseLong(responseHeaders.get("retry-after").get(0));
              retryAfterValue = delay;
            }
          }
          catch (NumberFormatException e) {
          }
        }

        // On a 401 the client's auth state is cleared and fetched again. The first 401 without a
        // positive retry-after is retried at once without waiting. Later ones wait like any other
        // failure.
        if (uploadRequest.statusCode == 401) {
          requestExecutor.client.clear();
          fetchAuth();
          if (this.url == null) {
            return 101;
          }

          if (flag == false && retryAfterValue <= 0L) {
            flag = true;
            continue;
          }
        }
        // Converts seconds to milliseconds, capped at 60000: retry-after 30 gives 30000, 120 gives
        // 60000, and the default -1 gives -1000.
        requestExecutor.retryTimer.pendingDelay = retryAfterValue > 60L ? 60000L : retryAfterValue * 1000L;
        // waitNext decides whether another attempt happens; the loop also ends once cancelled is
        // set.
        retry = requestExecutor.retryTimer.waitNext();
      }

      // A cancel during the loop replaces the last response code with 103.
      return this.requestExecutor.cancelled ? 103 : responseCode;
    }

  }

  /**
   * Submits an authentication request to the single threaded executor queue.
   */
  public final Future<Integer> submit(AuthManager2.AuthParams data) {
    synchronized (this) {
      try {
        FetchTask task = new FetchTask(data);
        return this.executor.submit(task);
      }
      // Thrown once close() has shut the executor down
      catch (RejectedExecutionException e) {
        return null;
      }
    }
  }

}
