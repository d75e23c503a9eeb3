/*
 * Looks up server results for a batch of items and writes them back into the items and into a
 * response cache. sync picks up to 50 items that have a path and a negative code, keyed by path,
 * and calls send. send builds the "lorsp" URL with its params and headers, uploads the
 * newline-joined paths and reads one JSON entry per path. send fills per-call fields (byte counts,
 * duration, timeout, network error and allOk), which sync then turns into a SyncStatus. The
 * cancelled flag is checked under this object's lock before the request and before each item is
 * read.
 */
package app.core;

import app.core.SyncClient.SyncResult.SyncStatus;

import com.telteno.ufo.doorman.UltralightAuthNetworkException;
import com.telteno.ufo.doorman.UltralightAuthenticationException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Queries the server for results of the given items.
 */
public final class SyncClient {

  public boolean cancelled;
  public HttpUploader uploader;
  private boolean networkError;
  private boolean allOk;
  private int retries;
  /**
   * Static but reassigned by every constructor call, so all instances use the most recently
   * created database.
   */
  public static ResponseCacheDb cache;
  private long receivedBytes;
  private long sentBytes;
  private long durationMs;
  private boolean timedOut;

  public DoormanClientBase client;

  public SyncClient(DoormanClientBase client) {
    super();
    this.cancelled = false;
    this.networkError = false;
    this.allOk = true;
    this.retries = 0;
    this.cache = ResponseCacheDb.create(ScannerController.context);
    this.client = client;
  }

  /**
   * Joins the keys of the given map.
   */
  private static final String joinKeys(Map<String, WindowInfo> data) {
    // Each key is followed by a newline in the map's iteration order, so keys "a" and "b" give
    // "a\nb\n".
    StringBuilder stringBuilder = new StringBuilder();

    Set<String> keys = data.keySet();
    for (String key : keys) {
      stringBuilder.append(key);
      stringBuilder.append("\n");
    }

    return stringBuilder.toString();
  }

  /**
   * Sends data to server.
   */
  private int send(Map<String, WindowInfo> data, boolean storeResult) {
    String separator;
    Map<String, String> params;
    int firstParam = 0;
    // Reset on every call, including the retries below, so the figures describe only the last
    // attempt.
    this.networkError = false;
    this.allOk = true;
    this.sentBytes = 0L;
    this.receivedBytes = 0L;
    this.durationMs = 0L;

    try {
      int res;

      synchronized (this) {
        if (this.cancelled) {
          return 103;
        }
        StringBuilder stringBuilder = new StringBuilder(client.getServiceUrl("lorsp", "fr"));
        // firstParam tracks whether the next param needs "?". With the test flag the query has
        // already begun, so params join with "&". Without it, params k=v and m=n give "?k=v&m=n".
        // Keys and values are appended as they are.
        if (UltralightSettings.getInstance().isEnabled("ULSETT_a4")) {
          stringBuilder.append('?').append("test_call=1");
          firstParam = 0;
        }
        else {
          firstParam = 1;
        }

        params = client.getParams("lorsp", "fr");
        if (params != null && params.size() > 0) {
          Iterator<Entry<String, String>> iterator = params.entrySet().iterator();

          while (iterator.hasNext()) {
            Entry<String, String> entry = iterator.next();
            separator = "&";
            if (firstParam != 0) {
              separator = "?";
            }

            stringBuilder.append(separator).append(entry.getKey()).append("=").append(entry.getValue());
            firstParam = 0;
          }
        }

        separator = stringBuilder.toString();

        URL url = new URL(separator);
        params = client.getHeaders("lorsp", "fr");
        this.uploader = new HttpUploader(
            url,
            10000,
            "text/plain; charset=utf-8",
            params,
            UserAgent2.get(ScannerController.context), false
        );
      }

      // cancelled is read again after the lock is released, so a cancel made while the uploader
      // was being built skips the upload and yields 103.
      res = !this.cancelled ? this.uploader.upload(joinKeys(data), 0) : 103;

      // Refresh auth and try connecting again
      if (res == 102 && this.retries < 2) {
        // sync sets retries to 0, so one sync call makes at most three uploads. A 102 from an
        // UltralightAuthenticationException thrown by the URL, params or headers lookup is caught
        // below and returned without retrying.
        ++this.retries;
        client.clear();

        return this.send(data, storeResult);
      }

      String respBody = this.uploader.responseBody.toString();
      // The traffic figures are copied before res is checked, so a failed response still reports
      // them.
      this.sentBytes = this.uploader.sentBytes;
      this.receivedBytes = this.uploader.receivedBytes;
      this.durationMs = this.uploader.durationMs;
      this.timedOut = this.uploader.timedOut;

      if (res != 0) {
        return res;
      }

      JSONObject jsonRespBody = new JSONObject(respBody);

      String resultFieldName;
      // The server's result field name depends on this setting; every item in one response is read
      // with the same name.
      if (UltralightSettings.getInstance().getLong("ULSETT_z29") == 1L) {
        resultFieldName = "gen_r";
      } else {
        resultFieldName = "fso_r";
      }

      Iterator<Entry<String, WindowInfo>> dataIterator = data.entrySet().iterator();

      // Read the result fields of each item
      while (dataIterator.hasNext()) {

        Entry<String, WindowInfo> dataEntry = dataIterator.next();

        synchronized (this) {
          if (this.cancelled) {
            return 103;
          }
        }

        String dataEntryKey = dataEntry.getKey();
        if (dataEntryKey == null) {
          continue;
        }

        WindowInfo dataEntryValue = dataEntry.getValue();
        if (!jsonRespBody.has(dataEntryKey)) {
          // Codes -2 (key absent), -3 (null entry) and -4 (result field missing) each clear allOk.
          // The first two skip the item entirely.
          dataEntryValue.code = -2;
          this.allOk = false;
          continue;
        }

        if (jsonRespBody.isNull(dataEntryKey)) {
          dataEntryValue.code = -3;
          this.allOk = false;
          continue;
        }

        JSONObject jsonData = jsonRespBody.getJSONObject(dataEntryKey);
        // Caching needs both the result field and ttls. A missing ttls stops the store but, unlike
        // a missing result field, leaves allOk set.
        boolean store = storeResult;
        int valuesHashCode = -4;
        if (jsonData.has(resultFieldName)) {
          valuesHashCode = jsonData.getInt(resultFieldName);
        }
        else {
          this.allOk = false;
          store = false;
        }

        dataEntryValue.code = valuesHashCode;

        long ttls = 0L;
        if (jsonData.has("ttls")) {
          ttls = jsonData.getInt("ttls");
        }
        else {
          store = false;
        }

        String notPermitted = null;
        String infName = null;
        if (jsonData.has("infname2")) {
          infName = jsonData.getString("infname2");
          dataEntryValue.detectionName = infName;
        }

        if (jsonData.has("cert_limit")) {
          JSONObject certLimit = jsonData.getJSONObject("cert_limit");
          if (certLimit.has("not_perm")) {
            notPermitted = certLimit.getString("not_perm");
            dataEntryValue.extra = notPermitted;
          }
        }

        if (store) {
          // The cache is opened before each store, not once per response.
          cache.open();
          ResponseCacheDb cacheDb = cache;
          long cacheSize = System.currentTimeMillis();
          // Expiry is now plus ttls seconds in milliseconds: ttls 3600 gives now + 3,600,000.
          CachedScanResult cachedResult = new CachedScanResult(dataEntryKey, ttls * 1000L + cacheSize, valuesHashCode, infName, 1, notPermitted);
          cacheDb.store(cachedResult);
        }
      }
      return 0;
    }
    catch (MalformedURLException e) {
      // A malformed URL or an unparsable response both yield 100. The other handlers give 103
      // instead whenever the client was cancelled.
      return 100;
    }
    catch (IOException e) {
      if (this.cancelled) {
        return 103;
      }
      return 104;
    }
    catch (JSONException e) {
      return 100;
    }
    catch (UltralightAuthenticationException e) {
      if (this.cancelled) {
        return 103;
      }
      return 102;
    }
    catch (UltralightAuthNetworkException e) {
      // Set even when cancelled; sync consults it only when the result is 104.
      this.networkError = true;
      if (this.cancelled) {
        return 103;
      }
      return 104;
    }
  }


  /**
   * Queries the server for the given items, at most 50 per call.
   */
  public final SyncResult sync(List<WindowInfo> list) {
    // Cleared here so that a cancel aimed at an earlier sync does not stop this one.
    this.cancelled = false;
    Map<String, WindowInfo> dataMap = new HashMap<String, WindowInfo>();
    Iterator<WindowInfo> it = list.iterator();

    while (it.hasNext()) {
      WindowInfo wnd = it.next();
      String name = wnd.path;
      // Duplicate paths overwrite one another in the map, so only the last item with a given path
      // is sent and updated.
      if (name != null && name.length() != 0 && (wnd.code < 0)) {
        dataMap.put(name, wnd);
      }

      // After stopping at 50, any item still left in the list, eligible or not, turns a success
      // into OK_MORE_AVAILABLE.
      if (dataMap.size() == 50) {
        break;
      }
    }

    dataMap.size();
    if (dataMap.size() == 0) {
      // With nothing to send no request is made, and the figures are those left by the previous
      // send, or zero if there was none.
      return new SyncResult(SyncStatus.OK, this.receivedBytes, this.sentBytes, this.durationMs);
    }

    // Resets the retry count used by send's 102 handling, allowing up to two retries in this call.
    this.retries = 0;
    int res = this.send(dataMap, true);
    if (res == 0) {
      if (it.hasNext()) {
        // More items are left than fit in one request.
        return (new SyncResult(SyncStatus.OK_MORE_AVAILABLE,
            this.receivedBytes,
            this.sentBytes,
            this.durationMs));
      }
      // Some items got no result.
      if (!this.allOk) {
        return (new SyncResult(SyncStatus.ERROR,
            this.receivedBytes,
            this.sentBytes,
            this.durationMs));
      }

      return (new SyncResult(SyncStatus.OK,
          this.receivedBytes,
          this.sentBytes,
          this.durationMs));
    }
    if (res == 103) {
      return (new SyncResult(SyncStatus.CANCELLED,
          this.receivedBytes,
          this.sentBytes,
          this.durationMs));
    }
    if (res == 102) {
      return (new SyncResult(SyncStatus.EXPIRED,
          this.receivedBytes,
          this.sentBytes,
          this.durationMs));
    }
    // The timeout is checked before the network error, so a 104 with both set gives ERROR_TIMEOUT.
    // A 104 with neither set, and codes such as 100, fall through to ERROR.
    if (res == 104 && this.timedOut) {
      return (new SyncResult(SyncStatus.ERROR_TIMEOUT,
          this.receivedBytes,
          this.sentBytes,
          this.durationMs));
    }
    if (res == 104 && this.networkError) {
      return (new SyncResult(SyncStatus.AUTHENTICATION_TIMEOUT,
          this.receivedBytes,
          this.sentBytes,
          this.durationMs));
    }
    return (new SyncResult(SyncStatus.ERROR,
        this.receivedBytes,
        this.sentBytes,
        this.durationMs));
  }

  /**
   * Sync result.
   */
  public final static class SyncResult {

    /**
     * Sync statuses.
     */
    public static enum SyncStatus {
      OK,
      OK_MORE_AVAILABLE,
      ERROR,
      ERROR_TIMEOUT,
      CANCELLED,
      EXPIRED,
      AUTHENTICATION_TIMEOUT,
      ERROR_NO_NETWORK
    }

    public final long receivedBytes;
    public final long sentBytes;
    public final long durationMs;
    /**
     * The status can be changed after construction; the byte counts and duration are fixed.
     */
    public SyncStatus status;

    public SyncResult(SyncStatus status, long receivedBytes, long sentBytes, long durationMs) {
      super();
      this.status = status;
      this.receivedBytes = receivedBytes;
      this.sentBytes = sentBytes;
      this.durationMs = durationMs;
    }
  }


}
