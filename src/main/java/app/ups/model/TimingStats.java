/*
 * Holds four phase durations as public mutable longs and sums them on demand; the code fixes no
 * unit, so all four must share one for the total to mean anything.
 */
package app.ups.model;

public class TimingStats {
    public long dnsTime;
    public long connectTime;
    public long requestTime;
    public long responseTime;

    public TimingStats(long dnsTime, long connectTime, long requestTime, long responseTime) {
        this.dnsTime = dnsTime;
        this.connectTime = connectTime;
        this.requestTime = requestTime;
        this.responseTime = responseTime;
    }

    public long getTotalTime() {
        return this.dnsTime + this.connectTime + this.requestTime + this.responseTime;
    }
}
