/*
 * Measures download speed over a sliding window of the last five samples of time and downloaded
 * size. The speed is the size difference divided by the time difference between the newest and
 * oldest sample, in size units per second. getSpeed returns -1 until at least two samples exist
 * and resets on a negative speed.
 */
package app.download.speed;

import android.os.SystemClock;

import com.youku.bluray.downloadui.base.bean.MovieRecord;

import java.util.LinkedList;

public class SpeedCalculator {
    public long speed;
    /**
     * Kept in step with times: each call adds one entry to each, so the two lists always have
     * equal length.
     */
    public LinkedList<Long> sizes = new LinkedList<>();
    public LinkedList<Long> times = new LinkedList<>();

    public synchronized long calculateSpeed(MovieRecord record) {
        long timeNow = SystemClock.elapsedRealtime();
        // 当前节目已下载的文件大小
        long size = record.downloadSize;
        // 添加到队列当中，保证队列中总是最新的5个数据。
        times.offer(timeNow);
        sizes.offer(size);
        long time;
        long sizeChazhi;
        // A sixth sample pushes the oldest one out, leaving five, and the removed sample is used
        // as the base. The window therefore spans five intervals.
        if (times.size() > 5) {
            time = timeNow - times.poll();
            sizeChazhi = size - sizes.poll();
        } else if (times.size() <= 1) { // 只有一个数据时无法计算差值
            time = 0;
            sizeChazhi = 0;
        } else {
            time = timeNow - times.peekFirst();
            sizeChazhi = size - sizes.peekFirst();
        }
        // A zero time gap leaves the previous speed unchanged, which also covers the first sample.
        if (time != 0) {
            // Times are in milliseconds. For example, 500 more units over 1000 ms gives 500 * 1000
            // / 1000 = 500 per second.
            speed = sizeChazhi * 1000 / time;// 转到秒除数
        }
        return speed;
    }

    public synchronized void reset() {
        speed = 0;
        sizes = new LinkedList<>();
        times = new LinkedList<>();
    }

    public long getSpeed() {
        if (speed < 0) {
            reset(); // 速度为负时重置
        }
        // After a reset the lists are empty, so a negative speed always leads to -1 here.
        if (sizes.size() <= 1) { //刚开始和重置以后没有值，第一个进来的时候也是没有值的，因为要两个差值。
            return -1;
        }
        return speed;
    }
}
