package app.lifecycle;

/** A screen that receives presenter results; its lifecycle bounds the calls. */
public interface ContentSink extends LifecycleView {
}
