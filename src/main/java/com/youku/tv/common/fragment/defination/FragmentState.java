package com.youku.tv.common.fragment.defination;

/**
 * A fragment's life states in the order they come; callers compare their ordinals.
 */
public enum FragmentState {
    IDLE, ATTACHED, CREATED, VIEW_CREATED, STARTED, RESUMED, PAUSED, STOPPED, VIEW_DESTROYED, DESTROYED, DETACHED
}
