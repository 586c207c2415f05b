package app.mvp;

import app.bean.OrderDetailResponse;
import app.view.Attachable;
import model.OrderResponse;

/** View of the order detail (OrderDetailCallback). */
public interface DetailView extends Attachable {
    void showDetail(OrderDetailResponse response);

    void showOrder(OrderResponse response);

    void dismissLoading();

    void httpError(String message);
}
