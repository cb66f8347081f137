/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.galdelia;
/**
 * Binder interface the scan service uses to report back: a fired event as JSON text, target and
 * non-target beacon detections, a notification message, and the outcome of a log send with its
 * error code and message counter. The Stub runs the callbacks in the receiving process, and the
 * Proxy marshals them from the sending one.
 */
public interface JBCPServiceCallbackAIDL extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.galdelia.JBCPServiceCallbackAIDL
  {
    /**
     * Checked by enforceInterface in every branch, so a transaction meant for another interface is
     * rejected.
     */
    private static final java.lang.String DESCRIPTOR = "com.galdelia.JBCPServiceCallbackAIDL";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registers this object with the descriptor so that asInterface in the same process returns
      // it directly.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.galdelia.JBCPServiceCallbackAIDL interface,
     * generating a proxy if needed.
     */
    public static com.galdelia.JBCPServiceCallbackAIDL asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // A callback object in the same process comes back directly, so the service calls it with no
      // parceling.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.galdelia.JBCPServiceCallbackAIDL))) {
        return ((com.galdelia.JBCPServiceCallbackAIDL)iin);
      }
      // Otherwise each call on the returned Proxy becomes a transaction to the process that owns
      // the callback.
      return new com.galdelia.JBCPServiceCallbackAIDL.Stub.Proxy(obj);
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
        case TRANSACTION_onFireEvent:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // The event JSON travels as plain text and is handed to onFireEvent as read, null
          // included.
          _arg0 = data.readString();
          this.onFireEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_targetBeaconDetected:
        {
          data.enforceInterface(descriptor);
          com.galdelia.service.BeaconEvent _arg0;
          // A leading 0 means a null BeaconEvent; any other int means one follows.
          if ((0!=data.readInt())) {
            _arg0 = com.galdelia.service.BeaconEvent.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.targetBeaconDetected(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_nonTargetBeaconDetected:
        {
          data.enforceInterface(descriptor);
          com.galdelia.service.BeaconEvent _arg0;
          // Same null marker as for target beacons; both kinds share BeaconEvent's parcel format.
          if ((0!=data.readInt())) {
            _arg0 = com.galdelia.service.BeaconEvent.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.nonTargetBeaconDetected(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_serviceNotification:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.serviceNotification(_arg0);
          // The notification text reaches serviceNotification as read, with no further decoding.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onLogSend:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // Read in the order errcode, streamMessageCounter, errmsg, exactly as the Proxy writes
          // them; reordering either side would shift every field.
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _arg2;
          _arg2 = data.readString();
          this.onLogSend(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Unlisted codes other than the interface query go to Binder's own handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.galdelia.JBCPServiceCallbackAIDL
    {
      /**
       * Binder of the callback's owning process; every callback call is sent through it.
       */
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
      @Override public void onFireEvent(java.lang.String jsonStrEvent) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(jsonStrEvent);
          // Flags 0 means the service thread waits until the receiving side has run onFireEvent.
          mRemote.transact(Stub.TRANSACTION_onFireEvent, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void targetBeaconDetected(com.galdelia.service.BeaconEvent event) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Writes 1 and the event, or a lone 0 for null, matching the Stub's read.
          if ((event!=null)) {
            _data.writeInt(1);
            event.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          mRemote.transact(Stub.TRANSACTION_targetBeaconDetected, _data, _reply, 0);
          // readException rethrows an exception the receiving side reported in place of
          // writeNoException.
          _reply.readException();
        }
        finally {
          // Recycling in finally returns both pooled parcels even when transact throws.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void nonTargetBeaconDetected(com.galdelia.service.BeaconEvent event) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((event!=null)) {
            _data.writeInt(1);
            event.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          mRemote.transact(Stub.TRANSACTION_nonTargetBeaconDetected, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void serviceNotification(java.lang.String message) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(message);
          mRemote.transact(Stub.TRANSACTION_serviceNotification, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onLogSend(int errcode, int streamMessageCounter, java.lang.String errmsg) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Two ints, then the string; the Stub reads them back in the same order.
          _data.writeInt(errcode);
          _data.writeInt(streamMessageCounter);
          _data.writeString(errmsg);
          mRemote.transact(Stub.TRANSACTION_onLogSend, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Codes FIRST_CALL_TRANSACTION + 0 to + 4 follow declaration order, and both sides must share
     * this numbering.
     */
    static final int TRANSACTION_onFireEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_targetBeaconDetected = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_nonTargetBeaconDetected = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_serviceNotification = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_onLogSend = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
  }
  /**
   * Each callback throws RemoteException if the transaction fails, such as when the receiving
   * process has died.
   */
  public void onFireEvent(java.lang.String jsonStrEvent) throws android.os.RemoteException;
  public void targetBeaconDetected(com.galdelia.service.BeaconEvent event) throws android.os.RemoteException;
  public void nonTargetBeaconDetected(com.galdelia.service.BeaconEvent event) throws android.os.RemoteException;
  public void serviceNotification(java.lang.String message) throws android.os.RemoteException;
  /**
   * errcode and errmsg describe the log send; streamMessageCounter is passed through as given.
   */
  public void onLogSend(int errcode, int streamMessageCounter, java.lang.String errmsg) throws android.os.RemoteException;
}
