/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.galdelia;
/**
 * Lets a beacon filter run in another process: Stub receives calls and hands them to
 * filterBeaconEvent, while Stub.Proxy turns a local call into a transaction, so both must write
 * and read the parcel in the same order.
 */
public interface JBCPBeaconEventFilterAIDL extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.galdelia.JBCPBeaconEventFilterAIDL
  {
    /**
     * Interface token written by the Proxy before each call and checked by enforceInterface on
     * receipt; a mismatch is rejected with SecurityException.
     */
    private static final java.lang.String DESCRIPTOR = "com.galdelia.JBCPBeaconEventFilterAIDL";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.galdelia.JBCPBeaconEventFilterAIDL interface,
     * generating a proxy if needed.
     */
    public static com.galdelia.JBCPBeaconEventFilterAIDL asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // A binder in the same process that was attached with this descriptor returns itself here,
      // so the call runs directly with no parceling.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.galdelia.JBCPBeaconEventFilterAIDL))) {
        return ((com.galdelia.JBCPBeaconEventFilterAIDL)iin);
      }
      return new com.galdelia.JBCPBeaconEventFilterAIDL.Stub.Proxy(obj);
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
        case TRANSACTION_filterBeaconEvent:
        {
          data.enforceInterface(descriptor);
          com.galdelia.service.BeaconEvent _arg0;
          // A leading int of 0 stands for a null event; any other value means a BeaconEvent
          // follows, as the Proxy writes it.
          if ((0!=data.readInt())) {
            _arg0 = com.galdelia.service.BeaconEvent.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          boolean _result = this.filterBeaconEvent(_arg0);
          reply.writeNoException();
          // The boolean travels as 1 or 0, and the Proxy reads any nonzero int as true.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.galdelia.JBCPBeaconEventFilterAIDL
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
      @Override public boolean filterBeaconEvent(com.galdelia.service.BeaconEvent event) throws android.os.RemoteException
      {
        // Both parcels come from a pool and go back through recycle in the finally block, even
        // when transact or readException throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((event!=null)) {
            _data.writeInt(1);
            event.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // Flags 0 makes this a blocking call: it returns only after the remote filter has
          // replied.
          mRemote.transact(Stub.TRANSACTION_filterBeaconEvent, _data, _reply, 0);
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
    }
    /**
     * Transaction code shared by both sides; peers that disagree on it dispatch calls to the wrong
     * place.
     */
    static final int TRANSACTION_filterBeaconEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
  }
  public boolean filterBeaconEvent(com.galdelia.service.BeaconEvent event) throws android.os.RemoteException;
}
