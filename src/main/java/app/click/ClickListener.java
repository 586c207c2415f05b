package app.click;

import android.view.View;

import app.adapter.DispatchHandler;

/** Click on a list item's action view: position, action and the handler of the list. */
public final class ClickListener implements View.OnClickListener {
    public final int position;
    public final int action;
    public final DispatchHandler handler;

    public ClickListener(int position, int action, DispatchHandler handler) {
        this.position = position;
        this.action = action;
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
    }
}
