/*
 * Defines a binder callback through which one process reports the progress, failure and completion
 * of a delete operation to another. A caller passes an IBinder to Stub.asInterface, which returns
 * the local Stub when the object lives in the same process and otherwise wraps it in a Proxy. The
 * Proxy writes the interface token and its arguments into a Parcel and sends them as a one-way
 * transaction. The receiving Stub's onTransact checks the token, reads the arguments back in the
 * same order and calls its own abstract handler. Transaction codes 1, 2 and 3 tie each proxy
 * method to its handler, so both sides must keep them in step.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeleteStatusCallback extends IInterface
{
    void onDeleteProgress(int i) throws RemoteException;

    void onDeleteFailed(String s, int i) throws RemoteException;

    void onDeleteDone() throws RemoteException;

    public static abstract class Stub extends Binder implements DeleteStatusCallback
    {
        private static final String DESCRIPTOR = "com.telteno.ufo.IDeleteStatusCallback";

        /**
         * Returns null for a null binder. The queryLocalInterface lookup succeeds only because the
         * Stub constructor attaches itself under this same descriptor.
         */
        public static DeleteStatusCallback asInterface(IBinder ibinder)
        {
            if (ibinder == null)
            {
                return null;
            }
            IInterface iinterface = ibinder.queryLocalInterface(DESCRIPTOR);
            if (iinterface != null && (iinterface instanceof DeleteStatusCallback))
            {
                return (DeleteStatusCallback)iinterface;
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

            // Answers a descriptor query by writing the descriptor string into the reply parcel,
            // which lets a caller confirm which interface this binder implements.
            case 1598968902:
                parcel1.writeString(DESCRIPTOR);
                return true;

            // Codes not listed here go to Binder's default handling. Code 3 instead breaks out, so
            // the token check and onDeleteDone call after the switch handle it.
            case 1:
                parcel.enforceInterface(DESCRIPTOR);
                onDeleteProgress(parcel.readInt());
                return true;

            case 2:
                parcel.enforceInterface(DESCRIPTOR);
                onDeleteFailed(parcel.readString(), parcel.readInt());
                return true;

            case 3:
                break;
            }
            parcel.enforceInterface(DESCRIPTOR);
            onDeleteDone();
            return true;
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        /**
         * These handlers are redeclared without throws RemoteException, so implementations cannot
         * throw that checked exception.
         */
        @Override
        public abstract void onDeleteProgress(int i);

        @Override
        public abstract void onDeleteFailed(String s, int i);

        @Override
        public abstract void onDeleteDone();

        static final class Proxy
            implements DeleteStatusCallback
        {

            @Override
            public final void onDeleteProgress(int i)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(i);
                    // Flag 1 matches the null reply parcel and makes this a one-way call, so
                    // nothing comes back to the caller. The fallback runs only when transact
                    // returns false and a fallback is set.
                    if (!remote.transact(1, parcel, null, 1) && defaultImpl != null)
                    {
                        defaultImpl.onDeleteProgress(i);
                    }
                } finally
                {
                    parcel.recycle();
                }
            }

            @Override
            public final void onDeleteFailed(String s, int i)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    // The string goes before the int because case 2 of onTransact reads them in
                    // that order; the two sides must change together.
                    parcel.writeString(s);
                    parcel.writeInt(i);
                    if (!remote.transact(2, parcel, null, 1) && defaultImpl != null)
                    {
                        defaultImpl.onDeleteFailed(s, i);
                    }
                } finally
                {
                    parcel.recycle();
                }
            }

            @Override
            public final void onDeleteDone()
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    if (!remote.transact(3, parcel, null, 1) && defaultImpl != null)
                    {
                        defaultImpl.onDeleteDone();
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
            private static DeleteStatusCallback defaultImpl;

            private IBinder remote;

            Proxy(IBinder ibinder)
            {
                remote = ibinder;
            }
        }


        /**
         * Attaching this object under the descriptor is what lets asInterface hand back the local
         * Stub instead of a Proxy when caller and callback share a process.
         */
        public Stub()
        {
            attachInterface(this, DESCRIPTOR);
        }
    }

}
