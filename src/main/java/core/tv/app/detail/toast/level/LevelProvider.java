package core.tv.app.detail.toast.level;

/**
 * Something ranked by a level (a detail page's toast by its size: 1 the smallest).
 */
public interface LevelProvider {
    int getLevel();
}
