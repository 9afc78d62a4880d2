/*
 * A task that runs the owner's login check with needHide false, so the root view is never hidden
 * from this path.
 */
package home.login.intercept;

public class DelayedLoginCheckTask implements Runnable {
    public final LoginInterceptor owner;

    public DelayedLoginCheckTask(LoginInterceptor owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LoginInterceptor.runLoginCheck(owner,false);
    }
}
