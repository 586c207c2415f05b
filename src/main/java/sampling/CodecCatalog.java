/*
 * Indexed view of the device's media codecs: their count and info by index, plus checks for
 * adaptive playback, secure playback and format features.
 */
package sampling;

import android.media.MediaCodecInfo;

/** View of the device's codec list. */
public interface CodecCatalog {
    int getCodecCount();

    MediaCodecInfo getCodecInfo(int index);

    boolean supportsAdaptive();

    boolean isSecurePlaybackSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean isFormatSupported(String feature, MediaCodecInfo.CodecCapabilities capabilities);
}
