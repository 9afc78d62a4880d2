// Stand-in for the platform's sign-in manager: there are no visitor accounts here.
package com.yunos.tv.app.tools;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager instance() {
        return INSTANCE;
    }

    public boolean isVisitor() {
        return false;
    }
}
