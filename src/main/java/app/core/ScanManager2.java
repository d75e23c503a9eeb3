/*
 * Defines a Binder IPC contract for a scanning service along with both ends of it:
 * ScanManagerStub, which a service subclasses to receive calls, and ScanManagerProxy, which a
 * client uses to send them. A client gets a ScanManager2 through asInterface. Each proxy method
 * writes the interface descriptor token and its arguments into a Parcel, transacts with a fixed
 * numeric code, then reads an exception marker and a result from the reply. On the service side,
 * onTransact checks the token, reads the arguments in the same order, calls the matching abstract
 * method and writes the marker and result back. The stub handles codes 1 through 35, including
 * operations declared only on the stub that the proxy never sends, so each code number and
 * argument order must stay in step on both sides.
 */
package app.core;

import android.app.Notification;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.telteno.ufo.ScannerModuleInfo;

import java.util.List;

/**
 * Each method declared here maps to one transaction code in the stub and proxy below. Booleans
 * travel as an int 1 or 0, and a non-zero int is read back as true.
 */
public interface ScanManager2 extends IInterface {

    /**
     * Sent as code 19. The intent is preceded by an int flag, 1 when present and 0 for null, so
     * the service receives null rather than trying to read an Intent that was never written.
     */
    void handleIntent(Intent intent) throws RemoteException;

    /**
     * Code 17. Both strings are written first then second and read back in that order, so swapping
     * the writes would swap the arguments the service sees.
     */
    boolean checkPair(String first, String second) throws RemoteException;

    /**
     * Code 5. The returned long is whatever the service's scheduleScan yields, read with readLong
     * after the exception marker.
     */
    long scheduleScan(boolean flag) throws RemoteException;

    /**
     * Code 30, with no arguments and nothing in the reply beyond the exception marker.
     */
    void cancelScan() throws RemoteException;

    /**
     * Code 31. The string is sent as is, null included, and the reply int becomes the boolean.
     */
    boolean isScanned(String item) throws RemoteException;

    /**
     * Code 14. The name is written before the enabled flag, matching the stub's readString
     * followed by readInt.
     */
    boolean setEnabled(String name, boolean enabled) throws RemoteException;

    /**
     * Code 10. This is declared without throws RemoteException, so the proxy passes any checked
     * exception out through rethrowUnchecked. The callback travels as its binder, or as null.
     */
    boolean registerDeleteCallback(DeleteStatusCallback callback);

    /**
     * Code 9. The callback's binder identifies it on the service side, where
     * ScanStatusCallback.Stub.asInterface rebuilds a callback object from it.
     */
    void unregisterScanCallback(ScanStatusCallback callback) throws RemoteException;

    /**
     * Code 7. A null result is sent as a 0 flag and comes back as null; otherwise a 1 flag is
     * followed by the parcelled ScannerModuleInfo.
     */
    ScannerModuleInfo getModuleInfo() throws RemoteException;

    /**
     * Code 32: one package name in, a boolean out.
     */
    boolean checkPackage(String packageName) throws RemoteException;

    /**
     * Code 20. The list is written with writeStringList and rebuilt on the service side by
     * createStringArrayList.
     */
    boolean checkPackages(List<String> packageNames) throws RemoteException;

    /**
     * Code 8. Like registerDeleteCallback, this has no throws clause, so checked exceptions from
     * the transaction escape unchecked.
     */
    boolean registerScanCallback(ScanStatusCallback callback);

    /**
     * Code 3. The path is written before the flag, and a long result comes back.
     */
    long startScan(String path, boolean flag) throws RemoteException;

    /**
     * Code 22, with no arguments.
     */
    void stopScan() throws RemoteException;

    /**
     * Code 29. The notification goes first behind a presence flag, then the id, and the stub reads
     * them in that same order.
     */
    boolean showNotification(Notification notification, int id) throws RemoteException;

    /**
     * Code 24. The stub rebuilds the logger from its binder, using the local object when one
     * exists and otherwise wrapping the binder in RemoteLoggerProxy.
     */
    boolean registerLogger(RemoteLogger logger) throws RemoteException;

    /**
     * Sets the bearer token the scanner authenticates with (auth mode 2, ULSETT_z36).
     */
    boolean isModuleEnabled(String module) throws RemoteException;

    /**
     * Sets the token service address (ULSETT_z37).
     */
    boolean removeModule(String module) throws RemoteException;


    /**
     * Service-side base class. A subclass supplies the abstract operations, and this class turns
     * incoming transactions into calls on them. Its abstract overrides drop throws
     * RemoteException, so implementations declare no checked remote failures.
     */
    abstract class ScanManagerStub extends Binder implements ScanManager2
    {

        /**
         * Client side: the service's binder as a ScanManager2. In the service's own process the
         * controller itself is returned; otherwise a proxy that makes the calls across processes.
         */
        public static ScanManager2 asInterface(IBinder binder)
        {
            // A null binder yields null rather than a proxy with nothing to talk to.
            if(binder == null)
            {
                return null;
            }
            // The instanceof check also covers an object attached under this descriptor that is
            // not a ScanManager2; such an object falls through and gets a proxy instead.
            IInterface localInterface = binder.queryLocalInterface("com.telteno.ufo.IScanManager");
            if(localInterface != null && localInterface instanceof ScanManager2)
            {
                return (ScanManager2) localInterface;
            }
            // Every call through the returned proxy becomes a transaction on this binder.
            return new ScanManagerProxy(binder);
        }

        public ScanManagerStub()
        {
            // Registering under the descriptor lets queryLocalInterface in asInterface find this
            // object, and it must match the descriptor written in the INTERFACE_TRANSACTION reply
            // and checked by enforceInterface.
            this.attachInterface(this, "com.telteno.ufo.IScanManager");
        }

        /**
         * Runs on the service side for each incoming call. Each case first verifies the caller's
         * interface token and reads the arguments in the exact order the proxy wrote them. It then
         * invokes the abstract method and writes the no-exception marker before any result, so the
         * proxy's readException comes before its value read. Returning true tells Binder the code
         * was handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            // Answers the interface descriptor query
            if(code == IBinder.INTERFACE_TRANSACTION)
            {
                // The descriptor itself is the reply, so a remote caller can confirm which
                // interface this binder implements.
                reply.writeString("com.telteno.ufo.IScanManager");
                return true;
            }

            // Codes are fixed numbers shared with ScanManagerProxy. Renumbering a case without
            // changing the proxy would route calls to the wrong method.
            switch(code)
            {
                case 1:
                {
                    // enforceInterface throws a SecurityException when the caller's token differs,
                    // so a transaction meant for another interface is rejected before any argument
                    // is read.
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    // Codes 1 and 2, like several others below, are answered here but never sent
                    // by ScanManagerProxy, so only callers that transact directly reach
                    // getVersionFor and getVersion.
                    long result = getVersionFor(data.readString());
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case 2:
                {
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    long result = getVersion();
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case 3:
                {
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    // The boolean was sent as an int, and any non-zero value counts as true, so 1
                    // becomes true and 0 becomes false.
                    long result = startScan(data.readString(), data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case 4:
                {
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    // Code 4 reaches queryScanTime, an operation declared only on the stub.
                    long result = queryScanTime(data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case 5:
                {
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    long result = scheduleScan(data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case 6:
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    // cancelTask takes a long id and returns nothing, so the reply carries only
                    // the exception marker.
                    cancelTask(data.readLong());
                    reply.writeNoException();
                    return true;
                case 7:
                {
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    ScannerModuleInfo info = getModuleInfo();
                    reply.writeNoException();
                    // The leading int tells the proxy whether a parcelable follows. Without it, a
                    // null result could not be told apart from an object.
                    if(info != null)
                    {
                        reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the
                        // object as a return value.
                        info.writeToParcel(reply, 1);
                    }
                    else
                    {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 8:
                {
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    // The callback arrives as a binder. Stub.asInterface turns it into a local
                    // object or a proxy back to the caller, and the boolean result goes back as 1
                    // or 0.
                    int result = registerScanCallback(ScanStatusCallback.Stub.asInterface(data.readStrongBinder())) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 9:
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    unregisterScanCallback(ScanStatusCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 10:
                {
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    int result = registerDeleteCallback(DeleteStatusCallback.Stub.asInterface(data.readStrongBinder())) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 11:
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    // Code 11 unregisters deletion callbacks and has no matching proxy method in
                    // ScanManagerProxy.
                    unregisterDeleteCallback(DeleteStatusCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 12:
                {
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    // Codes 12 and 13 manage DNS check callbacks the same way codes 8 and 9 manage
                    // scan callbacks, but they are declared only on the stub.
                    int result = registerDnsCallback(DnsCheckStatusCallback.Stub.asInterface(data.readStrongBinder())) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 13:
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    unregisterDnsCallback(DnsCheckStatusCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 14:
                {
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    // Arguments are evaluated left to right, so readString runs before readInt,
                    // matching the proxy's name-then-flag write.
                    int result = setEnabled(data.readString(), data.readInt() != 0) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 15:
                {
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    int result = containsItem(data.readString()) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 16:
                {
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    int result = isPackageKnown(data.readString()) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 17:
                {
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    int result = checkPair(data.readString(), data.readString()) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 18:
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    // The long is read before the int, so any caller sending code 18 must write
                    // the two arguments in that order.
                    scheduleDelayed(data.readLong(), data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case 19:
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    // A presence int of 0 maps to a null intent; otherwise Intent.CREATOR reads
                    // the intent that follows.
                    handleIntent(data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 20:
                {
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    // createStringArrayList returns null when the sender wrote a null list, so
                    // checkPackages implementations can receive null.
                    int result = checkPackages(data.createStringArrayList()) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 21:
                {
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    // Code 21 removes a whole list in one call, alongside the single-item
                    // removeModule at code 34.
                    int result = removeModules(data.createStringArrayList()) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 22:
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    stopScan();
                    reply.writeNoException();
                    return true;
                case 23:
                {
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    // The int feature number is passed through unchanged to isSupported.
                    int result = isSupported(data.readInt()) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 24:
                {
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    // The logger binder is resolved by hand here: a local RemoteLogger object is
                    // used directly, any other binder is wrapped in RemoteLoggerProxy, and a null
                    // binder leaves logger null.
                    IBinder binder = data.readStrongBinder();
                    RemoteLogger logger = null;
                    if(binder != null)
                    {
                        IInterface localInterface = binder.queryLocalInterface("com.telteno.ufo.ILogger");
                        logger = localInterface != null && localInterface instanceof RemoteLogger
                                ? (RemoteLogger) localInterface
                                : new RemoteLogger.RemoteLoggerStub.RemoteLoggerProxy(binder);
                    }
                    int result = registerLogger(logger) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 25:
                {
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    // Codes 25 and 26 read and write one long timestamp through a getter and
                    // setter declared only on the stub.
                    long result = getDbTimestamp();
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case 26:
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    setDbTimestamp(data.readLong());
                    reply.writeNoException();
                    return true;
                case 27:
                {
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    // The scan id read here is a long, the same width as the values startScan and
                    // scheduleScan return.
                    int result = isScanRunning(data.readLong()) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 28:
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    setAutoScan(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case 29:
                {
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    // Both reads sit inside one call expression. Java evaluates arguments left to
                    // right, so the notification is read before the id, matching the proxy's write
                    // order.
                    int result = showNotification(data.readInt() != 0 ? Notification.CREATOR.createFromParcel(data) : null,
                            data.readInt()) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 30:
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    cancelScan();
                    reply.writeNoException();
                    return true;
                case 31:
                {
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    int result = isScanned(data.readString()) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 32:
                {
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    int result = checkPackage(data.readString()) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 33:
                {
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    int result = isModuleEnabled(data.readString()) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 34:
                {
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    int result = removeModule(data.readString()) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 35:
                {
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    // The module list goes back as a string list after the exception marker.
                    List<String> modules = listModules();
                    reply.writeNoException();
                    reply.writeStringList(modules);
                    return true;
                }
                default:
                    // Unrecognised codes go to Binder's default handling. When that returns false,
                    // the proxy treats the call as unhandled and uses defaultImpl if one is set.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Declared only on the stub and reached through code 4; its boolean comes from a non-zero
         * int.
         */
        public abstract long queryScanTime(boolean flag);

        public abstract List<String> listModules();

        @Override
        public abstract void handleIntent(Intent intent);

        public abstract boolean isModuleEnabled(String module);

        @Override
        public abstract boolean checkPair(String first, String second);

        @Override
        public abstract long scheduleScan(boolean flag);

        @Override
        public abstract void cancelScan();

        /**
         * Code 18. The delay arrives as a long ahead of the boolean.
         */
        public abstract void scheduleDelayed(long delay, boolean flag);

        /**
         * Code 27. The boolean result travels back as 1 or 0.
         */
        public abstract boolean isScanRunning(long scanId);

        @Override
        public abstract boolean isScanned(String item);

        @Override
        public abstract boolean setEnabled(String name, boolean enabled);

        /**
         * Code 12. The callback is rebuilt from its binder by
         * DnsCheckStatusCallback.Stub.asInterface before this is called.
         */
        public abstract boolean registerDnsCallback(DnsCheckStatusCallback callback);

        @Override
        public abstract boolean registerDeleteCallback(DeleteStatusCallback callback);

        /**
         * Code 15, one string in and a boolean out.
         */
        public abstract boolean containsItem(String item);

        public abstract long getVersion();

        public abstract long getVersionFor(String name);

        public abstract long getDbTimestamp();

        public abstract void setDbTimestamp(long timestamp);

        @Override
        public abstract void unregisterScanCallback(ScanStatusCallback callback);

        /**
         * Code 16, one package name in and a boolean out.
         */
        public abstract boolean isPackageKnown(String packageName);

        @Override
        public IBinder asBinder()
        {
            // The stub is itself the binder, so asBinder hands out this object for a client to
            // wrap or use directly.
            return this;
        }

        @Override
        public abstract ScannerModuleInfo getModuleInfo();

        public abstract void unregisterDnsCallback(DnsCheckStatusCallback callback);

        @Override
        public abstract boolean checkPackage(String packageName);

        @Override
        public abstract boolean checkPackages(List<String> packageNames);

        @Override
        public abstract boolean registerScanCallback(ScanStatusCallback callback);

        @Override
        public abstract long startScan(String path, boolean flag);

        @Override
        public abstract void stopScan();

        /**
         * Code 6, with a long id and no result.
         */
        public abstract void cancelTask(long taskId);

        public abstract void unregisterDeleteCallback(DeleteStatusCallback callback);

        /**
         * Code 28. The flag comes from a non-zero int.
         */
        public abstract void setAutoScan(boolean enabled);

        /**
         * Code 23.
         */
        public abstract boolean isSupported(int feature);

        @Override
        public abstract boolean showNotification(Notification notification, int id);

        public abstract boolean removeModule(String module);

        /**
         * Code 21. The list may be null when the sender wrote a null list.
         */
        public abstract boolean removeModules(List<String> modules);

        @Override
        public abstract boolean registerLogger(RemoteLogger logger);


        /**
         * Client-side view of a remote ScanManager2. Each method marshals its arguments in a fixed
         * order, transacts with the code the stub expects, and unmarshals the reply. Only the
         * interface's own methods exist here, so stub-only codes cannot be reached through it.
         */
        public static final class ScanManagerProxy implements ScanManager2
        {
            // Fallback used when the remote side does not handle a transaction
            private static ScanManager2 defaultImpl;
            /**
             * The binder that asBinder returns and that every transact call targets.
             */
            private IBinder remote;

            public ScanManagerProxy(IBinder backend)
            {
                this.remote = backend;
            }

            @Override
            public final void handleIntent(Intent intent) throws RemoteException
            {
                // Each call takes fresh parcels from the pool and returns both in the finally
                // block, even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken("com.telteno.ufo.IScanManager");
                    if(intent != null)
                    {
                        data.writeInt(1);
                        intent.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }

                    // Flag 0 makes this a two-way call that waits for the service's reply.
                    boolean handled = this.remote.transact(19, data, reply, 0);
                    // transact returns false when the remote side did not handle the code. Only
                    // then, and only with defaultImpl set, is the call run locally instead of
                    // reading the reply.
                    if(!handled && defaultImpl != null)
                    {
                        defaultImpl.handleIntent(intent);
                    }
                    else
                    {
                        // readException rethrows an exception the service wrote into the reply, so
                        // a failure on the service side surfaces here.
                        reply.readException();
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public final boolean checkPair(String first, String second) throws RemoteException
            {
                // Starts false, and each path below assigns true only when a true result is
                // delivered.
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken("com.telteno.ufo.IScanManager");
                    data.writeString(first);
                    data.writeString(second);
                    boolean handled = this.remote.transact(17, data, reply, 0);
                    if(!handled && defaultImpl != null)
                    {
                        result = defaultImpl.checkPair(first, second);
                    }
                    else
                    {
                        reply.readException();
                        // Any non-zero int reads as true; the stub writes 1 or 0.
                        if(reply.readInt() != 0)
                        {
                            result = true;
                        }
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public final long scheduleScan(boolean flag) throws RemoteException
            {
                long result = 0L;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken("com.telteno.ufo.IScanManager");
                    data.writeInt(flag?1:0);
                    boolean handled = this.remote.transact(5, data, reply, 0);
                    if(!handled && defaultImpl != null)
                    {
                        result = defaultImpl.scheduleScan(flag);
                    }
                    else
                    {
                        reply.readException();
                        // The long is read only after readException has consumed the exception
                        // marker. Reversing the two reads would misread the reply.
                        result = reply.readLong();
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public final void cancelScan() throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken("com.telteno.ufo.IScanManager");
                    // No result follows, so the reply holds only the exception marker.
                    boolean handled = this.remote.transact(30, data, reply, 0);
                    if(!handled && defaultImpl != null)
                    {
                        defaultImpl.cancelScan();
                    }
                    else
                    {
                        reply.readException();
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public final boolean isScanned(String item) throws RemoteException
            {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken("com.telteno.ufo.IScanManager");
                    // writeString accepts null, which the stub's readString returns as null.
                    data.writeString(item);
                    boolean handled = this.remote.transact(31, data, reply, 0);
                    if(!handled && defaultImpl != null)
                    {
                        result = defaultImpl.isScanned(item);
                    }
                    else
                    {
                        reply.readException();
                        if(reply.readInt() != 0)
                        {
                            result = true;
                        }
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public final boolean setEnabled(String name, boolean enabled) throws RemoteException
            {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken("com.telteno.ufo.IScanManager");
                    data.writeString(name);
                    // The flag follows the name to match the stub's read order.
                    data.writeInt(enabled?1:0);
                    boolean handled = this.remote.transact(14, data, reply, 0);
                    if(!handled && defaultImpl != null)
                    {
                        result = defaultImpl.setEnabled(name, enabled);
                    }
                    else
                    {
                        reply.readException();
                        if(reply.readInt() != 0)
                        {
                            result = true;
                        }
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public final boolean registerDeleteCallback(DeleteStatusCallback callback) {
                // The outer try exists because this method declares no checked exceptions. A
                // RemoteException from transact or readException is passed through
                // rethrowUnchecked rather than wrapped.
                try
                {
                    boolean result = false;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();

                    try
                    {
                        data.writeInterfaceToken("com.telteno.ufo.IScanManager");
                        // Callbacks cross processes as binders; a null callback sends a null
                        // binder.
                        IBinder binder = callback != null?callback.asBinder():null;
                        data.writeStrongBinder(binder);
                        boolean handled = this.remote.transact(10, data, reply, 0);
                        if(!handled && defaultImpl != null)
                        {
                            result = defaultImpl.registerDeleteCallback(callback);
                        }
                        else
                        {
                            reply.readException();
                            if(reply.readInt() != 0)
                            {
                                result = true;
                            }
                        }
                    }
                    finally
                    {
                        reply.recycle();
                        data.recycle();
                    }

                    return result;
                }
                catch(Throwable thrown)
                {
                    // Writing throw before the call lets the compiler treat this path as ending,
                    // even though rethrowUnchecked itself always throws.
                    throw rethrowUnchecked(thrown);
                }
            }

            @Override
            public final void unregisterScanCallback(ScanStatusCallback callback) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken("com.telteno.ufo.IScanManager");
                    IBinder binder = callback != null?callback.asBinder():null;
                    data.writeStrongBinder(binder);
                    boolean handled = this.remote.transact(9, data, reply, 0);
                    if(!handled && defaultImpl != null)
                    {
                        defaultImpl.unregisterScanCallback(callback);
                    }
                    else
                    {
                        reply.readException();
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public final IBinder asBinder()
            {
                // The proxy's binder is the remote one, so handing this proxy to another call
                // passes along the service's own binder.
                return this.remote;
            }

            @Override
            public final ScannerModuleInfo getModuleInfo() throws RemoteException
            {
                ScannerModuleInfo result = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken("com.telteno.ufo.IScanManager");
                    boolean handled = this.remote.transact(7, data, reply, 0);
                    if(!handled && defaultImpl != null)
                    {
                        result = defaultImpl.getModuleInfo();
                    }
                    else
                    {
                        reply.readException();
                        if(reply.readInt() != 0)
                        {
                            // A 1 flag means the service parcelled an object, so CREATOR rebuilds
                            // it; a 0 flag leaves the result null.
                            result = ScannerModuleInfo.CREATOR.createFromParcel(reply);
                        }
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public final boolean checkPackage(String packageName) throws RemoteException
            {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken("com.telteno.ufo.IScanManager");
                    data.writeString(packageName);
                    boolean handled = this.remote.transact(32, data, reply, 0);
                    if(!handled && defaultImpl != null)
                    {
                        result = defaultImpl.checkPackage(packageName);
                    }
                    else
                    {
                        reply.readException();
                        if(reply.readInt() != 0)
                        {
                            result = true;
                        }
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public final boolean checkPackages(List<String> packageNames) throws RemoteException
            {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken("com.telteno.ufo.IScanManager");
                    // The list is written in its own element order, and the stub receives it in
                    // that order.
                    data.writeStringList(packageNames);
                    boolean handled = this.remote.transact(20, data, reply, 0);
                    if(!handled && defaultImpl != null)
                    {
                        result = defaultImpl.checkPackages(packageNames);
                    }
                    else
                    {
                        reply.readException();
                        if(reply.readInt() != 0)
                        {
                            result = true;
                        }
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public final boolean registerScanCallback(ScanStatusCallback callback) {
                try
                {
                    boolean result = false;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();

                    try
                    {
                        data.writeInterfaceToken("com.telteno.ufo.IScanManager");
                        IBinder binder = callback != null?callback.asBinder():null;
                        data.writeStrongBinder(binder);
                        boolean handled = this.remote.transact(8, data, reply, 0);
                        if(!handled && defaultImpl != null)
                        {
                            result = defaultImpl.registerScanCallback(callback);
                        }
                        else
                        {
                            reply.readException();
                            if(reply.readInt() != 0)
                            {
                                result = true;
                            }
                        }
                    }
                    finally
                    {
                        reply.recycle();
                        data.recycle();
                    }

                    return result;
                }
                catch(Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            @Override
            public final long startScan(String path, boolean flag) throws RemoteException
            {
                long result = 0L;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken("com.telteno.ufo.IScanManager");
                    data.writeString(path);
                    data.writeInt(flag?1:0);
                    // Code 3 pairs with the stub case that reads a string and then an int.
                    boolean handled = this.remote.transact(3, data, reply, 0);
                    if(!handled && defaultImpl != null)
                    {
                        result = defaultImpl.startScan(path, flag);
                    }
                    else
                    {
                        reply.readException();
                        result = reply.readLong();
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public final void stopScan() throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken("com.telteno.ufo.IScanManager");
                    boolean handled = this.remote.transact(22, data, reply, 0);
                    if(!handled && defaultImpl != null)
                    {
                        defaultImpl.stopScan();
                    }
                    else
                    {
                        reply.readException();
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public final boolean showNotification(Notification notification, int id) throws RemoteException
            {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken("com.telteno.ufo.IScanManager");
                    // Mirrors the stub's presence flag: 1 followed by the notification's own
                    // parcel data, or 0 alone for null.
                    if(notification != null)
                    {
                        data.writeInt(1);
                        notification.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }

                    // The id is written after the notification because the stub reads it second.
                    data.writeInt(id);
                    boolean handled = this.remote.transact(29, data, reply, 0);
                    if(!handled && defaultImpl != null)
                    {
                        result = defaultImpl.showNotification(notification, id);
                    }
                    else
                    {
                        reply.readException();
                        if(reply.readInt() != 0)
                        {
                            result = true;
                        }
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public final boolean registerLogger(RemoteLogger logger) throws RemoteException
            {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken("com.telteno.ufo.IScanManager");
                    IBinder binder = logger != null?logger.asBinder():null;
                    data.writeStrongBinder(binder);
                    // Only the logger's binder is sent; the stub decides whether it is a local
                    // object or needs RemoteLoggerProxy.
                    boolean handled = this.remote.transact(24, data, reply, 0);
                    if(!handled && defaultImpl != null)
                    {
                        result = defaultImpl.registerLogger(logger);
                    }
                    else
                    {
                        reply.readException();
                        if(reply.readInt() != 0)
                        {
                            result = true;
                        }
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public final boolean isModuleEnabled(String module) throws RemoteException
            {
                // The stub answers code 33 through isModuleEnabled with one string argument.
                return transactString(33, module);
            }

            @Override
            public final boolean removeModule(String module) throws RemoteException
            {
                // Code 34 reaches removeModule and uses the same single-string, boolean-reply
                // format as code 33.
                return transactString(34, module);
            }

            /**
             * Sends one string and reads a boolean reply, as codes 33 and 34 expect.
             */
            private boolean transactString(int code, String value) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.telteno.ufo.IScanManager");
                    data.writeString(value);
                    this.remote.transact(code, data, reply, 0);
                    // The exception marker is consumed before the boolean, in the same order the
                    // stub writes them.
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            // Rethrows a checked exception without declaring it
            private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
            {
                // T is inferred as RuntimeException at each call site and the cast is erased at
                // run time. As a result, any Throwable, including checked ones such as
                // RemoteException, is thrown as is without the caller declaring it.
                throw (T) thrown;
            }
        }
    }
}
