/*
 * Observer that, for each successful result carrying merged configuration, copies its
 * content-blocking switch and allowed category list into the settings; failed results, completion
 * and errors change nothing.
 */
package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;
import io.reactivex.observers.DisposableObserver;

/**
 * Subscriber that applies the content blocking values of the merged configuration to the settings.
 */
public final class ConfigSubscriber extends DisposableObserver {

  private final TelemetrySettings settings;

  public ConfigSubscriber(TelemetrySettings settings) {
    this.settings = settings;
  }

  @Override
  public void onComplete() {
    /* no-op */
  }

  @Override
  public void onError(Throwable error) {
    /* no-op */
  }

  @Override
  public void onNext(Object value) {
    // The cast throws ClassCastException for any value that is not a Result, before the instanceof
    // check can run.
    Result result = (Result) value;
    if (result instanceof Result.SuccessResult) {
      CosmosMergedValues cosmosMergedValues = ((Result.SuccessResult<CosmosMergedValues>) result).data;
      // Null data leaves both settings untouched.
      if (cosmosMergedValues == null) return;

      CosmosMergedValues.Common.Content content = cosmosMergedValues.common.content;

      // The flag is stored as Gson JSON text (true becomes "true"), while the category list below
      // goes to put as an object with its class.
      settings.store(TelemetrySettings.SettingKey.CONTENT_BLOCKING_ENABLED,
          settings.gson.toJson(Boolean.valueOf(content.enabled), boolean.class));
      TelemetrySettings.CategoryMap categoryMap = new TelemetrySettings.CategoryMap();
      categoryMap.categories = content.allowedCategories;
      settings.put(TelemetrySettings.SettingKey.BLOCKING_CATEGORIES, categoryMap, TelemetrySettings.CategoryMap.class);
    }
  }
}
