// Stand-in for the old download app's service (package com.yunos.tv.offline_downloader), which the
// Haier build binds to move or clear the films that the old app downloaded. It keeps that app's
// films, read from stubs/data/offline_downloader.json when it is created; a deletion drops the
// film and tells each observer of it with status 6 (removed).
package com.yunos.tv.offline_downloader.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.yunos.tv.common.utils.IOUtils;
import com.yunos.tv.offline_downloader.model.MovieItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class OfflineDownloadService extends Service {
    private final List<MovieItem> films = new ArrayList<>();
    private final List<IDownloadServiceObserver> observers = new ArrayList<>();

    private final IDownloadService.Stub binder = new IDownloadService.Stub() {
        @Override
        public List<MovieItem> getLocalMovieList(int type) {
            synchronized (films) {
                return new ArrayList<>(films);
            }
        }

        @Override
        public void deleteMovie(String id, String storageType) throws RemoteException {
            MovieItem removed = null;
            synchronized (films) {
                for (MovieItem film : films) {
                    if (film.getId().equals(id) && storageType.equals(film.getIsChoice() ? "usb" : "mem")) {
                        removed = film;
                    }
                }
                films.remove(removed);
            }
            if (removed == null) {
                return;
            }
            removed.setStatus(6);
            for (IDownloadServiceObserver observer : new ArrayList<>(observers)) {
                observer.onUpdateStatus(removed);
            }
        }

        @Override
        public void registerObserver(IDownloadServiceObserver observer, String name) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            JSONArray list = new JSONArray(IOUtils.readString(getClass().getResourceAsStream("/offline_downloader.json")));
            for (int i = 0; i < list.length(); i++) {
                JSONObject film = list.getJSONObject(i);
                MovieItem item = new MovieItem();
                item.setId(film.getString("id"));
                item.setFileid(film.getString("vid"));
                item.setShowId(film.getString("showId"));
                item.setName(film.getString("name"));
                item.setStatus(film.getInt("status"));
                item.setMovieType(film.getInt("movieType"));
                item.setExtra(film.getJSONObject("extra").toString());
                item.setM3u8Local(getExternalFilesDir(null) + "/" + item.getId() + "/youku.m3u8");
                films.add(item);
            }
        } catch (Exception e) {
            Log.e("OfflineDownloadService", "films unreadable", e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
