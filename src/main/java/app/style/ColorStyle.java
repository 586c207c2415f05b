package app.style;

/** Coloured text of a dialog part. */
public class ColorStyle {
    public int color;
    public String text;
}
