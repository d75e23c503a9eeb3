package app.core;

import app.core.een;

final class AnyBrowserMapper extends LambdaBase implements een {
   public static final AnyBrowserMapper INSTANCE = new AnyBrowserMapper();

   @Override
   public final Object invoke(Object input) {
      Result result = (Result)input;
      Preconditions2.checkParameterIsNotNull(result, "anyBrowser");
      return ((Boolean)androidx.appcompat.R.If.MediaBrowserCompat$CustomActionResultReceiver(result,
            ConnectedStateFilter.INSTANCE, PrivacyStatusErrorHandler.INSTANCE, FalseProvider.INSTANCE)).booleanValue();
   }

   AnyBrowserMapper() {
      super(1);
   }
}
