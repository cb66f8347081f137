/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.galdelia;
/**
 * Carries an error code and message from one process to another through a single call,
 * onCatchException, whose Stub side receives and whose Proxy side sends.
 */
public interface JBCPScanServiceExceptionCallbackAIDL extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.galdelia.JBCPScanServiceExceptionCallbackAIDL
  {
    /**
     * Written before the arguments and checked on receipt by enforceInterface, which rejects a
     * transaction bearing another token.
     */
    private static final java.lang.String DESCRIPTOR = "com.galdelia.JBCPScanServiceExceptionCallbackAIDL";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.galdelia.JBCPScanServiceExceptionCallbackAIDL interface,
     * generating a proxy if needed.
     */
    public static com.galdelia.JBCPScanServiceExceptionCallbackAIDL asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // Only a binder in this process attached with this descriptor is returned as is; any other
      // binder is wrapped in a Proxy.
      if (((iin!=null)&&(iin instanceof com.galdelia.JBCPScanServiceExceptionCallbackAIDL))) {
        return ((com.galdelia.JBCPScanServiceExceptionCallbackAIDL)iin);
      }
      return new com.galdelia.JBCPScanServiceExceptionCallbackAIDL.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onCatchException:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // The code is read before the message, the order in which the Proxy writes them;
          // swapping either side would misread the parcel.
          _arg0 = data.readInt();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.onCatchException(_arg0, _arg1);
          // Marks a normal return, so the Proxy's readException finds no error to rethrow.
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.galdelia.JBCPScanServiceExceptionCallbackAIDL
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void onCatchException(int errCode, java.lang.String errorMessage) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(errCode);
          _data.writeString(errorMessage);
          // With flags 0 the caller waits for the receiver to finish onCatchException before going
          // on.
          mRemote.transact(Stub.TRANSACTION_onCatchException, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          // Recycling in finally returns both parcels to the pool even if transact throws, for
          // example RemoteException when the remote side has died.
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Only transaction code of this interface; both sides must use the same value.
     */
    static final int TRANSACTION_onCatchException = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
  }
  public void onCatchException(int errCode, java.lang.String errorMessage) throws android.os.RemoteException;
}
