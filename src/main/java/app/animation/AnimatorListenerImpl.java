/*
 * Relays an animator's start and end to a MediaUtils provider for one view. The start calls
 * onViewReady with the view, and the end calls onAnimationChanged with the view and the enter flag
 * fixed at construction.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.util2.MediaUtils;

/** Tells the provider when its animator starts and ends. */
public final class AnimatorListenerImpl extends AnimatorListenerAdapter {
    public final MediaUtils provider;
    public final boolean enter;
    public final View view;
    public final int kind;

    public AnimatorListenerImpl(MediaUtils provider, boolean enter, View view, int kind) {
        this.provider = provider;
        this.enter = enter;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        provider.onViewReady(view);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        provider.onAnimationChanged(view, enter);
    }
}
