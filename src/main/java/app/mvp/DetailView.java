package app.mvp;

import app.response.OrderListResponse;
import app.view.Attachable;
import model.OrderResponse;

/** View of the market's order list and the order it locks (OrderDetailCallback). */
public interface DetailView extends Attachable {
    void showDetail(OrderListResponse response);

    void showOrder(OrderResponse response);

    void dismissLoading();

    void httpError(String message);
}
