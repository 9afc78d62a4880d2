/*
 * SQLite helper over the old offline-download database file in the YunOSBlueRay2/db directory on
 * external storage, exposed as a MovieRecordStore singleton. getAllRecords reads the movie table
 * and fetches each movie's episodes by show id. It copies the movie-level name, picture, VIP flag,
 * type and abstract onto every episode and rebuilds each episode's extra JSON before converting to
 * MovieItem. deleteRecord removes a movie id's episode rows, then decides by movie type whether
 * the movie row goes too. Every public query first calls openDatabase, which opens and caches the
 * single SQLiteDatabase handle lazily. Any schema version change drops both tables.
 */
package oldcache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import com.youku.raptor.framework.Raptor;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.offline_downloader.model.MovieItem;

import app.update.OldMovieRecord;
import app.update.OldDownloadHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OldMovieDatabase extends SQLiteOpenHelper implements MovieRecordStore {
    public static final String externalStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * The directory and file name together give the database path passed to SQLiteOpenHelper in
     * the constructor.
     */
    public static final String dbDir = externalStorageDir + "/YunOSBlueRay2/db/";
    private static final String TABLE_MOVIE_LIST = "table_movie_list";
    private static final String TABLE_MOVIE_EPISODE = "table_movie_episode";
    private static final String TAG = "OldDBUtils";
    /**
     * Null until openDatabase or onCreate assigns it; after that, every query shares this handle.
     */
    public SQLiteDatabase database;
    public Context context;

    public static OldMovieDatabase getInstance() {
        return InstanceHolder.getInstance();
    }

    public OldMovieDatabase(Context context) {
        // Schema version 6. Opening a file with any other stored version goes through onUpgrade or
        // onDowngrade, which drop all old rows.
        super(context, dbDir + "offline_downloader_mem_db.db", null, 6);
        this.context = context;
        
    }

    /**
     * 读取电影表，为每部电影的章节记录补上电影信息后转成MovieItem
     */
    @Override
    public List<MovieItem> getAllRecords() {
        // If the database cannot be opened, an empty list is returned, which needsOldDataUpdate
        // treats as nothing to migrate.
        boolean isOpen = openDatabase();
        if (!isOpen) {
            return new ArrayList<>();
        }

        // Movies come back newest _id first. Together with the descending order of the episode
        // query, the final list runs newest movie first, and within each movie newest episode
        // first.
        String sql = String.format("select %s, %s, %s, %s, %s, %s, %s ,%s ,%s,%s,%s from %s order by %s desc", "_id", "movie_id", "movie_name", "movie_pic",
                "mvoie_is_vip", "movie_type", "movie_abstract", "extra", "show_id", "timestamp", "priority",
                TABLE_MOVIE_LIST, "_id");
    
        Log.d(TAG,"--------680--------------- sql = "+sql);
        Cursor cursor = null;
        List<OldMovieRecord> mlist = new ArrayList<>();
        try {
            // A failure partway through keeps the rows already read; the exception is only logged.
            cursor = database.rawQuery(sql,new String[]{} );
            while (cursor.moveToNext()) {
                OldMovieRecord mr = new OldMovieRecord(
                        cursor.getLong(cursor.getColumnIndex("_id")),
                        cursor.getString(cursor.getColumnIndex("movie_id")),
                        cursor.getString(cursor.getColumnIndex("movie_name")),
                        cursor.getString(cursor.getColumnIndex("movie_pic")),
                        cursor.getString(cursor.getColumnIndex("mvoie_is_vip")),
                        cursor.getString(cursor.getColumnIndex("movie_type")),
                        cursor.getString(cursor.getColumnIndex("movie_abstract")),
                        cursor.getLong(cursor.getColumnIndex("timestamp")),
                        cursor.getLong(cursor.getColumnIndex("priority"))
                        );
                // extra and show_id are set after construction because the nine-argument
                // constructor does not take them. show_id is the key used to find the episodes
                // below.
                mr.setExtra(cursor.getString(cursor.getColumnIndex("extra")));
                mr.setShowId(cursor.getString(cursor.getColumnIndex("show_id")));
                mlist.add(mr);
            }
        } catch (Exception e) {
            Log.e(TAG, "db.getAllOldMovieRecord exception: " + e);
        }
        if (cursor != null) {
            cursor.close();
        }
    
        Log.d(TAG,"-----------------994--------------movieList "+mlist.toString());
    
        List<OldMovieRecord> movieRecordList = new ArrayList<>();
        for(OldMovieRecord mr:mlist){
            // A movie whose show id matches no episode rows adds nothing to the result, so only
            // episodes become MovieItems.
            List<OldMovieRecord> episodeList = getEpisodeRecordsByShowId(mr.getShowId());
            // Each episode inherits the movie-level fields, because the episode table stores none
            // of them.
            for(OldMovieRecord episode :episodeList){
                episode.setName(mr.getName());
                episode.setMoviePicUrl(mr.getMoviePicUrl());
                episode.setIsVip(mr.getIsVip());
                episode.setMovieType(mr.getMovieType());
                episode.setMovieAbstract(mr.getMovieAbstract());
                try {
                    // The episode's own extra JSON is the base, and the keys below are added or
                    // overwritten in it.
                    JSONObject jsonObject = new JSONObject(episode.getExtra());
                    // True only when the movie type is 1 (an empty type is not), and need_purchase
                    // only when the VIP value is exactly "1".
                    jsonObject.put("is_multivideo", "1".equals(episode.getMovieType()));
                    // For example, a VIP value of "1" gives need_purchase true, and "0" gives
                    // false.
                    jsonObject.put("need_purchase", episode.getIsVip().equals("1"));
                    jsonObject.put("multivideo_origin_showid", episode.getShowId());
                    jsonObject.put("multivideo_index", episode.getEpisodeDownloadNum());
                    jsonObject.put("vid", episode.getVid());
                    jsonObject.put("drm_type",episode.getDrmType());
                    jsonObject.put("stream_type",episode.getStreamType());
                    jsonObject.put("drm_key",episode.getDrmKey());
                    episode.setExtra(jsonObject.toString());
                } catch (JSONException e) {
                    // On a JSON error, the episode keeps its original extra string, but the movie
                    // fields copied above still apply.
                    e.printStackTrace();
                }
            }
            movieRecordList.addAll(episodeList);
        }
    
        Log.d(TAG,"---------728-------------- movieRecordList = "+movieRecordList.size());
        // The flattened episode list is the one converted, not the movie list.
        return toMovieItems(movieRecordList);
    }
    
    public final boolean openDatabase() {
        // The handle is opened once and reused. If opening fails, database stays null, so the next
        // call tries again.
        if (database == null) {
            try {
                database = this.getWritableDatabase();
                Log.d(TAG, "openOrCreateDatabase succeed mDb = " + database);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return database != null;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d(TAG, "onCreate db");
        // onCreate runs inside getWritableDatabase, so the handle is already assigned here before
        // openDatabase stores it.
        database =db;
        // movie_type and movie_abstract are declared integer but read with getString in
        // getAllRecords; SQLite converts stored values between types on read.
        String CREATE_TABLE_MOVIE_LIST = "CREATE TABLE IF NOT EXISTS " + TABLE_MOVIE_LIST
                + " (_id integer PRIMARY KEY AUTOINCREMENT,"
                + "movie_id char,"
                + "movie_name char,"
                + "movie_pic char,"
                + "mvoie_is_vip char,"
                + "movie_type integer,"
                + "movie_abstract integer,"
                + "extra char,"
                + "show_id char,"
                + "timestamp long,"
                + "priority long )";

        database.execSQL(CREATE_TABLE_MOVIE_LIST);

        // Episode rows link to a movie by show_id, which getAllRecords, isEpisodeRecordExists and
        // deleteRecord use, and by movie_id, which deleteEpisodeRecords uses.
        String CREATE_TABLE_MOVIE_EPISODE = "CREATE TABLE IF NOT EXISTS " + TABLE_MOVIE_EPISODE
                + " (_id integer PRIMARY KEY AUTOINCREMENT,"
                + "movie_id char,"
                + "episode_id char,"
                + "episode_pic char,"
                + "episode_downlaod_num char,"
                + "episode_disk_id char,"
                + "episode_statue char,"
                + "episode_download_statue char,"
                + "episode_progress char,"
                + "episode_size char,"
                + "episode_download_size char,"
                + "episode_downloaded_size char,"
                + "episode_m3u8 char,"
                + "episode_file_name char,"
                + "episode_file_path char,"
                + "episode_dyna_key char,"
                + "episode_error long,"

                + "show_id char,"
                + "extra char,"

                + "stream_type long,"
                + "drm_type integer,"
                + "vid char,"
                + "drm_key char,"

                + "timestamp long,"
                + "priority long )";

        database.execSQL(CREATE_TABLE_MOVIE_EPISODE);
    }

    /**
     * A downgrade is handled exactly like an upgrade: both tables are dropped and recreated empty.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 数据库降级，先调用onUpgrade方法
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // All old cache records are discarded on any version change; nothing is migrated between
        // schemas.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MOVIE_LIST);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MOVIE_EPISODE);
        onCreate(db);
    }

    /**
     * Synchronized with getEpisodeRecordsByShowId, so the two run one at a time on this instance.
     */
    public synchronized boolean isEpisodeRecordExists(String showId){
        boolean isOpen = openDatabase();
        if (!isOpen) {
            return false;
        }
        // The query always returns one row holding the count of episodes with this show id.
        String sql = String.format("select count(%s) from %s where %s=?", "_id", TABLE_MOVIE_EPISODE, "show_id");
        Cursor cursor = null;
        int count = 0;
        boolean result = false;
        try {
            cursor = database.rawQuery(sql, new String[] { showId });//注意sql语句不加‘’，否则永远查不到
            Log.d(TAG,"isEpisodeRecordExists: sql:"+sql);
            if (cursor.moveToNext()) {
                count = cursor.getInt(0);
                Log.d(TAG,"isEpisodeRecordExists: cursor.getInt(0):"+cursor.getInt(0));
                // True only for a count of at least one. A failed open, a query error or a count
                // of zero all give false.
                if (count > 0) {
                    result=true;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "db.isEpisodeRecordExists, error:" + e);
            result=false;
        }
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * Returns an empty list when the database cannot be opened or the show id has no episodes. On
     * a query error, it returns whatever rows were read before the failure.
     */
    public synchronized List<OldMovieRecord> getEpisodeRecordsByShowId(String showId) {

        Log.d(TAG,"getEpisodeRecordByShowId showId"+showId);
        boolean isOpen = openDatabase();
        if (!isOpen) {
            return new ArrayList<>();
        }

        String sql = String.format("select * from %s where %s = ? order by %s desc", TABLE_MOVIE_EPISODE,
                "show_id", "_id");

        Cursor cursor = null;
        List<OldMovieRecord> mlist = new ArrayList<>();
        try {
            cursor = database.rawQuery(sql,
                    new String[] { showId });
            while (cursor.moveToNext()) {
                // Columns are read by name with getColumnIndex, so the column order in the table
                // does not matter.
                OldMovieRecord er = new OldMovieRecord(
                        cursor.getLong(cursor.getColumnIndex("_id")),
                        cursor.getString(cursor.getColumnIndex("movie_id")),
                        cursor.getString(cursor.getColumnIndex("episode_id")),
                        cursor.getString(cursor.getColumnIndex("episode_pic")),
                        cursor.getInt(cursor.getColumnIndex("episode_downlaod_num")),
                        cursor.getString(cursor.getColumnIndex("episode_disk_id")),
                        cursor.getLong(cursor.getColumnIndex("episode_statue")),
                        cursor.getLong(cursor.getColumnIndex("episode_download_statue")),
                        cursor.getLong(cursor.getColumnIndex("episode_size")),
                        cursor.getLong(cursor.getColumnIndex("episode_downloaded_size")),
                        cursor.getLong(cursor.getColumnIndex("episode_download_size")),
                        cursor.getLong(cursor.getColumnIndex("priority")),
                        cursor.getLong(cursor.getColumnIndex("timestamp")),
                        cursor.getString(cursor.getColumnIndex("episode_file_path")),
                        "",
                        0L,
                        cursor.getLong(cursor.getColumnIndex("episode_error")),
                        cursor.getString(cursor.getColumnIndex("episode_m3u8")),
                        cursor.getString(cursor.getColumnIndex("episode_dyna_key")),
                        cursor.getString(cursor.getColumnIndex("extra"))

                );
                    // These five fields are set through setters because the constructor does not
                    // take them; getAllRecords later copies several of them into the extra JSON.
                    er.setShowId(cursor.getString(cursor.getColumnIndex("show_id")));
                    er.setVid(cursor.getString(cursor.getColumnIndex("vid")));
                    er.setStreamType(cursor.getString(cursor.getColumnIndex("stream_type")));
                    er.setDrmType(cursor.getInt(cursor.getColumnIndex("drm_type")));
                    er.setDrmKey(cursor.getString(cursor.getColumnIndex("drm_key")));

                mlist.add(er);
            }
        } catch (Exception e) {
            Log.e(TAG, "db.getEpisodeRecordByShowId exception: " + e);
        }

        if (cursor != null) {
            cursor.close();
        }
        return mlist;
    }
    
    /**
     * Keeps the record order. Each MovieItem is built from its record, and its local m3u8 path is
     * looked up by movie id.
     */
    public final List<MovieItem> toMovieItems(List<OldMovieRecord> movieRecordList){
        Iterator<OldMovieRecord> recordIterator = movieRecordList.iterator();
        List<MovieItem> mlist = new ArrayList<>();
        while (recordIterator.hasNext()) {
            OldMovieRecord mr = recordIterator.next();
            Log.d(TAG,"changeToMovieItemList, check movie:"+mr);
            MovieItem mItem = new MovieItem(mr);
            mItem.setM3u8Local(OldDownloadHelper.getPlayableM3u8Path(mr.getMovieId()));

            mlist.add(mItem);
        }
        return mlist;
    }
    
    /**
     * @param mi 会删除mi对应章节表中所有的记录，并按电影类型删除mi对应电影表中的记录
     * @return true 删除成功，false，删除失败
     */
    @Override
    public boolean deleteRecord(MovieItem mi){
        // Returns false without touching either table if the database cannot be opened.
        boolean isOpen = openDatabase();
        if (!isOpen) {
            return false;
        }
        //删除电影章节记录
        if(!deleteEpisodeRecords(mi.getId()))
            {return false;}
    
        //按电影类型选择是否删除电影表中对应记录
        String showId= mi.getShowId();
        // Only used for the log line. A movie type other than 0 or 1 deletes no movie row, yet the
        // method still returns true.
        int r_sum = 0; //本次删除的记录数
    
        // Episodes are deleted before this check, so a multi-video movie row survives only while
        // other movie ids share its show id. For example, with show S holding movie ids A and B,
        // deleting A leaves B's rows and keeps S; deleting B afterwards finds none and removes S.
        try {
            //对于单视频item，直接删除电影记录
            //对于多视频item，如果下载章节表中没有下载任务了，那么删除电影记录，否则不删除
            if(mi.getMovieType()==0){
                r_sum = database.delete(TABLE_MOVIE_LIST, "show_id=?",
                        new String[] { showId });
            }else if(mi.getMovieType()==1&&!isEpisodeRecordExists(showId)){
                r_sum = database.delete(TABLE_MOVIE_LIST, "show_id=?",
                        new String[] { showId });
            }
        
        } catch (Exception e) {
            Log.e(TAG, "db.deleteMovieRecord exception: " + e);
            return false;
        }
        Log.i(TAG, "has deleted" + r_sum + " Movie Records for movieId: " + mi.getId());
        return true;
    }
    
    /**
     * @param  movieId 删除电影章节表中的记录,不考虑时间，表中没有对应记录也返回true
     * @return true 删除成功（没有记录 无法删除也算成功），false，删除失败
     */
    public boolean deleteEpisodeRecords(String movieId){
        // A database open failure gives false, which makes deleteRecord stop before touching the
        // movie table.
        boolean isOpen = openDatabase();
        if (!isOpen) {
            return false;
        }
        
        int r_sum = 0; //本次删除的记录数
    
        // Removes every episode row with this movie id at once; zero matching rows is not an
        // error.
        try {
            r_sum = database.delete(TABLE_MOVIE_EPISODE, "movie_id=?",
                        new String[] { movieId });
        } catch (Exception e) {
            Log.e(TAG, "db.deleteEpisodeRecord exception: " + e);
            return false;
        }
        Log.i(TAG, "has deleted" + r_sum + " Movie Records for movieId: " + movieId);
        return true;
    }
    
    
    
    /**
     * The holder idiom builds the database on the first getInstance call, with the application
     * context from Raptor. Using the application context keeps the static instance from holding an
     * activity.
     */
    private static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        private static final OldMovieDatabase instance = new OldMovieDatabase(Raptor.getApplication());

        private static OldMovieDatabase getInstance() {
            return instance;
        }
    }
}
