/*
 * Use case that reports whether consent must be forced. It reads the repository's current
 * shouldForceConsent value once and treats a missing value as false.
 */
package app.core;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsCheckUseCase extends UseCase<Unit, Boolean> {

  private final PrivacyRepository privacy;

  public SettingsCheckUseCase(PrivacyRepository privacy) {
    Intrinsics.checkNotNullParameter(privacy, "privacy");
    this.privacy = privacy;
  }

  @Override
  public final Boolean execute(Unit parameters) {
    Intrinsics.checkNotNullParameter(parameters, "parameters");
    Boolean isVisibleIncreased = privacy.privacyFlag().getValue();

    Boolean shouldForceConsent = privacy.shouldForceConsent().getValue();
    // A null snapshot, meaning no value has been set yet, becomes false, so callers always receive
    // a definite answer.
    boolean forceConsent = (shouldForceConsent != null ? shouldForceConsent : false);

    return forceConsent;
  }

}
