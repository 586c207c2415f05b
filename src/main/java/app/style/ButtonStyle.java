package app.style;

/** Style of a dialog's list or buttons. */
public class ButtonStyle {
    public int textSize = 16;
}
