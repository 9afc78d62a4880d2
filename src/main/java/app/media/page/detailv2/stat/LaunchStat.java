package app.media.page.detailv2.stat;

/**
 * One detail page's launch: what its data cost from each source (ms) and when its UI, pictures
 * and playing were ready (uptime ms).
 */
public class LaunchStat {
    public long cdnCost;
    public long diskCost;
    public long networkCost;
    public long uiReadyTime;
    public long imageReadyTime;
    public long playingReadyTime;
}
