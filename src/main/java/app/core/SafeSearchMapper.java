/*
 * Lambda that reads the safe-search settings out of cosmos merged values and publishes them to
 * BrowserSettingsService. It walks android, then safeBrowsingSettings, then safesearchSettings,
 * and settles on null as soon as any level is missing. It then notifies the registered settings
 * callback, if any, and afterwards stores the array in the static safeSearchSettings field.
 */
package app.core;

import com.telteno.ucf.interfaces.browser.SafeSearchSetting;
import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;
import com.telteno.ucf.services.browser.connection.BrowserSettingsService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

final class SafeSearchMapper extends Lambda implements Function1 {
  public static final SafeSearchMapper INSTANCE = new SafeSearchMapper();

  SafeSearchMapper() {
    super(1);
  }

  @Override
  public final Object invoke(Object obj) {
    CosmosMergedValues cosmosMergedValues = (CosmosMergedValues) obj;
    Intrinsics.checkNotNullParameter(cosmosMergedValues, "data");
    CosmosMergedValues.Android.SafeBrowsingSettings safeBrowsingSettings;
    // Stays null unless both nested objects are present, so callers receive null rather than an
    // empty array when the settings are absent.
    SafeSearchSetting[] safeSearchSettingArray = null;
    CosmosMergedValues.Android android = cosmosMergedValues.android;
    if (android != null) {
      safeBrowsingSettings = android.safeBrowsingSettings;
      if (safeBrowsingSettings != null) {
        safeSearchSettingArray = safeBrowsingSettings.safesearchSettings;
      }
    }
    if (BrowserSettingsService.settingsCallback != null) {
      // The callback runs before the static field is updated, so if it reads
      // BrowserSettingsService.safeSearchSettings it still gets the previous array.
      BrowserSettingsService.settingsCallback.onSettings(safeSearchSettingArray);
    }
    // Stored even when null, so missing settings clear any array kept earlier.
    BrowserSettingsService.safeSearchSettings = safeSearchSettingArray;
    return Unit.INSTANCE;
  }
}
