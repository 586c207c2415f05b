package com.quanelin.myframe.ui.fragment.mine;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.quanelin.myframe.base.CheckPresenter;

import app.view.Attachable;

/**
 * The "Mine" tab: the members its prompt dialogs, pull-to-refresh and change-line requests use (the tab itself is a
 * later step).
 */
public class MineFragment extends Fragment implements Attachable {
    public static int MINE_TAB = 4;
    public CheckPresenter presenter;
    // change line: domain config responses counted; message 1 = try the next line
    public int urlCount;
    public Handler handler = new Handler(Looper.getMainLooper());
    public StringBuilder domainBuilder = new StringBuilder();

    public void refreshInfo() {
    }
}
