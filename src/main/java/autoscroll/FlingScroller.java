package autoscroll;

/**
 * Timing of an auto-scroll: interpolate ramps from 0 up to 0.5 over duration ms after the start,
 * and from 0.5 on to 1 over duration ms after the stop.
 */
public final class FlingScroller {
    public long startTime;
    public long stopTime = -1;
    public long lastTime;
    public float progress;
    public int duration;
    public float scale;

    public float interpolate(long currentTime) {
        if (currentTime < startTime) {
            return 0f;
        }
        if (stopTime < 0 || currentTime < stopTime) {
            return 0.5f * Math.min(1f, (currentTime - startTime) / (float) duration);
        }
        return (1f - progress) + progress * Math.min(1f, (currentTime - stopTime) / (float) duration);
    }
}
