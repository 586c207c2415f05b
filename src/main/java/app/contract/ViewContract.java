package app.contract;

import app.lifecycle.LifecycleView;

/** A screen that receives presenter results; its lifecycle bounds the calls. */
public interface ViewContract extends LifecycleView {
}
