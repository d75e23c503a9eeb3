/*
 * Completes a session stop off the handler thread. It waits up to 3.5 s for the monitor thread,
 * destroys the process if that thread is still alive, then waits without limit. It then clears the
 * manager's vpnThread and posts message 14, which returns the manager to idle. decodeString
 * supplies the log tag.
 */
package app.core;

// Waits for the OpenVPN process thread to end, killing the process when it
// does not stop in time, and then completes the session stop.
final class ProcessStopper implements Runnable
{
	// Encoded character table of the log tag
	private static char[] table = {};

	private OpenVpnManager manager;
	private Process process;

	ProcessStopper(OpenVpnManager manager, Process process)
	{
		this.manager = manager;
		this.process = process;
	}

	@Override
	public final void run()
	{
		Thread vpnThread = manager.vpnThread;

		// With no monitor thread there is nothing to wait for, so completion is reported at once.
		if (vpnThread == null)
		{
			manager.handler.sendEmptyMessage(14);
			return;
		}

		try
		{
			manager.vpnThread.join(3500L);

			if (manager.vpnThread.isAlive())
			{
				AppLogger.info(decodeString(new int[]{}, "").intern(), "process thread stopping timeout --> kill the process");

				if (process != null)
					process.destroy();

				// After destroy, the monitor's readLine reaches EOF and its waitFor returns, so
				// this untimed join is expected to end.
				manager.vpnThread.join();
			}

			AppLogger.info(decodeString(new int[]{}, "").intern(), "Process thread join() done");
		}
		catch (InterruptedException e)
		{
			AppLogger.info(decodeString(new int[]{}, "").intern(), "Process thread join() interrupted");
		}

		// Cleared before message 14, so the next session's stopSession and message 13 see no stale
		// thread.
		manager.vpnThread = null;
		manager.handler.sendEmptyMessage(14);
	}

	/**
	 * Copies length chars from the table at params[0]. When bits is given, each char is rebuilt as
	 * twice the table char plus the matching bit minus the previous result. The chars are then
	 * rotated left by params[3] and each is lowered by params[2]. For example, with length 4 and
	 * rotation 1, abcd becomes bcda.
	 */
	private static String decodeString(int[] params, String bits)
	{
		if (params.length == 0) return "";
		try
		{
			byte[] bytes = bits.getBytes("ISO-8859-1");
			int offset = params[0];
			int length = params[1];
			int shift = params[2];
			int rotation = params[3];
			char[] chars = new char[length];
			System.arraycopy(table, offset, chars, 0, length);

			if (bytes != null)
			{
				char[] mixed = new char[length];
				char previous = '\0';

				for (int i = 0; i < length; i++)
				{
					if (bytes[i] == 1)
						mixed[i] = (char) ((chars[i] << 1) + 1 - previous);
					else
						mixed[i] = (char) ((chars[i] << 1) - previous);

					previous = mixed[i];
				}

				chars = mixed;
			}

			if (rotation > 0)
			{
				char[] copy = new char[length];
				System.arraycopy(chars, 0, copy, 0, length);
				int split = length - rotation;
				System.arraycopy(copy, 0, chars, split, rotation);
				System.arraycopy(copy, rotation, chars, 0, split);
			}

			if (shift > 0)
			{
				for (int i = 0; i < length; i++)
					chars[i] -= params[2];
			}

			return new String(chars);
		}
		catch (Throwable e)
		{
			// Any failure, such as an index past the table, is rethrown unchanged as an unchecked
			// throw.
			throw rethrow(e);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
