/*
 * Tracks the device's underlying networks for a VpnService and reports changes to a
 * NetworkListener. Connectivity callbacks and intent events fill availableNetworks, then
 * updateConnections rebuilds the connections list from them, keeping only suitable networks that
 * have link addresses. It then logs the differences, notifies the listener and wakes any thread
 * blocked in chooseNetwork. Static flags set from the SDK level at class load choose one of three
 * paths: a capability-filtered request callback, a default-network callback, or intent-driven
 * refreshes through onConnectivityEvent and refreshNetworks. The constructor registers and seeds
 * the state, and stop unregisters.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.RouteInfo;
import android.net.VpnService;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public final class NetworkMonitor2 {
  /**
   * Lookup table for decodeString; each encoded unit is shifted into an index here and
   * decodeOffset is subtracted from the entry found.
   */
  private static char[] decodeTable;
  private static boolean useCharSource;
  private static int decodeOffset;
  private static boolean useByteSource;
  // Counters stepped throughout the class; their parity selects between branches.
  static int opIndex;
  static int opSlot = 1;
  /**
   * True on SDK 24 to 27, where only the default network is followed through a default-network
   * callback; see the static initializer for how the branch resolves.
   */
  private static final boolean legacyNetworking;
  /**
   * True only on SDK 28, which adds the underlying-network handling in refreshNetworks and
   * onConnectivityEvent.
   */
  private static final boolean api28;
  /**
   * True when SDK is at most 28 and legacyNetworking is false, so below 24 and exactly 28; on this
   * path callbacks are ignored and refreshNetworks keeps at most one network.
   */
  private static final boolean api28OrBelow;
  private ConnectivityManager connectivityManager;
  /**
   * Current usable connections; updateConnections replaces the whole list under the instance lock,
   * and chooseNetwork and primaryTransport read it under the same lock.
   */
  private List<NetworkConnection> connections = new ArrayList();
  /**
   * Monitor that chooseNetwork waits on; updateConnections notifies it whenever it publishes a
   * changed, non-empty list.
   */
  private final Object connectionLock = new Object();

  interface NetworkListener {
    void onConnectionsChanged(List<NetworkConnection> list);

    void onLinkChanged(Network network, LinkAddressList linkAddressList);
  }

  /**
   * Snapshot of one usable network: its link addresses, its legacy ConnectivityManager type and a
   * text description taken when the snapshot is built.
   */
  static final class NetworkConnection {
    Network network;
    LinkAddressList linkAddresses;
    private String description;
    int transport;

    NetworkConnection(Network network, NetworkInfo networkInfo, LinkAddressList linkAddressList) {
      this.network = network;
      this.linkAddresses = linkAddressList;
      this.transport = networkInfo.getType();
      this.description = WifiNetworkUtils.describeNetworkInfo(networkInfo);
    }

    /**
     * Equality looks only at the Network, so list equals, contains and indexOf in
     * updateConnections match snapshots of the same network even when their addresses differ;
     * address changes are caught separately with isSameAs.
     */
    @Override
    public final boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof NetworkConnection)) {
        return false;
      }
      return this.network.equals(((NetworkConnection) obj).network);
    }

    @Override
    public final String toString() {
      return this.network.toString() + ":" + this.description;
    }
  }

  final class NetworkCallbackHandler extends ConnectivityManager.NetworkCallback {
    private NetworkCallbackHandler() {
    }

    @Override
    public final void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
      int start = opIndex;
      opSlot = (start + 83) % 128;
      int i = (start + 61) % 128;
      opSlot = i;
      boolean tracked;
      if (i % 2 == 0) {
        tracked = availableNetworks.contains(network);
        ((NetworkMonitor2) null).hashCode();
      } else {
        tracked = availableNetworks.contains(network);
      }
      if (tracked) {
        NetworkConnection connection = findConnection(network, connections);
        if (connection != null) {
          opSlot = (opIndex + 11) % 128;
          // An empty address list rebuilds instead, which drops the network because
          // buildConnectionList keeps only networks with at least one address.
          if (!linkProperties.getLinkAddresses().isEmpty()) {
            LinkAddressList linkAddressList = new LinkAddressList(linkProperties);
            if (!linkAddressList.isSameAs(connection.linkAddresses)) {
              opIndex = (opSlot + 75) % 128;
              connection.linkAddresses = linkAddressList;
              AppLogger.log(decodeString("", null, null).intern(), String.format(Locale.US, "Link properties changed: %s %s", connection, linkProperties));
              listener.onLinkChanged(network, linkAddressList);
              opIndex = (opSlot + 45) % 128;
            }
          } else {
            updateConnections(false);
          }
        } else {
          updateConnections(false);
        }
      }
      int end = (opIndex + 33) % 128;
      opSlot = end;
      if (end % 2 == 0) {
        ((NetworkMonitor2) null).hashCode();
      }
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
      NetworkMonitor2.checkCapabilities(NetworkMonitor2.this, network, networkCapabilities);
    }

    @Override
    public final void onAvailable(Network network) {
      if (NetworkMonitor2.isLegacyNetworking()) {
        int i = (opIndex + 23) % 128;
        opSlot = i;
        List<Network> networks = availableNetworks;
        opIndex = (i + 9) % 128;
        networks.clear();
      } else {
        int i = (opIndex + 99) % 128;
        opSlot = i;
        boolean ignored = api28OrBelow;
        if (i % 2 == 0) {
          ((NetworkMonitor2) null).hashCode();
        }
        if (ignored) {
          return;
        }
        int j = (opIndex + 11) % 128;
        opSlot = j;
        int type = transportType;
        opIndex = (j + 59) % 128;
        // A negative transportType means no type has been recorded yet, so the active network's
        // type is adopted; buildConnectionList then keeps only networks of that type.
        if (type < 0) {
          int k = (opIndex + 7) % 128;
          opSlot = k;
          ConnectivityManager manager = connectivityManager;
          opIndex = (k + 73) % 128;
          NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
          if (activeNetworkInfo != null) {
            int newType = activeNetworkInfo.getType();
            int m = (opIndex + 85) % 128;
            opSlot = m;
            transportType = newType;
            if (m % 2 == 0) {
              ((NetworkMonitor2) null).hashCode();
            }
            opSlot = (opIndex + 25) % 128;
          }
        }
      }
      opIndex = (opSlot + 13) % 128;
      addAvailableNetwork(network);
      opIndex = (opSlot + 53) % 128;
    }

    @Override
    public final void onLosing(Network network, int time) {
    }

    @Override
    public final void onLost(Network network) {
      int i = (opIndex + 99) % 128;
      opSlot = i;
      boolean ignored = api28OrBelow;
      if (i % 2 == 0) {
        ((NetworkMonitor2) null).hashCode();
      }
      if (ignored) {
        return;
      }
      int slot = opSlot;
      opIndex = (slot + 61) % 128;
      int k = (slot + 79) % 128;
      opIndex = k;
      if (k % 2 == 0) {
        if (!availableNetworks.contains(network)) {
          opSlot = (opIndex + 103) % 128;
          return;
        }
      } else {
        boolean contains = availableNetworks.contains(network);
        ((NetworkMonitor2) null).hashCode();
        if (!contains) {
          opSlot = (opIndex + 103) % 128;
          return;
        }
      }
      opSlot = (opIndex + 13) % 128;
      availableNetworks.remove(network);
      updateConnections(true);
      opIndex = (opSlot + 87) % 128;
      opSlot = (opIndex + 103) % 128;
    }
  }

  /**
   * Rebuilds only when the non-strict suitability of a tracked network disagrees with whether it
   * is in connections. On SDK 30 the non-strict check is always true, so a rebuild happens only
   * for a tracked network still missing from connections.
   */
  static void checkCapabilities(NetworkMonitor2 networkMonitor2, Network network, NetworkCapabilities networkCapabilities) {
    opSlot = (opIndex + 17) % 128;
    if (networkMonitor2.availableNetworks.contains(network)) {
      opSlot = (opIndex + 57) % 128;
      if (isSuitable(networkCapabilities, false) != networkMonitor2.hasConnection(network)) {
        networkMonitor2.updateConnections(false);
        opSlot = (opIndex + 69) % 128;
      }
    }
    opSlot = (opIndex + 19) % 128;
  }

  /**
   * Maps the active network's link properties to a Network by interface name through
   * WifiNetworkUtils; returns null when there are no active link properties.
   */
  private Network findActiveNetwork() {
    opIndex = (opSlot + 33) % 128;
    LinkAddressList active = LinkAddressList.fromActiveNetwork(this.connectivityManager);
    if (active != null) {
      Network networkByInterface = WifiNetworkUtils.findNetworkByName(this.connectivityManager, active.properties.getInterfaceName());
      opSlot = (opIndex + 1) % 128;
      return networkByInterface;
    }
    opIndex = (opSlot + 81) % 128;
    return null;
  }

  // Capabilities: 12 internet, 13 not restricted, 15 not VPN, 16 validated, 19 foreground, 21 not suspended.
  private static boolean isSuitable(NetworkCapabilities networkCapabilities, boolean strict) {
    // On the path that is neither legacy nor api28OrBelow, a non-strict check passes every
    // network, and the capability filter is applied by the NetworkRequest registered in the
    // constructor instead.
    opSlot = (opIndex + 59) % 128;
    if (!legacyNetworking && !api28OrBelow) {
      opSlot = (opIndex + 47) % 128;
      if (!strict) {
        return true;
      }
    }
    if (networkCapabilities != null && networkCapabilities.hasCapability(12)) {
      int i = (opIndex + 3) % 128;
      opSlot = i;
      if (i % 2 == 0 ? networkCapabilities.hasCapability(125) : networkCapabilities.hasCapability(13)) {
        opIndex = (opSlot + 29) % 128;
        // Requires not-VPN; on SDK 23 and up it also requires validation unless
        // VpnSession2.supportsVpnCapability() is true. SDK 28 and up further needs foreground and
        // not suspended.
        if (networkCapabilities.hasCapability(15) && (Build.VERSION.SDK_INT < 23
            || networkCapabilities.hasCapability(16) || VpnSession2.supportsVpnCapability())) {
          if (Build.VERSION.SDK_INT < 28) {
            return true;
          }
          if (networkCapabilities.hasCapability(19)) {
            int j = (opIndex + 41) % 128;
            opSlot = j;
            if (j % 2 == 0 ? networkCapabilities.hasCapability(124) : networkCapabilities.hasCapability(21)) {
              return true;
            }
          }
        }
      }
    }
    return false;
  }

  private boolean isSuitable(Network network, boolean strict) {
    opSlot = (opIndex + 67) % 128;
    boolean isSuitable = isSuitable(this.connectivityManager.getNetworkCapabilities(network), strict);
    opIndex = (opSlot + 11) % 128;
    return isSuitable;
  }

  /**
   * The legacy and api28OrBelow paths keep at most one tracked network, so holding more than one
   * there throws. Each network must pass the non-strict suitability check and have NetworkInfo. It
   * must have at least one link address, and on the other path its type must equal transportType:
   * with transportType 1 (Wi-Fi), a type 0 mobile network is dropped.
   */
  private List<NetworkConnection> buildConnectionList() {
    if ((legacyNetworking || api28OrBelow) && this.availableNetworks.size() > 1) {
      throw new RuntimeException();
    }
    List<NetworkConnection> arrayList = new ArrayList<>();
    Iterator<Network> it = this.availableNetworks.iterator();
    while (it.hasNext()) {
      opSlot = (opIndex + 79) % 128;
      Network network = it.next();
      if (isSuitable(network, false)) {
        NetworkInfo networkInfo = this.connectivityManager.getNetworkInfo(network);
        if (networkInfo != null && (legacyNetworking || api28OrBelow || this.transportType == networkInfo.getType())) {
          LinkProperties linkProperties = this.connectivityManager.getLinkProperties(network);
          if (linkProperties != null && !linkProperties.getLinkAddresses().isEmpty()) {
            arrayList.add(new NetworkConnection(network, networkInfo, new LinkAddressList(linkProperties)));
          }
        }
      }
      opIndex = (opSlot + 85) % 128;
    }
    return arrayList;
  }

  /**
   * True when the network has a snapshot in the current connections list.
   */
  private boolean hasConnection(Network network) {
    opIndex = (opSlot + 17) % 128;
    NetworkConnection connection = findConnection(network, this.connections);
    boolean found = false;
    if (connection != null) {
      int i = (opSlot + 75) % 128;
      opIndex = i;
      if (i % 2 == 0) {
        found = true;
      } else {
        found = true;
      }
    }
    return found;
  }

  // Finds the network that carries the default route towards the given address.
  private Network detectNetwork(InetSocketAddress inetSocketAddress) {
    // protect keeps the probe socket off the VPN so routing picks an underlying network.
    // Connecting a UDP socket sends no packet but fixes the local address, which is then matched
    // to the network owning it. That network is accepted only if it has a default route; a
    // SocketException is logged and gives null.
    try (DatagramSocket datagramSocket = new DatagramSocket()) {
      this.vpnService.protect(datagramSocket);
      datagramSocket.connect(inetSocketAddress);
      InetAddress localAddress = datagramSocket.getLocalAddress();
      datagramSocket.close();
      Network findNetworkByAddress = WifiNetworkUtils.findNetworkByAddress(this.connectivityManager, localAddress);
      if (findNetworkByAddress != null) {
        opSlot = (opIndex + 121) % 128;
        LinkProperties linkProperties = this.connectivityManager.getLinkProperties(findNetworkByAddress);
        if (linkProperties != null) {
          for (RouteInfo route : linkProperties.getRoutes()) {
            if (route.isDefaultRoute()) {
              opSlot = (opIndex + 11) % 128;
              return findNetworkByAddress;
            }
          }
        }
      }
    } catch (SocketException e) {
      AppLogger.warn(decodeString("", null, null).intern(), "detect failed: " + e.getMessage());
    }
    return null;
  }

  /**
   * Builds the new list, publishes it, then compares it with the old one. Because equality is by
   * network, "changed" means the set or order of networks differs. The listener is told and
   * waiters are woken only then, and the forced flag lets callers log the state even when nothing
   * changed.
   */
  private void updateConnections(boolean forceLog) {
    List<NetworkConnection> list = this.connections;
    List<NetworkConnection> build = buildConnectionList();
    synchronized (this) {
      this.connections = build;
    }
    // The old list is still referenced by list, so comparing after the swap is safe against
    // concurrent readers of the field.
    boolean changed = !list.equals(build);
    if (changed) {
      for (NetworkConnection networkConnection : list) {
        if (!build.contains(networkConnection)) {
          AppLogger.log(decodeString("", null, null).intern(), String.format(Locale.US, "No longer current: %s", networkConnection));
        }
      }
      for (NetworkConnection networkConnection : build) {
        AppLogger.log(decodeString("", null, null).intern(), String.format(Locale.US, "Current network: %s %s", networkConnection, networkConnection.linkAddresses));
      }
      this.listener.onConnectionsChanged(build);
      if (!build.isEmpty()) {
        synchronized (this.connectionLock) {
          this.connectionLock.notifyAll();
        }
      }
    }
    if (forceLog || changed) {
      logState();
    }
    // Address changes are checked even when the lists are equal. A network kept with new addresses
    // makes equals report no change, yet this loop still calls onLinkChanged for it.
    for (NetworkConnection networkConnection2 : build) {
      int indexOf = list.indexOf(networkConnection2);
      if (indexOf >= 0 && !list.get(indexOf).linkAddresses.isSameAs(networkConnection2.linkAddresses)) {
        AppLogger.log(decodeString("", null, null).intern(), String.format(Locale.US, "Link properties changed: %s %s", networkConnection2, networkConnection2.linkAddresses));
        this.listener.onLinkChanged(networkConnection2.network, networkConnection2.linkAddresses);
      }
    }
  }

  /**
   * Duplicates are ignored; a newly added network triggers a rebuild with a forced state log.
   */
  private void addAvailableNetwork(Network network) {
    if (!this.availableNetworks.contains(network)) {
      opSlot = (opIndex + 113) % 128;
      this.availableNetworks.add(network);
      updateConnections(true);
    }
    opIndex = (opSlot + 75) % 128;
  }

  /**
   * Linear scan by Network equality; returns null when no snapshot matches.
   */
  private static NetworkConnection findConnection(Network network, List<NetworkConnection> list) {
    Iterator<NetworkConnection> it = list.iterator();
    opIndex = (opSlot + 99) % 128;
    while (it.hasNext()) {
      int i = (opIndex + 47) % 128;
      opSlot = i;
      NetworkConnection networkConnection = it.next();
      if (i % 2 == 0) {
        boolean equals = networkConnection.network.equals(network);
        ((NetworkMonitor2) null).hashCode();
        if (!equals) {
          continue;
        }
      } else if (!networkConnection.network.equals(network)) {
        continue;
      }
      return networkConnection;
    }
    opSlot = (opIndex + 13) % 128;
    return null;
  }

  /**
   * Picks a registration path from the static flags. Registering a second time through the
   * default-callback path throws, because the NetworkMonitor is already marked registered.
   */
  NetworkMonitor2(Context context, VpnService vpnService, NetworkListener networkListener) {
    if (api28 && !api28OrBelow) {
      throw new RuntimeException();
    }
    this.vpnService = vpnService;
    this.listener = networkListener;
    this.connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
    this.networkMonitor = new NetworkMonitor(new Handler(Looper.getMainLooper()), new NetworkCallbackHandler());
    // The request path: asks for internet, not-restricted and not-VPN networks. It adds validation
    // only when VpnSession2 lacks VPN capability support, and on SDK 28 and up also requires
    // foreground and not suspended.
    if (!legacyNetworking || Build.VERSION.SDK_INT < 24) {
      NetworkRequest.Builder builder = new NetworkRequest.Builder().addCapability(12).addCapability(13)
          .addCapability(15);
      if (Build.VERSION.SDK_INT >= 23) {
        if (!VpnSession2.supportsVpnCapability()) {
          builder.addCapability(16);
        }
        if (Build.VERSION.SDK_INT >= 28) {
          builder.addCapability(19);
          builder.addCapability(21);
        }
      }
      this.networkMonitor.register(this.connectivityManager, builder.build());
      // The api28OrBelow path seeds from the active network through refreshNetworks. Otherwise the
      // active type is recorded and every strictly suitable network of that type is added.
      if (api28OrBelow) {
        refreshNetworks(true);
        return;
      }
      NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
      if (activeNetworkInfo != null) {
        this.transportType = activeNetworkInfo.getType();
        for (Network network2 : this.connectivityManager.getAllNetworks()) {
          if (isSuitable(network2, true)) {
            NetworkInfo networkInfo = this.connectivityManager.getNetworkInfo(network2);
            if (networkInfo != null && networkInfo.getType() == this.transportType) {
              addAvailableNetwork(network2);
            }
          }
        }
      }
    } else {
      NetworkMonitor networkMonitor = this.networkMonitor;
      ConnectivityManager connectivityManager = this.connectivityManager;
      if (networkMonitor.registered) {
        throw new RuntimeException();
      }
      networkMonitor.connectivityManager = connectivityManager;
      networkMonitor.registered = true;
      // The registerDefaultNetworkCallback overload taking a Handler exists only from API 26, so
      // older levels get callbacks without the main-looper handler.
      if (Build.VERSION.SDK_INT >= 26) {
        connectivityManager.registerDefaultNetworkCallback(networkMonitor.callback, networkMonitor.handler);
      } else {
        connectivityManager.registerDefaultNetworkCallback(networkMonitor.callback);
      }
      NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
      if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
        Network findActiveNetwork = findActiveNetwork();
        if (findActiveNetwork != null) {
          addAvailableNetwork(findActiveNetwork);
        }
      }
    }
  }

  /**
   * Waits up to timeout milliseconds for a non-empty list, woken by updateConnections, and returns
   * null if it is still empty. One connection is returned directly. With several, a probe to a
   * random host on port 9 picks the network that routes it; failing that, a round-robin cursor
   * picks one.
   */
  final Network chooseNetwork(long timeout) {
    if (this.connections.isEmpty() && timeout > 0L) {
      synchronized (this.connectionLock) {
        try {
          this.connectionLock.wait(timeout);
        } catch (InterruptedException e) {
        }
      }
    }
    synchronized (this) {
      if (!this.connections.isEmpty()) {
        if (this.connections.size() == 1) {
          return this.connections.get(0).network;
        }
        Random random = new Random();
        Object[] objArr = new Object[]{Integer.valueOf(random.nextInt(89) + 11), Integer.valueOf(random.nextInt(256)), Integer.valueOf(random.nextInt(256)), Integer.valueOf(random.nextInt(256))};
        String host = String.format(Locale.US, "", objArr);
        opSlot = (opIndex + 107) % 128;
        Network network = detectNetwork(new InetSocketAddress(host, 9));
        if (network == null) {
          // The cursor wraps by the current size. With 2 connections and nextIndex 5, index 1 is
          // used and nextIndex becomes 2.
          int index = this.nextIndex % this.connections.size();
          this.nextIndex = index;
          List<NetworkConnection> connections = this.connections;
          this.nextIndex = index + 1;
          network = connections.get(index).network;
        }
        AppLogger.log(decodeString("", null, null).intern(), "chose network " + network);
        return network;
      }
    }
    return null;
  }

  final void stop() {
    this.networkMonitor.unregister();
  }

  /**
   * Legacy ConnectivityManager type of the first current connection, or -1 when there is none.
   */
  final int primaryTransport() {
    synchronized (this) {
      if (!this.connections.isEmpty()) {
        return this.connections.get(0).transport;
      }
    }
    return -1;
  }

  /**
   * On SDK 28 a disconnect event only acts when its type matches the primary connection's type.
   * With networkType 0 while the primary is type 1, it returns without refreshing. Below 24 every
   * event refreshes as connected; the other non-legacy levels re-read the active type, -1 if none,
   * and rebuild. The legacy path does nothing here.
   */
  final void onConnectivityEvent(Intent intent) {
    int transport = -1;
    int intExtra = intent.getIntExtra("networkType", -1);
    // 17 is the VPN network type
    if (intExtra != 17) {
      opSlot = (opIndex + 41) % 128;
      if (api28OrBelow) {
        if (api28) {
          NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra("networkInfo");
          String tag = decodeString("", null, null).intern();
          StringBuilder builder = new StringBuilder().append("Connectivity event: ");
          Object shown;
          if (networkInfo != null) {
            opSlot = (opIndex + 11) % 128;
            opIndex = (opSlot + 103) % 128;
            shown = networkInfo;
          } else {
            shown = "none";
          }
          AppLogger.log(tag, builder.append(shown).toString());
          boolean connected;
          if (networkInfo != null && networkInfo.isConnected()) {
            opIndex = (opSlot + 103) % 128;
            connected = true;
          } else {
            connected = false;
          }
          if (!connected) {
            if (this.connections.isEmpty()) {
              return;
            }
            opSlot = (opIndex + 1) % 128;
            if (intExtra != this.connections.get(0).transport) {
              return;
            }
          }
          refreshNetworks(connected);
          opSlot = (opIndex + 43) % 128;
          return;
        }
        refreshNetworks(true);
        return;
      }
      if (!legacyNetworking) {
        NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
          opIndex = (opSlot + 49) % 128;
          transport = activeNetworkInfo.getType();
          opSlot = (opIndex + 93) % 128;
        }
        this.transportType = transport;
        updateConnections(false);
      }
    }
  }

  /**
   * Acts only on the api28OrBelow path. On SDK 28 it first resets the underlying networks to the
   * system default. If a connected active network is found but not tracked, it replaces the whole
   * tracked set. With no connected active network, the set is cleared and rebuilt, which empties
   * connections and notifies the listener if that is a change.
   */
  private void refreshNetworks(boolean connected) {
    if (api28OrBelow) {
      opSlot = (opIndex + 25) % 128;
      if (api28) {
        this.vpnService.setUnderlyingNetworks(null);
      }
      NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
      if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
        Network findActiveNetwork = findActiveNetwork();
        if (findActiveNetwork != null) {
          if (!this.availableNetworks.contains(findActiveNetwork)) {
            this.availableNetworks.clear();
            addAvailableNetwork(findActiveNetwork);
          }
          // The underlying network is pinned to the primary connection only when connected, when a
          // connection exists and when getUnderlyingNetworks returns non-null; otherwise the
          // default reset above stays in place.
          if (api28) {
            opSlot = (opIndex + 59) % 128;
            if (connected && !this.connections.isEmpty()) {
              opSlot = (opIndex + 53) % 128;
              Network[] underlyingNetworks = getUnderlyingNetworks();
              if (underlyingNetworks != null) {
                this.vpnService.setUnderlyingNetworks(underlyingNetworks);
                return;
              }
            }
          }
        }
      } else {
        this.availableNetworks.clear();
        updateConnections(true);
      }
    }
  }

  // Capability 11 marks an unmetered network.
  final Network[] getUnderlyingNetworks() {
    // Only on SDK 28 with at least one connection: returns the first connection's network when it
    // is unmetered, and null when its capabilities are missing or it is metered.
    opSlot = (opIndex + 89) % 128;
    if (api28 && !this.connections.isEmpty()) {
      NetworkCapabilities networkCapabilities;
      int i = (opSlot + 97) % 128;
      opIndex = i;
      if (i % 2 != 0) {
        networkCapabilities = this.connectivityManager.getNetworkCapabilities(this.connections.get(0).network);
        if (networkCapabilities == null) {
          return null;
        }
      } else {
        networkCapabilities = this.connectivityManager.getNetworkCapabilities(this.connections.get(0).network);
        if (networkCapabilities == null) {
          return null;
        }
      }
      opSlot = (opIndex + 39) % 128;
      if (networkCapabilities.hasCapability(11)) {
        return new Network[]{this.connections.get(0).network};
      }
    }
    return null;
  }

  static boolean isLegacyNetworking() {
    opIndex = (opSlot + 123) % 128;
    boolean z = legacyNetworking;
    opSlot = (opIndex + 57) % 128;
    return z;
  }

  static {
    // Tables must be set before any logging call decodes a tag. At class load opIndex is 0, so the
    // first branch index is 45, which is odd and selects SDK 27 or below as legacy; the later
    // index 53 is also odd, so api28 is true on SDK 28.
    initDecodeTables();
    boolean legacy;
    if (Build.VERSION.SDK_INT >= 24) {
      int i = (opIndex + 45) % 128;
      opSlot = i;
      legacy = i % 2 == 0 ? Build.VERSION.SDK_INT <= 8 : Build.VERSION.SDK_INT <= 27;
    } else {
      legacy = false;
    }
    legacyNetworking = legacy;
    boolean below;
    if (Build.VERSION.SDK_INT <= 28) {
      opSlot = (opIndex + 35) % 128;
      below = !legacyNetworking;
    } else {
      below = false;
    }
    api28OrBelow = below;
    boolean pie = false;
    if (Build.VERSION.SDK_INT == 28) {
      int i = (opIndex + 53) % 128;
      opSlot = i;
      if (i % 2 != 0) {
        pie = true;
      }
    }
    api28 = pie;
  }

  // Decodes an encoded string through the lookup table, reading the sources back to front.
  private static String decodeString(String byteSource, String charSource, int[] codeSource) {
    // The source is chosen by the flags in order: bytes read as ISO-8859-1 when useByteSource is
    // set, then chars, then the int array. Each source is read from last unit to first, shifted by
    // 127 to index decodeTable, and then decodeOffset is subtracted.
    char[] chars = null;
    int slot = opSlot;
    opIndex = (slot + 95) % 128;
    if (charSource != null) {
      opIndex = (slot + 71) % 128;
      chars = charSource.toCharArray();
    }
    opSlot = (opIndex + 105) % 128;

    byte[] bytes = byteSource.getBytes(StandardCharsets.ISO_8859_1);
    char[] table = decodeTable;
    int offset = decodeOffset;
    if (useByteSource) {
      int length = bytes.length;
      char[] res = new char[length];
      for (int i = 0; i < length; i++) {
        res[i] = (char) (table[bytes[length - 1 - i] + 127] - offset);
      }
      return new String(res);
    }
    if (useCharSource) {
      int length = chars.length;
      char[] res = new char[length];
      for (int i = 0; i < length; i++) {
        res[i] = (char) (table[chars[length - 1 - i] - 127] - offset);
      }
      return new String(res);
    }
    int length = codeSource.length;
    char[] res = new char[length];
    for (int i = 0; i < length; i++) {
      opIndex = (opSlot + 39) % 128;
      res[i] = (char) (table[codeSource[length - 1 - i] - 127] - offset);
    }

    String str = new String(res);
    opSlot = (opIndex + 49) % 128;
    return str;
  }

  /**
   * Runs first in the static initializer. It sets both source flags true, so decodeString always
   * reads its byte source.
   */
  static void initDecodeTables() {
    decodeOffset = 178;
    useCharSource = true;
    useByteSource = true;
    decodeTable = new char[]{};
  }

  /**
   * Logs the tracked and current networks only on the path that is neither legacy nor
   * api28OrBelow.
   */
  private void logState() {
    opSlot = (opIndex + 17) % 128;
    if (legacyNetworking) {
      return;
    }
    if (!api28OrBelow) {
      opSlot = (opIndex + 51) % 128;
      AppLogger.logFormat(decodeString("", null, null).intern(), "Available: %s Current: %s",
          Arrays.toString(this.availableNetworks.toArray()),
          Arrays.toString(this.connections.toArray()));
      opSlot = (opIndex + 29) % 128;
    }
  }


  /**
   * Wraps the callback, the main-looper handler and the registration flag used by the constructor
   * and stop.
   */
  NetworkMonitor networkMonitor;
  private NetworkListener listener;
  /**
   * Round-robin cursor for chooseNetwork; it is wrapped by the list size before use, so it may
   * grow past the size in between.
   */
  private int nextIndex;
  /**
   * Networks reported by callbacks or refreshes. connections is derived from these after
   * filtering, so every current connection's network is in this list at the time it is built.
   */
  private List<Network> availableNetworks = new ArrayList();
  /**
   * Legacy type that candidate networks must match on the request path; -1 until one is recorded
   * or after an event with no active network.
   */
  private int transportType = -1;
  /**
   * Used to protect probe sockets and to set the VPN's underlying networks on SDK 28.
   */
  private VpnService vpnService;
}
