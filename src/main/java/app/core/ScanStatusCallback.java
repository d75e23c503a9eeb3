/*
 * Defines a binder callback that carries scan events from one process to another: progress,
 * errors, per-item results, completed paths, found infections and two forms of item status, each
 * paired with a long argument. Stub.asInterface turns an IBinder into either the in-process Stub
 * or a Proxy. Each Proxy method packs the interface token and its arguments into a Parcel and
 * sends a one-way transaction numbered 1 to 7. Stub.onTransact unpacks those arguments in the same
 * order and dispatches to the matching abstract handler. Infection objects travel behind a
 * presence marker so that a null can cross the boundary, and each write order in Proxy must match
 * the read order in its case.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.telteno.ufo.Infection;

public interface ScanStatusCallback extends IInterface
{
    void onProgress(int i, long l) throws RemoteException;

    void onError(int i, long l) throws RemoteException;

    void onScanResult(String s, int i, long l) throws RemoteException;

    void onPathDone(String s, long l) throws RemoteException;

    void onInfectionFound(Infection infection, long l) throws RemoteException;

    void onItemStatus(String s, int i, long l) throws RemoteException;

    void onItemStatus(int i, int j, long l) throws RemoteException;

    public static abstract class Stub extends Binder implements ScanStatusCallback
    {
        private static final String DESCRIPTOR = "com.telteno.ufo.IScanStatusCallback";

        /**
         * Yields null for a null binder and the local Stub when one is attached under this
         * descriptor. Otherwise it builds a new Proxy on every call.
         */
        public static ScanStatusCallback asInterface(IBinder ibinder)
        {
            if (ibinder == null)
            {
                return null;
            }
            IInterface iinterface = ibinder.queryLocalInterface(DESCRIPTOR);
            if (iinterface != null && (iinterface instanceof ScanStatusCallback))
            {
                return (ScanStatusCallback)iinterface;
            } else
            {
                return new Proxy(ibinder);
            }
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
            throws RemoteException
        {
            switch (i)
            {
            default:
                return super.onTransact(i, parcel, parcel1, j);

            // Replies to a descriptor query with the descriptor string, so a caller can check
            // which interface the binder serves.
            case 1598968902:
                parcel1.writeString(DESCRIPTOR);
                return true;

            // Arguments are read in exactly the order the Proxy wrote them, int before long here.
            // Swapping the reads would misinterpret the parcel's contents.
            case 1:
                parcel.enforceInterface(DESCRIPTOR);
                onProgress(parcel.readInt(), parcel.readLong());
                return true;

            case 2:
                parcel.enforceInterface(DESCRIPTOR);
                onError(parcel.readInt(), parcel.readLong());
                return true;

            case 3:
                parcel.enforceInterface(DESCRIPTOR);
                onScanResult(parcel.readString(), parcel.readInt(), parcel.readLong());
                return true;

            case 4:
                parcel.enforceInterface(DESCRIPTOR);
                onPathDone(parcel.readString(), parcel.readLong());
                return true;

            case 5:
                parcel.enforceInterface(DESCRIPTOR);
                Infection infection;
                // A leading int of 0 means the sender passed null and no Infection body follows.
                // Any other value means Infection.CREATOR reads one before the long is read.
                if (0 != parcel.readInt())
                {
                    infection = Infection.CREATOR.createFromParcel(parcel);
                } else
                {
                    infection = null;
                }
                onInfectionFound(infection, parcel.readLong());
                return true;

            case 6:
                parcel.enforceInterface(DESCRIPTOR);
                onItemStatus(parcel.readString(), parcel.readInt(), parcel.readLong());
                return true;

            // Code 7 checks the token here and then breaks out, so the call after the switch
            // serves the two-int onItemStatus overload. Codes 6 and 7 are what keep apart the two
            // overloads that share a name.
            case 7:
                parcel.enforceInterface(DESCRIPTOR);
                break;
            }
            onItemStatus(parcel.readInt(), parcel.readInt(), parcel.readLong());
            return true;
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        /**
         * These overrides drop throws RemoteException, so handler implementations cannot throw
         * that checked exception.
         */
        @Override
        public abstract void onProgress(int i, long l);

        @Override
        public abstract void onError(int i, long l);

        @Override
        public abstract void onScanResult(String s, int i, long l);

        @Override
        public abstract void onPathDone(String s, long l);

        @Override
        public abstract void onInfectionFound(Infection infection, long l);

        @Override
        public abstract void onItemStatus(String s, int i, long l);

        @Override
        public abstract void onItemStatus(int i, int j, long l);

        static final class Proxy
            implements ScanStatusCallback
        {

            @Override
            public final void onProgress(int i, long l)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(i);
                    parcel.writeLong(l);
                    // Flag 1 with a null reply parcel makes this a one-way call that returns no
                    // result. The fallback runs only when transact returns false and a fallback is
                    // set.
                    if (!remote.transact(1, parcel, null, 1) && defaultImpl != null)
                    {
                        defaultImpl.onProgress(i, l);
                    }
                } finally
                {
                    parcel.recycle();
                }
            }

            @Override
            public final void onError(int i, long l)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(i);
                    parcel.writeLong(l);
                    if (!remote.transact(2, parcel, null, 1) && defaultImpl != null)
                    {
                        defaultImpl.onError(i, l);
                    }
                } finally
                {
                    parcel.recycle();
                }
            }

            @Override
            public final void onScanResult(String s, int i, long l)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeString(s);
                    parcel.writeInt(i);
                    parcel.writeLong(l);
                    if (!remote.transact(3, parcel, null, 1) && defaultImpl != null)
                    {
                        defaultImpl.onScanResult(s, i, l);
                    }
                } finally
                {
                    parcel.recycle();
                }
            }

            @Override
            public final void onPathDone(String s, long l)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeString(s);
                    parcel.writeLong(l);
                    if (!remote.transact(4, parcel, null, 1) && defaultImpl != null)
                    {
                        defaultImpl.onPathDone(s, l);
                    }
                } finally
                {
                    parcel.recycle();
                }
            }

            @Override
            public final void onInfectionFound(Infection infection, long l)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    // Writes 1 followed by the Infection's own parcel form, or just 0 for null,
                    // and case 5 reads this marker to decide whether to build an Infection. For
                    // example, a null infection with l = 42 is sent as token, 0, 42.
                    if (infection != null)
                    {
                        parcel.writeInt(1);
                        infection.writeToParcel(parcel, 0);
                    } else
                    {
                        parcel.writeInt(0);
                    }
                    parcel.writeLong(l);
                    if (!remote.transact(5, parcel, null, 1) && defaultImpl != null)
                    {
                        defaultImpl.onInfectionFound(infection, l);
                    }
                } finally
                {
                    parcel.recycle();
                }
            }

            @Override
            public final void onItemStatus(String s, int i, long l)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    // The string overload is sent under code 6 and the two-int overload under code
                    // 7, so the receiver tells them apart by code alone.
                    parcel.writeString(s);
                    parcel.writeInt(i);
                    parcel.writeLong(l);
                    if (!remote.transact(6, parcel, null, 1) && defaultImpl != null)
                    {
                        defaultImpl.onItemStatus(s, i, l);
                    }
                } finally
                {
                    parcel.recycle();
                }
            }

            @Override
            public final void onItemStatus(int i, int j, long l)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(i);
                    parcel.writeInt(j);
                    parcel.writeLong(l);
                    if (!remote.transact(7, parcel, null, 1) && defaultImpl != null)
                    {
                        defaultImpl.onItemStatus(i, j, l);
                    }
                } finally
                {
                    parcel.recycle();
                }
            }

            @Override
            public final IBinder asBinder()
            {
                return remote;
            }

            // Fallback used when a one-way transaction is not delivered.
            private static ScanStatusCallback defaultImpl;

            /**
             * The binder this proxy sends through. asBinder returns it, so a Proxy's binder is the
             * remote object while a Stub's binder is the Stub itself.
             */
            private IBinder remote;

            Proxy(IBinder ibinder)
            {
                remote = ibinder;
            }
        }


        /**
         * Attaching under the descriptor lets queryLocalInterface in asInterface find this object,
         * so in-process callers skip the Proxy and the Parcel round trip.
         */
        public Stub()
        {
            attachInterface(this, DESCRIPTOR);
        }
    }

}
