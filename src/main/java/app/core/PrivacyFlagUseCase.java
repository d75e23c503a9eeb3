/*
 * Use case that reports the current privacy flag as a plain Boolean. It reads one snapshot value
 * from the repository and turns a missing value into false.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyFlagUseCase extends UseCase<Unit, Boolean> {

  private final PrivacyRepository privacy;

  public PrivacyFlagUseCase(PrivacyRepository privacy) {
    Intrinsics.checkNotNullParameter(privacy, "privacy");
    this.privacy = privacy;
  }

  @Override
  public final Boolean execute(Unit parameters) {
    Intrinsics.checkNotNullParameter(parameters, "parameters");

    // getValue reads the value held right now rather than subscribing, so it can be null before
    // any value has been set.
    var isObservableIncreased = privacy.privacyFlag().getValue();
    if (isObservableIncreased == null) {
      isObservableIncreased = false;
    }

    return isObservableIncreased;
  }

  /**
   * Builds the settings from a JSON object, using the transform that matches
   * its {@code settings_version}.
   */
}
