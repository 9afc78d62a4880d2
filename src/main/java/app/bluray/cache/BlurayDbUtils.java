/*
 * Stores playback progress and catalogue data for downloaded titles in a SQLite file under
 * external storage, split across two tables: bluray_record holds single movies and show-level
 * rows, and bluray_multi holds one row per episode of a show. Every public operation first calls
 * openDatabase, which opens one writable connection into mDb and reuses it on later calls. Save
 * methods read the existing row, merge its extra JSON with the incoming one through mergeExtra,
 * and then update or insert. Readers map cursor rows into MovieRecord objects and run parseExtra
 * to copy values out of the extra JSON into fields. The class also listens for storage mounts and
 * hands a mount on disk index 1 to a background task.
 */
package app.bluray.cache;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.os.Environment;
import android.text.TextUtils;

import com.youku.android.mws.provider.threadpool.ThreadProviderProxy;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.raptor.framework.Raptor;
import com.youku.tv.uiutils.log.Log;

import app.cache.activity.disk.DiskManager;
import app.cache.activity.disk.StorageMountListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the open helper that creates and rebuilds the schema and as a mount listener; callers
 * normally use the shared instance from getInstance.
 */
public class BlurayDbUtils extends SQLiteOpenHelper implements StorageMountListener {
    private static final String TAG = "BlurayDBUtils";
    public Context context;

    /**
     * Shared connection for every method; null until openDatabase succeeds. onCreate also assigns
     * it, so it is already set while the schema is being built.
     */
    public SQLiteDatabase mDb;
    /**
     * When true, openDatabase does not try to open a connection, but a connection already held in
     * mDb is still reported as available. This class only reads the flag.
     */
    public boolean mClosed = false;

    /**
     * Computed once when the class loads. Because the helper receives an absolute path,
     * SQLiteOpenHelper opens the file in this directory rather than in the app's private database
     * folder.
     */
    public static final String DB_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/YunOSBlueRay2/";

    /**
     * Initialization-on-demand holder: the JVM creates INSTANCE only when get() is first reached,
     * under class-initialization locking, so exactly one helper is built lazily without explicit
     * synchronization.
     */
    private static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        public static final BlurayDbUtils INSTANCE = new BlurayDbUtils(Raptor.getApplication());
        public static BlurayDbUtils get() {
            return INSTANCE;
        }
    }

    public static BlurayDbUtils getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Schema version 3 is compared with the version stored in the file on the first open, which
     * then runs onCreate, onUpgrade or onDowngrade. Every instance registers itself for mount
     * callbacks.
     */
    public BlurayDbUtils(Context context) {
        super(context, DB_DIR + "youku_bluray.db", null, 3);
        this.context = context;
        DiskManager.getInstance().addListener(this);
    }

    /**
     * Returns whether a connection is available. It opens at most once, and later calls return the
     * cached mDb. If getWritableDatabase throws, for example because the file cannot be created,
     * the trace is printed and mDb stays null. The caller then gets false and returns early, and
     * the next call tries again.
     */
    public boolean openDatabase() {
        if (!mClosed) {
            if (mDb == null) {
                try {
                    // This call may run onCreate or onUpgrade before it returns.
                    mDb = getWritableDatabase();
                    Log.d(TAG, "DBUtils openOrCreateDatabase succeed mDb = " + mDb);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return mDb != null;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        Log.d(TAG, "onCreate db");
        // openDatabase later overwrites this with the same connection returned by
        // getWritableDatabase.
        mDb = sqLiteDatabase;
        mDb.execSQL("CREATE TABLE IF NOT EXISTS bluray_record (show_id TEXT," +
                "movie_Id TEXT PRIMARY KEY," +
                "video_Id TEXT," +
                "name TEXT," +
                "picUrl TEXT," +
                "picUrlH TEXT," +
                "disk_id TEXT," +
                "def_try TEXT," +
                "extra TEXT," +
                "multi_index INTEGER," +
                "is_watched INTEGER," +
                "multi_size INTEGER," +
                "lastPlayIndex INTEGER," +
                "is_multi INTEGER," +
                "duration INTEGER," +
                "lastplayPosition REAL)");

        mDb.execSQL("CREATE TABLE IF NOT EXISTS bluray_multi (show_id TEXT," +
                "movie_Id TEXT PRIMARY KEY," +
                "video_Id TEXT," +
                "name TEXT," +
                "picUrl TEXT," +
                "picUrlH TEXT," +
                "disk_id TEXT," +
                "def_try TEXT," +
                "extra TEXT," +
                "multi_index INTEGER," +
                "multi_size INTEGER," +
                "duration INTEGER," +
                "lastplayPosition REAL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        Log.d(TAG, "onUpgrade oldVersion = " + oldVersion + " newVersion = " + newVersion);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS bluray_record");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS bluray_multi");
        onCreate(sqLiteDatabase);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onStorageMount(int diskIndex, String diskId) {
        if (diskIndex != 1) {
            return;
        }
        Log.d(TAG, "pauseDiskMovie " + diskId);
        ThreadProviderProxy.getProxy().execute(new PauseMissingTask(this, diskId));
    }

    /**
     * 记录播放进度
     */
    public boolean updateRecord(MovieRecord record) {
        if (!openDatabase()) {
            return false;
        }

        // Null also comes back when the lookup query throws, and in that case an insert is
        // attempted.
        MovieRecord dbRecord = getRecordByMovieId(record.getMoveId());
        if (dbRecord == null) {
            return insertRecord(record);
        }

        JSONObject oldObj = null, newObj = null;
        // A null or malformed extra leaves the object null, and mergeExtra then keeps the other
        // side. If both are unusable, the extra becomes "{}".
        try {
            oldObj = new JSONObject(dbRecord.getExtra());
        } catch (Exception e) {
        }

        try {
            newObj = new JSONObject(record.getExtra());
        } catch (Exception e) {
        }

        try {
            JSONObject createObj = mergeExtra(oldObj, newObj);
            record.setExtra(createObj.toString());
        } catch(Exception e) {
        }

        try {
            ContentValues cv = new ContentValues();
            cv.put("lastplayPosition",record.getLastplayPosition());
            cv.put("duration", record.getDuration());
            cv.put("extra",record.getExtra());
            cv.put("picUrl", record.getPicUrl());
            cv.put("picUrlH", record.getPicUrlH());
            // Setting is_watched to 1 is what makes the row appear in getPlayHistory.
            cv.put("is_watched",1);
            //modify
            mDb.update("bluray_record",cv,"movie_Id=?",new String[]{record.getMoveId()});
        }catch(Exception e){
            return false;
        }

        return true;
    }

    /**
     * If one side is null the other is returned unchanged; if both are null a new empty object is
     * returned. Otherwise every key of newObj is written into oldObj, and oldObj itself is
     * modified and returned. Values pass through optString, so non-string values become text:
     * {"isTrial":true} is stored as "isTrial":"true". parseExtra still reads that as true because
     * optBoolean accepts the string "true".
     */
    public final JSONObject mergeExtra(JSONObject oldObj, JSONObject newObj) throws JSONException {
        if (oldObj == null && newObj == null) {
            return new JSONObject();
        } else if (oldObj == null) {
            return newObj;
        } else if (newObj == null) {
            return oldObj;
        } else {
            Iterator<?> iter = newObj.keys();
            while (iter.hasNext()) {
                String key = (String) iter.next();
                String val = newObj.optString(key);
                oldObj.put(key, val);
            }
            return oldObj;
        }
    }

    /**
     * Saves progress for one episode of a multi-episode show. The show-level row in bluray_record
     * uses the show id as its movie_Id. If that row is missing, it is inserted under the show id.
     * Otherwise its stored pictures and extra take part in the write. Every bluray_record row with
     * this show_id then gets the progress, and the episode row in bluray_multi, keyed by the real
     * movie id, is inserted or has its position and duration updated.
     */
    public boolean saveShowRecord(MovieRecord record) {
        if (!openDatabase()) {
            return false;
        }
        // The show id is looked up in the movie_Id column because that is the key of the
        // show-level row.
        MovieRecord dbRecord = getRecordByMovieId(record.getShowId());
        //添加多剧集时，此条电影若无记录
        if (dbRecord == null) {
            String movieId = record.getMoveId();
            record.setMoveId(record.getShowId());
            insertRecord(record);
            //后续的为多剧集的逻辑，设置回原来的moveId，否则后面取值就都为showId了
            record.setMoveId(movieId);
        } else {
            // Non-empty stored pictures replace the incoming ones on the record, so the stored
            // values are what get written back below.
            if (!TextUtils.isEmpty(dbRecord.getPicUrlH())) {
                record.setPicUrlH(dbRecord.getPicUrlH());
            }
            if (!TextUtils.isEmpty(dbRecord.getPicUrl())) {
                record.setPicUrl(dbRecord.getPicUrl());
            }

            // Same merge as updateRecord: parse failures count as null, and keys from the new
            // extra override the stored ones.
            JSONObject oldObj = null, newObj = null;
            try {
                oldObj = new JSONObject(dbRecord.getExtra());
            } catch (Exception e) {
            }

            try {
                newObj = new JSONObject(record.getExtra());
            } catch (Exception e) {
            }

            try {
                JSONObject createObj = mergeExtra(oldObj, newObj);
                record.setExtra(createObj.toString());
            } catch(Exception e) {
            }
        }

        try {
            ContentValues cv = new ContentValues();
            // getIndex() of the episode being saved is stored as the show's lastPlayIndex.
            cv.put("lastPlayIndex", record.getIndex());
            cv.put("lastplayPosition", record.getLastplayPosition());
            cv.put("duration", record.getDuration());
            cv.put("extra",record.getExtra());
            cv.put("is_watched",1);
            cv.put("picUrl", record.getPicUrl());
            cv.put("picUrlH", record.getPicUrlH());
            // The update matches show_id, not movie_Id, so every record row carrying this show id
            // receives the same progress. res is the number of rows changed.
            int res = mDb.update("bluray_record",cv,"show_id=?",new String[]{record.getShowId()});
            Log.d(TAG, cv.toString() + " index=" + res + " movieId=" + record.getMoveId());
        }catch(Exception e){
            return  false;
        }
        //write into the bluray_multi
        if(getMultiByMovieId(record.getMoveId()) == null){
            return insertMultiRecord(record);
        }else{
            try {
                ContentValues cv = new ContentValues();
                cv.put("lastplayPosition",record.getLastplayPosition());
                cv.put("duration",record.getDuration());
                mDb.update("bluray_multi",cv,"movie_Id=?",new String[]{record.getMoveId()});
            }catch (Exception e){
                return  false;
            }
        }
        return true;
    }

    /**
     * Upserts catalogue metadata for one movie while holding the instance lock, which insertRecord
     * re-enters. On update, progress columns (lastplayPosition, duration, lastPlayIndex,
     * is_watched) are left as stored, so refreshing metadata keeps the saved position. A new row
     * gets those values from the record through insertRecord.
     */
    public synchronized boolean saveRecord(MovieRecord record) {
        if (!openDatabase()) {
            return false;
        }
        MovieRecord existRecord = getRecordByMovieId(record.getMoveId());
        if (existRecord != null) {
            JSONObject oldObj = null, newObj = null;
            // The extra JSON is merged the same way as in updateRecord before it is written.
            try {
                oldObj = new JSONObject(existRecord.getExtra());
            } catch (Exception e) {
            }

            try {
                newObj = new JSONObject(record.getExtra());
            } catch (Exception e) {
            }

            try {
                JSONObject createObj = mergeExtra(oldObj, newObj);
                record.setExtra(createObj.toString());
            } catch(Exception e) {
            }

            //update
            try {
                ContentValues cv = new ContentValues();
                cv.put("show_id",record.getShowId());
                cv.put("video_Id",record.getVideoId());
                cv.put("name",record.getName());
                cv.put("picUrl",record.getPicUrl());
                cv.put("picUrlH",record.getPicUrlH());
                cv.put("multi_index",record.getIndex());
                cv.put("multi_size",record.getEpisodeSize());
                // ContentValues stores a Boolean here, and the framework binds it as 1 or 0, which
                // matches the integer check used by the readers.
                cv.put("is_multi",record.isMulti());
                cv.put("disk_id",record.getDiskId());
                cv.put("def_try",record.getDefTry());
                cv.put("extra",record.getExtra());
                mDb.update("bluray_record",cv,"movie_Id=?",new String[]{record.getMoveId()});
                Log.d(TAG, "update record " + record.toString());
            }catch (Exception e){
                Log.d(TAG, "failed : " + e);
                return false;
            }
        } else {
            //insert
            return insertRecord(record);
        }
        return true;
    }

    /**
     * Inserts a full bluray_record row. It returns false and logs when the insert throws,
     * including when the movie_Id already exists, because of the primary key.
     */
    public synchronized boolean insertRecord(MovieRecord record) {
        if (!openDatabase()) {
            return false;
        }

        // String.format only fills in the constant table and column names; the row values are
        // passed as ? bind arguments. The order of the values below must follow this column list
        // exactly.
        String sql = String.format("insert into %s (%s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, " +
                        "%s, %s, %s, %s, %s) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                "bluray_record", "movie_Id", "show_id", "video_Id", "lastplayPosition", "name",
                "picUrl", "picUrlH", "multi_index", "multi_size", "is_multi", "lastPlayIndex",
                "disk_id", "def_try", "extra", "duration", "is_watched");
        //insert
        try {
            mDb.execSQL(sql,new Object[]{
                    record.getMoveId(),
                    record.getShowId(),
                    record.getVideoId(),
                    record.getLastplayPosition(),
                    record.getName(),
                    record.getPicUrl(),
                    record.getPicUrlH(),
                    record.getIndex(),
                    record.getEpisodeSize(),
                    record.isMulti() ? 1 : 0,
                    record.getLastPlayIndex(),
                    record.getDiskId(),
                    record.getDefTry(),
                    record.getExtra(),
                    record.getDuration(),
                    record.getLastplayPosition() > 0 ? 1 : 0
            });
            Log.d(TAG, "insert record " + record.toString());
        }catch (Exception e){
            Log.d(TAG, "failed : " + e);
            return false;
        }
        return true;
    }

    /**
     * Upserts one episode row in bluray_multi. The update leaves lastplayPosition and duration
     * untouched, so a metadata refresh keeps the episode's progress. Only an insert writes them,
     * from the record.
     */
    public synchronized boolean saveMultiRecord(MovieRecord record) {
        if (!openDatabase()) {
            return false;
        }
        MovieRecord oldRecord = getMultiByMovieId(record.getMoveId());
        if(oldRecord != null){
            try {
                ContentValues cv = new ContentValues();
                cv.put("show_id",record.getShowId());
                cv.put("video_Id",record.getVideoId());
                cv.put("name",record.getName());
                cv.put("picUrl",record.getPicUrl());
                cv.put("picUrlH",record.getPicUrlH());
                cv.put("multi_index",record.getIndex());
                cv.put("multi_size",record.getEpisodeSize());
                cv.put("disk_id",record.getDiskId());
                cv.put("def_try",record.getDefTry());
                cv.put("extra",record.getExtra());
                mDb.update("bluray_multi",cv,"movie_Id=?",new String[]{record.getMoveId()});
                Log.d(TAG, "update multi " + record.toString());
            }catch (Exception e){
                Log.d(TAG, "failed : " + e);
                return false;
            }
        }else{
            return insertMultiRecord(record);
        }
        return true;
    }

    /**
     * Each record is saved and committed on its own, with no surrounding transaction. The &= keeps
     * processing after a failure and returns false if any record failed. An empty list returns
     * true.
     */
    public synchronized boolean saveMultiBatch(List<MovieRecord> records){
        if(!openDatabase()){
            return false;
        }
        boolean succ = true;
        for(MovieRecord record: records){
            succ &= saveMultiRecord(record);
        }
        return succ;
    }

    /**
     * Inserts a 13-column episode row. It fails and returns false when the movie_Id is already
     * present.
     */
    public synchronized boolean insertMultiRecord(MovieRecord record) {
        if (!openDatabase()) {
            return false;
        }
        String sql = String.format("insert into %s (%s, %s , %s, %s , %s , %s, %s, %s, %s, %s, %s, " +
                        "%s, %s) values (?, ? , ?, ? , ? ,? ,?, ?, ?, ?, ?, ?, ?)",
                "bluray_multi", "movie_Id", "show_id", "video_Id", "lastplayPosition", "name",
                "picUrl", "picUrlH", "multi_index", "multi_size", "disk_id", "def_try", "extra", "duration");
        //insert
        try {
            mDb.execSQL(sql,new Object[]{
                    record.getMoveId(),
                    record.getShowId(),
                    record.getVideoId(),
                    record.getLastplayPosition(),
                    record.getName(),
                    record.getPicUrl(),
                    record.getPicUrlH(),
                    record.getIndex(),
                    record.getEpisodeSize(),
                    record.getDiskId(),
                    record.getDefTry(),
                    record.getExtra(),
                    record.getDuration()
            });
            Log.d(TAG, "insert multi record " + record.toString());
        }catch (Exception e){
            Log.d(TAG, "failed : " + e);
            return false;
        }
        return true;
    }

    /**
     * Deletes the bluray_record row whose movie_Id equals the argument; for a show-level row that
     * key is the show id. It returns true even when no row matched, and false only when the delete
     * throws.
     */
    public boolean deleteRecord(String showId){
        if(!openDatabase()){
            return false;
        }
        try{
            mDb.delete("bluray_record","movie_Id=?",new String[]{showId});
        }catch(Exception e){
            return false;
        }
        Log.d(TAG, "deleteMovieRecord" + showId);
        return true;
    }

    //处理单集和合集
    public boolean deleteShowRecords(String showId){
        boolean multi = deleteMultiByShowId(showId);
        if(multi){
            return deleteRecord(showId);
        }
        return false;
    }

    /**
     * Deletes every episode row of the show. Matching zero rows still counts as success.
     */
    public final boolean deleteMultiByShowId(String showId){
        if (!openDatabase()) {
            return false;
        }
        try {
            mDb.delete("bluray_multi","show_id=?",new String[]{showId});
        }catch(Exception e){
            return false;
        }
        return true;
    }

    /**
     * Deletes one episode by movie id. If the show then has no episodes left, its show-level
     * record row is deleted too. The result of that second delete does not affect the return
     * value.
     */
    public boolean removeMultiEpisode(String movieId, String showId) {
        if (!openDatabase()) {
            return false;
        }
        try {
            mDb.delete("bluray_multi", "movie_Id=?", new String[]{movieId});
        } catch (Exception e) {
            return false;
        }
        List<MovieRecord> multis = getMultiRecordsByShowId(showId);
        if (multis.isEmpty()) {
            deleteRecord(showId);
        }
        return true;
    }

    /**
     * All deletes run in one transaction and reuse one compiled statement, with bindings cleared
     * between records. The first SQLException stops the loop and skips setTransactionSuccessful,
     * so endTransaction rolls back the deletes already made: either all records are removed or
     * none. An empty list commits and returns true. Any other exception reaches the outer catch
     * and leaves result false.
     */
    public boolean deleteMultiBatch(List<MovieRecord> records) {
        if (!openDatabase()) {
            return false;
        }
        boolean result = false;
        boolean succ = true;
        String sql = String.format("delete from %s where %s =?", "bluray_multi", "movie_Id");

        try {
            mDb.beginTransaction();
            final SQLiteStatement stmt = mDb.compileStatement(sql);
            for (MovieRecord record : records) {
                try {
                    stmt.bindString(1, record.getMoveId());
                    stmt.execute();
                    stmt.clearBindings();
                } catch (SQLException e) {
                    Log.e(TAG, "deleteMulti One exception: " + e);
                    succ = false;
                    break;
                }
            }
            Log.e(TAG, "deleteMulti succ: " + succ);
            if (succ) {
                mDb.setTransactionSuccessful();
            }
            mDb.endTransaction();
            result = succ;
        } catch (Exception e) {
            Log.e(TAG, "deleteMultiBatch exception: " + e);
        }
        Log.d(TAG, "CHECK_TIME deleteMulti end");

        return result;
    }

    /**
     * The argument is matched against video_Id in bluray_record, and the first row's extra is
     * read. It returns the isTrial value as text: "true" or "false" for a boolean, "" when the key
     * is absent, and "" when the database cannot be opened. It returns null when no row matches or
     * when extra is null or not valid JSON, since that exception returns null.
     */
    public String getTrialFlag(String movieId) {
        if (!openDatabase()) {
            return "";
        }
        if (!openDatabase()) {
            return null;
        }
        JSONObject job;
        Log.d(TAG, "getMovieTrial = " + movieId);
        String sql = String.format("select %s from %s where %s =?", "extra", "bluray_record", "video_Id");
        Cursor cursor = null;
        String trial = null;
        try {
            cursor = mDb.rawQuery(sql, new String[] {movieId});
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    //find the first data
                    String info = cursor.getString(cursor.getColumnIndex("extra"));
                    job = new JSONObject(info);
                    trial = job.optString("isTrial", "");
                    break;
                }
            }
        } catch (Exception e) {
            return null;
        }
        if (cursor != null) {
            cursor.close();
        }
        Log.d(TAG, "trial = " + trial);
        return trial;
    }

    /**
     * Looks up def_try by video_Id, first in bluray_record and then in bluray_multi. It returns ""
     * when the database cannot be opened and null when a query throws or neither table yields a
     * value.
     */
    public String getDefTry(String movieId) {
        if (!openDatabase()) {
            return "";
        }
        if (!openDatabase()) {
            return null;
        }
        Log.d(TAG, "getMovieDefTry = " + movieId);
        String sql = String.format("select %s from %s where %s =?", "def_try", "bluray_record", "video_Id");
        Cursor cursor = null;
        String defTry = null;
        try {
            cursor = mDb.rawQuery(sql, new String[] {movieId});
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    //find the first data
                    defTry = cursor.getString(cursor.getColumnIndex("def_try"));
                    break;
                }
            }
        } catch (Exception e) {
            return null;
        }
        if (cursor != null) {
            cursor.close();
        }
        // Null covers both "no matching row" and a stored NULL, and either case falls through to
        // the episode table.
        if (defTry == null) {
            try {
                Log.d(TAG, "getMultiDefTry = " + movieId);
                sql = String.format("select %s from %s where %s =?", "def_try", "bluray_multi", "video_Id");
                cursor = mDb.rawQuery(sql, new String[]{movieId});
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        //find the first data
                        defTry = cursor.getString(cursor.getColumnIndex("def_try"));
                        break;
                    }
                }
            } catch (Exception e) {
                return null;
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        Log.d(TAG, "defTry = " + defTry);
        return defTry;
    }

    /** 查找视频信息 */
    public MovieRecord getRecordByMovieId(String movieid){
        if (!openDatabase()) {
            return null;
        }
        String sql = String.format("select * from %s where %s =?", "bluray_record", "movie_Id");
        Cursor cursor = null;
        MovieRecord video = null;
        try {
            cursor = mDb.rawQuery(sql, new String[] {movieid});
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    video = new MovieRecord();
                    video.setMoveId(cursor.getString(cursor.getColumnIndex("movie_Id")));
                    video.setShowId(cursor.getString(cursor.getColumnIndex("show_id")));
                    video.setVideoId(cursor.getString(cursor.getColumnIndex("video_Id")));
                    video.setName(cursor.getString(cursor.getColumnIndex("name")));
                    video.setPicUrl(cursor.getString(cursor.getColumnIndex("picUrl")));
                    video.setPicUrlH(cursor.getString(cursor.getColumnIndex("picUrlH")));
                    video.setIndex(cursor.getInt(cursor.getColumnIndex("multi_index")));
                    video.setEpisodeSize(cursor.getInt(cursor.getColumnIndex("multi_size")));
                    // Only a stored 1 marks the record as multi-episode; a NULL or any other value
                    // gives false.
                    video.setMulti(1 == cursor.getInt(cursor.getColumnIndex("is_multi")));
                    video.setLastplayPosition(cursor.getFloat(cursor.getColumnIndex("lastplayPosition")));
                    video.setDuration(cursor.getInt(cursor.getColumnIndex("duration")));
                    video.setLastPlayIndex(cursor.getInt(cursor.getColumnIndex("lastPlayIndex")));
                    video.setDiskId(cursor.getString(cursor.getColumnIndex("disk_id")));
                    video.setDefTry(cursor.getString(cursor.getColumnIndex("def_try")));
                    video.setExtra(cursor.getString(cursor.getColumnIndex("extra")));
                    parseExtra(video);
                }
            }
        } catch (Exception e) {
            return null;
        }
        if (cursor != null) {
            cursor.close();
        }
        Log.d(TAG, "getRecordByMovieId " + video);
        return video;
    }

    /** 查找视频信息 */
    public MovieRecord getMultiByMovieId(String movieid){
        if (!openDatabase()) {
            return null;
        }
        String sql = String.format("select * from %s where %s =?", "bluray_multi", "movie_Id");
        Cursor cursor = null;
        MovieRecord video = null;
        try {
            cursor = mDb.rawQuery(sql, new String[] {movieid});
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    //find the first data
                    video = new MovieRecord();
                    video.setMoveId(cursor.getString(cursor.getColumnIndex("movie_Id")));
                    video.setShowId(cursor.getString(cursor.getColumnIndex("show_id")));
                    video.setVideoId(cursor.getString(cursor.getColumnIndex("video_Id")));
                    video.setExtra(cursor.getString(cursor.getColumnIndex("extra")));
                    video.setLastplayPosition(cursor.getFloat(cursor.getColumnIndex("lastplayPosition")));
                    video.setDuration(cursor.getInt(cursor.getColumnIndex("duration")));
                    video.setMulti(true);
                    parseExtra(video);
                    break;
                }
            }
        } catch (Exception e) {
            return null;
        }
        if (cursor != null) {
            cursor.close();
        }
        Log.d(TAG, "getMultiByMovieId " + video);
        return video;
    }

    /**
     * Returns every record row with is_watched set to 1. The text bind "1" is converted to an
     * integer by the column's INTEGER affinity before the comparison. Without ORDER BY, the row
     * order is whatever SQLite produces. If reading throws, the rows gathered so far are returned.
     */
    public List<MovieRecord> getPlayHistory(){
        if (!openDatabase()){
            return new ArrayList<>();
        }
        String sql = String.format("select * from %s where %s =?", "bluray_record", "is_watched");
        Cursor cursor = null;
        ArrayList<MovieRecord> movieList = new ArrayList<>();
        try {
            cursor = mDb.rawQuery(sql, new String[] {"1"});
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    MovieRecord downloadRecord = new MovieRecord();
                    downloadRecord.setMoveId(cursor.getString(cursor.getColumnIndex("movie_Id")));
                    downloadRecord.setShowId(cursor.getString(cursor.getColumnIndex("show_id")));
                    downloadRecord.setVideoId(cursor.getString(cursor.getColumnIndex("video_Id")));
                    downloadRecord.setName(cursor.getString(cursor.getColumnIndex("name")));
                    downloadRecord.setPicUrl(cursor.getString(cursor.getColumnIndex("picUrl")));
                    downloadRecord.setPicUrlH(cursor.getString(cursor.getColumnIndex("picUrlH")));
                    downloadRecord.setIndex(cursor.getInt(cursor.getColumnIndex("multi_index")));
                    downloadRecord.setMulti(1 == cursor.getInt(cursor.getColumnIndex("is_multi")));
                    downloadRecord.setEpisodeSize(cursor.getInt(cursor.getColumnIndex("multi_size")));
                    downloadRecord.setLastplayPosition(cursor.getFloat(cursor.getColumnIndex("lastplayPosition")));
                    downloadRecord.setDuration(cursor.getInt(cursor.getColumnIndex("duration")));
                    downloadRecord.setLastPlayIndex(cursor.getInt(cursor.getColumnIndex("lastPlayIndex")));
                    downloadRecord.setDiskId(cursor.getString(cursor.getColumnIndex("disk_id")));
                    downloadRecord.setDefTry(cursor.getString(cursor.getColumnIndex("def_try")));
                    downloadRecord.setExtra(cursor.getString(cursor.getColumnIndex("extra")));
                    parseExtra(downloadRecord);
                    movieList.add(downloadRecord);
                }
            }
        } catch (Exception e) {
            return movieList;
        }
        if (cursor != null) {
            cursor.close();
        }
        Log.d(TAG, "getPlayHistoryRecord = " + movieList.toString());
        return movieList;
    }

    /**
     * Returns every bluray_record row, watched or not, including show-level rows. The empty
     * argument array binds nothing.
     */
    public List<MovieRecord> getAllMovieRecords() {
        if (!openDatabase()) {
            return new ArrayList<>();
        }
        String sql = String.format("select * from %s", "bluray_record");
        Cursor cursor = null;
        ArrayList<MovieRecord> movies = new ArrayList<>();
        try {
            cursor = mDb.rawQuery(sql, new String[]{});
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    MovieRecord downloadRecord = new MovieRecord();
                    downloadRecord.setMoveId(cursor.getString(cursor.getColumnIndex("movie_Id")));
                    downloadRecord.setShowId(cursor.getString(cursor.getColumnIndex("show_id")));
                    downloadRecord.setVideoId(cursor.getString(cursor.getColumnIndex("video_Id")));
                    downloadRecord.setName(cursor.getString(cursor.getColumnIndex("name")));
                    downloadRecord.setPicUrl(cursor.getString(cursor.getColumnIndex("picUrl")));
                    downloadRecord.setPicUrlH(cursor.getString(cursor.getColumnIndex("picUrlH")));
                    downloadRecord.setIndex(cursor.getInt(cursor.getColumnIndex("multi_index")));
                    downloadRecord.setMulti(1 == cursor.getInt(cursor.getColumnIndex("is_multi")));
                    downloadRecord.setEpisodeSize(cursor.getInt(cursor.getColumnIndex("multi_size")));
                    downloadRecord.setLastplayPosition(cursor.getFloat(cursor.getColumnIndex("lastplayPosition")));
                    downloadRecord.setDuration(cursor.getInt(cursor.getColumnIndex("duration")));
                    downloadRecord.setLastPlayIndex(cursor.getInt(cursor.getColumnIndex("lastPlayIndex")));
                    downloadRecord.setDiskId(cursor.getString(cursor.getColumnIndex("disk_id")));
                    downloadRecord.setDefTry(cursor.getString(cursor.getColumnIndex("def_try")));
                    downloadRecord.setExtra(cursor.getString(cursor.getColumnIndex("extra")));
                    parseExtra(downloadRecord);
                    movies.add(downloadRecord);
                }
            }
        } catch (Exception e) {
            return movies;
        }
        if (cursor != null) {
            cursor.close();
        }
        Log.i(TAG, "getAllMovieRecord = " + movies.toString());
        return movies;
    }

    /**
     * Returns every episode of a show with its stored columns. setMulti(true) runs after
     * parseExtra, and bluray_multi has no lastPlayIndex column to read. If reading throws, the
     * episodes gathered so far are returned.
     */
    public List<MovieRecord> getMultiRecordsByShowId(String showId){
        if (!openDatabase()) {
            return new ArrayList<>();
        }
        String sql = String.format("select * from %s where %s =?", "bluray_multi", "show_id");
        Cursor cursor = null;
        ArrayList<MovieRecord> movies = new ArrayList<>();
        try {
            cursor = mDb.rawQuery(sql, new String[] {showId});
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    MovieRecord multi = new MovieRecord();
                    multi.setMoveId(cursor.getString(cursor.getColumnIndex("movie_Id")));
                    multi.setShowId(cursor.getString(cursor.getColumnIndex("show_id")));
                    multi.setVideoId(cursor.getString(cursor.getColumnIndex("video_Id")));
                    multi.setName(cursor.getString(cursor.getColumnIndex("name")));
                    multi.setPicUrl(cursor.getString(cursor.getColumnIndex("picUrl")));
                    multi.setPicUrlH(cursor.getString(cursor.getColumnIndex("picUrlH")));
                    multi.setEpisodeSize(cursor.getInt(cursor.getColumnIndex("multi_size")));
                    multi.setIndex(cursor.getInt(cursor.getColumnIndex("multi_index")));
                    multi.setLastplayPosition(cursor.getFloat(cursor.getColumnIndex("lastplayPosition")));
                    multi.setDuration(cursor.getInt(cursor.getColumnIndex("duration")));
                    multi.setDiskId(cursor.getString(cursor.getColumnIndex("disk_id")));
                    multi.setDefTry(cursor.getString(cursor.getColumnIndex("def_try")));
                    multi.setExtra(cursor.getString(cursor.getColumnIndex("extra")));
                    parseExtra(multi);
                    multi.setMulti(true);
                    movies.add(multi);
                }
            }
        } catch (Exception e) {
            return movies;
        }
        if (cursor != null) {
            cursor.close();
        }
        Log.d(TAG, "getAllMultiRecord " + movies.toString());
        return movies;
    }

    /**
     * Clears the watched flag, position and index on every watched record row, then zeroes the
     * position of every episode row whose position is not 0. Record rows with is_watched 0 keep
     * their position. The two updates are not in one transaction, so the first may stay committed
     * if the second throws.
     */
    public boolean resetAllProgress(){
        if (!openDatabase()) {
            return false;
        }
        try {
            ContentValues cv = new ContentValues();
            cv.put("is_watched",0);
            cv.put("lastplayPosition",0);
            cv.put("lastPlayIndex",0);
            mDb.update("bluray_record",cv,"is_watched=?",new String[]{"1"});
            ContentValues cv1 = new ContentValues();
            cv1.put("lastplayPosition",0);
            mDb.update("bluray_multi",cv1,"lastplayPosition<>?",new String[]{"0"});
            return true;
        }catch (Exception e){
            return false;
        }
    }

    /**
     * Resets one title: its bluray_record row, matched by movie id, loses the watched flag,
     * position and index, and every episode row sharing its show id has its position zeroed. The
     * passed-in record is also changed, with its last language code set to "default" before its
     * extra is stored.
     */
    public boolean resetProgress(MovieRecord record) {
        if (!openDatabase()) {
            return false;
        }
        record.setLastLangCode("default");
        try {
            ContentValues cv = new ContentValues();
            cv.put("is_watched", 0);
            cv.put("lastplayPosition", 0);
            cv.put("lastPlayIndex", 0);
            cv.put("extra",record.getExtra());
            mDb.update("bluray_record", cv, "movie_Id=?", new String[]{record.getMoveId()});

            ContentValues cv1 = new ContentValues();
            cv1.put("lastplayPosition",0);
            mDb.update("bluray_multi", cv1, "show_id=?", new String[]{record.getShowId()});
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Looks the argument up as a movie_Id and returns the video_type from extra. It returns ""
     * when the key is absent and null when no row exists or extra is not valid JSON.
     */
    public String getVideoType(String videoId) {
        MovieRecord dbRecord = getRecordByMovieId(videoId);
        if (dbRecord != null) {
            try {
                JSONObject oldObj = new JSONObject(dbRecord.getExtra());
                return oldObj.optString("video_type");
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Unlike getVideoType, this matches video_Id, first in bluray_record and then in bluray_multi.
     * An exception in the first query is swallowed so the fallback still runs, while one in the
     * second returns null. An empty extra gives null and a missing key gives "".
     */
    public String queryVideoType(String videoId) {
        if (!openDatabase()) {
            return null;
        }
        Log.d(TAG, "getVideoType = " + videoId);
        String sql = String.format("select %s from %s where %s =?", "extra", "bluray_record",
                "video_Id");
        Cursor cursor = null;
        String extra = null;
        try {
            cursor = mDb.rawQuery(sql, new String[]{videoId});
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    //find the first data
                    extra = cursor.getString(cursor.getColumnIndex("extra"));
                    break;
                }
            }
        } catch (Exception e) {
        }
        if (cursor != null) {
            cursor.close();
        }

        if (extra == null) {
            try {
                Log.d(TAG, "getMultiVideoType = " + videoId);
                sql = String.format("select %s from %s where %s =?", "extra", "bluray_multi",
                        "video_Id");
                cursor = mDb.rawQuery(sql, new String[]{videoId});
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        //find the first data
                        extra = cursor.getString(cursor.getColumnIndex("extra"));
                        break;
                    }
                }
            } catch (Exception e) {
                return null;
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        Log.d(TAG, "extra = " + extra);
        String type = null;
        try {
            if (!TextUtils.isEmpty(extra)) {
                JSONObject job = new JSONObject(extra);
                type = job.optString("video_type");
            }
        } catch (Exception e) {
        }

        return type;
    }

    /**
     * Does nothing for a null or empty extra. Only the JSONObject constructor can throw here, so
     * malformed JSON leaves every field untouched. For an old-cache entry, status defaults to 3. A
     * status of 1 also sets isOldResource, the local m3u8 path, the key, and a fixed DRM type.
     */
    public final void parseExtra(MovieRecord video) {
        if (TextUtils.isEmpty(video.getExtra())) return;
        try {
            JSONObject obj = new JSONObject(video.getExtra());
            video.epStr = obj.optString("epStr", "");
            video.isTrial = obj.optBoolean("isTrial", false);

            // The "-1" default makes a missing key false. optString turns a number into text, so
            // both {"isOldCache":1} and {"isOldCache":"1"} give true, while {"isOldCache":true}
            // gives false.
            video.isOldCache = "1".equals(obj.optString("isOldCache", "-1"));
            if (video.isOldCache) {
                video.setStatus(obj.optInt("status", 3));
                if (video.getStatus() == 1) {
                    video.isOldResource = true;
                    video.setM3u8Local(obj.optString("m3u8_url", ""));
                    video.setDrmKey(obj.optString("drm_key", ""));
                    video.setDrmType("copyrightDRM");
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "transformData error" + e);
        }
    }
}
