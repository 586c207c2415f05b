package app.task;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.msdk.dns.MSDKDnsResolver;

import com.quanelin.myframe.ui.widget.room.RoomCaipiaoZJViewC;
import com.quanelin.myframe.ui.widget.room.RoomGiftBulletinViewC;
import com.quanelin.myframe.ui.widget.room.RoomWheelBulletinViewC;

import app.helper.DnsCallback;

/**
 * Work posted by kind. Kinds 18, 19 and 21 show a queued bulletin item (second) on its room view (first). Kind 23 looks the domain up through HTTP DNS off the calling thread and hands the first IPv4
 * address (or the failure) to the DnsCallback on the main thread.
 */
public final class UiMessage implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public UiMessage(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18:
                ((RoomCaipiaoZJViewC) first).show(second);
                return;
            case 19:
                ((RoomGiftBulletinViewC) first).show(second);
                return;
            case 21:
                ((RoomWheelBulletinViewC) first).show(second);
                return;
            default:
                break;
        }
        String domain = (String) first;
        DnsCallback callback = (DnsCallback) second;
        String ip = MSDKDnsResolver.getInstance().getAddrByName(domain).split(";")[0];
        Handler main = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(ip) || "0".equals(ip)) {
            main.post(callback::onUnresolved);
        } else {
            main.post(() -> callback.onResolved(domain, ip));
        }
    }
}
