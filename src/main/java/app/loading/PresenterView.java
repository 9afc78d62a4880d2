package app.loading;

/**
 * A presenter that a page attaches itself to as its view, and detaches when it goes away.
 */
public interface PresenterView<V> {
    void attachView(V view);

    void detach();
}
