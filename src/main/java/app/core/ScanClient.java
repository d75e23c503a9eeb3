/*
 * Uploads a file to a remote ICAP scan service and turns the reply into a ScannerController scan
 * result. scan opens the response cache and calls uploadWithRetries, which builds the service URI
 * through the doorman client, attaches a URL-encoded JSON report of the file as an X-Object-Meta
 * header, sends a RESPMOD request and repeats while the RetryTimer allows. scan then maps the
 * status code and verdict header to a result, and caches it when the Expires header yields a
 * positive time. The error state and the cancelled flag are instance fields written by the upload
 * loop and read afterwards by scan. getSkeletonRecipe separately fetches a recipe text with an
 * OPTIONS request and keeps it in settings until its TTL runs out.
 */
package app.core;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import com.telteno.ufo.Infection;
import com.telteno.ufo.doorman.UltralightAuthNetworkException;
import com.telteno.ufo.doorman.UltralightAuthenticationException;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ScanClient {
  public final IcapClient icapClient;
  /**
   * Reset to false at the start of every uploadWithRetries call; scan reports CANCELLED only if it
   * is true after a failed upload.
   */
  public boolean cancelled;
  private final ResponseCacheDb responseCache;

  /**
   * Written by uploadWithRetries and read by scan's switch only when the upload returned false.
   */
  private ErrorState errorState;
  /**
   * Holds the caller's timer only while waitNext runs, and is null at all other times.
   */
  public RetryTimer retryTimer;
  public final DoormanClientBase doormanClient;

  enum ErrorState {
    NO_ERROR,
    AUTH_ERROR,
    AUTH_NETWORK_ERROR,

    /**
     * Set when a file's recorded failure count has reached the limit; scan then leaves the result
     * as UNKNOWN.
     */
    MIND_OVERHEATED,

    SERVER_ERROR,
    NO_NETWORK,
  }

  /**
   * Adds the previous request's bytesSent while the preview is incomplete, and drops back to 0
   * once a preview completed.
   */
  public long totalBytes;

  public ScanClient(DoormanClientBase doormanClient) {
    this(new IcapClient(), doormanClient);
  }

  /**
   * Maps the verdict header to a code: "infected" gives 1, "grayware" gives 2, and a missing or
   * other value gives 0. scan treats 1 as malware and 2 as PUA.
   */
  private int scanResultCode() {
    String verdict = icapClient.responseHeaders.get("X-TelteNo-Scan-Result");
    if ("infected".equals(verdict)) {
      return 1;
    } else if ("grayware".equals(verdict)) {
      return 2;
    }
    return 0;
  }

  /**
   * Returns the recipe stored in settings while its expiry time is still in the future. Otherwise
   * it asks the server again and returns null if the URI can't be built, the request fails, the
   * body type differs, the TTL is missing, unparsable or not positive, or the body is absent. Once
   * expired, a failed refresh yields null rather than the old stored text.
   */
  public final String getSkeletonRecipe(UltralightSettings settings) {
    String recipe = null;

    long expiration = settings.getLong("ULSETT_z22");
    if (expiration > System.currentTimeMillis()) {
      recipe = settings.getString("ULSETT_z23");
    } else {
      URI url = null;
      try {
        // Passing -1 leaves idle_scan_progress out of the URI, and authentication failures are
        // swallowed so url stays null.
        url = buildScanUri(false, -1);
      } catch (UltralightAuthenticationException | UltralightAuthNetworkException silent) {
      }
      if (url != null) {
        IcapClient client = icapClient;
        IcapClient.Outcome outcome = client.options(url);
        if (outcome == IcapClient.Outcome.OK) {
          String cacheTime = client.responseHeaders.get("Options-TTL");
          byte[] response = client.body;
          String bodyType = client.responseHeaders.get("Opt-body-type");
          long cacheSec = 0;
          String recipeText = null;
          if ("Skeleton-APK-Recipe".equals(bodyType)) {
            long seconds = 0;
            try {
              if (cacheTime != null) {
                seconds = Long.parseLong(cacheTime);
              }
            } catch (NumberFormatException silent) {
            }
            String body = null;
            try {
              if (response != null) {
                body = new String(response, "UTF-8");
              }
            } catch (UnsupportedEncodingException silent) {
            }
            cacheSec = seconds;
            recipeText = body;
          }
          // Both conditions are needed to cache. For example, Options-TTL "3600" stores now +
          // 3,600,000 ms as the expiry, while a TTL of 0 stores nothing and returns null.
          if (cacheSec > 0 && recipeText != null) {
            settings.putLong("ULSETT_z22", System.currentTimeMillis() + cacheSec * 1000);
            settings.putString("ULSETT_z23", recipeText);
            recipe = recipeText;
          }
        }
      }
    }
    return recipe;
  }

  /**
   * Builds a JSON report with the size, hashes, network type and, for APKs, package, signing,
   * permission and location details. The report is URL-encoded so it can travel as a header value,
   * and null is returned only if UTF-8 encoding is unavailable.
   */
  private static String buildReport(ScannedFile file) {
    JSONObject json = new JSONObject();

    long fileSize = file.length();
    putIfPresent(json, "file_size", fileSize);

    String fileSha1 = file.getSha1();
    if (fileSha1 != null) {
      putIfPresent(json, "sha1", fileSha1);
    }
    String fileSha256 = file.getSha256();
    if (fileSha256 != null) {
      putIfPresent(json, "sha256", fileSha256);
    }
    JSONObject device = new JSONObject();
    NetworkStateMonitor monitor = NetworkStateMonitor.getInstance();
    Context context = ScannerController.context;
    // Refreshes the connection type before it is read, so the report reflects the current network.
    monitor.updateConnectionType(context);
    boolean wifi = monitor.connectionType == NetworkStateMonitor.ConnectionType.WIFI_AVAILABLE;
    String type = wifi ? "Wifi" : NetworkReader.getNetworkName(context);
    putIfPresent(device, "network_type", type);
    putIfPresent(json, "device", device);
    // The cast relies on APK-kind files being ApkInfo instances.
    if (file.getKind() == ScannedFile.FileKind.APK) {
      ApkInfo apk = (ApkInfo) file;
      String appName = apk.getAppLabel();
      if (appName != null) {
        putIfPresent(json, "application_name", appName);
      }
      String appInstaller = apk.getInstallerName();
      if (appInstaller != null) {
        putIfPresent(json, "installer", appInstaller);
      }
      String appId = apk.getPackageName();
      if (appId != null) {
        putIfPresent(json, "package_name", appId);
      }
      String appVersion = apk.getVersionName();
      if (appVersion != null) {
        putIfPresent(json, "app_version", appVersion);
      }
      String appPath = apk.getPath();
      String simplePath = null;
      // Reduces the install path to a coarse location label. The Downloads prefix is checked
      // before the external storage root because the Downloads folder lies under that root and
      // would otherwise be labelled "sdcard".
      if (TextUtils.isEmpty(appPath)) {
        simplePath = "";
      } else if (appPath.startsWith(File.separator + "system" + File.separator)) {
        simplePath = "system";
      } else if (appPath.startsWith(File.separator + "data" + File.separator)) {
        simplePath = "data";
      } else if (appPath.startsWith(Environment.getExternalStoragePublicDirectory(
          Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator)) {
        simplePath = "download";
      } else if (appPath.startsWith(Environment.getExternalStorageDirectory().getPath() +
          File.separator)) {
        simplePath = "sdcard";
      } else if (appPath.startsWith(
          File.separator + "mnt" + File.separator + "asec" + File.separator) ||
          appPath.startsWith(File.separator + "mnt" + File.separator + "secure" + File.separator +
              "asec" + File.separator)) {
        simplePath = "asec";
      } else {
        // Unrecognised locations keep only the first 8 characters. For example,
        // "/vendor/app/x.apk" becomes "/vendor/".
        simplePath = appPath.length() > 8 ? appPath.substring(0, 8) : appPath;
      }
      if (simplePath != null) {
        putIfPresent(json, "file_path", simplePath);
      }
      JSONArray certs = certificates(apk);
      putIfPresent(json, "certificates", certs);
      JSONArray perms = permissions(apk);
      putIfPresent(json, "uses_permissions", perms);

      // Sent as the number 0 or 1 rather than as a JSON boolean.
      long tampered = apk.tampered ? 1 : 0;
      putIfPresent(json, "tampered", tampered);
      // Skeleton files report the size and hashes of the file they were derived from, and the cast
      // relies on them being ApkEntry instances. Other APKs send a fuzzy hash of resources.arsc
      // instead.
      if (file.isSkeleton()) {
        ApkEntry entry = (ApkEntry) apk;
        JSONObject skeleton = new JSONObject();
        long size = entry.origSize;
        putIfPresent(skeleton, "orig_file_size", size);
        String sha1 = entry.origSha1;
        if (sha1 != null) {
          putIfPresent(skeleton, "orig_sha1", sha1);
        }
        String sha256 = entry.origSha256;
        if (sha256 != null) {
          putIfPresent(skeleton, "orig_sha256", sha256);
        }
        putIfPresent(json, "skeleton_apk", skeleton);
      } else {
        JSONArray hash = resourcesArscHash(apk);
        putIfPresent(json, "resources_arsc_ssdeep_hash", hash);
      }
    }
    try {
      // URL encoding leaves only ASCII characters, so the value passes the header character check
      // in uploadWithRetries.
      return URLEncoder.encode(json.toString(), "UTF-8");
    } catch (UnsupportedEncodingException silent) {
    }
    return null;
  }


  /**
   * Returns an array holding one fuzzy hash of resources.arsc. The array is empty when that entry
   * is missing or the archive can't be opened or read.
   */
  static JSONArray resourcesArscHash(ApkInfo apk) {
    JSONArray hashes = new JSONArray();
    FuzzyHasher fuzzy = new FuzzyHasher();
    ZipFile file = null;
    try {
      file = new ZipFile(new File(apk.getPath()));
      ZipEntry entry = file.getEntry("resources.arsc");
      if (entry != null) {
        String hash = FuzzyHasher.fuzzyHash(file, entry);
        hashes.put(hash);
      } else {
        apk.getPath();
      }
    } catch (ZipException silent) {
    } catch (IOException silent) {
    } finally {
      // Closes the archive in every case, including after a read error.
      if (file != null) {
        try {
          file.close();
        } catch (IOException silent) {
        }
      }
    }
    return hashes;
  }

  /**
   * Each signature becomes an object holding the SHA-1 of the decoded certificate bytes and the
   * base64 text itself. Entries follow the set's iteration order, and a null set gives an empty
   * array.
   */
  static JSONArray certificates(ApkInfo apk) {
    JSONArray json = new JSONArray();
    Set<ApkInfo.SignatureHash> certs = apk.getSignatures();
    if (certs != null) {
      for (ApkInfo.SignatureHash hashPair : certs) {
        JSONObject entry = new JSONObject();
        String sha1 = FileHashes.sha1(Base64.decode(hashPair.base64, Base64.NO_WRAP));
        if (sha1 != null) {
          putIfPresent(entry, "sha1", sha1);
        }
        String certificate = hashPair.base64;
        if (certificate != null) {
          putIfPresent(entry, "certificate", certificate);
        }
        json.put(entry);
      }
    }
    return json;
  }

  /**
   * Copies the permission names into an array, which is empty when the set is null.
   */
  static JSONArray permissions(ApkInfo apk) {
    JSONArray json = new JSONArray();
    Set<String> names = apk.getPermissions();
    if (names != null) {
      for (String permission : names) {
        json.put(permission);
      }
    }
    return json;
  }

  /**
   * Null values are skipped and JSON errors are swallowed, so a field can silently be missing from
   * the report.
   */
  static void putIfPresent(JSONObject object, String name, String value) {
    if (value != null) {
      try {
        object.put(name, value);
      } catch (JSONException silent) {
      }
    }
  }

  private static void putIfPresent(JSONObject object, String name, JSONArray value) {
    if (value != null) {
      try {
        object.put(name, value);
      } catch (JSONException silent) {
      }
    }
  }

  private static void putIfPresent(JSONObject object, String name, JSONObject value) {
    if (value != null) {
      try {
        object.put(name, value);
      } catch (JSONException silent) {
      }
    }
  }

  /**
   * Unlike the object overloads, this one always writes the value, so zero sizes are still
   * reported.
   */
  private static void putIfPresent(JSONObject object, String name, long value) {
    try {
      object.put(name, value);
    } catch (JSONException silent) {
    }
  }

  /**
   * Prepares the shared ICAP client: no preview, TLS on, and Continue allowed only when ULSETT_z21
   * is set. A user agent that fails the header character check makes construction throw
   * IllegalArgumentException.
   */
  private ScanClient(IcapClient icapClient, DoormanClientBase doormanClient) {
    Context context = ScannerController.context;
    this.errorState = ErrorState.NO_ERROR;
    this.retryTimer = null;
    this.cancelled = false;
    this.icapClient = icapClient;
    this.icapClient.previewLength = 0;
    String userAgent = UserAgent2.build(context);
    if (userAgent != null && !IcapClient.hasOnlyAllowedChars(userAgent, 31, 256,
        String.valueOf('\u007f'))) {
      throw new IllegalArgumentException("Header value can only contain 8-bit characters.");
    }
    this.icapClient.userAgent = userAgent;
    UltralightSettings settings = UltralightSettings.getInstance();
    if (settings.getBoolean("ULSETT_z21")) {
      this.icapClient.allowContinue = true;
    }
    this.icapClient.useTls = true;
    this.doormanClient = doormanClient;
    this.responseCache = ResponseCacheDb.getInstance(context);
    totalBytes = 0;
  }

  /**
   * Picks the "gen" endpoint when ULSETT_z29 is 1 and "fso" otherwise. It then appends the doorman
   * scan options and the doorman parameters as "&key=value", with no further encoding.
   * Authentication exceptions from the doorman client propagate to the caller.
   */
  private URI buildScanUri(boolean async, long localScanStatus)
      throws UltralightAuthenticationException, UltralightAuthNetworkException {
    UltralightSettings settings = UltralightSettings.getInstance();
    String scanEndpoint = "fso";
    long remoteScanType = settings.getLong("ULSETT_z29");
    if (remoteScanType == 1) {
      scanEndpoint = "gen";
    }
    String endpointUrl = doormanClient.getServiceUrl("scan", scanEndpoint);

    final StringBuilder urlBuilder = new StringBuilder(endpointUrl);
    doormanClient.appendScanOptions(urlBuilder, async);
    Map<String, String> params = doormanClient.getParams("scan", scanEndpoint);

    if (params != null && params.size() > 0) {
      for (Map.Entry<String, String> entry : params.entrySet()) {
        String key = entry.getKey();
        String value = entry.getValue();
        urlBuilder.append("&");
        urlBuilder.append(key);
        urlBuilder.append("=");
        urlBuilder.append(value);
      }
    }
    // Negative values omit the parameter. For example, 42 appends "&idle_scan_progress=42".
    if (localScanStatus >= 0) {
      String idleScanProgress = String.valueOf(localScanStatus);
      urlBuilder.append("&");
      urlBuilder.append("idle_scan_progress");
      urlBuilder.append("=");
      urlBuilder.append(idleScanProgress);
    }
    return URI.create(urlBuilder.toString());
  }

  public final ScannerController.ScanResult scan
      (ScannedFile file, Infection infection, RetryTimer retryTimer, boolean async,
        ScanContext scanContext, long localStatus) {
    ScannerController.ScanResult result = ScannerController.ScanResult.UNKNOWN;

    // The cache must be open before uploadWithRetries reads request counts from it.
    responseCache.open();

    scanContext.verdictLevel = ThreatClassifier.Verdict.VerdictLevel.MIND;
    boolean scanned = uploadWithRetries(file, retryTimer, async, scanContext, localStatus);

    if (scanned) {
      // The verdict header is consulted only for status 200. A 200 reply with no known verdict
      // matches none of the branches below and stays UNKNOWN.
      if (icapClient.statusCode == 200 && scanResultCode() != 0) {
        int verdict = scanResultCode();
        String infectionName = icapClient.responseHeaders.get("X-TelteNo-Infection-Name");
        // Strip surrounding quotes from the reported name
        if (infectionName != null && infectionName.length() > 1 && infectionName.charAt(0) == '"' &&
            infectionName.charAt(infectionName.length() - 1) == '"') {
          infectionName = infectionName.substring(1, infectionName.length() - 1);
        }
        // Records the threat on the caller's Infection, marking it as malware only for verdict 1.
        ThreatClassifier.applyThreat(infection, file.getSha1(), infectionName, verdict == 1);
        scanContext.source = ScanContext.ScanSource.SCANBOX_DETECTION;
        if (verdict == 1) {
          result = ScannerController.ScanResult.INFECTED;
          scanContext.verdict = ScanContext.Verdict.MALWARE;
        } else {
          result = ScannerController.ScanResult.INFECTED_PUA;
          scanContext.verdict = ScanContext.Verdict.PUA;
        }
      } else if (icapClient.statusCode == 204) {
        result = ScannerController.ScanResult.CLEAN;
        scanContext.verdict = ScanContext.Verdict.CLEAN;
        scanContext.source = ScanContext.ScanSource.SCANBOX_CLEAN;
      } else if (icapClient.statusCode == 413) {
        scanContext.source = ScanContext.ScanSource.SCANBOX_TOO_LARGE;
      } else if (icapClient.statusCode == 429) {
        result = ScannerController.ScanResult.IDLE_SCAN_SIZE_LIMIT_EXCEEDED;
        scanContext.source = ScanContext.ScanSource.SCANBOX_IDLE_SIZE_EXCEEDED;
      } else if (icapClient.statusCode == 399) {
        result = ScannerController.ScanResult.USE_SKELETON;
      }
      // Every successful exchange is cached when Expires parses to a positive value, including
      // UNKNOWN and USE_SKELETON results. The expiration is narrowed to int before being stored.
      String date = icapClient.responseHeaders.get("Expires");
      long expiration = DateUtils.DateParser.parse(new Date(), date);
      if (expiration > 0) {
        CachedScanResult verdict = CachedScanResult.create(
            file.getSha1(), (int) expiration, result, infection.name, null);
        responseCache.open();
        responseCache.store(verdict);
      }
    } else {
      if (cancelled) {
        result = ScannerController.ScanResult.CANCELLED;
      } else {
        // Failures map to results: an auth error gives EXPIRED, an auth network error gives
        // AUTHENTICATION_ERROR, no network gives ERROR_NO_NETWORK, and the overheated state keeps
        // UNKNOWN. A server error, or a failure that set no state, gives ERROR.
        switch (errorState) {
          case AUTH_ERROR:
            result = ScannerController.ScanResult.EXPIRED;
            break;
          case AUTH_NETWORK_ERROR:
            result = ScannerController.ScanResult.AUTHENTICATION_ERROR;
            break;
          case MIND_OVERHEATED:
            break;
          case NO_NETWORK:
            result = ScannerController.ScanResult.ERROR_NO_NETWORK;
            break;
          default:
            result = ScannerController.ScanResult.ERROR;
            break;
        }
      }
    }

    // Produces, for example, "sb: CLEAN (<sha1>)".
    String logMessage = "sb: " + result.name() + " (" + file.getSha1() + ")";
    if (logMessage != null) {
      UltralightLogger.logVerbose("Ultralight", logMessage);
    }
    return result;
  }

  /**
   * Returns true once a reply arrives with outcome OK and a status other than 408, 401 or 5xx. It
   * returns false on cancellation, on the request limit, on NO_CONTENT without a status, on auth
   * exceptions, or when retries run out.
   */
  private boolean uploadWithRetries(
      ScannedFile file, RetryTimer retryTimer, boolean async, ScanContext scanContext,
      long localStatus) {
    this.cancelled = false;

    boolean retry = true;

    try {
      NetworkStateMonitor networkState = NetworkStateMonitor.getInstance();
      while (retry) {
        // Cleared on every attempt so that a NO_NETWORK from an earlier pass doesn't outlive a
        // later successful one.
        this.errorState = ErrorState.NO_ERROR;
        URI scanUrl = buildScanUri(async, localStatus);
        IcapClient.Outcome outcome;
        String uploadId = file.getSha1();
        responseCache.open();
        ResponseCacheDb db = responseCache;
        // A file is sent only while fewer than 10 failures are recorded for its SHA-1, and an
        // empty SHA-1 skips the check. Each transient failure adds one, so after 10 of them the
        // next scan of that file stops at once.
        boolean withinLimit = TextUtils.isEmpty(uploadId) || db.getRequestCount(uploadId) < 10;
        if (withinLimit) {
          UltralightSettings settings = UltralightSettings.getInstance();
          String scanEndpoint = "fso";
          long remoteScanType = settings.getLong("ULSETT_z29");
          if (remoteScanType == 1) {
            scanEndpoint = "gen";
          }
          // The report and the doorman headers are rebuilt on each attempt, so a retry carries
          // current network and credential data.
          String objectMeta = buildReport(file);
          if (networkState.isConnected(ScannerController.context)) {
            this.icapClient.extraHeaders = doormanClient.getHeaders("scan", scanEndpoint);
            // The report must pass the same character check as the user agent, or the call throws
            // IllegalArgumentException instead of returning.
            if (objectMeta != null) {
              IcapClient client = icapClient;
              String objectMetaKey = "X-Object-Meta";
              if (TextUtils.isEmpty(objectMetaKey) || TextUtils.isEmpty(objectMeta)) {
                throw new IllegalArgumentException("Extra request header needs to start with X-");
              }
              if (!IcapClient.hasOnlyAllowedChars(objectMetaKey, 32, 127, "()<>@,;:\\\"/[]?={}")) {
                throw new IllegalArgumentException("Header key can only contain ASCII characters.");
              }
              if (!IcapClient.hasOnlyAllowedChars(objectMeta, 31, 256, String.valueOf('\u007f'))) {
                throw new IllegalArgumentException("Header value can only contain 8-bit characters.");
              }
              client.encapsulatedHeaders.put(objectMetaKey, objectMeta);
            }
            if (!icapClient.previewComplete) {
              totalBytes += icapClient.bytesSent;
            } else {
              totalBytes = 0;
            }
            String filePath = file.getPath();
            // Streams the file at its path to the scan URI, and the client's fields then hold the
            // reply.
            outcome = icapClient.respmod(scanUrl, new File(filePath));
            UsageStats.Outcome stat = UsageStats.Outcome.ERROR;
            if (outcome == IcapClient.Outcome.OK) {
              stat = UsageStats.Outcome.SUCCESS;
            } else if (outcome == IcapClient.Outcome.READ_TIMEOUT) {
              stat = UsageStats.Outcome.TIMEOUT;
            }

            long bytesSent = icapClient.bytesSent;
            long bytesReceived = icapClient.bytesReceived;
            long arscSize = icapClient.elapsedMillis;
            ArrayList<Integer> codes = new ArrayList<>();
            codes.addAll(icapClient.statusCodes);
            icapClient.statusCodes.clear();
            boolean skeleton = file.isSkeleton();
            LocalScanResult local = scanContext.localResult;
            // The first attempt creates the per-scan statistics, and later attempts append to
            // them. successCount grows only for successful skeleton uploads.
            if (local == null) {
              scanContext.localResult =
                  new LocalScanResult(stat, bytesSent, bytesReceived, arscSize, outcome, codes,
                      skeleton);
            } else {
              local.record(stat, bytesSent, bytesReceived,
                  new ArrayList<Long>(Arrays.asList(new Long[]{Long.valueOf(arscSize)})));
              local.outcomes.add(outcome);
              local.statusCodes.addAll(codes);
              if (skeleton && stat == UsageStats.Outcome.SUCCESS) {
                ++local.successCount;
              }
            }
          } else {
            // No request is sent while offline; the attempt is marked NO_NETWORK and 100 is added
            // to the timer's pending delay.
            outcome = IcapClient.Outcome.CANT_CONNECT;
            this.errorState = ErrorState.NO_NETWORK;
            if (retryTimer != null) {
              retryTimer.addDelay(100);
            }
          }
        } else {
          this.errorState = ErrorState.MIND_OVERHEATED;
          return false;
        }

        String logMessage = "sbq: " + outcome.name() + " (" + file.getSha1() + ")";
        if (logMessage != null) {
          UltralightLogger.logVerbose("Ultralight", logMessage);
        }
        int status = icapClient.statusCode;
        if (outcome == IcapClient.Outcome.OK && status != 408 &&
            !(status >= 500 && status < 600) &&
            status != 401) {
          return true;
        }
        if (outcome == IcapClient.Outcome.CANCELLED) {
          return false;
        }

        // A NO_CONTENT outcome without any status line ends the loop with no retry.
        if (outcome == IcapClient.Outcome.NO_CONTENT && status == -1) {
          return false;
        }
        // Timeouts, protocol errors, 408 and 5xx replies add to the file's failure count and mark
        // a server error. Other failures keep NO_ERROR, which scan reports as ERROR.
        if (outcome == IcapClient.Outcome.READ_TIMEOUT ||
            outcome == IcapClient.Outcome.UNEXPECTED_100 ||
            outcome == IcapClient.Outcome.UNEXPECTED_CLOSE ||
            outcome == IcapClient.Outcome.MALFORMED_REPLY ||
            status == 408 ||
            (status >= 500 && status < 600)) {
          cacheResponse(file.getSha1());
          this.errorState = ErrorState.SERVER_ERROR;
        }
        // An authentication rejection clears the doorman client before any retry.
        if (status == 401) {
          doormanClient.clear();
        }
        // Retries only while the timer still has attempts left or a delay pending; without a
        // timer, one attempt is all that is made.
        if (retryTimer != null && (retryTimer.remaining > 0 || retryTimer.pendingDelay > 0)) {
          this.retryTimer = retryTimer;
          try {
            String retryAfter = icapClient.responseHeaders.get("retry-after");
            // Server-requested delay, capped at one minute
            this.retryTimer.pendingDelay = Long.parseLong(retryAfter) > 60 ? 60000 :
                Long.parseLong(retryAfter) * 1000;
          } catch (NumberFormatException silent) {
          }
          // waitNext decides whether the loop runs again, and the field is cleared once it
          // returns.
          retry = this.retryTimer.waitNext();
          this.retryTimer = null;
        } else {
          retry = false;
        }
      }
    } catch (UltralightAuthenticationException silent) {
      // Auth exceptions come from building the URI and end all retries, and the state they set
      // picks the result in scan.
      this.errorState = ErrorState.AUTH_ERROR;
    } catch (UltralightAuthNetworkException silent) {
      this.errorState = ErrorState.AUTH_NETWORK_ERROR;
    }
    return false;
  }

  /**
   * Increments the per-SHA-1 failure count that the limit of 10 in uploadWithRetries reads.
   */
  private void cacheResponse(String sha1) {
    responseCache.open();
    this.responseCache.incrementCount(sha1);
  }
}
