/*
 * Network observer for the start-screen check, with one class covering two requests chosen by
 * mode. Mode 0 handles an invitation lookup and any other mode handles a promo response. On a mode
 * 0 success it may fill the activity's DeviceInfo and upload the invitation code. The presenter
 * must hold the CheckActivity as its view while the request runs.
 */
package app.ui.start;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.ui.activity.start.CheckActivity;

import app.net.BaseObserver;

import app.request.DeviceInfo;

import model.InvitationResponse;
import model.PromoResponse;

import contract.CheckContract;

public final class InvitationCallback extends BaseObserver {
    public final CheckPresenter presenter;
    /**
     * 0 selects the invitation branch in both callbacks, and every other value falls to default.
     */
    public final int mode;

    public InvitationCallback(CheckPresenter presenter, int index) {
        this.mode = index;
        this.presenter = presenter;
    }

    @Override
    public final void onFailure(Throwable e, String errorMsg) {
        CheckPresenter presenter = this.presenter;
        switch (mode) {
            case 0:
                // All getters return the same mView, so this null check guards the cast on the
                // next line.
                if (CheckPresenter.getFailureView(presenter) != null)
                    ((CheckContract)CheckPresenter.getErrorView(presenter)).getClass();
                break;
            default:
                if (CheckPresenter.getRetryView(presenter) != null) {
                    ((CheckContract)CheckPresenter.getLoginView(presenter)).getClass();
                    e.getMessage();
                }
                break;
        }
    }

    @Override
    public final void onSuccess(Object object) {
        CheckPresenter presenter = this.presenter;
        switch (mode) {
            case 0: {
                // This cast relies on mode 0 being used only for invitation requests. Any other
                // body type throws ClassCastException here.
                InvitationResponse response = (InvitationResponse) object;
                if (CheckPresenter.getStartView(presenter) != null) {
                    // The view must be a CheckActivity, because its helper and device fields are
                    // read below.
                    CheckActivity checkActivity = (CheckActivity)(CheckContract) CheckPresenter.getNoticeView(presenter);
                    checkActivity.getClass();
                    Log.d("promo-old", "invitation code:" + response.getData().getInvitation_code());
                    // Goes on only when the server reports code 0 and no invitation code is saved
                    // yet, with "0" treated the same as empty.
                    if (response.getCode() == 0 && (MyApplication.savedInvitationCode.isEmpty() || MyApplication.savedInvitationCode.equals("0"))) {
                        String invitation_code = response.getData().getInvitation_code();
                        // Null becomes empty so the next test rejects it together with "0". Null,
                        // "" and "0" upload nothing, while "A1B2" goes on.
                        if (invitation_code == null) {
                            invitation_code = "";
                        }
                        if (!invitation_code.equals("0") && !TextUtils.isEmpty(invitation_code)) {
                            // Fills the activity's shared DeviceInfo in place before uploading.
                            // The model name is lower-cased, and the ip field takes the activity's
                            // deviceId.
                            DeviceInfo deviceInfo = checkActivity.invitationHelper;
                            deviceInfo.setDeviceTypeAndroid();
                            deviceInfo.setDevice(Build.MODEL.toLowerCase());
                            deviceInfo.setInvitationCode(invitation_code);
                            deviceInfo.setIp(checkActivity.deviceId);
                            deviceInfo.setOsVersion(checkActivity.osVersion);
                            checkActivity.uploadInvitation(deviceInfo);
                        }
                    }
                }
                break;
            }
            default: {
                // Non-zero modes expect a PromoResponse body, or this cast fails.
                PromoResponse response2 = (PromoResponse) object;
                if (CheckPresenter.getPromoView(presenter) != null)
                    ((CheckContract)CheckPresenter.getSuccessView(presenter)).getClass();
                break;
            }
        }
    }
}
