package app.player.ups.data;

/**
 * A parsed play-info answer: the server's cost in seconds, the data and the "e" extra section.
 */
public class UpsResult {
    public float cost;
    public UpsResultData data;
    public ExtraInfo extra;
}
