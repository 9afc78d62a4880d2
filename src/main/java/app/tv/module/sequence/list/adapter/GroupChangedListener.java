package app.tv.module.sequence.list.adapter;

/**
 * Told when the group row selects another group or scrolls its window.
 */
public interface GroupChangedListener {
    void onGroupChanged(SequenceGroupAdapter adapter);
}
