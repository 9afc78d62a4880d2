package app.bluray.module.detail.buy;

/**
 * A head item's purchase info.
 */
public interface BuyInfoManager {
}
