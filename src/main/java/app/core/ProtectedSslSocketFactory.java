/*
 * Wraps another SSLSocketFactory so that the plain sockets beneath its TLS sockets are first
 * passed to a static VPN binder's protect call, unless the target equals one configured host. Each
 * createSocket variant asks shouldProtect, then either opens a bound, protected, tagged and
 * connected socket via openProtectedSocket or reworks an existing one via reprotectSocket, and
 * lets the delegate layer TLS over it. When no binder is set, both helpers return null and the
 * delegate's own sockets are used. setVpnBinder must run before sockets are created for protection
 * to occur, and its binder is shared by all instances.
 */
package app.core;

import android.net.TrafficStats;

import app.core.R;
import com.telteno.vpn.core.openvpn.OpenVpnService;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.channels.SocketChannel;

import javax.net.ssl.SSLSocketFactory;

/**
 * socket factory that protects sockets
 *
 */
public final class ProtectedSslSocketFactory extends SSLSocketFactory
{
	/**
	 * Volatile so a binder set on one thread is seen by socket-creating threads; null turns
	 * protection off.
	 */
	private static volatile OpenVpnService.VpnBinderApi VpnBinder;
	// host whose sockets are left unprotected
	private String excludedHost;
	/**
	 * Supplies both the plain sockets and the TLS layer wrapped around them.
	 */
	private SSLSocketFactory delegate;
	// counters that steer the parity checks below
	private static int branchState = 1;
	private static int branchCounter;

	/**
	 * A null hostname means every host is protected.
	 */
	public ProtectedSslSocketFactory(SSLSocketFactory delegate, String hostname)
	{
		this.delegate = delegate;
		this.excludedHost = hostname;
	}

	/**
	 * Static, so the binder applies to every instance; passing null disables protection from then
	 * on.
	 */
	public static void setVpnBinder(OpenVpnService.VpnBinderApi newBinder)
	{
		branchCounter = (branchState + 107) % 128;
		VpnBinder = newBinder;
	}

	@Override
	public final String[] getDefaultCipherSuites()
	{
		branchCounter = (branchState + 119) % 128;
		return delegate.getDefaultCipherSuites();
	}

	@Override
	public final String[] getSupportedCipherSuites()
	{
		int i = branchCounter + 49;
		branchState = i % 128;
		boolean z = i % 2 == 0;
		String[] supportedCipherSuites = delegate.getSupportedCipherSuites();
		if (z) {
			((ProtectedSslSocketFactory) null).superHashCode();
		}

		return supportedCipherSuites;
	}

	/**
	 * Throws any Throwable unchecked, letting IOException escape methods whose signatures declare
	 * none; the declared return value is never produced.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
		throw (T) th;
	}

	@Override
	public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		int i = branchCounter + 117;
		branchState = i % 128;
		// reprotectSocket returns null without a binder, in which case the caller's socket is
		// wrapped unchanged.
		if (this.shouldProtect(host)) {
			Socket reopened = reprotectSocket(socket);
			if (reopened != null) {
				branchCounter = (branchState + 117) % 128;
				socket = reopened;
			}
		}

		return this.delegate.createSocket(socket, host, port, autoClose);
	}

	@Override
	public final Socket createSocket(InetAddress host, int port) throws IOException {
		// The comparison uses the literal IP text, so an excluded host given as a name, such as
		// "api.example.org", never matches here.
		if(this.shouldProtect(host.getHostAddress())){
			Socket sock = this.openProtectedSocket(new InetSocketAddress(host, port), (InetSocketAddress) null);
			if (sock != null){
				this.branchState = (this.branchCounter + 25) % 128;
				// autoClose true makes closing the TLS socket also close the protected socket
				// beneath it.
				return this.delegate.createSocket(sock, host.getHostAddress(), port, true);
			}
		}
		// Reached for the excluded host or when no binder is set.
		Socket sock = this.delegate.createSocket(host, port);
		this.branchState = (this.branchCounter + 81) % 128;
		return sock;
	}

	@Override
	public final Socket createSocket() throws IOException {
		// Returns an unconnected socket bound to an ephemeral local port and already protected;
		// both branches do the same and the caller must connect it.
		Socket socket;
		int i = branchCounter + 21;
		branchState = i % 128;

		if(i % 2 == 0) {
			socket = this.delegate.createSocket();
			socket.bind(null);
			if (protectSocket(socket)) {
				AppLogger.info(decode("").intern(), "protected");
			}
		} else {
			socket = this.delegate.createSocket();
			socket.bind(null);
			if (protectSocket(socket)) {
				AppLogger.info(decode("").intern(), "protected");
			}
		}
		branchState = (branchCounter + 115) % 128;
		return socket;
	}

	@Override
	public final Socket createSocket(String host, int port) {
		try {
			int i = branchState + 73;
			branchCounter = i % 128;
			if(i % 2 != 0) {
				boolean protect = shouldProtect(host);
				((ProtectedSslSocketFactory) null).superHashCode();
				if(!protect) {
					return this.delegate.createSocket(host, port);
				}
			} else if(!shouldProtect(host)) {
				return this.delegate.createSocket(host, port);
			}

			// The InetSocketAddress constructor resolves the name; the delegate is then given the
			// host name so the TLS layer is set up for that name.
			Socket socket = this.openProtectedSocket(new InetSocketAddress(host, port), (InetSocketAddress)null);
			if(socket != null) {
				branchCounter = (branchState + 49) % 128;
				Socket wrapped = this.delegate.createSocket(socket, host, port, true);
				branchCounter = (branchState + 121) % 128;
				return wrapped;
			}
			// openProtectedSocket yields null only when no binder is set.
			return this.delegate.createSocket(host, port);
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}

	@Override
	public final Socket createSocket(String host, int port, InetAddress localAddress, int localPort) {
		try {
			int i = branchState + 105;
			branchCounter = i % 128;
			if(i % 2 != 0) {
				boolean protect = this.shouldProtect(host);
				((ProtectedSslSocketFactory) null).superHashCode();
				if(!protect) {
					Socket socket = this.delegate.createSocket(host, port, localAddress, localPort);
					branchCounter = (branchState + 27) % 128;
					return socket;
				}
			} else if(!this.shouldProtect(host)) {
				Socket socket = this.delegate.createSocket(host, port, localAddress, localPort);
				branchCounter = (branchState + 27) % 128;
				return socket;
			}

			// The local address is bound before connecting so the caller's chosen local port is
			// kept.
			Socket socket = this.openProtectedSocket(new InetSocketAddress(host, port), new InetSocketAddress(localAddress, localPort));
			if(socket != null) {
				return this.delegate.createSocket(socket, host, port, true);
			}
			Socket plain = this.delegate.createSocket(host, port, localAddress, localPort);
			branchCounter = (branchState + 27) % 128;
			return plain;
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}

	@Override
	public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
		this.branchState = (this.branchCounter + 99) % 128;
		if(this.shouldProtect(address.getHostAddress())){
			Socket sock = this.openProtectedSocket(new InetSocketAddress(address, port), new InetSocketAddress(localAddress, localPort));
			if (sock != null){
				sock = this.delegate.createSocket(sock, address.getHostAddress(), port, true);
				this.branchState = (this.branchCounter + 35) % 128;
				if (this.branchState % 2 == 0);
				return sock;
			}
		}
		return this.delegate.createSocket(address, port, localAddress, localPort);
	}

	/**
	 * Returns false only when an excluded host is set and equals host exactly, case included, so
	 * "API.example.org" is still protected when "api.example.org" is excluded.
	 */
	private boolean shouldProtect(String host) {
		if(this.excludedHost != null) {
			int i = branchState + 69;
			branchCounter = i % 128;
			if (i % 2 != 0) {
				boolean matches = this.excludedHost.equals(host);
				((ProtectedSslSocketFactory) null).superHashCode();
				if (matches) {
					branchCounter = (branchState + 25) % 128;
					return false;
				}
			} else if (this.excludedHost.equals(host)) {
				branchCounter = (branchState + 25) % 128;
				return false;
			}
		}

		branchCounter = (branchState + 71) % 128;
		return true;
	}

	/**
	 * Returns null without a binder; otherwise creates, binds (null local address picks any port),
	 * protects, tags and connects, returning the socket even if protect reported false.
	 */
	private Socket openProtectedSocket(InetSocketAddress remoteAddress, InetSocketAddress localAddress) throws IOException {
		int i = branchState + 81;
		branchCounter = i % 128;
		if(VpnBinder == null) {
			return null;
		}

		AppLogger.debug(decode("").intern(), "createProtectedSocket(remote, local) called");
		Socket socket = this.delegate.createSocket();
		socket.bind(localAddress);
		if(protectSocket(socket)) {
			AppLogger.info(decode("").intern(), "protected: " + socket.toString());
			branchState = (branchCounter + 87) % 128;
		}

		TrafficStats.tagSocket(socket);
		// No timeout is passed, so the connect waits as long as the platform allows.
		socket.connect(remoteAddress);
		return socket;
	}

	/**
	 * A connected socket cannot be protected after the fact, so it is replaced by a fresh channel
	 * socket with the same options, protected, then connected to the same peer; an unconnected
	 * socket is protected in place.
	 */
	private static Socket reprotectSocket(Socket sock) {
		try {
			int i = branchState + 73;
			branchCounter = i % 128;
			if(i % 2 != 0) {
				OpenVpnService.VpnBinderApi binder = VpnBinder;
				((ProtectedSslSocketFactory) null).superHashCode();
				if(binder == null) {
					return null;
				}
			} else if(VpnBinder == null) {
				return null;
			}

			if(sock.isConnected()) {
				// a connected socket is replaced by a new, protected connection
				branchState = (branchCounter + 29) % 128;
				Socket reopened = SocketChannel.open().socket();
				reopened.setKeepAlive(sock.getKeepAlive());
				reopened.setOOBInline(sock.getOOBInline());
				reopened.setReceiveBufferSize(sock.getReceiveBufferSize());
				reopened.setReuseAddress(sock.getReuseAddress());
				reopened.setSendBufferSize(sock.getSendBufferSize());
				boolean linger;
				// getSoLinger gives -1 when lingering is off, so a non-negative value re-enables
				// it with the same seconds.
				if(sock.getSoLinger() >= 0) {
					linger = true;
					branchState = (branchCounter + 63) % 128;
				} else {
					linger = false;
				}

				reopened.setSoLinger(linger, sock.getSoLinger());
				reopened.setSoTimeout(sock.getSoTimeout());
				reopened.setTcpNoDelay(sock.getTcpNoDelay());
				reopened.setTrafficClass(sock.getTrafficClass());
				// Protection is applied before connecting, in the same order as
				// openProtectedSocket.
				boolean isProtected = protectSocket(reopened);
				TrafficStats.tagSocket(reopened);
				// The timeout is at least 5000 ms: soTimeout 0 gives 5000, 8000 gives 8000.
				reopened.connect(sock.getRemoteSocketAddress(), Math.max(5000, sock.getSoTimeout()));
				sock.close();
				if(isProtected) {
					AppLogger.info(decode("").intern(), "protected: " + reopened.toString());
				}

				return reopened;
			}

			if(protectSocket(sock)) {
				AppLogger.info(decode("").intern(), "protected:(u) " + sock.toString());
			}

			return sock;
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}

	/**
	 * Reports true only when a binder exists and its protect call accepts the socket.
	 */
	private static boolean protectSocket(Socket sock) {
		branchState = (branchCounter + 65) % 128;
		OpenVpnService.VpnBinderApi binder = VpnBinder;
		boolean isProtected = false;

		if(binder != null) {
			branchCounter = (branchState + 53) % 128;
			if(VpnBinder.protect(sock)) {
				isProtected = true;
			}
		}

		return isProtected;
	}

	/**
	 * Same two-chars-at-a-time scheme as BitmapCache.decode, with different key chars; empty input
	 * is returned unchanged.
	 */
	private static String decode(String s) {
		if (s.isEmpty()) return s;
		branchCounter = (branchState + 7) % 128;
		char[] chars = s.toCharArray();
		char[] decoded = new char[chars.length];
		char[] pair = new char[2];
		for (int i = 0; i < chars.length; i += 2) {
			branchCounter = (branchState + 111) % 128;
			pair[0] = chars[i];
			pair[1] = chars[i + 1];
			R.If.read(pair, '\uc7c2', '\u4c86', '\u4bf9', '\ud3e6');
			decoded[i] = pair[0];
			decoded[i + 1] = pair[1];
		}
		// the first decoded char holds the length
		String result = new String(decoded, 1, decoded[0]);
		int i = branchCounter + 81;
		branchState = i % 128;
		return result;
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
