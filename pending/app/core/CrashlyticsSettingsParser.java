package app.core;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

  public final class CrashlyticsSettingsParser {
    private SettingsSource source;

    private CrashlyticsSettingsParser() {}

    public CrashlyticsSettingsParser(SettingsSource source) {
      this.source = source;
    }

    public final SettingsModel.Data parse(JSONObject json) throws JSONException {
      var observerSubscription = json.getInt("settings_version") == 3 ? new SettingsV3Transform() : new DefaultSettingsTransform();
      return observerSubscription.transform(source, json);
    }
  }
