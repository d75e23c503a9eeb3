/*
 * Runs one background job for each WorkManager request, chosen by the string under
 * "key_action_name". The uninstall and install jobs each wrap a single package in an AppLists and
 * pass it to uploadAppList, which builds a JSON body and posts it to the URL in "key_dis_url". The
 * status job posts a message to that same URL. An HTTP 200 maps to success, and a paused CCR or an
 * IOException maps to retry so WorkManager runs the job again. Koin must already be started
 * globally, because getKoin throws when it is not.
 */
package com.telteno.ucf.services.dis;

import android.content.Context;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.telteno.ucf.interfaces.ccr.CcrPausedException;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;

import app.core.AppEntry;
import app.core.ConnectionFactory;
import app.core.Logger2;
import app.core.RetryingJsonClient;
import app.core.SettingsController;
import app.core.StatusSource;
import kotlin.text.StringsKt;
import app.core.LiveDataExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import org.koin.core.KoinApplication;
import org.koin.core.KoinComponent;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.Koin;
import org.koin.core.KoinComponent;

/**
 * Input values are read through getKeyValueMap with instanceof checks, so a value of the wrong
 * type is handled the same way as a missing key.
 */
public final class DisWorker extends Worker implements KoinComponent {

  /**
   * Set once by the static initializer, so it holds its value before any call to decryptString.
   */
  private static long xorKey;

  static {
    initXorKey();
  }

  public DisWorker(Context context, WorkerParameters workerParameters) {
    super(context, workerParameters);
  }

  @Override
  public Result doWork() {
    String name = decryptString(new char[] {}).intern();
    Logger2.log("", name, "doWork()", true);

    Object obj = getInputData().getKeyValueMap().get("key_action_name");
    String operation;
    if (obj instanceof String) {
      operation = (String) obj;
    } else {
      operation = null;
    }

    if (operation != null) {
      switch (operation) {
        case "action_uninstall": {
          Object packageObj = getInputData().getKeyValueMap().get("key_packagename");
          String packageName;
          if (packageObj instanceof String) {
            packageName = (String) packageObj;
          } else {
            packageName = null;
          }

          // Only an empty name fails here. A null name passes this check and goes on to
          // normalizePackage.
          if (packageName != null) {
            if (packageName.length() == 0) throw new IllegalStateException("Check failed.");
          }

          ArrayList<String> uninstalledApps = new ArrayList<String>();
          uninstalledApps.add(AppEntry.normalizePackage(packageName));
          // Only the second list of AppLists, the uninstalled packages, is given; the installed
          // and auto-blocked lists are passed as null.
          AppLists filter = new AppLists(null, uninstalledApps, null);
          return uploadAppList(filter);
        }
        case "action_send_psb_status_upstream":
          return sendPsbStatus();
        case "action_install":
          return installApp();
        default:
          break;
      }
    }

    decryptString(new char[] {}).intern();
    return Result.failure();
  }

  /**
   * Reports one newly installed package. For example, with key_auto_block set to true, the same
   * package name appears in both installed_apps and auto_blocked_apps of the upload.
   */
  private Result installApp() {
    Object obj = getInputData().getKeyValueMap().get("key_packagename");
    String packageName;
    if (obj instanceof String) {
      packageName = (String) obj;
    } else {
      packageName = null;
    }

    Object autoBlockObj = getInputData().getKeyValueMap().get("key_auto_block");
    boolean autoBlock;
    // A missing key, or a value that is not a Boolean, leaves auto-blocking off.
    if (autoBlockObj instanceof Boolean) {
      autoBlock = (Boolean) autoBlockObj;
    } else {
      autoBlock = false;
    }

    if (packageName != null) {
      if (packageName.length() == 0) throw new IllegalStateException("Check failed.");
    }

    AppEntry app = new AppEntry(packageName, getApplicationContext());
    ArrayList<AppEntry> installedApps = new ArrayList<AppEntry>();
    installedApps.add(app);

    ArrayList<String> autoBlockedApps = new ArrayList<String>();
    if (autoBlock) {
      // Uses the package name held by the AppEntry, not the raw input string.
      autoBlockedApps.add(app.packageName);
    }

    return uploadAppList(new AppLists(installedApps, null, autoBlockedApps));
  }

  /**
   * Headers, params and user agent are passed to the client exactly as given. No status source is
   * passed here, unlike the app-list upload.
   */
  private Result sendPsbStatus() {
    Object obj = getInputData().getKeyValueMap().get("key_dis_url");
    String addr;
    if (obj instanceof String) {
      addr = (String) obj;
    } else {
      addr = null;
    }

    Object obj1 = getInputData().getKeyValueMap().get("key_headers");
    String hdrs;
    if (obj1 instanceof String) {
      hdrs = (String) obj1;
    } else {
      hdrs = null;
    }

    Object obj2 = getInputData().getKeyValueMap().get("key_params");
    String par;
    if (obj2 instanceof String) {
      par = (String) obj2;
    } else {
      par = null;
    }

    Object obj3 = getInputData().getKeyValueMap().get("key_psb_status_message");
    String msg;
    if (obj3 instanceof String) {
      msg = (String) obj3;
    } else {
      msg = null;
    }

    Object obj4 = getInputData().getKeyValueMap().get("key_user_agent");
    String userAgent;
    if (obj4 instanceof String) {
      userAgent = (String) obj4;
    } else {
      userAgent = null;
    }

    // Without a URL the job fails permanently before any network work.
    if (addr == null || addr.length() == 0) {
      return Result.failure();
    }

    ConnectionFactory ccrConnectionCreator = ConnectionFactory.create();
    LiveDataExtensionsKt settingsObserver = new LiveDataExtensionsKt();
    RetryingJsonClient retryingJsonClient = new RetryingJsonClient(
        addr, null, hdrs, par, ccrConnectionCreator, userAgent, settingsObserver);

    // A missing message throws a NullPointerException here, before any request is sent.
    if (msg == null) {
      Intrinsics.throwNpe();
    }

    Result ret;
    try {
      int httpStatus = retryingJsonClient.post(
          "/topic/status/contentformat/psb-mobile-status-message-v1", msg);
      Data outputData = new Data.Builder()
          .putInt("key_http_result", httpStatus)
          .build();

      // Unlike uploadAppList, a non-200 status gives failure rather than retry. The status code is
      // carried in the output, so 503 yields a failure whose key_http_result is 503.
      if (200 == httpStatus) {
        ret = Result.success(outputData);
      } else {
        ret = Result.failure(outputData);
      }
    } catch (CcrPausedException e) {
      Logger2.log("", decryptString(new char[] {}).intern(), "Ccr is paused", true);
      ret = Result.retry();
    } catch (IOException ex) {
      decryptString(new char[] {}).intern();
      ret = Result.retry();
    }
    return ret;
  }

  /**
   * Posts a body shaped as {installed_apps: {package: entry JSON}, uninstalled_apps: [...],
   * auto_blocked_apps: [...], tenant_name: operator}.
   */
  private Result uploadAppList(final AppLists filterParam) {
    Object obj = getInputData().getKeyValueMap().get("key_dis_url");
    String disUrl;
    if (obj instanceof String) {
      disUrl = (String) obj;
    } else {
      disUrl = null;
    }

    Object obj1 = getInputData().getKeyValueMap().get("key_user_agent");
    String userAgent;
    if (obj1 instanceof String) {
      userAgent = (String) obj1;
    } else {
      userAgent = null;
    }

    // The URL check comes before the operator lookup, so a missing URL fails cleanly even when the
    // operator is missing too.
    if (disUrl == null || disUrl.length() == 0) {
      return Result.failure();
    }

    // Resolves the settings controller from the Koin root scope
    Qualifier qualifier = null;
    Function0 parameters = null;
    SettingsController settingsController = (SettingsController) getKoin().getRootScope().get(
        Reflection.getOrCreateKotlinClass(SettingsController.class), qualifier, parameters);
    // The status source is the only argument that differs from the client built in sendPsbStatus,
    // apart from the headers and params left null here.
    StatusSource status = settingsController.getStatusSource();

    ConnectionFactory ccrConnectionCreator = ConnectionFactory.create();
    LiveDataExtensionsKt settingsObserver = new LiveDataExtensionsKt();
    RetryingJsonClient retryingJsonClient = new RetryingJsonClient(
        disUrl, status, null, null, ccrConnectionCreator, userAgent, settingsObserver);

    Object operatorObj = getInputData().getKeyValueMap().get("key_safe_operator");
    String operator;
    if (operatorObj instanceof String) {
      operator = (String) operatorObj;
    } else {
      operator = null;
    }

    // A missing operator throws before any JSON is built or sent.
    if (operator == null) {
      Intrinsics.throwNpe();
    }

    Result ret;
    try {
      JsonObject body = new JsonObject();
      JsonObject installedJson = new JsonObject();

      // installed_apps is keyed by package name, so Gson's JsonObject.add replaces an earlier
      // entry that has the same name.
      for (AppEntry app : filterParam.installedApps) {
        String appName = app.packageName;
        JsonObject appObj = app.toJsonObject();
        installedJson.add(appName, appObj);
      }

      JsonArray uninstalledPackages = new JsonArray();
      for (String packageName : filterParam.uninstalledPackages) {
        uninstalledPackages.add(packageName);
      }

      JsonArray autoBlockedApps = new JsonArray();
      for (String packageName : filterParam.autoBlockedPackages) {
        autoBlockedApps.add(packageName);
      }

      body.add("installed_apps", installedJson);
      body.add("uninstalled_apps", uninstalledPackages);
      body.add("auto_blocked_apps", autoBlockedApps);
      body.addProperty("tenant_name", operator);

      int httpStatus = retryingJsonClient.post(
          "/dis/v1/topic/app-list-update/contentformat/client-v1", body.toString());
      // Any non-200 status is retried rather than failed, so a rejected upload is sent again.
      if (200 == httpStatus) {
        ret = Result.success();
      } else {
        ret = Result.retry();
      }
    } catch (CcrPausedException e) {
      Logger2.log("", decryptString(new char[] {}).intern(), "Ccr is paused", true);
      ret = Result.retry();
    } catch (IOException ex) {
      decryptString(new char[] {}).intern();
      ret = Result.retry();
    }
    return ret;
  }

  // Returns the Koin instance of the globally started application
  @Override
  public Koin getKoin() {
    // Uses the application started in GlobalContext rather than a scope of its own.
    KoinApplication application = GlobalContext.getOrNull();
    if (application == null) {
      throw new IllegalStateException("KoinApplication has not been started");
    }
    return application.getKoin();
  }

  // Decodes a string whose characters are XOR-ed with the first element and the static key
  // (blanked: empty gives "")
  private static String decryptString(char[] encrypted) {
    // An empty array returns at once, so its first element is never read.
    if (encrypted.length == 0) return "";
    final char firstChar = encrypted[0];
    char[] output = new char[(encrypted.length - 1)];
    // Output character i-1 comes from input character i, XOR-ed with the key and with i times the
    // first character. The first character only seeds the mask, so an input of 4 characters yields
    // 3.
    for (int i = 1; i < encrypted.length; i++) {
      output[i - 1] = (char)(xorKey ^ (i * firstChar) ^ (int) encrypted[i]);
    }

    String decrypted = new String(output);
    return decrypted;
  }

  private static void initXorKey() {
    // Called only from the static block, once per class load.
    xorKey = -1681088265891555174L;
  }
}
