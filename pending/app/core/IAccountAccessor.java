/*
 * Binder interface for fetching an Account from another process, with a Stub that serves
 * transaction code 2 and helpers for the calling side. asInterface chooses between a same-process
 * implementation and a Proxy, and getAccountSafely wraps the remote call.
 */
package app.core;

import android.accounts.Account;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAccountAccessor extends IInterface {
    Account getAccount() throws RemoteException;

    public static final class Stub extends BinderBase implements IAccountAccessor {
        // Returns null when there is no accessor or the remote call fails.
        public static Account getAccountSafely(IAccountAccessor accessor) {
            if (accessor != null) {
                // Clearing the calling identity makes the call run as this process, and the
                // finally block restores it whether getAccount returns or throws.
                long clearCallingIdentity = Binder.clearCallingIdentity();
                try {
                    return accessor.getAccount();
                } catch (RemoteException remoteException) {
                } finally {
                    Binder.restoreCallingIdentity(clearCallingIdentity);
                }
            }

            return null;
        }

        public static IAccountAccessor asInterface(IBinder binder) {
            if (binder == null)
                return null;
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            // A binder in this process already implements the interface and is used directly; any
            // other binder is wrapped in a Proxy that marshals calls.
            if (iInterface instanceof IAccountAccessor)
                return (IAccountAccessor)iInterface;
            return new Proxy(binder);
        }

        @Override
        public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
            if (code == 2) {
                Account account = getAccount();
                // The no-exception marker is written before the account so that the reader can
                // check the status first.
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, account);
                return true;
            }
            return false;
        }

        public Stub() { super("com.google.android.gms.common.internal.IAccountAccessor"); }

        @Override
        public final boolean equals(Object obj) {
            throw null;
        }

        @Override
        public final Account getAccount() {
            throw null;
        }
    }
}
