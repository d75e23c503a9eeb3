package app.core;

import android.util.Log;

import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Coordinates between multiple features and posts the needed foreground notifications rather than
 * each feature needing to post a unique foreground notification, when they may be concurrently
 * active.
 */
public final class FeatureCoordinator extends RequestProcessor<Unit, Unit> {
  private static char[] encodedChars;
  private final List<FeatureStatusSource> features;
  private final NotificationController notifications;

  static {
    initChars();
  }

  public FeatureCoordinator(List<? extends FeatureStatusSource> features,
      NotificationController notifications) {
    Intrinsics.checkNotNull(features, "features");
    Intrinsics.checkNotNull(notifications, "notifications");
    this.features = (List<FeatureStatusSource>) features;
    this.notifications = notifications;
  }

  public static final void refreshActive(FeatureCoordinator coordinator) {
    coordinator.countActive();
  }

  public static final void refreshPolicy(FeatureCoordinator coordinator) {
    coordinator.dispatchPolicy();
  }

  @Override public final void process(Unit unit) {
    Intrinsics.checkNotNull(unit, "parameters");
    features.size();
    decodeString(true, new int[]{}, null).intern();

    for (FeatureStatusSource feature : features) {
      feature.isForegroundServiceActive().observeForever(new ChangeObserver(this));
    }

    // initial count and dispatch
    countActive();
    dispatchPolicy();
  }

  /**
   * If multiple features are active they all need to have multipleActive set at the same time.  This
   * function runs on any observer to a change in the active status of the features, and applies the
   * proper multipleActive status to each.
   */
  private void countActive() {
    boolean anyActive = false;
    int numActive = 0;
    for (FeatureStatusSource feature : features) {
      if (Boolean.TRUE.equals(feature.isForegroundServiceActive().getValue())) {
        if (++numActive < 0) {
          throw new ArithmeticException("Count overflow has happened.");
        }
      }
    }

    if (numActive > 1) {
      anyActive = true;
    }

    decodeString(true, new int[]{}, null).intern();

    // set status in each feature
    for (FeatureStatusSource feature : features) {
      feature.setMultipleActive(anyActive);
    }
  }

  private void dispatchPolicy() {
    ForegroundNotificationPolicy policy = ForegroundNotificationPolicy.FOREGROUND_NOTIFICATION_NOT_NEEDED;
    for (FeatureStatusSource feature : features) {
      Boolean foregroundServiceIsActive = feature.isForegroundServiceActive().getValue();
      if (null != foregroundServiceIsActive && foregroundServiceIsActive) {
        if (feature instanceof FinderController2) {
          policy = ForegroundNotificationPolicy.FOREGROUND_NOTIFICATION_LOCATION_NEEDED;
        } else if (policy != ForegroundNotificationPolicy.FOREGROUND_NOTIFICATION_LOCATION_NEEDED) {
          policy = ForegroundNotificationPolicy.FOREGROUND_NOTIFICATION_LOCATION_NOT_NEEDED;
        }
      }
    }

    notifications.apply(policy);
  }

  /**
   * Decodes a string from the packed character table: params hold start, length, shift and
   * rotation; bits, when present, expand each character.
   */
  private static String decodeString(boolean reverse, int[] params, byte[] bits) {
    if (params.length == 0) {
        return "";
    }
    int start = params[0];
    int length = params[1];
    int shift = params[2];
    int rotation = params[3];
    char[] chars = new char[length];
    System.arraycopy(encodedChars, start, chars, 0, length);

    if (bits != null) {
      char[] expanded = new char[length];
      char previous = '\0';
      for (int j = 0; j < length; j++) {
        if (bits[j] == 1) {
          expanded[j] = (char) ((chars[j] << 1) + 1 - previous);
        } else {
          expanded[j] = (char) ((chars[j] << 1) - previous);
        }
        previous = expanded[j];
      }
      chars = expanded;
    }

    if (rotation > 0) {
      char[] copy = new char[length];
      System.arraycopy(chars, 0, copy, 0, length);
      System.arraycopy(copy, 0, chars, length - rotation, rotation);
      System.arraycopy(copy, rotation, chars, 0, length - rotation);
    }

    if (reverse) {
      char[] reversed = new char[length];
      for (int j = 0; j < length; j++) {
        reversed[j] = chars[length - j - 1];
      }
      chars = reversed;
    }

    if (shift > 0) {
      for (int j = 0; j < length; j++) {
        chars[j] -= params[2];
      }
    }

    return new String(chars);
  }

  static void initChars() {
    encodedChars = new char[]{};
  }

  public final static class TagLogger {
    private String TAG;
    private String message;
    private int level;

    private TagLogger() {
    }

    public void log(String format, Object... args) {
      if (args != null && args.length > 0) {
        format = String.format(Locale.US, format, args);
      }

      message.concat(format);
    }

    public TagLogger(String str, String... args) {
      message = "";
      TAG = str;
      new ProfileSelectionViewModel.LogTag(str);
      // lowest priority that is loggable for the tag, or 8 if none is
      int i;
      for (i = 2; i <= 7 && !Log.isLoggable(TAG, i); i++) {
      }
      level = i;
    }

    public void logDebug(String format, Object... args) {
      if (this.level <= 3) {
        this.log((String) format, (Object[]) args);
      }
    }

  }

}
