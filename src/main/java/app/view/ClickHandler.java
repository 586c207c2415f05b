/*
 * Dialog button delegate whose behaviour depends on type, with target cast differently per type: a
 * BaseActivity for 0, a RoomTimerTask for 1, a CheckActivity otherwise. Confirm opens the recharge
 * screen for 0, loads members of the current room for 1, and otherwise finishes the check screen.
 * Cancel for other types first opens the service URL in a browser. Every branch calls a parent
 * handler, except confirm for type 1 when no room is current.
 */
package app.view;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.ui.activity.recharge.RechargeActivity;
import com.quanelin.myframe.ui.activity.room.RoomMainActivity;
import com.quanelin.myframe.ui.activity.start.CheckActivity;
import com.quanelin.myframe.ui.widget.ClearScreenLayout;

import app.presenter.RoomRecordPresenter;
import app.request.RoomRequest;
import app.room.RoomTimerTask;
import app.util3.Utils;

import roominfo.RoomHolder;
import delegate.ActionDelegate;
import click.ClickArgs;

public final class ClickHandler extends ActionDelegate {
  /**
   * Cast per type at click time, so a target of the wrong class for its type throws
   * ClassCastException.
   */
  public final Object target;
  // 0: recharge screen, 1: room screen, otherwise CheckActivity
  public final int type;

  @Override public void onClickCancel(View view, ClickArgs clickArgs) {
    switch (type) {
      case 0:
        super.onClickCancel(view, clickArgs);
        return;
      case 1:
        super.onClickCancel(view, clickArgs);
        return;
      default:
        {
          CheckActivity activity = (CheckActivity) this.target;
          String url = MyApplication.serviceUrl;
          Log.d("onClickCancel", "onClickCancel: " + url);
          // A null service URL skips the browser but still runs the parent cancel.
          if (url != null) {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
          }
          super.onClickCancel(view, clickArgs);
          return;
        }
    }
  }

  @Override public void onClickConfirm(View view, ClickArgs clickArgs) {
    switch (type) {
      case 0:
        {
          BaseActivity activity = (BaseActivity) target;
          activity.startActivity(new Intent(activity.getBaseContext(), RechargeActivity.class));
          super.onClickConfirm(view, clickArgs);
          return;
        }
      case 1:
        // With no current room nothing happens, not even the parent confirm.
        if (!Utils.isEmpty(RoomHolder.current)) {
          RoomRequest roomRequest = new RoomRequest();
          roomRequest.setRoomId(RoomHolder.current.getRoom_id());
          // The room presenter is reached through the timer task's activity, and its presenter
          // must be a RoomRecordPresenter.
          BaseMvpActivity baseMvpActivity = ((RoomTimerTask) target).activity;
          ClearScreenLayout layout = RoomMainActivity.clearLayout;
          ((RoomRecordPresenter) baseMvpActivity.presenter).loadMember(roomRequest);
          super.onClickConfirm(view, clickArgs);
        }
        return;
      default:
        ((CheckActivity) target).finish();
        super.onClickCancel(view, clickArgs);
        return;
    }
  }

  public ClickHandler(int type, Object target) {
    super(0);
    this.type = type;
    this.target = target;
  }
}
