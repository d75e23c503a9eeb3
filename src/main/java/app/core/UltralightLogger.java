package app.core;

import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class UltralightLogger {

  private static RemoteLogger remoteLogger = new FileLogBackend();

  public static void logVerbose(String tag, String message) {
    try {
      remoteLogger.log(Log.VERBOSE, tag, message);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }

  /**
   * Sets remote logger instance to target.
   *
   * @param remoteLogger2 remote logger instance.
   */
  public static void setRemoteLogger(RemoteLogger remoteLogger2) {
    remoteLogger = remoteLogger2;
  }

  public static void logWarning(String tag, String message) {
    try {
      remoteLogger.log(Log.WARN, tag, message);
    } catch (RemoteException e) {
    }
  }

  public static void logInfo(String tag, String message) {
    try {
      remoteLogger.log(Log.INFO, tag, message);
    } catch (RemoteException e) {
    }
  }

  /*
   * Internal classes
   */

  static class FileLogBackend extends RemoteLogger.RemoteLoggerStub {
    private static final SimpleDateFormat TIMESTAMP_FORMAT = new SimpleDateFormat("", Locale.US);

    @Override
    public final void log(int priority, String tag, String message) {
      char level;
      switch (priority) {
        case Log.VERBOSE:
          level = 'V';
          break;
        case Log.WARN:
          level = 'W';
          break;
        default:
          level = 'I';
          break;
      }

      synchronized (FileLogBackend.class) {

        BufferedWriter bw = null;

        try {

          final String logPath = UltralightSettings.getInstance().getString("ULSETT_z19");
          if (TextUtils.isEmpty(logPath))
            return;

          final String report = String.format(Locale.US,
              "",
              TIMESTAMP_FORMAT.format(Calendar.getInstance().getTime()),
              android.os.Process.myPid(),
              android.os.Process.myTid(),
              level,
              "Ultralight",
              message);

          bw = new BufferedWriter(new FileWriter(logPath, true), 1024);

          bw.write(report);
          bw.newLine();
          bw.close();

        } catch (Exception e) {
        } finally {
          if (bw != null) {
            try {
              bw.close();
            } catch (IOException e) {
            }
          }
        }
      }
    }
  }
}
