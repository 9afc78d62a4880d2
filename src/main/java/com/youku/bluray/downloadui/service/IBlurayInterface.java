/*
 * Defines a Binder contract for managing a list of download items (BlurayItem): add, delete,
 * activate, pause, stop, and query them. Stub is the service side. Its asInterface hands a client
 * the local object when it is in the same process, or wraps a remote IBinder in a Proxy. Proxy
 * writes the interface token and arguments into a Parcel and sends a transaction code;
 * Stub.onTransact checks the token, reads the arguments back in the same order and calls the
 * implementation. The six commands are sent one-way, so the caller never waits, while the three
 * getters block for a reply; a static fallback can take calls that transact reports as failed.
 */
package com.youku.bluray.downloadui.service;

import com.youku.bluray.downloadui.service.model.BlurayItem;

public interface IBlurayInterface extends android.os.IInterface {
    /** Binder 本地对象 */
    public static abstract class Stub extends android.os.Binder implements com.youku.bluray.downloadui.service.IBlurayInterface {

        /**
         * Each Proxy call writes this string as its interface token, and onTransact checks it with
         * enforceInterface, so both processes must hold the identical string or every call is
         * rejected.
         */
        public static final java.lang.String DESCRIPTOR = "com.youku.bluray.downloadui.service.IBlurayInterface";
        /**
         * Transaction codes are fixed offsets from FIRST_CALL_TRANSACTION (for example, getMovie
         * is +7); Proxy and Stub in different processes must agree on them, so reordering or
         * renumbering breaks a peer that still uses the old numbers.
         */
        public static final int TRANSACTION_addMovie = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_addEpisodeList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_deleteMovie = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        public static final int TRANSACTION_activeMovie = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        public static final int TRANSACTION_pauseMovie = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        public static final int TRANSACTION_stopDownload = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        public static final int TRANSACTION_getMovieList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        public static final int TRANSACTION_getMovie = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        public static final int TRANSACTION_getEpisodeList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);

        /** 构造函数, 将自身与接口描述符绑定 */
        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface find it and skip the Proxy for callers in the same process.
            this.attachInterface(this, Stub.DESCRIPTOR);
        }

        /**
         * Binder 代理(远程连接的话需要, 本地可以直接调用)
         **/
        public static com.youku.bluray.downloadui.service.IBlurayInterface asInterface(
                android.os.IBinder obj) {
            // A null binder, as from a service connection that gave none, yields null rather than
            // a Proxy, so callers must check the result.
            if ((obj == null)) {
                return null;
            }
            // In the service's own process this lookup returns the Stub itself. Calls then run
            // directly with no Parcel, and objects are passed by reference, not copied.
            android.os.IInterface iin = (android.os.IInterface) obj
                    .queryLocalInterface(Stub.DESCRIPTOR);
            // The instanceof check stops an object registered under the same descriptor but of
            // another type from being cast; in that case, as with a null lookup, the binder is
            // treated as remote.
            if (((iin != null) && (iin instanceof com.youku.bluray.downloadui.service.IBlurayInterface))) {
                return ((com.youku.bluray.downloadui.service.IBlurayInterface) iin);
            }
            // A new Proxy is built on each call and not cached; all Proxies share only the static
            // fallback.
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data,
                android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Each case must read arguments in exactly the order the matching Proxy method wrote
            // them, for example the sid string before the episode int, or the values are misread.
            switch (code) {
                // Answers the framework's descriptor query with DESCRIPTOR and needs no token
                // check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(Stub.DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_addMovie: {
                    // enforceInterface throws SecurityException when the token in data is not
                    // DESCRIPTOR, so a call from a mismatched interface never reaches addMovie.
                    data.enforceInterface(Stub.DESCRIPTOR);
                    BlurayItem _arg0;
                    // The Proxy writes 0 for a null item and 1 followed by its fields otherwise,
                    // so a zero flag gives addMovie a null argument.
                    if ((0 != data.readInt())) {
                        _arg0 = BlurayItem.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    // No reply is written because the Proxy sends this code one-way with no reply
                    // Parcel.
                    this.addMovie(_arg0);
                    return true;
                }
                case TRANSACTION_addEpisodeList: {
                    data.enforceInterface(Stub.DESCRIPTOR);
                    java.util.List<BlurayItem> _arg0;
                    // A list the Proxy wrote as null comes back as null here, so addEpisodeList
                    // must accept a null list.
                    _arg0 = data.createTypedArrayList(BlurayItem.CREATOR);
                    this.addEpisodeList(_arg0);
                    return true;
                }
                case TRANSACTION_deleteMovie: {
                    data.enforceInterface(Stub.DESCRIPTOR);
                    java.lang.String _arg0;
                    // The sid may arrive as null if the caller passed null; nothing here checks
                    // it.
                    _arg0 = data.readString();
                    int _arg1;
                    _arg1 = data.readInt();
                    this.deleteMovie(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_activeMovie: {
                    data.enforceInterface(Stub.DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    int _arg1;
                    _arg1 = data.readInt();
                    this.activeMovie(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_pauseMovie: {
                    data.enforceInterface(Stub.DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    int _arg1;
                    _arg1 = data.readInt();
                    this.pauseMovie(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_stopDownload: {
                    data.enforceInterface(Stub.DESCRIPTOR);
                    // stopDownload takes no arguments, so only the token is checked before the
                    // call.
                    this.stopDownload();
                    return true;
                }
                case TRANSACTION_getMovieList: {
                    data.enforceInterface(Stub.DESCRIPTOR);
                    java.util.List<BlurayItem> _result = this
                            .getMovieList();
                    // The no-exception header has to come before the list, because the Proxy calls
                    // readException before reading any result.
                    reply.writeNoException();
                    // A null list from getMovieList is written so that the Proxy's
                    // createTypedArrayList yields null again.
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getMovie: {
                    data.enforceInterface(Stub.DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    int _arg1;
                    _arg1 = data.readInt();
                    BlurayItem _result = this.getMovie(_arg0,
                            _arg1);
                    reply.writeNoException();
                    // Uses the same 1/0 presence flag as addMovie, so a null BlurayItem reaches
                    // the client as null.
                    if ((_result != null)) {
                        reply.writeInt(1);
                        // The flag marks this write as a return value for BlurayItem's own
                        // writeToParcel.
                        _result.writeToParcel(reply,
                                android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getEpisodeList: {
                    data.enforceInterface(Stub.DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.util.List<BlurayItem> _result = this.getEpisodeList(_arg0);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
            }
            // Codes this switch does not know go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Binder 代理(客户端)
         */
        private static class Proxy implements com.youku.bluray.downloadui.service.IBlurayInterface {

            /**
             * The remote object that receives every transaction from this Proxy.
             */
            public android.os.IBinder binder;
            /**
             * Static, so one fallback is shared by every Proxy in the process; it is set only
             * through setDefaultImpl.
             */
            public static com.youku.bluray.downloadui.service.IBlurayInterface defaultImpl;

            public Proxy(android.os.IBinder binder) {
                this.binder = binder;
            }

            @Override
            public android.os.IBinder asBinder() {
                return this.binder;
            }

            @Override
            public void addMovie(BlurayItem item) throws android.os.RemoteException {
                // The Parcel comes from a pool and is returned in the finally block, so it is
                // recycled even when writing or transact throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The 1/0 presence flag lets a null item cross the process boundary;
                    // onTransact reads the same flag.
                    if ((item != null)) {
                        _data.writeInt(1);
                        item.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // FLAG_ONEWAY makes transact return without waiting for the service to run
                    // addMovie, so the caller learns nothing of errors thrown inside the service.
                    boolean _status = this.binder.transact(
                            Stub.TRANSACTION_addMovie, _data, null,
                            android.os.IBinder.FLAG_ONEWAY);
                    // Only when transact reports false and a fallback is registered does the call
                    // go to the fallback; with no fallback, a false status is ignored.
                    if (!_status
                            && com.youku.bluray.downloadui.service.IBlurayInterface.Stub
                                    .getDefaultImpl() != null) {
                        com.youku.bluray.downloadui.service.IBlurayInterface.Stub
                                .getDefaultImpl().addMovie(item);
                        // Returning inside try still runs the finally block, so the Parcel is
                        // recycled on this path too.
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void addEpisodeList(java.util.List<BlurayItem> episodeList)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // writeTypedList also accepts a null list, which the Stub reads back as null.
                    _data.writeTypedList(episodeList);
                    boolean _status = this.binder.transact(
                            Stub.TRANSACTION_addEpisodeList, _data,
                            null, android.os.IBinder.FLAG_ONEWAY);
                    if (!_status
                            && com.youku.bluray.downloadui.service.IBlurayInterface.Stub
                                    .getDefaultImpl() != null) {
                        com.youku.bluray.downloadui.service.IBlurayInterface.Stub
                                .getDefaultImpl().addEpisodeList(episodeList);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void deleteMovie(java.lang.String sid, int episode)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(sid);
                    _data.writeInt(episode);
                    // Like every command here, this is one-way, so deleteMovie may still be
                    // pending in the service when this method returns.
                    boolean _status = this.binder.transact(
                            Stub.TRANSACTION_deleteMovie, _data, null,
                            android.os.IBinder.FLAG_ONEWAY);
                    if (!_status
                            && com.youku.bluray.downloadui.service.IBlurayInterface.Stub
                                    .getDefaultImpl() != null) {
                        com.youku.bluray.downloadui.service.IBlurayInterface.Stub
                                .getDefaultImpl().deleteMovie(sid, episode);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void activeMovie(java.lang.String sid, int episode)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(sid);
                    _data.writeInt(episode);
                    boolean _status = this.binder.transact(
                            Stub.TRANSACTION_activeMovie, _data, null,
                            android.os.IBinder.FLAG_ONEWAY);
                    if (!_status
                            && com.youku.bluray.downloadui.service.IBlurayInterface.Stub
                                    .getDefaultImpl() != null) {
                        com.youku.bluray.downloadui.service.IBlurayInterface.Stub
                                .getDefaultImpl().activeMovie(sid, episode);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void pauseMovie(java.lang.String sid, int episode)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(sid);
                    _data.writeInt(episode);
                    boolean _status = this.binder.transact(
                            Stub.TRANSACTION_pauseMovie, _data, null,
                            android.os.IBinder.FLAG_ONEWAY);
                    if (!_status
                            && com.youku.bluray.downloadui.service.IBlurayInterface.Stub
                                    .getDefaultImpl() != null) {
                        com.youku.bluray.downloadui.service.IBlurayInterface.Stub
                                .getDefaultImpl().pauseMovie(sid, episode);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void stopDownload() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Only the token goes in the Parcel, matching the Stub case, which reads
                    // nothing more.
                    boolean _status = this.binder.transact(
                            Stub.TRANSACTION_stopDownload, _data, null,
                            android.os.IBinder.FLAG_ONEWAY);
                    if (!_status
                            && com.youku.bluray.downloadui.service.IBlurayInterface.Stub
                                    .getDefaultImpl() != null) {
                        com.youku.bluray.downloadui.service.IBlurayInterface.Stub
                                .getDefaultImpl().stopDownload();
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public java.util.List<BlurayItem> getMovieList()
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.util.List<BlurayItem> _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Flag 0 makes this a blocking call: the thread waits until the service has
                    // filled _reply.
                    boolean _status = this.binder.transact(
                            Stub.TRANSACTION_getMovieList, _data,
                            _reply, 0);
                    if (!_status
                            && com.youku.bluray.downloadui.service.IBlurayInterface.Stub
                                    .getDefaultImpl() != null) {
                        return com.youku.bluray.downloadui.service.IBlurayInterface.Stub
                                .getDefaultImpl().getMovieList();
                    }
                    // readException rethrows any exception the service side recorded in the reply.
                    // It must come before the list is read, because the reply starts with that
                    // header.
                    _reply.readException();
                    // May be null when the service returned a null list.
                    _result = _reply
                            .createTypedArrayList(BlurayItem.CREATOR);
                } finally {
                    // Both Parcels are recycled on every path, including the fallback return and
                    // exceptions; _result has already been built from _reply by then.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public BlurayItem getMovie(java.lang.String sid,
                    int episode) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                BlurayItem _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(sid);
                    _data.writeInt(episode);
                    boolean _status = this.binder.transact(
                            Stub.TRANSACTION_getMovie, _data, _reply, 0);
                    if (!_status
                            && com.youku.bluray.downloadui.service.IBlurayInterface.Stub
                                    .getDefaultImpl() != null) {
                        return com.youku.bluray.downloadui.service.IBlurayInterface.Stub
                                .getDefaultImpl().getMovie(sid, episode);
                    }
                    _reply.readException();
                    // A 0 flag means the service found no item and returned null; otherwise the
                    // item's fields follow.
                    if ((0 != _reply.readInt())) {
                        _result = BlurayItem.CREATOR
                                .createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.util.List<BlurayItem> getEpisodeList(java.lang.String sid)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.util.List<BlurayItem> _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(sid);
                    // The sid is the only argument, written after the token to match the Stub's
                    // read order.
                    boolean _status = this.binder.transact(
                            Stub.TRANSACTION_getEpisodeList, _data,
                            _reply, 0);
                    if (!_status
                            && com.youku.bluray.downloadui.service.IBlurayInterface.Stub
                                    .getDefaultImpl() != null) {
                        return com.youku.bluray.downloadui.service.IBlurayInterface.Stub
                                .getDefaultImpl().getEpisodeList(sid);
                    }
                    _reply.readException();
                    _result = _reply
                            .createTypedArrayList(BlurayItem.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * Returns null until a fallback has been registered.
         */
        public static com.youku.bluray.downloadui.service.IBlurayInterface getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        /**
         * Only the first non-null impl is kept: a later call, or a call with null, returns false
         * and leaves the stored fallback unchanged. For example, two calls with new Default()
         * return true and then false.
         */
        public static boolean setDefaultImpl(
                com.youku.bluray.downloadui.service.IBlurayInterface impl) {
            if (Proxy.defaultImpl == null && impl != null) {
                Proxy.defaultImpl = impl;
                return true;
            }
            return false;
        }
    }

    /** 空实现 */
    public static class Default implements com.youku.bluray.downloadui.service.IBlurayInterface {

        /**
         * Every command does nothing, and every getter and asBinder returns null, so using Default
         * as the fallback quietly drops calls the remote could not take.
         */
        @Override
        public void activeMovie(java.lang.String sid, int episode) throws android.os.RemoteException {
        }

        @Override
        public void addEpisodeList(java.util.List<BlurayItem> episodeList) throws android.os.RemoteException {
        }

        @Override
        public void addMovie(BlurayItem item) throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            // No Binder backs this object, so there is nothing to return.
            return null;
        }

        @Override
        public void deleteMovie(java.lang.String sid, int episode) throws android.os.RemoteException {
        }

        @Override
        public java.util.List<BlurayItem> getEpisodeList(java.lang.String sid)
                throws android.os.RemoteException {
            return null;
        }

        @Override
        public BlurayItem getMovie(java.lang.String sid, int episode)
                throws android.os.RemoteException {
            return null;
        }

        @Override
        public java.util.List<BlurayItem> getMovieList() throws android.os.RemoteException {
            return null;
        }

        @Override
        public void pauseMovie(java.lang.String sid, int episode) throws android.os.RemoteException {
        }

        @Override
        public void stopDownload() throws android.os.RemoteException {
        }
    }

    /** 添加单部视频信息 */
    void addMovie(BlurayItem item) throws android.os.RemoteException;

    /** 添加多部视频信息 */
    void addEpisodeList(java.util.List<BlurayItem> episodeList) throws android.os.RemoteException;

    /** 删除视频记录 */
    void deleteMovie(java.lang.String sid, int episode) throws android.os.RemoteException;

    /** 设置某集为活动状态 */
    void activeMovie(java.lang.String sid, int epsisode) throws android.os.RemoteException;

    /** 暂停成员下载 */
    void pauseMovie(java.lang.String sid, int episode) throws android.os.RemoteException;

    /** 暂停全部下载 */
    void stopDownload() throws android.os.RemoteException;

    /** 获取视频列表 */
    java.util.List<BlurayItem> getMovieList() throws android.os.RemoteException;

    /** 获取单部视频信息 */
    BlurayItem getMovie(java.lang.String sid, int episode)
            throws android.os.RemoteException;

    /** 获取多部视频信息 */
    java.util.List<BlurayItem> getEpisodeList(java.lang.String sid)
            throws android.os.RemoteException;

}
