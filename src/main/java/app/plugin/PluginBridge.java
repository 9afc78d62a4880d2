package app.plugin;

/**
 * A platform's bridge for play records: started with the play-record sink, and told of each saved
 * record.
 */
public interface PluginBridge {
    void init();

    void responseRecord(Object record);
}
