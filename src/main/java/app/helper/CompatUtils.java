/*
 * Static one-line wrappers around newer Android framework calls for tooltips, menu shortcuts, icon
 * tints, text autosizing, autofill, font variations, receiver registration and audio focus. None
 * keeps state or checks the running platform level, so callers must only use them where the
 * wrapped call exists.
 */
package app.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

public abstract class CompatUtils {
    public static void setTooltip(CharSequence value, View view) {
        view.setTooltipText(value);
    }

    /**
     * modifiers is a mask of KeyEvent meta state flags that must be held with the shortcut
     * character.
     */
    public static void setNumericShortcut(MenuItem menuItem, char ch, int modifiers) {
        menuItem.setNumericShortcut(ch, modifiers);
    }

    /**
     * colorMode is a bit field combining the wide color gamut and HDR masks of Configuration.
     */
    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    /**
     * The trailing 0 is TypedValue.COMPLEX_UNIT_PX, so min, max and step are all in pixels.
     */
    public static void setAutoSizeUniform(TextView textView, int min, int max, int step) {
        textView.setAutoSizeTextTypeUniformWithConfiguration(min, max, step, 0);
    }

    public static void setAutofillImportance(int n, View view) {
        view.setImportantForAutofill(n);
    }

    /**
     * variation uses CSS font-variation-settings syntax, for example "'wght' 700".
     */
    public static void setFontVariation(TextView textView, String variation) {
        textView.setFontVariationSettings(variation);
    }

    /**
     * RECEIVER_EXPORTED lets broadcasts from other apps reach the receiver; the result is the
     * first matching sticky intent, or null when none exists.
     */
    public static Intent registerExportedReceiver(Context context, BroadcastReceiver r, IntentFilter intentFilter) {
        return context.registerReceiver(r, intentFilter, Context.RECEIVER_EXPORTED);
    }

    public static void setMenuTooltip(MenuItem menuItem, CharSequence value) {
        menuItem.setTooltipText(value);
    }

    public static void setAlphabeticShortcut(MenuItem menuItem, char ch, int modifiers) {
        menuItem.setAlphabeticShortcut(ch, modifiers);
    }

    public static void setMenuDescription(MenuItem menuItem, CharSequence value) {
        menuItem.setContentDescription(value);
    }

    public static void setIconTintMode(MenuItem menuItem, PorterDuff.Mode tintMode) {
        menuItem.setIconTintMode(tintMode);
    }

    public static void setIconTint(MenuItem menuItem, ColorStateList tint) {
        menuItem.setIconTintList(tint);
    }

    /**
     * r must be the same request object earlier passed to requestAudioFocus.
     */
    public static void abandonFocus(AudioManager manager, AudioFocusRequest r) {
        manager.abandonAudioFocusRequest(r);
    }

    /**
     * Preset sizes are read in pixels because the unit argument is 0.
     */
    public static void setAutoSizePresets(TextView textView, int[] presets) {
        textView.setAutoSizeTextTypeUniformWithPresetSizes(presets, 0);
    }
}
