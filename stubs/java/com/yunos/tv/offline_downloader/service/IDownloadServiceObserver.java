// Stand-in for the old download app's observer interface (an AIDL interface there): the service
// tells its observers of films whose status changed. The service stand-in runs in this process, so
// a binder is the observer itself.
package com.yunos.tv.offline_downloader.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.yunos.tv.offline_downloader.model.ErrorItem;
import com.yunos.tv.offline_downloader.model.MovieItem;

public interface IDownloadServiceObserver extends IInterface {
    void onUpdateStatus(MovieItem movieItem) throws RemoteException;

    void onErrorStatus(ErrorItem errorItem) throws RemoteException;

    void onStorageStatus(int flag) throws RemoteException;

    abstract class Stub extends Binder implements IDownloadServiceObserver {
        public Stub() {
            attachInterface(this, IDownloadServiceObserver.class.getName());
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
