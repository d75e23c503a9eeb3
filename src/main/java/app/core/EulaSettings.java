/*
 * Keeps the licence-agreement settings in a key-value store built on SettingsStore4. It mirrors
 * the custom-term acceptance flag into a LiveData that observers can watch. The constructor seeds
 * that LiveData from the stored flag and then registers this object as its own listener. After
 * that, each change reported through onResult for CUSTOM_TERM_ACCEPTANCE posts the newly stored
 * value, and changes to the other keys are ignored.
 */
package app.core;

import android.content.Context;

import androidx.lifecycle.LiveData;

import java.util.HashMap;
import java.util.Map;
import androidx.lifecycle.MutableLiveData;

public final class EulaSettings extends SettingsStore4<EulaSettings.EulaKey> implements Callback2 {

  /**
   * Each key carries a fixed integer id from 0 to 3, returned by getId, which is what the store
   * sees through ApiVersionSource.
   */
  public enum EulaKey implements ApiVersionSource {
    ACCEPTED_EULA_VERSION(0),
    LATEST_EULA_VERSION(1),
    IS_INITIAL_EULA_ACCEPTED(2),
    CUSTOM_TERM_ACCEPTANCE(3);

    private final int value;

    EulaKey(int toValue) {
      value = toValue;
    }

    @Override
    public final int getId() {
      return value;
    }
  }

  final MutableLiveData<Boolean> acceptanceLiveData;

  public final String getLatestEulaVersion() {
    // A missing latest version comes back as an empty string rather than null, so callers need no
    // null check; the key is read twice, once to test and once to return.
    if (getString(EulaKey.LATEST_EULA_VERSION) == null) {
      return "";
    } else {
      return getString(EulaKey.LATEST_EULA_VERSION);
    }
  }

  public EulaSettings(Context context) {
    // Only the two boolean keys get defaults, so the getBoolean call below finds false before
    // anything has been stored.
    super(context, "", createDefaults(context));
    MutableLiveData<Boolean> liveData = new MutableLiveData<>();
    Boolean value =  getBoolean(EulaKey.CUSTOM_TERM_ACCEPTANCE);
    Preconditions2.checkNotNullExpressionValue(value, "getBooleanValue(Key.CUSTOM_TERM_ACCEPTANCE)");
    boolean acceptance = value;
    // setValue delivers at once, so the LiveData already holds the stored flag before the listener
    // is added on the next lines; LiveData requires setValue to run on the main thread.
    liveData.setValue(acceptance);
    this.acceptanceLiveData = liveData;
    addListener(this);
  }

  /** Stores a value already in its stored (JSON) form. */
  public final void put(EulaKey key, String value) {
    store(key, value);
  }

  /**
   * Both defaults are false; the two version keys have no default and read as null until stored.
   */
  private static Map<EulaKey, Object> createDefaults(Context context) {
    Preconditions2.checkNotNullParameter(context, "context");
    Map<EulaKey, Object> defaultMap = new HashMap<>();
    defaultMap.put(EulaKey.IS_INITIAL_EULA_ACCEPTED, false);
    defaultMap.put(EulaKey.CUSTOM_TERM_ACCEPTANCE, false);
    return defaultMap;
  }

  @Override
  public final void onResult(Object t) {
    if (t == null) {
      return;
    }
    // Only CUSTOM_TERM_ACCEPTANCE refreshes the LiveData; postValue may be called from any thread
    // and delivers on the main thread, and several posts made before delivery collapse into the
    // last one.
    switch ((EulaSettings.EulaKey) t) {
      case ACCEPTED_EULA_VERSION:
        return;
      case LATEST_EULA_VERSION:
        return;
      case IS_INITIAL_EULA_ACCEPTED:
        return;
      case CUSTOM_TERM_ACCEPTANCE:
        LiveData liveData = acceptanceLiveData;
        Boolean bool =  getBoolean(EulaKey.CUSTOM_TERM_ACCEPTANCE);
        Preconditions2.checkNotNullExpressionValue(bool, "getBooleanValue(Key.CUSTOM_TERM_ACCEPTANCE)");
        boolean acceptance = bool;
        ((MutableLiveData) liveData).postValue(acceptance);
        break;
      default:
    }
  }
}
