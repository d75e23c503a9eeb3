/*
 * Sends a subscription key as a JSON POST to a configured URL and returns the HTTP status together
 * with any JSON body. subscribe builds the body and calls post in a loop. It retries only on
 * status 429, when the server gave a Retry-After value and the backoff policy agrees to wait. The
 * retryAfter field carries that value from post back to subscribe and is reset after each failed
 * attempt. post sets a JSON content type, then headers parsed from two JSON-object strings, and
 * turns failures into status 400 or the connection's own status. RegistrationResult is a mutable
 * holder compared by value.
 */
package app.core;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.Primitives;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class RegistrationClient {
  // masks mixed into every character produced by decode()
  private static long longMask;
  private static char charMask;
  private static int intMask;
  private final String extraHeaders;
  private final String entsUrl;
  private final String headers;
  private final String userAgent;
  /**
   * Written by post when a 429 carries a Retry-After header and read by subscribe; it is state
   * shared between the calls on one instance.
   */
  private int retryAfter;

  static {
    initMasks();
  }

  /**
   * extraHeaders and headers may each be null; when present, each is a JSON object string that
   * maps header names to values.
   */
  public RegistrationClient(String entsUrl, String extraHeaders, String headers,
      ConnectionFactory connectionFactory, String userAgent, LiveDataExtensionsKt retryFactory) {
    Preconditions2.checkNotNullParameter(entsUrl, "entsUrl");
    Preconditions2.checkNotNullParameter(connectionFactory, "connectionFactory");
    Preconditions2.checkNotNullParameter(userAgent, "userAgent");
    Preconditions2.checkNotNullParameter(retryFactory, "retryFactory");
    this.entsUrl = entsUrl;
    this.extraHeaders = extraHeaders;
    this.headers = headers;
    this.userAgent = userAgent;
  }

  public final RegistrationResult subscribe(final String subscriptionKey) {
    Preconditions2.checkNotNullParameter(subscriptionKey, "subscriptionKey");
    JSONObject json = new JSONObject();
    try {
      // The checked JSONException is rethrown unchecked, so subscribe declares no exceptions.
      json.put("subscription_key", subscriptionKey);
    } catch (JSONException e) {
      throw sneakyThrow(e);
    }
    // The result starts at 200 so that the retry loop is entered.
    RegistrationResult result = new RegistrationResult(200);
    if (result.httpCode
           == 200) {
      Navigator.Backoff retryPolicy = new Navigator.Backoff();
      boolean shouldRetry;
      // Example: a 429 with "Retry-After: 5" sets retryAfter to 5, then waitFor(5) decides whether
      // to loop again, and retryAfter goes back to 0. A 429 without a value, or any other non-200
      // status, leaves shouldRetry false and returns that result.
      do {
        shouldRetry = false;
        try {
          result = post(json);
        } catch (IOException e) {
          decode((char) (58325 - Color.alpha(0)), new char[]{},
              TextUtils.indexOf("", '0') - 1671233261,
              new char[]{},
              new char[]{}).intern();
          result = new RegistrationResult(400);
          break;
        }
        if (result.httpCode != 200) {

          if (result.httpCode == 429) {
            if (retryAfter > 0) {
              shouldRetry  = retryPolicy.waitFor(retryAfter);
            }
          }
          retryAfter = 0;
        } else {
          break;
        }
      } while (shouldRetry);
    }
    return result;
  }

  private RegistrationResult post(final JSONObject json) throws MalformedURLException {
    // Built outside the try, so a malformed URL propagates to subscribe instead of being mapped
    // below.
    URL url = new URL(entsUrl);
    HttpURLConnection connection = null;
    OutputStreamWriter out = null;
    RegistrationResult result;
    try {
      try {
        connection = ConnectionFactory.openConnection(url, userAgent);
        connection.setRequestProperty("Content-Type", "application/json");
        if (extraHeaders != null) {
          // The headers map is applied after this one, so a name present in both takes its value
          // from headers.
          for (Map.Entry<String, String> stringStringEntry : parseMap(extraHeaders).entrySet()) {
            connection.setRequestProperty(stringStringEntry.getKey(), stringStringEntry.getValue());
          }
        }
        if (headers != null) {
          for (Map.Entry<String, String> stringStringEntry : parseMap(headers).entrySet()) {
            connection.setRequestProperty(stringStringEntry.getKey(), stringStringEntry.getValue());
          }
        }

        connection.setRequestMethod("POST");
        // doOutput must be set before getOutputStream, or HttpURLConnection refuses to open the
        // request body.
        connection.setDoOutput(true);
        out = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");

        String body = json.toString();
        out.write(body);
        out.flush();

        int status = connection.getResponseCode();
        result = new RegistrationResult(status);

        // Example: a 200 whose body is not JSON throws JSONException here. The catch then asks the
        // connection again and rebuilds the result as 200 with a null json.
        if (result.httpCode == 200) {
          String responseStr = StreamUtils.readString(connection.getInputStream());
          result.json = new JSONObject(responseStr);
        } else if (result.httpCode == 429) {
          String retryAfterString = connection.getHeaderField("Retry-After");
          Preconditions2.checkNotNullExpressionValue(retryAfterString, "retryAfter");
          // Only the seconds form parses. An HTTP-date value throws NumberFormatException, which
          // the catch turns back into a 429 result and leaves retryAfter unchanged.
          if (retryAfterString.length() > 0) {
            retryAfter = Integer.valueOf(retryAfterString);
          }
        } else if (result.httpCode >= 400) {
          String errorStr = StreamUtils.readString(connection.getErrorStream());
          result.json = new JSONObject(errorStr);

          decode((char) (KeyEvent.keyCodeFromString("") + 58325),
              new char[]{},
              (ViewConfiguration.getWindowTouchSlop() >> 8) - 1671233262,
              new char[]{},
              new char[]{}).intern();
        }
      } catch (Exception e) {
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        decode((char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                + 58324), new char[]{},
            TextUtils.indexOf("", '0', 0) - 1671233261,
            new char[]{},
            new char[]{}).intern();
        // Defaults to 400, then takes the connection's status if it can still report one, for
        // example after a body fails to parse.
        result = new RegistrationResult(400);

        if (connection != null) {
          try {
            RegistrationResult errResult = new RegistrationResult(connection.getResponseCode());
            result = errResult;
          } catch (Exception ex) {
            decode((char) (TextUtils.getCapsMode("", 0, 0) + 58325),
                new char[]{},
                -1671233262 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                new char[]{},
                new char[]{}).intern();
          }
        }
      }
    } finally {
      // Closing errors are ignored because the result is already decided.
      if (connection != null) {
        connection.disconnect();
      }
      if (out != null) {
        try {
          out.close();
        } catch (IOException ignored) {
        }
      }
    }
    return result;
  }

  /**
   * With the raw HashMap class, Gson keeps each value in its JSON type, so strings arrive as
   * String and numbers as Double.
   */
  private static Map<String, String> parseMap(String jsonString) {
    Preconditions2.checkNotNullParameter(jsonString, "jsonString");
    Gson gson = new GsonBuilder().create();
    Map map = new HashMap<String, String>();
    Object fromJson = jsonString == null ? null : gson.fromJson(new StringReader(jsonString), map.getClass());
    map = (Map) Primitives.wrap(map.getClass()).cast(fromJson);
    Preconditions2.checkNotNullExpressionValue(map, "gson.fromJson(jsonString, map.javaClass)");
    return map;
  }

  // The tables were blanked: an empty one gives "".
  private static String decode(char seed, char[] key, int offset, char[] state, char[] data) {
    if (state.length == 0) return "";
    // Work on clones, because KeyStream.advance changes the arrays it is given and the caller's
    // arrays must stay as they are.
    char[] stateCopy = (char[]) state.clone();
    char[] keyCopy = (char[]) key.clone();
    int i = 0;
    stateCopy[0] = (char) (seed ^ stateCopy[0]);
    keyCopy[2] += (char) offset;
    int length = data.length;
    char[] decoded = new char[length];
    while (i < length) {
      KeyStream.advance(stateCopy, keyCopy, i);
      decoded[i] = (char) (int) (data[i] ^ stateCopy[(i + 3) % 4] ^ longMask
          ^ intMask ^ charMask);
      i++;
    }
    return new String(decoded);
  }

  /**
   * Called from the static initializer, so the masks are set before any decode runs.
   */
  static void initMasks() {
    charMask = '\u7290';
    longMask = 0L;
    intMask = 0;
  }

  // rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure makes this cast unchecked: the original throwable propagates unchanged, and the
    // RuntimeException return type lets callers write it after throw.
    throw (T) thrown;
  }

  /**
   * The fields are public and mutable; post creates a result from the status and fills json
   * afterwards.
   */
  public static final class RegistrationResult {
    public int httpCode;
    public JSONObject json;

    public RegistrationResult(int pHttpResult) {
      this(pHttpResult, null);
    }

    private RegistrationResult(int pHttpResult, JSONObject pJson) {
      httpCode = pHttpResult;
      json = pJson;
    }

    public final boolean equals(Object other) {
      if (this != other) {
        if (other instanceof RegistrationResult) {
          RegistrationResult registrationResult = (RegistrationResult) other;
          return this.httpCode == registrationResult.httpCode
              && Preconditions2.areEqual(this.json, registrationResult.json);
        }
        return false;
      }
      return true;
    }

    /**
     * org.json's JSONObject does not override hashCode or equals, so a body counts by identity.
     * Example: status 429 with a null json gives 429 * 31 = 13299.
     */
    public final int hashCode() {
      int i = this.httpCode;
      JSONObject jSONObject = this.json;
      return (i * 31) + (jSONObject != null ? jSONObject.hashCode() : 0);
    }

    public final String toString() {
      StringBuilder sb = new StringBuilder("RegistrationResult(httpResult=");
      sb.append(this.httpCode);
      sb.append(", jsonObject=");
      sb.append(this.json);
      sb.append(")");
      return sb.toString();
    }
  }
}
