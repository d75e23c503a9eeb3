package app.core;

import android.os.Bundle;

public interface TimedEventListener {
   /**
    * Same shape as EventListener, but for events that carry their own timestamp.
    */
   void onTimedEvent(String origin, String name, Bundle params, long timestamp);
}
