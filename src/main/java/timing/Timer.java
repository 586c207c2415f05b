package timing;

import java.io.IOException;

/** Loads the clock offset once. */
public interface Timer {
    void syncClock() throws IOException;
}
