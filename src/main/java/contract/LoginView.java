package contract;

import app.lifecycle.LifecycleView;

/** The login screen as its presenter sees it; its lifecycle bounds the calls. */
public interface LoginView extends LifecycleView {
    void enableLoginButton();
}
