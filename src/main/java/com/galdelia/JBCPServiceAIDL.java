/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.galdelia;
/**
 * Binder interface for driving the scan service from another process: setting callbacks and a
 * filter, scan parameters, starting and stopping the scan, and passing activation info, log text,
 * a partition key and the last location. Each of the twelve methods has a transaction code, a
 * branch in Stub.onTransact and a matching Proxy method, and each side must read and write in the
 * same order.
 */
public interface JBCPServiceAIDL extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.galdelia.JBCPServiceAIDL
  {
    /**
     * Token checked by enforceInterface at the start of each branch; a transaction with another
     * token is rejected with SecurityException.
     */
    private static final java.lang.String DESCRIPTOR = "com.galdelia.JBCPServiceAIDL";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // attachInterface records this object and descriptor so that queryLocalInterface can find it
      // for callers in the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.galdelia.JBCPServiceAIDL interface,
     * generating a proxy if needed.
     */
    public static com.galdelia.JBCPServiceAIDL asInterface(android.os.IBinder obj)
    {
      // A null binder yields null rather than a Proxy, so callers must check the result before
      // use.
      if ((obj==null)) {
        return null;
      }
      // Returns the object itself when the service runs in the caller's process, so calls skip the
      // parcel path; otherwise a Proxy is made below.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.galdelia.JBCPServiceAIDL))) {
        return ((com.galdelia.JBCPServiceAIDL)iin);
      }
      return new com.galdelia.JBCPServiceAIDL.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      // Each branch checks the token, reads the arguments, calls the method, writes
      // writeNoException and any result, and returns true to report the code as handled.
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_setCallback:
        {
          data.enforceInterface(descriptor);
          com.galdelia.JBCPServiceCallbackAIDL _arg0;
          // The callback arrives as a binder and is turned back into an interface; a null binder
          // gives a null callback, and a binder from another process is wrapped in a
          // JBCPServiceCallbackAIDL Proxy.
          _arg0 = com.galdelia.JBCPServiceCallbackAIDL.Stub.asInterface(data.readStrongBinder());
          this.setCallback(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setExceptionCallback:
        {
          data.enforceInterface(descriptor);
          com.galdelia.JBCPScanServiceExceptionCallbackAIDL _arg0;
          // Same conversion for the exception callback, so the service can call onCatchException
          // back into the caller's process.
          _arg0 = com.galdelia.JBCPScanServiceExceptionCallbackAIDL.Stub.asInterface(data.readStrongBinder());
          this.setExceptionCallback(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setBeaconEventFilter:
        {
          data.enforceInterface(descriptor);
          com.galdelia.JBCPBeaconEventFilterAIDL _arg0;
          // The filter is handed over as a binder, so each filterBeaconEvent call the service
          // makes goes back through JBCPBeaconEventFilterAIDL into the process that owns the
          // filter.
          _arg0 = com.galdelia.JBCPBeaconEventFilterAIDL.Stub.asInterface(data.readStrongBinder());
          this.setBeaconEventFilter(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_removeCallback:
        {
          data.enforceInterface(descriptor);
          // No arguments follow the token; the call only reaches removeCallback.
          this.removeCallback();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setScanParameter:
        {
          data.enforceInterface(descriptor);
          com.galdelia.service.JBCPServiceParameter _arg0;
          // An int of 0 marks a null parameter; otherwise a JBCPServiceParameter is read with its
          // CREATOR.
          if ((0!=data.readInt())) {
            _arg0 = com.galdelia.service.JBCPServiceParameter.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.setScanParameter(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_startScan:
        {
          data.enforceInterface(descriptor);
          int _result = this.startScan();
          reply.writeNoException();
          // The int result is written only after writeNoException, the order in which the Proxy
          // reads it back.
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_stopScan:
        {
          data.enforceInterface(descriptor);
          // stopScan has no result, so the reply carries only the no-exception marker.
          this.stopScan();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_updateEvent:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.updateEvent();
          reply.writeNoException();
          // True is sent as 1 and false as 0.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_sendActivationInfo:
        {
          data.enforceInterface(descriptor);
          com.galdelia.aws.ActivationInfo _arg0;
          // ActivationInfo uses the same null marker as the scan parameter.
          if ((0!=data.readInt())) {
            _arg0 = com.galdelia.aws.ActivationInfo.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.sendActivationInfo(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setAdditionalLog:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // A string written as null comes back as null here, so setAdditionalLog may receive
          // null.
          _arg0 = data.readString();
          this.setAdditionalLog(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getLastLocation:
        {
          data.enforceInterface(descriptor);
          android.location.Location _result = this.getLastLocation();
          reply.writeNoException();
          // The location is written after writeNoException, with a leading 1 when present and a
          // lone 0 when getLastLocation returned null.
          if ((_result!=null)) {
            reply.writeInt(1);
            // PARCELABLE_WRITE_RETURN_VALUE tells the Location that it is being written as a
            // return value.
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_setPartitionKey:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.setPartitionKey(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes not listed here, other than the interface query above, are left to Binder's own
          // handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.galdelia.JBCPServiceAIDL
    {
      /**
       * Binder of the remote service, used for every transact; it is set only in the constructor.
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
      @Override public void setCallback(com.galdelia.JBCPServiceCallbackAIDL callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Only the callback's binder is sent; a null callback goes as a null binder, which the
          // Stub turns back into null.
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          mRemote.transact(Stub.TRANSACTION_setCallback, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setExceptionCallback(com.galdelia.JBCPScanServiceExceptionCallbackAIDL callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Passing the exception callback's binder lets the service call back into this process
          // later, after this call has returned.
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          mRemote.transact(Stub.TRANSACTION_setExceptionCallback, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setBeaconEventFilter(com.galdelia.JBCPBeaconEventFilterAIDL filter) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The filter is sent as a binder reference, so the service's calls to it are carried
          // back and run in this process.
          _data.writeStrongBinder((((filter!=null))?(filter.asBinder()):(null)));
          mRemote.transact(Stub.TRANSACTION_setBeaconEventFilter, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void removeCallback() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Only the token is sent; readException still rethrows any error the service reported.
          mRemote.transact(Stub.TRANSACTION_removeCallback, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setScanParameter(com.galdelia.service.JBCPServiceParameter parameter) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Writes 1 and the parameter, or a lone 0 for null, matching the Stub's read.
          if ((parameter!=null)) {
            _data.writeInt(1);
            parameter.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          mRemote.transact(Stub.TRANSACTION_setScanParameter, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int startScan() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Flags 0 makes the call wait until the service has run startScan and written its
          // result.
          mRemote.transact(Stub.TRANSACTION_startScan, _data, _reply, 0);
          _reply.readException();
          // The result is read only after readException, which throws first when the service
          // reported an error.
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void stopScan() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_stopScan, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public boolean updateEvent() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_updateEvent, _data, _reply, 0);
          _reply.readException();
          // Any nonzero int is read as true.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void sendActivationInfo(com.galdelia.aws.ActivationInfo info) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Same null marker as setScanParameter.
          if ((info!=null)) {
            _data.writeInt(1);
            info.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          mRemote.transact(Stub.TRANSACTION_sendActivationInfo, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * The log text is sent as a string, and the call waits for the service to accept it.
       */
      @Override public void setAdditionalLog(java.lang.String log) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(log);
          mRemote.transact(Stub.TRANSACTION_setAdditionalLog, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public android.location.Location getLastLocation() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        android.location.Location _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_getLastLocation, _data, _reply, 0);
          _reply.readException();
          // A leading 0 means the service had no location and null is returned; otherwise the
          // Location is rebuilt from the reply.
          if ((0!=_reply.readInt())) {
            _result = android.location.Location.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          // Recycled in finally so the pooled parcels are returned even when transact throws
          // RemoteException.
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void setPartitionKey(java.lang.String partitionKey) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null partition key is written as a null string and reaches the service as null.
          _data.writeString(partitionKey);
          mRemote.transact(Stub.TRANSACTION_setPartitionKey, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Codes run from FIRST_CALL_TRANSACTION + 0 to + 11 in declaration order; a caller and a
     * service built with different numbering would dispatch to the wrong method.
     */
    static final int TRANSACTION_setCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_setExceptionCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_setBeaconEventFilter = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_removeCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_setScanParameter = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_startScan = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_stopScan = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_updateEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_sendActivationInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_setAdditionalLog = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_getLastLocation = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    /**
     * Last code, FIRST_CALL_TRANSACTION + 11; a new method needs a new code, a Stub branch and a
     * Proxy method.
     */
    static final int TRANSACTION_setPartitionKey = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
  }
  /**
   * Each method throws RemoteException when the binder call fails, for example when the service
   * process has died.
   */
  public void setCallback(com.galdelia.JBCPServiceCallbackAIDL callback) throws android.os.RemoteException;
  public void setExceptionCallback(com.galdelia.JBCPScanServiceExceptionCallbackAIDL callback) throws android.os.RemoteException;
  public void setBeaconEventFilter(com.galdelia.JBCPBeaconEventFilterAIDL filter) throws android.os.RemoteException;
  public void removeCallback() throws android.os.RemoteException;
  public void setScanParameter(com.galdelia.service.JBCPServiceParameter parameter) throws android.os.RemoteException;
  /**
   * Returns the int the service wrote; its meaning is set by the implementation.
   */
  public int startScan() throws android.os.RemoteException;
  public void stopScan() throws android.os.RemoteException;
  public boolean updateEvent() throws android.os.RemoteException;
  public void sendActivationInfo(com.galdelia.aws.ActivationInfo info) throws android.os.RemoteException;
  public void setAdditionalLog(java.lang.String log) throws android.os.RemoteException;
  /**
   * Returns null when the service's getLastLocation returned null.
   */
  public android.location.Location getLastLocation() throws android.os.RemoteException;
  public void setPartitionKey(java.lang.String partitionKey) throws android.os.RemoteException;
}
