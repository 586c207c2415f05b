/*
 * Wraps one TimeUnit, fixed at construction, so it can be passed around as a setting.
 */
package app.cache;

import java.util.concurrent.TimeUnit;

/** A time unit setting. */
public final class TimeUnitHolder {
    public final TimeUnit unit;

    public TimeUnitHolder(TimeUnit unit) {
        this.unit = unit;
    }
}
