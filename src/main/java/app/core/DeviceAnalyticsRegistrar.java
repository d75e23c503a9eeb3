/*
 * Registers an analytics id with the server by POSTing to the devices/me/analyticsId path under
 * baseUrl, authorized with a bearer token from the status source. register first skips the call
 * when the status source's client UUID equals the one stored in settings, refreshes a missing
 * token, then calls postAnalyticsId in a loop governed by a RetryTimer. On a 200 response
 * postAnalyticsId hands the returned analytics_id and optional profile_name to the listener and
 * stores the client UUID, which makes later calls with that UUID return 304. The two static
 * counters are shared by all instances and updated throughout.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/** Registers the device's analytics id with the server. */
public final class DeviceAnalyticsRegistrar {
  /**
   * Settings key; its single constant CCR_UUID names the client UUID recorded after the last
   * successful registration.
   */
  enum ConfigKey implements ApiVersionSource {
    CCR_UUID;

    private final int value = 0x00000000;

    @Override
    public final int getId() {
      return value;
    }

  }


  /**
   * Each update below takes a nonnegative sum modulo 128, so both counters stay within 0 to 127.
   */
  private static int predicateSeed = 1;
  private static int predicateState;


  private final SettingsStore4<ConfigKey> settings;
  private final StatusSource statusSource;
  private final String baseUrl;
  private final String userAgent;

  /**
   * When settings is null a store is built from the context, so settings is never null afterwards.
   */
  public DeviceAnalyticsRegistrar(Context context, String baseUrl, StatusSource statusSource,
                           ConnectionFactory connectionFactory,
                           String userAgent, LiveDataExtensionsKt ccrFeatureToggle,
                           SettingsStore4<ConfigKey> settings) {
    this.baseUrl = baseUrl;
    this.statusSource = statusSource;
    this.userAgent = userAgent;
    if (settings != null) {
      this.settings = settings;
      predicateState = predicateSeed + 81;
      predicateState %= 128;
    } else {
      this.settings = new SettingsStore4<>(context, "");
      predicateState = predicateSeed + 89;
      predicateState %= 128;
    }
  }

  /**
   * Registers the current CCR UUID. The calling thread will be blocked by this call.
   *
   * <p>
   * It is a noop if the UUID has not changed since the last successful call.
   *
   * @param id the analytics id to register.
   *
   * @return the HTTP status code from the registration attempt, 304 if the device was already
   *     registered with the given uuid, or 400 if an I/O error occurred.
   */
  public int register(String id, RegistrationListener listener) {
    // Do not register if we've done it for this UUID before.
    if (statusSource.getClientUuid().equalsIgnoreCase(settings.getString(ConfigKey.CCR_UUID))) {
      return 304;
    }

    // Without an access token, the status source is asked for a status first.
    int responseCode;
    // With no token the refresh result stands in as the status, and any value other than 200 is
    // returned to the caller unchanged.
    if (TextUtils.isEmpty(statusSource.getAccessToken())) {
      responseCode = statusSource.refreshToken();
      predicateState = predicateSeed + 77;
      predicateState %= 128;
    } else {
      responseCode = 200;
    }
    if (200 != responseCode) {
      return responseCode;
    }

    boolean failed;

    // The whole post is repeated while the result is not 200 and the timer still allows another
    // attempt.
    RetryTimer backoff = new RetryTimer();
    predicateState = predicateSeed + 93;
    predicateState %= 128;
    try {
      do {
        responseCode = postAnalyticsId(id, listener);

        // A failed refresh ends the call with 401; otherwise the second post's result feeds the
        // failure check below.
        if (401 == responseCode) {
          // Unauthorized: check the status source again and retry once.
          predicateState = predicateSeed + 79;
          predicateState %= 128;
          if (predicateState % 2 != 0) {
            if (16228 != statusSource.refreshToken()) {
              return responseCode;
            }
          } else if (200 != statusSource.refreshToken()) {
            return responseCode;
          }

          responseCode = postAnalyticsId(id, listener);
        }

        // Any non-200 result, including the 401 retry's, counts as a failure for the retry loop.
        failed = (responseCode != 200);
      } while (failed && backoff.shouldRetry());
    } catch (IOException e) {
      decode((ViewConfiguration.getKeyRepeatDelay() >> 16) + 3, Drawable.resolveOpacity(0, 0), (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 8293)).intern();
      // An IOException from building the URL or posting ends registration with 400 without further
      // retries.
      return 400;
    }

    return responseCode;
  }

  private int postAnalyticsId(String id, RegistrationListener listener) throws IOException {
      HttpURLConnection connection = null;
      OutputStreamWriter writer = null;

      // Appends the encoded path to baseUrl's path, so a base ending in /api yields
      // /api/devices/me/analyticsId.
      String urlString = Uri.parse(baseUrl)
          .buildUpon()
          .appendEncodedPath("devices/me/analyticsId")
          .build().toString();

      URL url = new URL(urlString);

      // body
      String body = String.format("", id);

      int status;

      try {
        connection = ConnectionFactory.openConnection(url, userAgent);
        // The token is read on every post, so a token refreshed after a 401 is used by the retry.
        connection.setRequestProperty("Authorization", "Bearer " + statusSource.getAccessToken());

        connection.setDoOutput(true);
        // A chunk length of 0 selects the default chunk size, so the body streams without a
        // Content-Length.
        connection.setChunkedStreamingMode(0);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestMethod("POST");

        writer = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
        writer.write(body);
        writer.flush();

        status = connection.getResponseCode();
        if (status == 200) {
          // Performs registration

          final String response = StreamUtils
              .readFully(connection.getInputStream());
          JSONObject jsonObject = new JSONObject(response);
          // A response lacking analytics_id throws here and jumps to the catch, so the UUID below
          // is not stored.
          listener.onAnalyticsId(jsonObject.getString("analytics_id"));
          String profileName = null;
          if (jsonObject.has("profile_name")) {
            profileName = jsonObject.getString("profile_name");
            predicateState = predicateSeed + 29;
            predicateState %= 128;
          }
          if (profileName != null) {
            predicateSeed = predicateState + 53;
            predicateSeed %= 128;
            if (!(predicateSeed % 2 == 0)) {
              listener.onProfileName(profileName);
            } else {
              listener.onProfileName(profileName);
            }
          }

          // Stored only after the listener calls succeed, so a failed parse leaves the next
          // register call free to try again.
          settings.putString(ConfigKey.CCR_UUID, statusSource.getClientUuid());
        }
      } catch (Exception e) {
        decode((ViewConfiguration.getJumpTapTimeout() >> 16) + 3, View.resolveSizeAndState(0, 0, 0), (char) (View.MeasureSpec.getSize(0) + 8293)).intern();
        // Defaults to 400, then prefers the server's code; if openConnection threw, connection is
        // null and the inner catch keeps 400.
        status = 400;
        try {
          status = connection.getResponseCode();
        } catch (Exception e1) {
          long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
          decode(3 - (ViewConfiguration.getScrollDefaultDelay() >> 16), Long.signum(globalActionKeyTimeout) - 1, (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 8293)).intern();
        }
      } finally {
        // Connection is released even when writing or parsing failed.
        if (connection != null) {
          connection.disconnect();
        }
        if (writer != null) {
          try {
            writer.close();
          } catch (IOException e) {
            // Ignore.
          }
        }
      }

      return status;
  }

  private static long decodeKey = 1765158448195943194L;
  private static char[] decodeTable = {};

  /**
   * Builds length chars, each the XOR of decodeTable[offset + index], index times decodeKey, and
   * xorValue; offset + length must not exceed the table length.
   */
  private static String decode(int length, int offset, char xorValue) {
    if (decodeTable.length == 0) {
      return "";
    }
    char[] output;
    int index;
    predicateSeed = predicateState + 37;
    predicateSeed %= 128;
    if (predicateSeed % 2 == 0) {
      output = new char[length];
      // Starting at 1 leaves the first output char as zero.
      index = 1;
    } else {
      output = new char[length];
      index = 0;
    }
    while (index < length) {
      predicateState = predicateSeed + 5;
      predicateState %= 128;
      output[index] = (char) (decodeTable[offset + index] ^ (index * decodeKey) ^ xorValue);
      index++;
    }
    return new String(output);
  }

}
