package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import io.reactivex.Observer;

/**
 * Controller for displaying notifications.
 */
public interface NotificationController {
  void apply(ForegroundNotificationPolicy config);

  boolean show(int messageId, PendingIntent intent, Object... messageParts);

  /**
   * Same parameters as the overload above, with intent and messageId swapped; only the argument
   * order decides which one runs.
   */
  boolean show(PendingIntent intent, int messageId, Object... messageParts);

  void schedule(int notificationId, PendingIntent intent, long delay, Object... messageParts);

  void update(int notificationId, String input);

  void clear();

  void cancel(int notificationId, String tag);


  boolean isEnabled();

  /** Whether the user lets the app post notifications at all. */
  boolean areNotificationsEnabled();

  /** The importance of the channel with this id (NotificationManager.IMPORTANCE_*; 0 = off or no such channel). */
  int getChannelImportance(String channelId);

  void refresh();

  int getId(String tag);

  void subscribe(Observer<Result<IntPair>> observer);

  ActiveNotifications getActiveNotifications();

  Notification buildNotification();

  final class Marker {
  }

  final class Holder {

    static final Holder INSTANCE = new Holder();

    private Holder() {
    }
  }

  /**
   * Implicitly public static final, so initialize() runs when the interface itself is initialized.
   */
  boolean initialized = initialize();

  static boolean initialize() {
    // Touching the holder forces its class to be initialized
    Holder instance = Holder.INSTANCE;
    return true;
  }
}
