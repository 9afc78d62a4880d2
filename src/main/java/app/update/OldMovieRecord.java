/*
 * Data holder for one old-downloader record, with public fields and a partial set of accessors.
 * The two constructors fill different field groups: one sets descriptive data such as name,
 * picture and vip flag, and the other sets download progress, paths and extra. Both set id, movie
 * id, priority and timestamp. Neither sets showId, vid, streamType, drmType, drmKey,
 * episodeStorageType or curTsSize, which stay null or zero unless set later. CREATOR rebuilds
 * records from a Parcel through readFromParcel.
 */
package app.update;

import android.os.Parcel;
import android.os.Parcelable;

public class OldMovieRecord {

	/**
	 * Lets parcel readers rebuild records through OldMovieRecordCreator.
	 */
	public static final Parcelable.Creator<OldMovieRecord> CREATOR = new OldMovieRecordCreator();
	
	public long recordId;
	public String movieId;
	public String fileId;
	public String name;
	public long status;
	public long downloadStatus;
	public long totalSize;
	public long localSize;
	public long downloadedSize;
	public long priority;
	public long timestamp;
	public String m3u8Local;
	public String path;
	public long maxDuration;
	public long error;
	public String diskId;
	public String m3u8Url;
	public String dynaKey;
	public String extra;
	public String movieType;
	public String isVip;
	public String movieAbstract;
	public String moviePicUrl;
	public String episodePicUrl;
	public int episodeDownloadNum;
	public String episodeStorageType;
	public String showId;
	public String vid;
	public int drmType;
	public String streamType;
	public String drmKey;
	/**
	 * readFromParcel does not read this field, so a parcel-built record keeps 0 here.
	 */
	public long curTsSize;

	/**
	 * Returns "0" for a null or empty disk id, otherwise the stored id.
	 */
	public String getDiskIdOrDefault() {
		if (diskId == null || diskId.equals("")) {
			return "0";
		}
		return diskId;
	}

	public long getDownloadedSize() {
		return downloadedSize;
	}

	public void setIsVip(String isVip) {
		this.isVip = isVip;
	}

	public void setMovieAbstract(String movieAbstract) {
		this.movieAbstract = movieAbstract;
	}

	public void setMoviePicUrl(String moviePicUrl) {
		this.moviePicUrl = moviePicUrl;
	}

	public long getError() {
		return error;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFileId() {
		return fileId;
	}

	public String getIsVip() {
		return isVip;
	}

	public String getMovieAbstract() {
		return movieAbstract;
	}

	public String getMovieId() {
		return movieId;
	}

	public String getMoviePicUrl() {
		return moviePicUrl;
	}

	public String getMovieType() {
		return movieType;
	}

	public String getName() {
		return name;
	}

	public long getPriority() {
		return priority;
	}

	public String getShowId() {
		return showId;
	}

	public long getStatus() {
		return status;
	}

	public String getStreamType() {
		return streamType;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public long getTotalSize() {
		return totalSize;
	}

	public String getVid() {
		return vid;
	}

	@Override
	public String toString() {
		// Prints every field except recordId under the label id and starts with "MovieRecord ["
		// even though the class is OldMovieRecord.
		return "MovieRecord [id=" + recordId + ", movieId=" + movieId
				+ ", fileId=" + fileId + ", name=" + name + ", status="
				+ status + ", downloadStatus=" + downloadStatus
				+ ", totalSize=" + totalSize + ", localSize=" + localSize
				+ ", downloadedSize=" + downloadedSize + ", priority="
				+ priority + ", timestamp=" + timestamp + ", m3u8Local="
				+ m3u8Local + ", path=" + path + ", maxDuration=" + maxDuration
				+ ", error=" + error + ", CurTsSize=" + curTsSize 
				+ ", diskId=" + diskId + ", m3u8Url=" + m3u8Url + ", dynaKey="
				+ dynaKey + ", extra=" + extra + ", movieType=" + movieType
				+ ", isVip=" + isVip + ", movieAbstract=" + movieAbstract
				+ ", moviePicUrl=" + moviePicUrl + ", episodePicUrl="
				+ episodePicUrl + ", episodeDownloadNum=" + episodeDownloadNum
				+ ", episodeStorageType=" + episodeStorageType + ", showId="
				+ showId + ", vid=" + vid + ", drmType=" + drmType
				+ ", streamType=" + streamType + ", drmkey=" + drmKey + "]";
	}

	public String getExtra() {
		return extra;
	}

	/**
	 * Leaves fileId, diskId, every size and status field, the paths, the URLs and extra at null or
	 * zero.
	 */
	public OldMovieRecord(long recordId, String movieId, String name,
			String moviePicUrl, String isVip, String movieType,
			String movieAbstract, long timestamp, long priority) {
		super();
		this.recordId = recordId;
		this.movieId = movieId;
		this.name = name;
		this.moviePicUrl = moviePicUrl;
		this.isVip = isVip;
		this.movieType = movieType;
		this.movieAbstract = movieAbstract;
		this.timestamp = timestamp;
		this.priority = priority;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getDrmKey() {
		return drmKey;
	}

	public int getDrmType() {
		return drmType;
	}

	public int getEpisodeDownloadNum() {
		return episodeDownloadNum;
	}

	public void setMovieType(String movieType) {
		this.movieType = movieType;
	}

	public void setShowId(String showId) {
		this.showId = showId;
	}

	public void setStreamType(String streamType) {
		this.streamType = streamType;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	public void setDrmType(int drmType) {
		this.drmType = drmType;
	}

	public void setDrmKey(String drmKey) {
		this.drmKey = drmKey;
	}

	/**
	 * Reads fields in a fixed sequence of longs, strings and ints, and whatever wrote the Parcel
	 * must use exactly this order and these types. episodeDownloadNum and drmType are read as int,
	 * and curTsSize is not read.
	 */
	public void readFromParcel(Parcel obj) {
		recordId = obj.readLong();
		movieId = obj.readString();
		fileId = obj.readString();
		name = obj.readString();
		status = obj.readLong();
		downloadStatus = obj.readLong();
		totalSize = obj.readLong();
		localSize = obj.readLong();
		downloadedSize = obj.readLong();
		priority = obj.readLong();
		timestamp = obj.readLong();
		m3u8Local = obj.readString();
		path = obj.readString();
		maxDuration = obj.readLong();
		error = obj.readLong();
		diskId = obj.readString();
		m3u8Url = obj.readString();
		dynaKey = obj.readString();
		extra = obj.readString();
		movieType = obj.readString();
		isVip = obj.readString();
		movieAbstract = obj.readString();
		moviePicUrl = obj.readString();
		episodePicUrl = obj.readString();
		episodeDownloadNum = obj.readInt();
		episodeStorageType = obj.readString();
		showId = obj.readString();
		vid = obj.readString();
		drmType = obj.readInt();
		streamType = obj.readString();
		drmKey = obj.readString();
	}

	/**
	 * Used by OldMovieRecordCreator before readFromParcel fills the fields.
	 */
	public OldMovieRecord() {
	}

	/**
	 * Leaves name, moviePicUrl, isVip, movieType and movieAbstract at null, which the other
	 * constructor is the one to fill.
	 */
	public OldMovieRecord(long recordId, String movieId, String fileId,
			String episodePicUrl, int episodeDownloadNum, String diskId,
			long status, long downloadStatus, long totalSize, long localSize,
			long downloadedSize, long priority, long timestamp,
			String m3u8Local, String path, long maxDuration, long error,
			String m3u8Url, String dynaKey, String extra) {
		super();
		this.recordId = recordId;
		this.movieId = movieId;
		this.fileId = fileId;
		this.episodePicUrl = episodePicUrl;
		this.episodeDownloadNum = episodeDownloadNum;
		this.diskId = diskId;
		this.status = status;
		this.downloadStatus = downloadStatus;
		this.totalSize = totalSize;
		this.localSize = localSize;
		this.downloadedSize = downloadedSize;
		this.priority = priority;
		this.timestamp = timestamp;
		this.m3u8Local = m3u8Local;
		this.path = path;
		this.maxDuration = maxDuration;
		this.error = error;
		this.m3u8Url = m3u8Url;
		this.dynaKey = dynaKey;
		this.extra = extra;
	}
}
