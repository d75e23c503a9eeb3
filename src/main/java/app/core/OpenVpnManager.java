/*
 * Runs one OpenVPN process for the selected site through a three-state machine (idle, connecting,
 * stopping) driven by messages handled in handleMessage. A site request starts a
 * ManagementSession; when that session reports its management socket, a ProcessMonitor thread
 * writes the config file, launches the native binary and logs its output until it exits. Stopping
 * moves to the stopping state and posts message 13, which hands the process to a ProcessStopper.
 * That stopper's message 14 returns to idle and then starts the pending site, restarts the same
 * site, or releases the singleton once the host is gone. Preference, certificate and restart
 * callbacks all end in stopSession.
 */
package app.core;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import app.core.R;
import app.core.ServerConfig.SiteEntry;
import com.telteno.vpn.core.openvpn.OpenVpnService;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Writer;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Manages the OpenVPN process and its management session for the selected site.
public final class OpenVpnManager implements SharedPreferences.OnSharedPreferenceChangeListener, Handler.Callback,
	CertificateManager.ResponseListener, ManagementSession.ManagementCallback
{
	// ManagementSession object when connecting or connected
	private ManagementSession session;

	/**
	 * State moves from idle to connecting in startSession, from connecting to stopping in
	 * stopSession, and from stopping back to idle only in message 14. The field is volatile
	 * because the ProcessMonitor thread reads it in its finally block.
	 */
	private static final int OPENVPN_IDLE = 0;
	private static final int OPENVPN_CONNECTING = 1;
	private static final int OPENVPN_EVENT_STOPPING = 2;
	private volatile int state = OPENVPN_IDLE;

	// Site object when connecting or connected
	private SiteEntry currentSite;

	// When changing VPN site while already connected, we stop the current process
	// and set the new site here. The process' completion key event will then start
	// the new process with this pending site as current.
	private SiteEntry pendingSite;

	// VPN host of the service
	private OpenVpnService.VpnHost vpnHost;

	// OpenVPN process monitor thread instance
	volatile Thread vpnThread;

	// OpenVPN executable process
	private volatile Process process;

	/**
	 * Start time of the current session, used by stopSession. It makes message 13 wait until at
	 * least 1500 ms after start: a stop 400 ms in is delayed 1100 ms.
	 */
	private long sessionStart;

	// Handler for worker thread messages
	Handler handler;

	/**
	 * Supplies the file paths, the native library directory and the helper calls used by
	 * writeConfig and ProcessMonitor.
	 */
	private AppContextWrapper contextWrapper;

	private OpenVpnManager(OpenVpnService.VpnHost vpnHost)
	{
		this.vpnHost = vpnHost;
		// A Handler built from a Callback alone binds to the constructing thread's Looper, so
		// messages 10 to 14 are all handled on that thread.
		handler = new Handler(this);

		contextWrapper = new AppContextWrapper(vpnHost.service());

		// This registration is undone only in message 14, when the host has been released.
		VpnApplication.getPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	// Singleton instance, released once the host is gone and the session has stopped.
	private static OpenVpnManager instance;

	/**
	 * A later call reuses the instance and passes the host to setVpnHost, which stops a connecting
	 * session before swapping the host.
	 */
	public static OpenVpnManager getInstance(OpenVpnService.VpnHost vpnHost)
	{
		if (instance == null)
			instance = new OpenVpnManager(vpnHost);
		else
			instance.setVpnHost(vpnHost);

		return instance;
	}

	// Replace or release the VPN host
	public final void setVpnHost(OpenVpnService.VpnHost vpnHost)
	{
		AppLogger.info(readString(0, 14, '\u2449').intern(), vpnHost != null ? "replaceVpnContext" : "releaseVpnContext");

		// Stop the running process before the host is replaced.
		if (state == OPENVPN_CONNECTING)
			stopSession();

		// With a null host, message 14 drops any pending site and clears the singleton instead of
		// restarting.
		this.vpnHost = vpnHost;
	}

	// Handle user requested site connection
	public final void setSite(SiteEntry site)
	{
		// True on the first connect or for a different site id. The same id while connecting only
		// logs; for example, reselecting the running site does not restart it.
		boolean changed = currentSite == null || !currentSite.id.equals(site.id);

		if (state != OPENVPN_CONNECTING || changed)
		{
			selectSite(site);
		}
		else
		{
			AppLogger.info(readString(0, 14, '\u2449').intern(), "setSite: already set to " + site.getId());
		}
	}

	private void selectSite(SiteEntry site)
	{
		if (state == OPENVPN_CONNECTING)
		{
			// The same site may be taken over without a restart
			if (currentSite != null && currentSite.id.equals(site.id) && site.sameAs(currentSite))
			{
				// Same id and sameAs: the new entry replaces the old one without restarting, and
				// the running process keeps its written config.
				currentSite = site;
				return;
			}

			AppLogger.info(readString(0, 14, '\u2449').intern(), "setSite: stop current process for site change");
			// Message 14 picks up pendingSite after the old process has ended.
			pendingSite = site;
			stopSession();
		}
		else if (state == OPENVPN_EVENT_STOPPING)
		{
			// Process is stopping, must wait until COMPLETE event to start
			AppLogger.info(readString(0, 14, '\u2449').intern(), "setSite: process already stopping, set pending site");
			pendingSite = site;
			// Only the site is recorded here; the stop already in progress will start it.
			VpnStateManager.getInstance().setRestarting();
		}
		else
		{
			AppLogger.info(readString(0, 14, '\u2449').intern(), "setSite: connecting to " + site.getId());
			// currentSite must be set before startSession, because ManagementSession and
			// writeConfig both read it.
			currentSite = site;

			startSession();
		}
	}

	private void startSession()
	{
		// Runs only when idle and the host's session is ready. Otherwise nothing happens and the
		// state stays idle, so a selected site is not connected until something calls startSession
		// again.
		if (state == OPENVPN_IDLE && vpnHost != null && vpnHost.vpnSession().isReady())
		{
			CertificateManager c = VpnApplication.getVpnService().certificateManager;

			session = new ManagementSession(vpnHost,
					c.getCaPath(), c.getCertPath(),
					currentSite, this);

			session.start();

			// The state is set after start(), but the management-ready callback only posts message
			// 10, which is handled later on the handler thread and then sees the connecting state.
			state = OPENVPN_CONNECTING;
			sessionStart = ElapsedTime.now();

			// Registers for certificate results; onResult restarts the session. stopSession
			// removes the listener again.
			VpnApplication.getVpnService().addResponseListener(this);
		}
	}

	public final void stopSession()
	{
		// Stopping is a no-op outside the connecting state, so repeated calls post only one
		// message 13.
		if (state == OPENVPN_CONNECTING)
		{
			AppLogger.info(readString(0, 14, '\u2449').intern(), "Stopping");

			state = OPENVPN_EVENT_STOPPING;

			// No monitor thread means the socket was never reported and no process exists, so the
			// stop proceeds at once.
			if (vpnThread == null)
				handler.sendEmptyMessage(13);
			else
			{
				// For example, a session started 400 ms ago waits 1100 ms; after 1500 ms or more
				// the delay is 0.
				long delay = Math.max(0L, 1500L - ElapsedTime.since(sessionStart));
				handler.sendEmptyMessageDelayed(13, delay);
			}

			VpnApplication.getVpnService().removeResponseListener(this);
		}
	}

	@Override
	public final void onManagementReady(String socketPath)
	{
		// Moves the callback from the session's thread onto the handler thread, where all state
		// changes are made.
		handler.sendMessage(handler.obtainMessage(10, socketPath));
	}

	@Override
	public final void onRestart()
	{
		handler.sendEmptyMessage(11);
	}

	@Override
	public final boolean handleMessage(Message msg)
	{
		final String tag = readString(0, 14, '\u2449').intern();

		switch (msg.what)
		{
		// Updates the shown VPN state and kills a live process the session is not already
		// stopping. ProcessStopper then waits on its own thread, so the handler never blocks on
		// join.
		case 13: // stop delay elapsed
			if (state == OPENVPN_EVENT_STOPPING)
			{
				if (pendingSite != null)
					VpnStateManager.getInstance().setRestarting();
				else
					VpnStateManager.getInstance().setDisconnecting();

				// A snapshot is taken because ProcessMonitor sets process to null in its finally
				// block.
				Process p = process;

				// Kill the process when the management session could not stop it
				if (vpnThread != null && vpnThread.isAlive() && !session.isStopping())
				{
					if (p != null)
					{
						AppLogger.info(tag, "sending SIGTERM failed --> kill the process");
						p.destroy();
					}
				}

				(new Thread(new ProcessStopper(this, p))).start();
			}
			break;

		case 14: // process thread finished
			if (state == OPENVPN_EVENT_STOPPING)
			{
				session.stopManagement();
				AppLogger.info(tag, "openvpn session stopped");

				state = OPENVPN_IDLE;
				// Drops any queued message from the finished session, such as a late 12 or 13, so
				// it cannot act on the next session.
				handler.removeCallbacksAndMessages(null);

				// If the VPN is off or the host is gone, everything is reset. Otherwise the
				// session restarts, with the pending site if there is one or else the same site.
				if (!VpnStateManager.getInstance().isVpnOn() || vpnHost == null)
				{
					pendingSite = null;
					VpnStateManager.getInstance().resetServerInfo();

					TunnelManager.getInstance().reset();

					if (vpnHost == null)
					{
						AppLogger.info(tag, "release instance");
						VpnApplication.getPreferences().unregisterOnSharedPreferenceChangeListener(this);
						// The next getInstance call builds a fresh manager.
						instance = null;
					}
				}
				else
				{
					if (pendingSite != null)
					{
						AppLogger.info(tag, "start pending connection to site");
						currentSite = pendingSite;
						pendingSite = null;
					}
					else
					{
						AppLogger.info(tag, "restart");
					}

					// This can still do nothing when the host session is not ready.
					startSession();
				}
			}
			break;

		case 10: // management socket ready
			AppLogger.debug(tag, "Management socket ready: " + state);

			// A socket report that arrives after a stop has begun is ignored.
			if (state == OPENVPN_CONNECTING)
			{
				// Start process monitor thread that loops on input stream
				vpnThread = new Thread(new ProcessMonitor((String) msg.obj), "OpenVpnThread");
				vpnThread.start();
			}
			break;

		case 11: // restart requested
			if (state == OPENVPN_CONNECTING)
			{
				AppLogger.info(tag, "restart for same site");
				stopSession();
			}
			break;

		// Posted by ProcessMonitor when the process exits without a stop request. The session is
		// signalled, then the normal stop path runs, which restarts through message 14 while the
		// VPN is on.
		case 12: // process ended while connecting
			if (state == OPENVPN_CONNECTING)
			{
				session.signal();
				stopSession();
			}
			break;
		}

		return false;
	}

	@Override
	public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
	{
		// writeConfig reads the same key to decide whether to write one extra line, so a change
		// while connected restarts the session to rewrite the config.
		if (readString(14, 29, '\0').intern().equals(key))
		{
			if (VpnStateManager.getInstance().isVpnOn())
			{
				// Disable the tunnel when the preference is turned off
				if (!VpnApplication.getPreferences().getBoolean(readString(14, 29, '\0').intern(), true))
					TunnelManager.getInstance().reset();

				if (state == OPENVPN_CONNECTING)
				{
					AppLogger.info(readString(0, 14, '\u2449').intern(), "restart for killswitch state change");
					stopSession();
				}
			}
		}
		else if (state == OPENVPN_CONNECTING)
		{
			// Other keys matter only while connecting.
			if ("SiteSelectionActive".equals(key))
			{
				// Site selection has changed: switch to the selected site
				SiteEntry site = VpnApplication.getVpnService().getSiteEntry();

				if (site != null)
					setSite(site);
			}
			else
			{
				// Let the session handle other preference changes
				if (session != null)
					session.onPreferenceChanged(key);
			}
		}
	}

	// Reload the current site from the server configuration
	public final void reloadSite()
	{
		if (state != OPENVPN_CONNECTING)
			return;

		ServerConfig config = VpnApplication.getVpnService().getServerConfig();
		// selectSite restarts only if the matched entry differs by sameAs or by id.
		SiteEntry site = config.getMatchingSite(currentSite);

		if (site != null)
			selectSite(site);
	}

	@Override
	public final void onStatus(boolean ok)
	{
	}

	@Override
	public final void onResult(boolean installed, String message)
	{
		// Any certificate result, installed or not, restarts the session so the process reloads
		// the CA and certificate paths.
		AppLogger.info(readString(0, 14, '\u2449').intern(), "restart for cert change");
		stopSession();
	}

	/**
	 * Builds the config file line by line and returns its absolute path, which ProcessMonitor
	 * passes after --config. Fixed lines come from readString; formatted lines insert the
	 * certificate version, cache directory, management socket path and connector description. An
	 * IOException propagates to the caller.
	 */
	private String writeConfig(String managementSocketPath) throws IOException
	{
		String   configPath   = FileDirectory.getFile(contextWrapper, readString(43, 10, '\0').intern()).getAbsolutePath();
		Writer   fileWriter   = new FileWriter(configPath);
		ConfigWriter fileWriterWrapper = new ConfigWriter(fileWriter);

		fileWriterWrapper.write(String.format(Locale.US, readString(53, 5, '\ue0be').intern(),
				CertificateManager.getVersion()));
		fileWriterWrapper.newLine();

		fileWriterWrapper.write(String.format(Locale.US, readString(58, 10, '\ud182').intern(),
				contextWrapper.getCacheDir().getAbsolutePath()));
		fileWriterWrapper.newLine();

		fileWriterWrapper.write(readString(68, 33, '\uacfa').intern());
		fileWriterWrapper.newLine();
		fileWriterWrapper.write(readString(101, 31, '\0').intern());
		fileWriterWrapper.newLine();

		fileWriterWrapper.write(String.format(Locale.US, readString(132, 18, '\0').intern(),
				managementSocketPath));
		fileWriterWrapper.newLine();
		fileWriterWrapper.write(String.format(Locale.US, readString(150, 25, '\u0ad6').intern(),
				LocalSocketConnector.describe(contextWrapper)));
		fileWriterWrapper.newLine();
		fileWriterWrapper.write(readString(175, 6, '\0').intern());
		fileWriterWrapper.newLine();
		fileWriterWrapper.write(readString(181, 7, '\0').intern());
		fileWriterWrapper.newLine();
		fileWriterWrapper.write(readString(188, 6, '\0').intern());
		fileWriterWrapper.newLine();
		fileWriterWrapper.write(readString(194, 7, '\u88fa').intern());
		fileWriterWrapper.newLine();
		fileWriterWrapper.write(readString(201, 17, '\0').intern());
		fileWriterWrapper.newLine();
		fileWriterWrapper.write(readString(218, 15, '\u16f2').intern());
		fileWriterWrapper.newLine();
		fileWriterWrapper.write(readString(233, 23, '\u76bb').intern());
		fileWriterWrapper.newLine();

		fileWriterWrapper.write(readString(256, 19, '\0').intern());
		fileWriterWrapper.newLine();
		fileWriterWrapper.write(readString(275, 6, '\0').intern());
		fileWriterWrapper.newLine();
		fileWriterWrapper.write(readString(281, 5, '\0').intern());
		fileWriterWrapper.newLine();
		fileWriterWrapper.write(readString(286, 15, '\uc4f3').intern());
		fileWriterWrapper.newLine();
		fileWriterWrapper.write(readString(301, 22, '\u7e65').intern());
		fileWriterWrapper.newLine();
		fileWriterWrapper.write(readString(323, 12, '\0').intern());
		fileWriterWrapper.newLine();

		fileWriterWrapper.write(readString(335, 11, '\ue7ee').intern());
		fileWriterWrapper.newLine();
		fileWriterWrapper.write(readString(346, 20, '\0').intern());
		fileWriterWrapper.newLine();
		fileWriterWrapper.write(readString(366, 22, '\ub7b9').intern());
		fileWriterWrapper.newLine();
		fileWriterWrapper.write(readString(388, 11, '\u9471').intern());
		fileWriterWrapper.newLine();
		fileWriterWrapper.write(readString(399, 20, '\u2aaf').intern());
		fileWriterWrapper.newLine();
		fileWriterWrapper.write(readString(419, 20, '\0').intern());
		fileWriterWrapper.newLine();
		fileWriterWrapper.write(readString(439, 7, '\0').intern());
		fileWriterWrapper.newLine();

		fileWriterWrapper.write(readString(446, 33, '\0').intern());
		fileWriterWrapper.newLine();

		// Socket buffer sizes are at least 512 kB
		Socket testSocket = new Socket();

		fileWriterWrapper.write(String.format(Locale.US, readString(479, 9, '\u99f7').intern(),
				Math.max(524288, testSocket.getSendBufferSize())));
		fileWriterWrapper.newLine();
		fileWriterWrapper.write(String.format(Locale.US, readString(488, 9, '\ud2da').intern(),
				Math.max(524288, testSocket.getReceiveBufferSize())));
		fileWriterWrapper.newLine();
		testSocket.close();

		SharedPreferences preferences = VpnApplication.getPreferences();

		// This line is written only while the preference is on, which is also the default.
		if (preferences.getBoolean(readString(14, 29, '\0').intern(), true))
		{
			fileWriterWrapper.write(readString(497, 11, '\0').intern());
			fileWriterWrapper.newLine();
		}

		fileWriterWrapper.write(readString(508, 15, '\u7f9d').intern());
		fileWriterWrapper.newLine();
		fileWriterWrapper.write(readString(523, 14, '\0').intern());
		fileWriterWrapper.newLine();
		fileWriterWrapper.write(readString(537, 22, '\0').intern());
		fileWriterWrapper.newLine();

		// Server blocks are written only for a site with a non-empty dns value. Each vsets object
		// becomes one block, and a malformed entry is logged and skipped while the rest are still
		// written.
		if (currentSite != null && !currentSite.dns.isEmpty())
		{
			JSONArray servers = currentSite.vsets;

			for (int i = 0; i < servers.length(); ++i)
			{
				try
				{
					writeSite(fileWriterWrapper, servers.getJSONObject(i));
				}
				catch (JSONException e)
				{
					AppLogger.error(readString(0, 14, '\u2449').intern(), e);
				}
			}

			fileWriterWrapper.write(readString(559, 17, '\0').intern() + currentSite.dns + readString(576, 18, '\0').intern());
			fileWriterWrapper.newLine();
		}

		fileWriterWrapper.close();

		return configPath;
	}

	/**
	 * Reads protocol and port before writing anything, so a missing key throws and skips the whole
	 * block. The MTU read is optional and caught locally.
	 */
	private void writeSite(ConfigWriter fileWriterWrapper, JSONObject site) throws IOException, JSONException
	{
		String protocol = site.getString(readString(594, 5, '\u0eb3').intern());
		int    port     = site.getInt(readString(599, 4, '\0').intern());

		fileWriterWrapper.write(readString(603, 12, '\u0588').intern());
		fileWriterWrapper.newLine();
		fileWriterWrapper.write(String.format(Locale.US, readString(615, 15, '\0').intern(),
				currentSite.dns, port, protocol));
		fileWriterWrapper.newLine();

		// A protocol equal to this fixed string gets two extra lines and an optional MTU line; any
		// other protocol gets one alternative line.
		if (readString(630, 3, '\0').intern().equals(protocol))
		{
			fileWriterWrapper.write(readString(633, 9, '\0').intern());
			fileWriterWrapper.newLine();
			fileWriterWrapper.write(readString(642, 20, '\u2c44').intern());
			fileWriterWrapper.newLine();

			// Optional MTU value, only written when above 1000 and below 1500
			try
			{
				int linkMtu = site.getInt(readString(662, 8, '\u0ab1').intern());

				// For example, 1400 is written, while 1500 or 900 is left out.
				if (linkMtu > 1000 && linkMtu < 1500)
				{
					fileWriterWrapper.write(String.format(Locale.US, readString(670, 11, '\u6083').intern(),
							linkMtu));
					fileWriterWrapper.newLine();
				}
			}
			catch (JSONException e)
			{
				// value missing, ignore
			}
		}
		else
		{
			fileWriterWrapper.write(readString(681, 16, '\ub471').intern());
			fileWriterWrapper.newLine();
		}

		fileWriterWrapper.write(readString(697, 13, '\ua89e').intern());
		fileWriterWrapper.newLine();
	}

	/**
	 * A plain BufferedWriter; its newLine writes the platform line separator.
	 */
	static final class ConfigWriter extends BufferedWriter
	{
		ConfigWriter(Writer writer)
		{
			super(writer);
		}
	}

	// Observe the OpenVPN process
	final class ProcessMonitor implements Runnable
	{
		private OpenVpnManager manager = OpenVpnManager.this;
		private String socketPath;

		ProcessMonitor(String socketPath)
		{
			this.socketPath = socketPath;
		}

		/**
		 * Writes the config, starts the process, logs its merged output until EOF and waits for it
		 * to exit. The finally block always clears process and reports an unrequested exit.
		 */
		@Override
		public final void run() {

			// Decode the log tag
			char[] seedChars = "".toCharArray();
			char[] keyChars = "".toCharArray();
			char[] encoded = ""
					.toCharArray();
			char[] keyStream = keyChars.clone();
			char[] seed = seedChars.clone();

			if (encoded.length > 0)
			{
				keyStream[0] ^= 0xacb;
				seed[2] = (char) seed[2];
			}

			char[] decoded = new char[encoded.length];

			for (int i = 0; i < encoded.length; i++)
			{
				R.If.IconCompatParcelizer(keyStream, seed, i);
				decoded[i] = (char) (encoded[i] ^ keyStream[(i + 3) % 4] ^ 0xeb79L);
			}

			final String tag = new String(decoded).intern();

			AppLogger.info(tag, String.format(Locale.US, "Version %s", ""));
			AppLogger.info(tag, String.format(Locale.US, "Device: %s %s, SDK level: %d",
					Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT));

			// Battery-optimization exemption exists only from API 23 (M).
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			{
				if (LocalSocketConnector.isWhitelisted(contextWrapper))
					AppLogger.info(tag, "Whitelisted for battery optimizations");
			}

			try
			{
				ArrayList<String> params = new ArrayList<>();

				// native lib has to reside in nativeLibraryDir
				File nativeLib = new File(contextWrapper.getApplicationInfo().nativeLibraryDir, "");

				params.add(nativeLib.getAbsolutePath());
				params.add("--config");

				try
				{
					params.add(writeConfig(socketPath));
				}
				catch (IOException e)
				{
					AppLogger.error(tag, e);
					// Returning still runs the finally block, so message 12 is posted and a
					// connecting session stops.
					return;
				}

				AppLogger.info(tag, "OpenVPN command line: " + params.toString());

				// stderr is merged into stdout so one reader drains all output.
				ProcessBuilder processBuilder = new ProcessBuilder(params).redirectErrorStream(true);

				String  prevLibPath = processBuilder.environment().get("LD_LIBRARY_PATH");
				// Prepends the native directory to any existing value: a previous value of
				// /system/lib gives "<nativeLibraryDir>:/system/lib".
				String  libraryPath = contextWrapper.getApplicationInfo().nativeLibraryDir + (prevLibPath != null ? (":" + prevLibPath) : "");

				processBuilder.environment().put("LD_LIBRARY_PATH", libraryPath);

				if (!socketPath.startsWith("/"))
				{
					// A relative socket path resolves against the files directory.
					processBuilder = processBuilder.directory(contextWrapper.getFilesDir());
				}

				try
				{
					process = processBuilder.start();

					try
					{
						// stdin is not used. The separate error stream is closed because it was
						// merged into stdout.
						process.getOutputStream().close();
						process.getErrorStream().close();

						InputStream input   = process.getInputStream();
						BufferedReader buffer  = new BufferedReader(new InputStreamReader(input));
						String readLine;

						while (true)
						{
							readLine = buffer.readLine();

							if (readLine == null)
								break;

							// Forward the process output to the log
							AppLogger.info("", readLine);
						}

						buffer.close();
					}
					catch (IOException e)
					{
						AppLogger.trace(tag, e.toString());
					}

					AppLogger.info(tag, "call process.waitFor()");
					// Reached after EOF on the output; waits for the exit status.
					process.waitFor();
					AppLogger.info(tag, "process.waitFor() done");
				}
				catch (IOException e)
				{
					AppLogger.error(tag, "process failed to start", e);
				}
				catch (InterruptedException e)
				{
					AppLogger.info(tag, "run() wait interrupted");
					// An interrupt kills the process before the finally block runs.
					process.destroy();
				}
			}
			finally
			{
				try
				{
					process.getInputStream().close();
				}
				catch (Exception e)
				{
				}

				process = null;

				AppLogger.info(tag, "Process monitor thread stopping");

				// Still connecting means stopSession did not ask for this exit. The tunnel is
				// reset and message 12 is posted; in the stopping state, ProcessStopper finishes
				// the work instead.
				if (manager.state == OPENVPN_CONNECTING)
				{
					TunnelManager.getInstance().reset();
					manager.handler.sendEmptyMessage(12);
				}
			}
		}
	}

	// Encoded character table and key of the string decoder
	private static char[] table;
	private static long key;

	static
	{
		try
		{
			// ByteBuffer reads big-endian pairs of bytes into 710 chars; fewer than 1420 bytes
			// throws and leads to the fallback below.
			char[] chars = new char[710];
			ByteBuffer.wrap(""
					.getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 710);
			table = chars;
			key = 4739636361208001669L;
		}
		catch (Throwable e)
		{
			// the encoded table is blank: the strings read from it stay blank too
			table = new char[710];
		}
	}

	/**
	 * Each output char is the table char at offset+i, XOR-ed with i*key and with mask, then
	 * truncated to 16 bits; offset+length must stay within the 710-char table.
	 */
	private static String readString(int offset, int length, char mask)
	{
		if (key == 0L)
			return "";
		char[] chars = new char[length];

		for (int i = 0; i < length; i++)
			chars[i] = (char) (table[offset + i] ^ i * key ^ mask);

		return new String(chars);
	}

	@Override
	public final void onManagementEvent(boolean state, String message)
	{
	}

	/**
	 * The cast is unchecked at runtime, so any Throwable, checked ones included, is thrown without
	 * being declared.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T
	{
		throw (T) x;
	}
}
