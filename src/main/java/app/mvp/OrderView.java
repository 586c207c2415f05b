package app.mvp;

import app.view.Attachable;

/** View of the order list (OrderListCallback). */
public interface OrderView extends Attachable {
}
