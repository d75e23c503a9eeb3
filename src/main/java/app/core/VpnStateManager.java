/*
 * A single shared object keeps the user's VPN on/off choice, a numeric connection status (0 to 6),
 * the current server and cumulative traffic, and saves the on/off flag, the expiry flag and the
 * byte counts in the app's preferences. Requests to turn the VPN on or off go through
 * requestVpnState or stopVpn into setVpnOn, which saves the new flag and notifies the state
 * callbacks. Status changes go through setStatus, which reports whether the value really changed,
 * so the transition methods only log and tell the retry listeners on a real change. updateBytes
 * replaces the traffic total, limits how often it is saved, and notifies the timeout listeners.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class VpnStateManager implements ClientStatus.StatusListener, VpnStateMachine {
  /**
   * Created lazily by getInstance and reused by every later call.
   */
  private static VpnStateManager instance;
  // Control-flow counters; the parity checks below depend on them
  public static int oddCounter = 1;
  public static int evenCounter;
  /**
   * Never assigned in this class, so it stays null and requestVpnState lets every request through.
   */
  private VpnServiceApi.PermissionCheck permissionCheck;
  /**
   * Elapsed-realtime milliseconds and byte total at the last save in updateBytes; both start at 0,
   * so the first call after more than 150 s of device uptime saves at once.
   */
  private long lastCheckTime;
  private long lastBytes;
  /**
   * Copy-on-write sets drop duplicate registrations and let a listener add or remove listeners
   * while a notification loop is running, without a ConcurrentModificationException.
   */
  private Set<VpnStateMachine.RetryListener> retryListeners = new CopyOnWriteArraySet<>();
  private Set<VpnStateMachine.StateCallback> stateCallbacks = new CopyOnWriteArraySet<>();
  private Set<VpnStateMachine.TimeoutListener> timeoutListeners = new CopyOnWriteArraySet<>();
  /**
   * Volatile so that readers on other threads see the latest status code; statusMessage shows how
   * each code is displayed.
   */
  private volatile int status;
  /**
   * Its site is never null, because the constructor and resetServerInfo always pass a new entry;
   * session stays null until setTarget stores one.
   */
  ServerInfo serverInfo;
  /**
   * Bound to the main looper and used only to delay clearing the saved flags after a system
   * disconnect.
   */
  private Handler handler;
  boolean vpnOn;
  /**
   * True only when the VPN was last switched off with the expired reason; onStatusChanged uses it.
   */
  private boolean vpnOffForExpired;
  /**
   * Sum of bytes in and bytes out; in and out are saved separately but kept here as one figure.
   */
  private long bytesTotal;
  private boolean debuggable;

  // Decodes an obfuscated string literal
  private static String logTag(String encoded) {
    int i = oddCounter + 123;
    evenCounter = i % 128;
    if (i % 2 != 0) {
      try {
      } catch (Throwable localThrowable) {
        throw localThrowable;
      }
    }
    evenCounter = (oddCounter + 79) % 128;
    char[] data = encoded.toCharArray();
    if (data.length == 0) {
      return "";
    }
    char key = data[0];
    char[] result = new char[data.length - 1];
    int index = 1;
    while (index < data.length) {
      int step = evenCounter + 33;
      oddCounter = step % 128;
      if (step % 2 == 0) {
        result[index] = ((char) (int) ((data[index] ^ index << key) % -7553184453720636597L));
        index += 64;
        continue;
      }
      result[(index - 1)] = ((char) (int) (data[index] ^ index * key ^ 0x972db2c200fa834bL));
      index++;
    }
    return new String(result);
  }

  /**
   * Restores the saved on/off flags and byte counts before anything can query them, then registers
   * for client status updates and runs one status check at once, so an expiry-related off state is
   * handled at startup.
   */
  private VpnStateManager()
  {
    this.status = 0;
    this.serverInfo = new ServerInfo(new ServerConfig.SiteEntry());
    this.handler = new Handler(Looper.getMainLooper());
    this.vpnOn = VpnApplication.getPreferences().getBoolean("", false);
    this.vpnOffForExpired = VpnApplication.getPreferences().getBoolean("VpnOffForExpired", false);
    this.bytesTotal = (VpnApplication.getPreferences().getLong("", 0L) + VpnApplication.getPreferences().getLong("VpnBytesOut", 0L));
    // 0x2 is ApplicationInfo.FLAG_DEBUGGABLE; it decides whether unsaved byte updates are logged.
    this.debuggable = ((VpnApplication.getInstance().getApplicationInfo().flags & 0x2) != 0);
    ClientStatus.getInstance().addStatusListener(this);
    onStatusChanged(false);
  }

  public static VpnStateManager getInstance()
  {
    evenCounter = (oddCounter + 125) % 128;
    if (instance == null) {
      instance = new VpnStateManager();
    }
    VpnStateManager result = instance;
    oddCounter = (evenCounter + 105) % 128;
    return result;
  }

  /**
   * Registers one observer in all three listener sets, so it receives status codes, on/off changes
   * and byte counts.
   */
  @Override
  public final void addObserver(VpnStateMachine.StateObserver paramStateObserver)
  {
    oddCounter = (evenCounter + 79) % 128;
    this.retryListeners.add(paramStateObserver);
    this.stateCallbacks.add(paramStateObserver);
    this.timeoutListeners.add(paramStateObserver);
    evenCounter = (oddCounter + 53) % 128;
  }

  @Override
  public final void addStateCallback(VpnStateMachine.StateCallback paramStateCallback)
  {
    int i = evenCounter + 49;
    oddCounter = i % 128;
    if (i % 2 == 0) {
      this.stateCallbacks.add(paramStateCallback);
      try {
        return;
      } catch (Throwable localThrowable) {
        throw localThrowable;
      }
    }
    this.stateCallbacks.add(paramStateCallback);
  }

  @Override
  public final void addTimeoutListener(VpnStateMachine.TimeoutListener paramTimeoutListener)
  {
    oddCounter = (evenCounter + 11) % 128;
    this.timeoutListeners.add(paramTimeoutListener);
    evenCounter = (oddCounter + 87) % 128;
  }

  /**
   * Acts only while the VPN is off, the last switch-off was for expiry, and the client reports
   * that it is expiring; it then asks for the VPN to be turned on through requestVpnState, so the
   * permission check applies.
   */
  @Override
  public final void onStatusChanged(boolean reload)
  {
    if (!this.vpnOn) {
      evenCounter = (oddCounter + 79) % 128;
      if ((this.vpnOffForExpired) && (ClientStatus.getInstance().isExpiring())) {
        oddCounter = (evenCounter + 75) % 128;
        requestVpnState(true, VpnServiceApi.DisconnectReason.expired);
      }
    }
  }

  @Override
  public final long getBytesTotal()
  {
    int current = oddCounter;
    evenCounter = (current + 77) % 128;
    long total = this.bytesTotal;
    int i = current + 91;
    evenCounter = i % 128;
    if (i % 2 == 0) {
      return total;
    }
    try {
      return total;
    } catch (Throwable localThrowable) {
      throw localThrowable;
    }
  }

  @Override
  public final int getStatus()
  {
    oddCounter = (evenCounter + 99) % 128;
    int localStatus = this.status;
    int i = evenCounter + 125;
    oddCounter = i % 128;
    if (i % 2 == 0) {
      try {
        return localStatus;
      } catch (Throwable localThrowable) {
        throw localThrowable;
      }
    }
    return localStatus;
  }

  /**
   * Builds the log text for the current status: later branches map 4 to disconnecting, 5 to
   * restarting (showing the service's next site, or "?" when none is set), 1 to no internet, 2 to
   * connecting and 6 to suspended, and any other code reads "Not connected". A null session prints
   * empty host and address fields.
   */
  private String statusMessage()
  {
    int i = oddCounter + 75;
    evenCounter = i % 128;
    if (i % 2 != 0 ? this.status == 4 : this.status == 3) {
      String siteName = this.serverInfo.site.getDisplayNameShort();
      ManagementSession.TunnelTarget session = this.serverInfo.session;
      String sessionName = session != null ? session.host : "";
      ManagementSession.TunnelTarget host = this.serverInfo.session;
      return String.format(Locale.US, "Connected to %s (%s, %s)", siteName, sessionName,
          host != null ? host.address : "");
    }
    if (this.status == 4) {
      return String.format(Locale.US, "Disconnecting from %s", this.serverInfo.site.getDisplayNameShort());
    }
    if (this.status == 5) {
      oddCounter = (evenCounter + 57) % 128;
      ServerConfig.SiteEntry nextSite = VpnApplication.getVpnService().getSiteEntry();
      String message = String.format(Locale.US, "Restarting: %s -> %s", this.serverInfo.site.getDisplayNameShort(),
          nextSite != null ? nextSite.getDisplayNameShort() : "?");
      evenCounter = (oddCounter + 121) % 128;
      return message;
    }
    if (this.status == 1) {
      return "No internet connection";
    }
    if (this.status == 2) {
      return "Connecting to " + this.serverInfo.site.getDisplayNameShort() + "...";
    }
    if (this.status != 6) {
      return "Not connected";
    }
    return "Suspended";
  }

  /**
   * True only for status 3; every other code, including 4 while disconnecting, counts as not
   * connected.
   */
  @Override
  public final boolean isConnected()
  {
    oddCounter = (evenCounter + 33) % 128;
    int current = this.status;
    boolean bool = true;
    if (current == 3) {
      oddCounter = (evenCounter + 33) % 128;
      evenCounter = (oddCounter + 79) % 128;
    } else {
      bool = false;
    }
    return bool;
  }

  @Override
  public final boolean isVpnOn()
  {
    oddCounter = (evenCounter + 97) % 128;
    return this.vpnOn;
  }

  /**
   * Returns true only when the code really changes, and callers notify listeners only then, so
   * setting the same status twice produces one notification.
   */
  final boolean setStatus(int newStatus)
  {
    evenCounter = (oddCounter + 61) % 128;
    if (newStatus != this.status) {
      this.status = newStatus;
      evenCounter = (oddCounter + 111) % 128;
      return true;
    }
    return false;
  }

  /**
   * Logs first, then passes the current status code to each retry listener in registration order.
   */
  final void notifyStatusChanged()
  {
    AppLogger.log(logTag("").intern(), "updateConnectionStatus: " + statusMessage());
    Iterator<VpnStateMachine.RetryListener> localIterator = this.retryListeners.iterator();
    while (localIterator.hasNext()) {
      localIterator.next().onVpnStateChanged(this.status);
      oddCounter = (evenCounter + 31) % 128;
    }
    oddCounter = (evenCounter + 19) % 128;
  }

  @Override
  public final void removeStateCallback(VpnStateMachine.StateCallback paramStateCallback)
  {
    oddCounter = (evenCounter + 33) % 128;
    this.stateCallbacks.remove(paramStateCallback);
    evenCounter = (oddCounter + 107) % 128;
  }

  @Override
  public final void removeTimeoutListener(VpnStateMachine.TimeoutListener paramTimeoutListener)
  {
    oddCounter = (evenCounter + 43) % 128;
    this.timeoutListeners.remove(paramTimeoutListener);
    oddCounter = (evenCounter + 59) % 128;
  }

  /**
   * A change of state is blocked when a permission check is set and reports no permission; a
   * request that matches the current state passes on to setVpnOn, which ignores it.
   */
  @Override
  public final void requestVpnState(boolean paramBoolean, VpnServiceApi.DisconnectReason paramDisconnectReason)
  {
    if (paramBoolean != this.vpnOn) {
      evenCounter = (oddCounter + 25) % 128;
      if ((this.permissionCheck != null) && (!this.permissionCheck.hasPermission())) {
        oddCounter = (evenCounter + 89) % 128;
        return;
      }
    }
    setVpnOn(paramBoolean, paramDisconnectReason);
  }

  /**
   * Replaces the server info only on a real move to status 0, so a repeated reset keeps the
   * current info and sends no notification.
   */
  final void resetServerInfo()
  {
    oddCounter = (evenCounter + 117) % 128;
    if (setStatus(0)) {
      int i = oddCounter + 95;
      evenCounter = i % 128;
      if (i % 2 == 0) {
        this.serverInfo = new ServerInfo(new ServerConfig.SiteEntry());
        notifyStatusChanged();
        return;
      }
      this.serverInfo = new ServerInfo(new ServerConfig.SiteEntry());
      notifyStatusChanged();
      try {
        return;
      } catch (Throwable localThrowable) {
        throw localThrowable;
      }
    }
  }

  final void setDisconnecting()
  {
    if (setStatus(4)) {
      int i = evenCounter + 57;
      oddCounter = i % 128;
      boolean trap = i % 2 == 0;
      notifyStatusChanged();
      if (trap) {
        try {
        } catch (Throwable localThrowable) {
          throw localThrowable;
        }
      }
    }
    oddCounter = (evenCounter + 59) % 128;
  }

  final void setRestarting()
  {
    evenCounter = (oddCounter + 5) % 128;
    if (setStatus(5)) {
      int i = oddCounter + 111;
      evenCounter = i % 128;
      boolean trap = i % 2 != 0;
      notifyStatusChanged();
      if (trap) {
        try {
          return;
        } catch (Throwable localThrowable) {
          throw localThrowable;
        }
      }
    }
  }

  /**
   * The host is stored only on a real change to status 3; if the status is already 3, a new host
   * is ignored.
   */
  final void setTarget(ManagementSession.TunnelTarget paramSessionHost)
  {
    evenCounter = (oddCounter + 41) % 128;
    if (setStatus(3)) {
      this.serverInfo.session = paramSessionHost;
      notifyStatusChanged();
      evenCounter = (oddCounter + 73) % 128;
    }
    evenCounter = (oddCounter + 29) % 128;
  }

  /**
   * Returns false and does nothing when the requested state equals the current one. Otherwise it
   * logs, saves the new flags and tells each state callback, then returns true.
   */
  public final boolean setVpnOn(boolean paramBoolean, VpnServiceApi.DisconnectReason paramDisconnectReason)
  {
    oddCounter = (evenCounter + 77) % 128;
    boolean offForExpired = false;
    if (paramBoolean != this.vpnOn) {
      AppLogger.log(logTag("").intern(), "" + paramBoolean + " (" + paramDisconnectReason + ")");
      AppLogger.flush(logTag("").intern());
      this.vpnOn = paramBoolean;
      // The expiry flag is rebuilt on every change, so turning the VPN on, or off for any other
      // reason, clears it.
      if ((!paramBoolean) && (paramDisconnectReason == VpnServiceApi.DisconnectReason.expired)) {
        int i = evenCounter + 89;
        oddCounter = i % 128;
        if (i % 2 != 0) {
          offForExpired = true;
        }
      }
      this.vpnOffForExpired = offForExpired;
      if (!paramBoolean) {
        oddCounter = (evenCounter + 69) % 128;
        // After a system disconnect the saved flags are cleared 300 ms later on the main thread;
        // the in-memory values are already updated.
        if (paramDisconnectReason == VpnServiceApi.DisconnectReason.systemDisconnect) {
          // Clear the saved state shortly after a system-initiated disconnect
          this.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
              VpnApplication.getPreferencesEditor().putBoolean("", false).putBoolean("VpnOffForExpired", false).apply();
            }
          }, 300L);
        } else {
          VpnApplication.getPreferencesEditor().putBoolean("", paramBoolean).putBoolean("VpnOffForExpired", this.vpnOffForExpired).apply();
        }
      } else {
        VpnApplication.getPreferencesEditor().putBoolean("", paramBoolean).putBoolean("VpnOffForExpired", this.vpnOffForExpired).apply();
      }
      // Callbacks run after the flags are saved, so any callback that reads preferences sees the
      // new values.
      for (VpnStateMachine.StateCallback callback : this.stateCallbacks) {
        callback.onVpnEnabledChanged(paramBoolean, paramDisconnectReason);
      }
      int i = oddCounter + 121;
      evenCounter = i % 128;
      if (i % 2 != 0) {
        try {
          return true;
        } catch (Throwable localThrowable) {
          throw localThrowable;
        }
      }
      return true;
    }
    return false;
  }

  /**
   * The two values are running totals of bytes in and out, and their sum replaces bytesTotal
   * rather than adding to it; the flag forces a save.
   */
  final void updateBytes(long paramLong1, long paramLong2, boolean paramBoolean)
  {
    int i = evenCounter + 3;
    oddCounter = i % 128;
    long l1 = this.bytesTotal;
    if (i % 2 == 0) {
      this.bytesTotal = (paramLong1 + paramLong2);
    } else {
      this.bytesTotal = (paramLong1 + paramLong2);
    }
    long l2 = SystemClock.elapsedRealtime();
    // Persist at most every 150 s or 1 MB unless forced
    boolean persist = true;
    if (!paramBoolean) {
      oddCounter = (evenCounter + 115) % 128;
      // Saving is skipped only when both limits hold. Example: a last save at 100000 ms with
      // 5,000,000 bytes and a call at 200000 ms with 5,400,000 bytes is within 150 s and only
      // 400,000 bytes more, so nothing is saved.
      if (l2 <= this.lastCheckTime + 150000L) {
        evenCounter = (oddCounter + 115) % 128;
        if (this.bytesTotal - this.lastBytes <= 1000000L) {
          persist = false;
        }
      }
    }
    if (persist) {
      this.lastCheckTime = l2;
      this.lastBytes = this.bytesTotal;
      VpnApplication.getPreferencesEditor().putLong("", paramLong1).putLong("VpnBytesOut", paramLong2).apply();
      VpnApplication.getNotifier().updateTotal(true);
    }
    // Saved updates are always logged; unsaved ones are logged only in debuggable builds.
    if (!persist) {
      oddCounter = (evenCounter + 121) % 128;
      if (this.debuggable) {
        AppLogger.log(logTag("").intern(), String.format(Locale.US, "bytes in:%d out:%d", new Object[] { Long.valueOf(paramLong1), Long.valueOf(paramLong2) }));
      }
    } else {
      AppLogger.log(logTag("").intern(), String.format(Locale.US, "bytes in:%d out:%d", new Object[] { Long.valueOf(paramLong1), Long.valueOf(paramLong2) }));
    }
    // Timeout listeners hear of a new total only when the sum differs from the previous one,
    // whether or not it was saved.
    if (this.bytesTotal != l1) {
      Iterator<VpnStateMachine.TimeoutListener> localIterator = this.timeoutListeners.iterator();
      while (localIterator.hasNext()) {
        evenCounter = (oddCounter + 23) % 128;
        localIterator.next().onByteCountChanged(this.bytesTotal);
      }
    }
  }

  /**
   * Calls setVpnOn directly, so turning the VPN off this way skips the permission check in
   * requestVpnState.
   */
  public final void stopVpn(VpnServiceApi.DisconnectReason paramDisconnectReason)
  {
    evenCounter = (oddCounter + 71) % 128;
    setVpnOn(false, paramDisconnectReason);
    evenCounter = (oddCounter + 109) % 128;
  }

  /**
   * Holds the site being used and the tunnel target that setTarget stores once connected;
   * statusMessage reads both.
   */
  static final class ServerInfo
  {
    ManagementSession.TunnelTarget session;
    ServerConfig.SiteEntry site;

    ServerInfo(ServerConfig.SiteEntry paramSiteEntry)
    {
      this.site = paramSiteEntry;
    }
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
