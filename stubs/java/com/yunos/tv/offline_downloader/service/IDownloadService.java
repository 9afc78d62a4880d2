// Stand-in for the old download app's service interface (an AIDL interface there), bound by its
// action name in that app's package. The stand-in service runs in this process, so asInterface hands
// back the service's own binder.
package com.yunos.tv.offline_downloader.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.yunos.tv.offline_downloader.model.MovieItem;

import java.util.List;

public interface IDownloadService extends IInterface {
    /** The films kept on storage of the given type (0: all). */
    List<MovieItem> getLocalMovieList(int type) throws RemoteException;

    /** Deletes the film with this id from the storage named "mem" (the device) or "usb". */
    void deleteMovie(String id, String storageType) throws RemoteException;

    void registerObserver(IDownloadServiceObserver observer, String name) throws RemoteException;

    abstract class Stub extends Binder implements IDownloadService {
        public Stub() {
            attachInterface(this, IDownloadService.class.getName());
        }

        public static IDownloadService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(IDownloadService.class.getName());
            return local instanceof IDownloadService ? (IDownloadService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
