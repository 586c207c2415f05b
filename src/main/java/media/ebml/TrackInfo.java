/*
 * Collects one track's header values as they are read and starts each field at a set default.
 * Width, height, display size, luminance, chromaticity, bit depth and colour fields start at -1.
 * Language starts at "eng", sample rate at 8000 and lacing at true. requireCodecPrivate hands out
 * the codec private bytes, or fails with a ParserException naming the codec.
 */
package media.ebml;

import audio.AudioInfo;

import extractor.Codec;
import extractor.DrmInitData;
import extractor.VideoInfo;

import parser.ParserException;

/** Mutable track header fields and codec private data. */
public final class TrackInfo {
    public int trackNumber;
    public boolean enabled;
    public boolean isDefault;
    public Codec codec;
    public int trackType;
    public String codecName;
    public String name;
    public int maxBlockAdditionId;
    public String language = "eng";
    public int width = -1;
    public int height = -1;
    public int displayWidth = -1;
    public int displayHeight = -1;
    public int displayUnit = 0;
    /**
     * Projection data starts absent, with yaw, pitch and roll at zero.
     */
    public byte[] projectionPrivate = null;
    public float projectionPoseYaw = 0.0F;
    public float projectionPosePitch = 0.0F;
    public float projectionPoseRoll = 0.0F;
    public byte[] compressedHeader;
    public int channels;
    public int sampleRate = 8000;
    public int bitDepth = -1;
    public int defaultDuration;
    public long codecDelay = 0L;
    public long seekPreRoll = 0L;
    public byte[] codecPrivate;
    public byte[] encryptionKey;
    public int maxContentLuminance = -1;
    public int maxFrameAverageLuminance = -1;
    public float primaryRChromaticityX = -1.0F;
    public float primaryRChromaticityY = -1.0F;
    public float primaryGChromaticityX = -1.0F;
    public float primaryGChromaticityY = -1.0F;
    public float primaryBChromaticityX = -1.0F;
    public float primaryBChromaticityY = -1.0F;
    public float whitePointChromaticityX = -1.0F;
    public float whitePointChromaticityY = -1.0F;
    public float maxMasteringLuminance = -1.0F;
    public float minMasteringLuminance = -1.0F;
    public int asLengthSize = 1;
    public int colorRange = -1;
    public int colorTransfer = -1;
    public int colorSpace = -1;
    public int number;
    public boolean lacing = true;
    public boolean hasColorInfo = false;
    public int settingsCount = 1000;
    public int settingsPositions = 200;
    public VideoInfo videoInfo;
    public AudioInfo audioInfo;
    public DrmInitData drmInfo;

    /**
     * Throws instead of returning null, so callers can use the array without checking it. The
     * ParserException message ends with codecId, and the method does not inspect the array's
     * contents.
     */
    public final byte[] requireCodecPrivate(String codecId) throws ParserException {
        if (codecPrivate == null) {
            throw ParserException.createForMalformedContainer("Missing CodecPrivate for codec " + codecId, null);
        }
        return codecPrivate;
    }

}
