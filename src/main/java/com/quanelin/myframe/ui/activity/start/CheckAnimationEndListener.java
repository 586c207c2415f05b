/*
 * When the check screen's progress animation ends with the bar at 120 or more, opens MainActivity
 * if the isLogin flag in the "BASE_URL_KEY" preferences is true and LoginActivity otherwise, then
 * finishes the check screen.
 */
package com.quanelin.myframe.ui.activity.start;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;

import com.quanelin.myframe.ui.activity.MainActivity;
import com.quanelin.myframe.ui.activity.login.LoginActivity;

import prefs.PreferenceHelper;

/**
 * Animation end listener for CheckActivity.
 * Handles navigation to the appropriate activity when check is complete.
 */
public final class CheckAnimationEndListener extends AnimatorListenerAdapter {
    public final CheckActivity activity;

    public CheckAnimationEndListener(CheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // ObjectAnimator also calls onAnimationEnd after cancel, so a bar below 120 keeps the user
        // here.
        if (activity.checkPro.getProgress() >= 120) {
            Intent goal;
            // A missing isLogin value counts as false and leads to the login screen.
            goal = PreferenceHelper.of("BASE_URL_KEY").getBoolean("isLogin", false) ? 
                new Intent(activity, MainActivity.class) : 
                new Intent(activity, LoginActivity.class);
            activity.startActivity(goal);
            activity.finish();
        }
    }
}
