package app.core;

import android.content.Context;

import javax.inject.Provider;

// Library string provider copy (needs a missing ContextStrings) moved word for word out of VpnTrackingViewModel; nothing uses it.
final class VpnTrackingViewModelStringProvider {
   public static final class ContextStringProvider implements Provider {
      private String cached;
      private boolean loaded;
      private Context context;

      private ContextStringProvider() {
      }

      public ContextStringProvider(Context context) {
         this.loaded = false;
         this.context = context;
      }

      @Override
      public final String get() {
         if (!this.loaded) {
            this.cached = ContextStrings.read(this.context);
            this.loaded = true;
         }
         String value = this.cached;
         if (value != null) {
            return value;
         }
         return null;
      }
   }
}
