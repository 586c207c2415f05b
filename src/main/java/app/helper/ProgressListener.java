/*
 * Reports download progress in bytes and speed, then completion.
 */
package app.helper;

public interface ProgressListener {
    void onProgress(long downloadedBytes, long totalBytes, long downloadSpeed);
    void onFinished();
}
