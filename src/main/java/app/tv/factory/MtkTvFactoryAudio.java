/*
 * Client side of a remote audio factory service. Each remote method writes the interface token and
 * its arguments into an HwParcel, sends them under its own transaction code through the held
 * binder, checks the reply status, and reads the outputs in a fixed order. Most methods return a
 * single int from the reply. Three of them pass two outputs to a caller-supplied callback before
 * returning. Every remote method releases its reply parcel in a finally block, so the parcel is
 * freed whether the call succeeds or throws. toString depends on a base-interface call and falls
 * back to a fixed name when that call fails.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwParcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Operations the proxy sends over binder. Single results come back as int return values, and
 * paired results come through the functional callbacks declared below.
 */
public interface MtkTvFactoryAudio extends hal.hidl.base.core.HidlBase
{
   public static final class Proxy implements MtkTvFactoryAudio
  {
    /**
     * A null holder fails here with NullPointerException rather than later inside a transaction.
     */
    public Proxy(hal.binder.HidlDeathRecipientHolder remote)
    {
      this.remote = Objects.requireNonNull(remote);
    }

    @Override
    public hal.binder.HidlDeathRecipientHolder asBinder()
    {
      return remote;
    }

    @Override
    public final boolean equals(Object other)
    {
      return HidlSupport.a(this, other);
    }

    @Override // app.tv.factory.MtkTvFactoryAudio
    public void requestByteList(int cmd, ArrayList<Byte> in1, int in2, ByteListCallback cb) throws RemoteException
    {
      HwParcel _hidl_request = new HwParcel();
      // The token goes first, and the arguments follow in the exact order the service reads them.
      // Reordering the writes would shift every value the service decodes.
      _hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiAudio");
      _hidl_request.writeInt32(cmd);
      _hidl_request.writeInt8Vector(in1);
      _hidl_request.writeInt32(in2);
      HwParcel _hidl_reply = new HwParcel();
      try {
        // The transaction code picks the method on the service side. Flags of 0 make this a
        // blocking call that waits for the reply, rather than a one-way call.
        remote.transact(17, _hidl_request, 
            _hidl_reply, 0 /* flags */);
        // Throws when the reply status is not OK, so outputs are never read from a failed call.
        _hidl_reply.verifySuccess();
        // The request is no longer needed once the reply has arrived.
        _hidl_request.releaseTemporaryStorage();
        // Outputs are read in the order the service wrote them: the byte vector first, then the
        // int.
        ArrayList<Byte> _hidl_out_buff = _hidl_reply.readInt8Vector();
        int _hidl_out_size = _hidl_reply.readInt32();
        // The callback runs on the calling thread before this method returns. If it throws, the
        // finally block still releases the reply.
        cb.onValues(_hidl_out_buff, _hidl_out_size);
      } finally {
        _hidl_reply.release();
      }
    }

    @Override // app.tv.factory.MtkTvFactoryAudio
    public void requestIntPair(int cmd, IntPairCallback cb) throws RemoteException
    {
      HwParcel _hidl_request = new HwParcel();
      _hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiAudio");
      // Only cmd travels in the request. Both results arrive in the reply and are read as two ints
      // in sequence.
      _hidl_request.writeInt32(cmd);
      HwParcel _hidl_reply = new HwParcel();
      try {
        remote.transact(9, _hidl_request, 
            _hidl_reply, 0 /* flags */);
        _hidl_reply.verifySuccess();
        _hidl_request.releaseTemporaryStorage();
        int _hidl_out_ret1 = _hidl_reply.readInt32();
        int _hidl_out_ret2 = _hidl_reply.readInt32();
        cb.onValues(_hidl_out_ret1, _hidl_out_ret2);
      } finally {
        _hidl_reply.release();
      }
    }

    @Override // app.tv.factory.MtkTvFactoryAudio
    public void requestPair(IntPairReceiver recv) throws RemoteException
    {
      HwParcel _hidl_request = new HwParcel();
      _hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiAudio");
      HwParcel _hidl_reply = new HwParcel();
      try {
        // The request carries nothing but the token, so the service's answer depends on this code
        // alone.
        remote.transact(7, _hidl_request, 
            _hidl_reply, 0 /* flags */);
        _hidl_reply.verifySuccess();
        _hidl_request.releaseTemporaryStorage();
        int _hidl_out_ret1 = _hidl_reply.readInt32();
        int _hidl_out_ret2 = _hidl_reply.readInt32();
        recv.onValues(_hidl_out_ret1, _hidl_out_ret2);
      } finally {
        _hidl_reply.release();
      }
    }

    @Override // app.tv.factory.MtkTvFactoryAudio
    public int applyParams(int cmd, DapProcessParams in1) throws RemoteException
    {
      HwParcel _hidl_request = new HwParcel();
      _hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiAudio");
      _hidl_request.writeInt32(cmd);
      // The struct serializes itself into the request right after cmd. A null in1 throws
      // NullPointerException before any transaction is sent.
      in1.writeToParcel(_hidl_request);
      HwParcel _hidl_reply = new HwParcel();
      try {
        remote.transact(15, _hidl_request, 
            _hidl_reply, 0 /* flags */);
        _hidl_reply.verifySuccess();
        _hidl_request.releaseTemporaryStorage();
        // The int read from the reply is the only output and is returned unchanged.
        int _hidl_out_ret = _hidl_reply.readInt32();
        return _hidl_out_ret;
      } finally {
        _hidl_reply.release();
      }
    }

    @Override // app.tv.factory.MtkTvFactoryAudio
    public int applyStruct(DapParams in1) throws RemoteException
    {
      HwParcel _hidl_request = new HwParcel();
      _hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiAudio");
      // Unlike applyParams, no command int precedes the struct, so the service reads it from the
      // start of the payload.
      in1.writeToParcel(_hidl_request);
      HwParcel _hidl_reply = new HwParcel();
      try {
        remote.transact(16, _hidl_request, 
            _hidl_reply, 0 /* flags */);
        _hidl_reply.verifySuccess();
        _hidl_request.releaseTemporaryStorage();
        int _hidl_out_ret = _hidl_reply.readInt32();
        return _hidl_out_ret;
      } finally {
        _hidl_reply.release();
      }
    }

    @Override // app.tv.factory.MtkTvFactoryAudio
    public int readAudioParam(int some_count) throws RemoteException
    {
      HwParcel _hidl_request = new HwParcel();
      _hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiAudio");
      _hidl_request.writeInt32(some_count);
      HwParcel _hidl_reply = new HwParcel();
      try {
        remote.transact(1, _hidl_request, 
            _hidl_reply, 0 /* flags */);
        _hidl_reply.verifySuccess();
        _hidl_request.releaseTemporaryStorage();
        int _hidl_out_ret = _hidl_reply.readInt32();
        return _hidl_out_ret;
      } finally {
        _hidl_reply.release();
      }
    }

    @Override // app.tv.factory.MtkTvFactoryAudio
    public int setAudioParam(int index, int enableFlag, boolean writeFlash) throws RemoteException
    {
      HwParcel _hidl_request = new HwParcel();
      _hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiAudio");
      _hidl_request.writeInt32(index);
      _hidl_request.writeInt32(enableFlag);
      // The boolean follows the two ints. The service must read exactly int, int, bool in that
      // order.
      _hidl_request.writeBool(writeFlash);
      HwParcel _hidl_reply = new HwParcel();
      try {
        remote.transact(2, _hidl_request, 
            _hidl_reply, 0 /* flags */);
        _hidl_reply.verifySuccess();
        _hidl_request.releaseTemporaryStorage();
        int _hidl_out_ret = _hidl_reply.readInt32();
        return _hidl_out_ret;
      } finally {
        _hidl_reply.release();
      }
    }

    @Override // app.tv.factory.MtkTvFactoryAudio
    public int setEnabledShort(boolean enabled, short avol) throws RemoteException
    {
      HwParcel _hidl_request = new HwParcel();
      _hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiAudio");
      _hidl_request.writeBool(enabled);
      // The short is written as a 16-bit value, and the boolean is written first.
      _hidl_request.writeInt16(avol);
      HwParcel _hidl_reply = new HwParcel();
      try {
        remote.transact(5, _hidl_request, 
            _hidl_reply, 0 /* flags */);
        _hidl_reply.verifySuccess();
        _hidl_request.releaseTemporaryStorage();
        int _hidl_out_ret = _hidl_reply.readInt32();
        return _hidl_out_ret;
      } finally {
        _hidl_reply.release();
      }
    }

    @Override // app.tv.factory.MtkTvFactoryAudio
    public int setFlaggedShort(boolean flag, short mval) throws RemoteException
    {
      HwParcel _hidl_request = new HwParcel();
      _hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiAudio");
      _hidl_request.writeBool(flag);
      _hidl_request.writeInt16(mval);
      HwParcel _hidl_reply = new HwParcel();
      try {
        remote.transact(4, _hidl_request, 
            _hidl_reply, 0 /* flags */);
        _hidl_reply.verifySuccess();
        _hidl_request.releaseTemporaryStorage();
        int _hidl_out_ret = _hidl_reply.readInt32();
        return _hidl_out_ret;
      } finally {
        _hidl_reply.release();
      }
    }

    @Override // app.tv.factory.MtkTvFactoryAudio
    public int setFourShorts(short a, short s, short d, short f) throws RemoteException
    {
      HwParcel _hidl_request = new HwParcel();
      _hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiAudio");
      // The four shorts are sent in parameter order a, s, d, f, with nothing between them.
      _hidl_request.writeInt16(a);
      _hidl_request.writeInt16(s);
      _hidl_request.writeInt16(d);
      _hidl_request.writeInt16(f);
      HwParcel _hidl_reply = new HwParcel();
      try {
        remote.transact(13, _hidl_request, 
            _hidl_reply, 0 /* flags */);
        _hidl_reply.verifySuccess();
        _hidl_request.releaseTemporaryStorage();
        int _hidl_out_ret = _hidl_reply.readInt32();
        return _hidl_out_ret;
      } finally {
        _hidl_reply.release();
      }
    }
    
    @Override // app.tv.factory.MtkTvFactoryAudio
    public int setIntBool(int enabled, boolean speker) throws RemoteException
    {
      HwParcel _hidl_request = new HwParcel();
      _hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiAudio");
      // The int and the boolean keep the same order as the parameters.
      _hidl_request.writeInt32(enabled);
      _hidl_request.writeBool(speker);
      HwParcel _hidl_reply = new HwParcel();
      try {
        remote.transact(14, _hidl_request, 
            _hidl_reply, 0 /* flags */);
        _hidl_reply.verifySuccess();
        _hidl_request.releaseTemporaryStorage();
        int _hidl_out_ret = _hidl_reply.readInt32();
        return _hidl_out_ret;
      } finally {
        _hidl_reply.release();
      }
    }
    
    @Override // app.tv.factory.MtkTvFactoryAudio
    public int setIntValue(int enabled) throws RemoteException
    {
      HwParcel _hidl_request = new HwParcel();
      _hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiAudio");
      _hidl_request.writeInt32(enabled);
      HwParcel _hidl_reply = new HwParcel();
      try {
        remote.transact(6, _hidl_request, 
            _hidl_reply, 0 /* flags */);
        _hidl_reply.verifySuccess();
        _hidl_request.releaseTemporaryStorage();
        int _hidl_out_ret = _hidl_reply.readInt32();
        return _hidl_out_ret;
      } finally {
        _hidl_reply.release();
      }
    }

    @Override // app.tv.factory.MtkTvFactoryAudio
    public int setName(String id) throws RemoteException
    {
      HwParcel _hidl_request = new HwParcel();
      _hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiAudio");
      // The string is the only argument after the token.
      _hidl_request.writeString(id);
      HwParcel _hidl_reply = new HwParcel();
      try {
        remote.transact(18, _hidl_request, 
            _hidl_reply, 0 /* flags */);
        _hidl_reply.verifySuccess();
        _hidl_request.releaseTemporaryStorage();
        int _hidl_out_ret = _hidl_reply.readInt32();
        return _hidl_out_ret;
      } finally {
        _hidl_reply.release();
      }
    }
    
    @Override // app.tv.factory.MtkTvFactoryAudio
    public int setShortListParam(int index, ArrayList<Short> shorties, String mode) throws RemoteException
    {
      HwParcel _hidl_request = new HwParcel();
      _hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiAudio");
      _hidl_request.writeInt32(index);
      // The payload is int, then a 16-bit vector, then a string. The vector's length comes from
      // the list itself, so an empty list sends a zero-length vector.
      _hidl_request.writeInt16Vector(shorties);
      _hidl_request.writeString(mode);
      HwParcel _hidl_reply = new HwParcel();
      try {
        remote.transact(19, _hidl_request, 
            _hidl_reply, 0 /* flags */);
        _hidl_reply.verifySuccess();
        _hidl_request.releaseTemporaryStorage();
        int _hidl_out_ret = _hidl_reply.readInt32();
        return _hidl_out_ret;
      } finally {
        _hidl_reply.release();
      }
    }

    @Override // app.tv.factory.MtkTvFactoryAudio
    public int setTwoInts(int a, int k) throws RemoteException
    {
      HwParcel _hidl_request = new HwParcel();
      _hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiAudio");
      _hidl_request.writeInt32(a);
      _hidl_request.writeInt32(k);
      HwParcel _hidl_reply = new HwParcel();
      try {
        remote.transact(8, _hidl_request, 
            _hidl_reply, 0 /* flags */);
        _hidl_reply.verifySuccess();
        _hidl_request.releaseTemporaryStorage();
        int _hidl_out_ret = _hidl_reply.readInt32();
        return _hidl_out_ret;
      } finally {
        _hidl_reply.release();
      }
    }
    
    @Override
    public final int hashCode()
    {
      // Two proxies over the same holder produce the same hash.
      return asBinder().hashCode();
    }

    @Override // app.tv.factory.MtkTvFactoryAudio
    public ArrayList<String> getStringList() throws RemoteException
    {
      HwParcel _hidl_request = new HwParcel();
      // This call goes to the base interface, so it writes the base token instead of the audio
      // one.
      _hidl_request.writeInterfaceToken("android.hidl.base@1.0::IBase");
      HwParcel _hidl_reply = new HwParcel();
      try {
        // This code belongs to the base interface's range, not to the small codes used by the
        // audio methods above.
        remote.transact(256067662, _hidl_request, 
            _hidl_reply, 0 /* flags */);
        _hidl_reply.verifySuccess();
        _hidl_request.releaseTemporaryStorage();
        // The whole result is a vector of strings, returned as the list the reply yields.
        ArrayList<String> _hidl_out_list = _hidl_reply.readStringVector();
        return _hidl_out_list;
      } finally {
        _hidl_reply.release();
      }
    }

    /**
     * Not declared in the interface above, but toString relies on it. It reads a single string
     * from the reply.
     */
    public String interfaceDescriptor() throws RemoteException
    {
      HwParcel _hidl_request = new HwParcel();
      _hidl_request.writeInterfaceToken("android.hidl.base@1.0::IBase");
      HwParcel _hidl_reply = new HwParcel();
      try {
        remote.transact(256136003, _hidl_request, 
            _hidl_reply, 0 /* flags */);
        _hidl_reply.verifySuccess();
        _hidl_request.releaseTemporaryStorage();
        String _hidl_out_descriptor = _hidl_reply.readString();
        return _hidl_out_descriptor;
      } finally {
        _hidl_reply.release();
      }
    }

    @Override
    public String toString()
    {
      // Only RemoteException is caught. Any other exception from the remote call propagates out of
      // toString.
      try {
        return interfaceDescriptor() + "@Proxy";
      } catch (RemoteException ex) {
      }
      // Used when the descriptor cannot be fetched, so toString still returns a string naming the
      // interface.
      return "[class or subclass of vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiAudio]@Proxy";
    }

    /**
     * The binder holder that every transaction and hashCode go through. The constructor sets it to
     * a non-null value.
     */
    public hal.binder.HidlDeathRecipientHolder remote;
  }

  @FunctionalInterface
  public interface ByteListCallback {
    /**
     * Receives the byte vector and the int in the order they are read from the reply.
     */
    void onValues(ArrayList<Byte> shorties, int size);
  }

  @FunctionalInterface
  public interface IntPairCallback {
    /**
     * Called once per requestIntPair with both ints from the reply, in reply order.
     */
    void onValues(int x, int y);
  }

  @FunctionalInterface
  public interface IntPairReceiver {
    /**
     * Used by requestPair, which sends no arguments and still delivers two ints.
     */
    void onValues(int x, int y);
  }

  /**
   * Returns the service's int result. Throws RemoteException if the transaction or the reply
   * status fails.
   */
  public int applyParams(int cmd, DapProcessParams in1) throws RemoteException;
  
  public int applyStruct(DapParams in1) throws RemoteException;
  
  public int readAudioParam(int some_count) throws RemoteException;

  public int setAudioParam(int index, int enableFlag, boolean writeFlash) throws RemoteException;
  
  public int setEnabledShort(boolean enabled, short avol) throws RemoteException;
  
  public int setFlaggedShort(boolean flag, short mval) throws RemoteException;
  
  public int setFourShorts(short a, short s, short d, short f) throws RemoteException;

  public int setIntBool(int enabled, boolean speker) throws RemoteException;
  
  public int setIntValue(int enabled) throws RemoteException;
  
  public int setName(String id) throws RemoteException;
	
  public int setShortListParam(int index, ArrayList<Short> shorties, String mode) throws RemoteException;
  
  public int setTwoInts(int a, int k) throws RemoteException;

  public ArrayList<String> getStringList() throws RemoteException;
  
  /**
   * Delivers its outputs only through cb. Nothing is returned, and a null cb fails after the
   * transaction has completed.
   */
  public void requestByteList(int cmd, ArrayList<Byte> in1, int in2, ByteListCallback cb) throws RemoteException;

  public void requestIntPair(int cmd, IntPairCallback cb) throws RemoteException;

  public void requestPair(IntPairReceiver recv) throws RemoteException;
}
