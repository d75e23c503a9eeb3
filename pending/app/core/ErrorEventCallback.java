package app.core;

import android.os.Bundle;
import android.text.TextUtils;

final class ErrorEventCallback implements ErrorHandler {
  private final DeferredDeepLinkClient client;

  ErrorEventCallback(DeferredDeepLinkClient client) {
    this.client = client;
  }

  @Override
  public final void onError(String message, Bundle error) {
    // TextUtils.isEmpty treats null like "", so a missing message takes the plain _err path.
    if (!TextUtils.isEmpty(message)) {
      this.client.logEventWithMessage("auto", "_err", error, message);
    } else {
      this.client.logEvent("auto", "_err", error);
    }
  }
}
