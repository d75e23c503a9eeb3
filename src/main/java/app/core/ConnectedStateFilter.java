/*
 * Function1 singleton that returns true when a ConnectionState is CONNECTED or NO_NETWORK and
 * false for every other state. AnyBrowserMapper uses it as the value mapper.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ConnectedStateFilter extends Lambda implements Function1 {
   public static final ConnectedStateFilter INSTANCE = new ConnectedStateFilter();

   @Override
   public final Object invoke(Object input) {
      ConnectionState state = (ConnectionState)input;
      Preconditions2.checkNotNullParameter(state, "");
      boolean connected;
      boolean result;
      if (state == ConnectionState.CONNECTED) {
         connected = true;
      } else {
         connected = false;
      }

      // False is returned only for states that are neither CONNECTED nor NO_NETWORK.
      if (!connected && state != ConnectionState.NO_NETWORK) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   ConnectedStateFilter() {
      super(1);
   }
}
