/*
 * Adapts generated view-binding calls, which pass the id before the view, to the argument order of
 * ButterKnife's Utils.
 */
package app.click;

import android.view.View;

import butterknife.internal.Utils;

/** View lookups of the *_ViewBinding classes, handed on to ButterKnife's runtime. */
public final class ViewFinder {

    public static View findRequiredView(int id, View source, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    /**
     * Delegates exactly as castView does, through Utils.castView.
     */
    public static <T> T castRequiredView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
