package app.loading;

/**
 * A page that shows a loading dialog and toasts for its presenter.
 */
public interface LoadingView {
    void showLoadingDialog(String message);

    void dismissLoadingDialog();

    void showToast(String text);
}
