package config;

/** A loaded configuration. */
public interface Config {
}
