package base.tv.business.play;

/** Applies the global frost (pause) state to the player; the player module registers one. */
public interface PlayGlobalSetter {
    void setGlobalFrost(Boolean status);
}
