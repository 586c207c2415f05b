/*
 * Routes room-menu clicks and IM login success back into RoomMainActivity, with the constructor's
 * kind choosing what onItemClick does. Kind 0 handles menu items by their type string, kind 2
 * handles a banner click, and every other kind handles gift items by id. onLoginSuccess ignores
 * kind: it posts message 0 to the activity's handler and closes the join-failure dialog.
 * RoomClickListener creates this callback with kind 6 for the IM login retry, so that path reaches
 * the gift branch only if onItemClick is ever called on it.
 */
package app.room;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.ui.activity.liuhecai.DreamLotteryActivity;
import com.quanelin.myframe.ui.activity.room.RoomMainActivity;

import bean.RoomMenuItem;

import app.turntable.FirstRechargeFragment;
import app.turntable.TurntableDialogFragment;

import login.LoginListener;
import listener.OnItemClickListener;
import action.ActionListener;

public final class RoomCallback implements LoginListener, OnItemClickListener, ActionListener {
    public final RoomMainActivity activity;
    /**
     * Fixed at construction; selects the onItemClick branch and is never read by onLoginSuccess.
     */
    public final int kind;

    public RoomCallback(RoomMainActivity roomMainActivity, int i) {
        this.kind = i;
        this.activity = roomMainActivity;
    }

    @Override
    public final void onItemClick(int i, View view, Object obj) {
        switch (this.kind) {
            case 0:
                obj = (RoomMenuItem) obj;
                // The popup is dismissed before the type is checked, so an item with a null type
                // only closes it.
                this.activity.popupDialog.dismiss();
                if (((RoomMenuItem) obj).getType() != null) {
                    String type = ((RoomMenuItem) obj).getType();
                    int choice = -1;
                    // The hashCode switch narrows the candidates and equals confirms them. For
                    // example, "3" hashes to 51, passes equals("3"), and sets choice to 1. A
                    // string that shares a hash but is not equal keeps choice at -1 and falls to
                    // the default.
                    switch (type.hashCode()) {
                        case 50:
                            if (type.equals("2")) {
                                choice = 0;
                                break;
                            }
                            break;
                        case 51:
                            if (type.equals("3")) {
                                choice = 1;
                                break;
                            }
                            break;
                        case 52:
                            if (type.equals("4")) {
                                choice = 2;
                                break;
                            }
                            break;
                        case 54:
                            if (type.equals("6")) {
                                choice = 3;
                                break;
                            }
                            break;
                    }
                    // "2" and "3" open the turntable in mode 1 or 2, "4" opens first recharge, and
                    // "6" opens the lottery of the item's id. Any other type, "5" included, opens its link only
                    // when the link is non-empty.
                    switch (choice) {
                        case 0:
                            new TurntableDialogFragment(1).show(this.activity.fragmentManager(), "Dialog");
                            return;
                        case 1:
                            new TurntableDialogFragment(2).show(this.activity.fragmentManager(), "Dialog");
                            return;
                        case 2:
                            new FirstRechargeFragment().show(this.activity.fragmentManager(), "Dialog");
                            return;
                        case 3:
                            this.activity.startActivity(new Intent(this.activity, DreamLotteryActivity.class).putExtra("LOTTERY_ID", ((RoomMenuItem) obj).getId()));
                            return;
                        default:
                            if (!TextUtils.isEmpty(((RoomMenuItem) obj).getLink())) {
                                this.activity.openLink(((RoomMenuItem) obj).getId(), ((RoomMenuItem) obj).getLink());
                                return;
                            }
                            return;
                    }
                }
                return;
            case 2:
                // This branch does not read the item: it shows the mask view again if there is one
                // and drops the banner dialog reference.
                obj = (RoomMenuItem) obj;
                if (this.activity.maskView != null) {
                    this.activity.maskView.setVisibility(View.VISIBLE);
                }
                this.activity.bannerDialog = null;
                return;
            default:
                obj = (RoomMenuItem) obj;
                this.activity.popupDialog.dismiss();
                // Id 2001 always goes to the gift page. Any other id opens the room gift with its
                // name and icon when that gift is installed, and otherwise opens the gift detail
                // with a null third argument.
                if (((RoomMenuItem) obj).getId() == 2001) {
                    this.activity.openGiftPage(((RoomMenuItem) obj).getId());
                    return;
                } else if (MyApplication.isGiftInstalled(((RoomMenuItem) obj).getId())) {
                    this.activity.openRoomGift(((RoomMenuItem) obj).getId(), ((RoomMenuItem) obj).getName(), ((RoomMenuItem) obj).getIcon());
                    return;
                } else {
                    this.activity.openGiftDetail(((RoomMenuItem) obj).getId(), ((RoomMenuItem) obj).getIcon(), null);
                    return;
                }
        }
    }

    @Override
    public final void onLoginSuccess() {
        // Precondition: joinFailDialog must be set when login succeeds, since it is dismissed
        // without a null check. The field is cleared afterwards so the next failure builds a new
        // dialog.
        this.activity.handler.sendEmptyMessage(0);
        this.activity.joinFailDialog.dismiss();
        this.activity.joinFailDialog = null;
    }
}
