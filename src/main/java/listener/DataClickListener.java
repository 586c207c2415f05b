package listener;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.quanelin.myframe.ui.activity.room.RoomMainActivity;

import app.adapter.OnChildClickListener;
import app.response.VideoListResponse;
import quickadapter.BaseQuickAdapter;

/** Click on a loaded list item: kind, screen and the reply the list came from. Kind 29 (a room list) opens the room. */
public final class DataClickListener implements OnChildClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public DataClickListener(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onChildClick(int position, View view, BaseQuickAdapter adapter) {
        if (kind == 29) {
            // The adapter holds every page loaded so far; data holds only the last one.
            VideoListResponse.Video video = (VideoListResponse.Video) adapter.dataList.get(position);
            Fragment fragment = (Fragment) target;
            fragment.startActivity(new Intent(fragment.getActivity(), RoomMainActivity.class).putExtra("room_id", video.getRoom_id()));
        }
    }
}
