package app.core;

import android.os.Bundle;

public interface EventListener {
   /**
    * Called once per event with its origin, name, parameters and timestamp.
    */
   void onEvent(String origin, String name, Bundle params, long timestamp);
}
