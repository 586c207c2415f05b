/*
 * Drives two timed room jobs, chosen by kind. Kind 0 handles a pay-per-view room: it queues a chat
 * panel reset, shows a confirm dialog quoting the room's live fee and the configured diamond name,
 * and records the current room in a JSON list stored under "payfee". Other kinds count ticks on
 * the activity and, on some ticks, load the current room's first H5 plugin.
 */
package app.room;

import com.google.gson.Gson;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.ui.activity.room.RoomMainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import bean.LiveRoom;
import bean.PayFeeRoom;
import bean.H5Plugin;

import impl.MessageContent;

import live.PayPromptDismissListener;

import app.view.ClickHandler;
import app.helper.GsonHolder;
import config.ConfigInitializer;

import prefs.PreferenceHelper;
import confirm.ConfirmDialog;
import impl.DialogerImpl;
import timer.TimedRoom;

public final class RoomTimerTask extends TimerTask {
    public final RoomMainActivity activity;
    public final int kind;

    public RoomTimerTask(RoomMainActivity roomMainActivity, int i) {
        this.kind = i;
        this.activity = roomMainActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                if (this.activity.chatPanel != null) {
                    // runOnUiThread queues this step for the main thread, so it does not
                    // necessarily run in order with the dialog steps below.
                    this.activity.runOnUiThread(new RoomMainTask(this.activity, 1));
                }
                this.activity.payDialog = new ConfirmDialog(this.activity);
                this.activity.payDialog.setTitle("付费直播");
                this.activity.payDialog.setCancelText("取消");
                this.activity.payDialog.setConfirmText("确定");
                this.activity.payDialog.setMessage("主播开启了付费直播," + this.activity.roomInfo.getData().getLive_fee() + MyApplication.instance.getData().getLive_config().getDiamond_name() + "/场,是否进入?或滑动下一个");
                // The confirm handler and the dismiss listener both receive this task, with ids 1
                // and 21.
                this.activity.payDialog.confirm = new ClickHandler(1, this);
                ((DialogerImpl) this.activity.payDialog.getDialoger()).content(new MessageContent());
                ((DialogerImpl) this.activity.payDialog.getDialoger()).canceledOnTouchOutside = false;
                ((DialogerImpl) this.activity.payDialog.getDialoger()).show();
                ((DialogerImpl) this.activity.payDialog.getDialoger()).onDismiss = new PayPromptDismissListener(21, this);
                ConfigInitializer.getInstance();
                // The stored list comes from ConfigInitializer. A new entry is appended to it, and
                // then the whole list is serialized again.
                List payFeeRooms = ConfigInitializer.getPayFeeRooms();
                // Record the current room in the stored pay-fee list if it is not there yet
                if (TimedRoom.currentRoom != null) {
                    int i;
                    // A null or empty list goes to the else branch, which starts a new one-element
                    // list. Otherwise the loop scans every entry, and i becomes 1 on any match, so
                    // duplicates are not added.
                    if (payFeeRooms != null && payFeeRooms.size() != 0) {
                        i = 0;
                        for (int i2 = 0; i2 < payFeeRooms.size(); i2++) {
                            // The numeric room id is compared as a String, matching the form
                            // written by setRoomId below.
                            if (((PayFeeRoom) payFeeRooms.get(i2)).getRoomId().equals("" + TimedRoom.currentRoom.getRoom_id())) {
                                i = 1;
                            }
                        }
                        if (i == 0) {
                            PayFeeRoom payFeeRoom = new PayFeeRoom();
                            payFeeRoom.setRoomId("" + TimedRoom.currentRoom.getRoom_id());
                            // The entry is stamped with the current time in milliseconds since the
                            // epoch.
                            payFeeRoom.setTime(System.currentTimeMillis());
                            payFeeRooms.add(payFeeRoom);
                            ConfigInitializer.getInstance();
                            Gson gson = GsonHolder.GSON;
                            String json;
                            // If the shared Gson is null, null is stored under "payfee", replacing
                            // any earlier list.
                            if (gson == null) {
                                json = null;
                            } else {
                                json = gson.toJson(payFeeRooms);
                            }
                            PreferenceHelper.getInstance().putString("payfee", json);
                            return;
                        }
                        return;
                    } else {
                        ArrayList arrayList = new ArrayList();
                        PayFeeRoom payFeeRoom2 = new PayFeeRoom();
                        payFeeRoom2.setRoomId("" + TimedRoom.currentRoom.getRoom_id());
                        payFeeRoom2.setTime(System.currentTimeMillis());
                        arrayList.add(payFeeRoom2);
                        ConfigInitializer.getInstance();
                        Gson gson2 = GsonHolder.GSON;
                        String json2;
                        if (gson2 == null) {
                            json2 = null;
                        } else {
                            json2 = gson2.toJson(arrayList);
                        }
                        PreferenceHelper.getInstance().putString("payfee", json2);
                        return;
                    }
                }
                return;
            default:
                // tickCount is read before it is incremented. The plugin load runs when the count
                // is 6, 9, 12 and so on; counts below 6 and those not divisible by 3 skip it.
                int count = this.activity.tickCount;
                if (count >= 6 && count % 3 == 0) {
                    LiveRoom room = TimedRoom.currentRoom;
                    // Only the first H5 plugin's id is requested, and only when the room has at
                    // least one plugin.
                    if (room != null && room.getH5Plugins().size() > 0) {
                        this.activity.pluginRequest.setPluginId(((H5Plugin) TimedRoom.currentRoom.getH5Plugins().get(0)).getId());
                        this.activity.pluginHost.loadPlugin(this.activity.pluginRequest);
                    }
                }
                // The count grows on every run, whether or not a load happened.
                this.activity.tickCount++;
                return;
        }
    }
}
