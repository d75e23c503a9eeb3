package app.core;

import android.os.RemoteException;

public interface NrsService {
  /**
   * Register an NRS query callback.
   *
   * @param session the session to register a callback with, previously returned by {@link
   *     #openSession(String)}.
   * @param context the context string.
   * @param callback the entry point for receiving NRS callbacks.
   *
   * @return the result code.
   */
  int registerListener(long session, String context, NrsResponseHandler2 callback)
      throws RemoteException;

  /**
   * Unregister an NRS query callback.
   *
   * @param session the session to unregister a callback from, previously returned by {@link
   *     #openSession(String)}.
   */
  void unregisterListener(long session) throws RemoteException;

  /**
   * Create a new NRS query session.
   *
   * @param packageName the package name.
   * @return a session id.
   */
  long openSession(String packageName) throws RemoteException;
}
