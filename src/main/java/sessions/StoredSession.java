package sessions;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import bugsnag.performance.Logger;
import bugsnag.performance.PerformanceConfiguration;

/** A stored session read back from its file for delivery. */
public final class StoredSession {
    public final File file;
    public final PerformanceConfiguration config;
    public final Logger logger;
    public final String apiKey;
    public String content;
    public SessionMetadata metadata;
    public long timestamp;

    public StoredSession(File file, PerformanceConfiguration config, Logger logger, String apiKey) {
        this.file = file;
        this.config = config;
        this.logger = logger;
        this.apiKey = apiKey;
    }

    /** Reads the file; false when it can't be read or is empty. */
    public boolean prepare() {
        try {
            content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            logger.warn("Failed to read session payload " + file.getName());
            return false;
        }
        return !content.isEmpty();
    }
}
