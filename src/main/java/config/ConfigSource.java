package config;

/** Loads a configuration; may return null. */
public interface ConfigSource {
    Config load();
}
