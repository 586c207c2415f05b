package mvp;

/** A screen a presenter delivers to (app.view.Attachable is one). */
public interface BaseView {
}
