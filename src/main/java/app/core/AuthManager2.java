package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.telteno.ufo.doorman.UltralightAuthNetworkException;
import com.telteno.ufo.doorman.UltralightAuthenticationException;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds the OBUS request executor and builds its request URLs.
 */
public class AuthManager2 {

  /**
   * Functions called by the executor to obtain web request parameters.
   */
  public static interface AuthParams {

    /**
     * Returns a request payload in JSON format.
     */
    public JSONObject toJson();

    /**
     * Url param.
     */
    public String getToken();
  }

  /**
   * Constructs an authentication url.
   */
  static URL buildUrl(DoormanClientBase client, String clientName) throws UltralightAuthenticationException {
    // A network failure while reading the URL leaves obusUrl null, so the method returns null. An
    // UltralightAuthenticationException from getParams still propagates.
    String obusUrl = null;

    try {
      obusUrl = client.getServiceUrl("obus", clientName);
    } catch(UltralightAuthNetworkException e) {

    }

    Map<String, String> obusParams = client.getParams("obus", clientName);
    URL theUrl = null;


    if (!TextUtils.isEmpty(obusUrl)) {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append(obusUrl);


      // The client name is compared without regard to case. The path is added before the query
      // parameters.
      if (clientName.equalsIgnoreCase("android_ultralight_sample")) {
        stringBuilder.append("/meta");
      }

      DoormanClientBase.appendParams(stringBuilder, obusParams, true);
      if (UltralightSettings.getInstance().isEnabled("ULSETT_a4")) {
        stringBuilder.append("&").append("test_call=1");
      }

      try {
        theUrl = new URL(stringBuilder.toString());
      }
      catch(MalformedURLException error) {
        // A malformed URL returns null, which FetchTask reports as 101.
        error.printStackTrace();
      }

    }

    return theUrl;
  }

  /**
   * OBUS executor instance.
   */
  private static RequestExecutor instance;

  /**
   * Instantiates the OBUS executor.
   */
  public static void init(Context param, DoormanClientBase client, RetryTimer retryTimer) {
    synchronized (AuthManager2.class) {
      // Only the first call creates the executor. The client and retryTimer passed to later calls
      // are ignored. The application context keeps the executor from holding a shorter-lived
      // context.
      if (instance == null) {
        instance = new RequestExecutor(param.getApplicationContext(), client, retryTimer);
      }
    }
  }

  private AuthManager2() {

  }
  /**
   * Returns the OBUS executor instance.
   */
  public static RequestExecutor getInstance() {
    // Null until init has run.
    return instance;
  }


}
