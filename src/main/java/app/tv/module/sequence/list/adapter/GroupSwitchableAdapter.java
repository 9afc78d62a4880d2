package app.tv.module.sequence.list.adapter;

/**
 * An episode list that shows one group of episodes at a time.
 */
public interface GroupSwitchableAdapter {
    /** Shows the group; false when there is no such group. */
    boolean switchToGroup(int groupId);

    /** The position in the shown group to select: the playing episode's, else the first. */
    int getSelectedPosition();
}
