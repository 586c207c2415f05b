package app.mvp;

import app.lifecycle.LifecycleView;

/** A screen that receives presenter results; its lifecycle bounds the calls. */
public interface MvpView extends LifecycleView {
}
