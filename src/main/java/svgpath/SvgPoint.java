package svgpath;

/** A point of an SVG path. */
public final class SvgPoint {
    public final float x;
    public final float y;

    public SvgPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
