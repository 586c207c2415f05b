package app.config;

import bugsnag.performance.Logger;

/** A named configuration with its logger. */
public final class ConfigHolder {
    public final String name;
    public Logger logger = Logger.instance;
    public long launchDurationMillis;

    public ConfigHolder(String name) {
        this.name = name;
    }
}
