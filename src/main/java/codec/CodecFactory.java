/*
 * One class implements many small interfaces; only setLightStatusBar reads the instance mode
 * field. The other members are factories or fixed defaults: they create, configure and start
 * MediaCodec instances inside trace sections, pick a subtitle decoder by MIME type, build stream
 * chunks, list codecs from MediaCodecList, marshal options into a Parcel, parse the first line of
 * a stream as a time, and load the shared Clock offset once. Several overrides do nothing or
 * return constants, and the duration and position getters throw.
 */
package codec;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import sampling.CodecCatalog;

import json.ResourceParser;

import app.host.ObjectFactory;
import probe.StatusBarStyler;

import client.Clock;
import client.IsoTimeParser;

import subtitle.LatencyMode;
import subtitle.SubtitleDecoder;
import subtitle.TextCueDecoder;

import options.Option;

import app.util2.InstrumentationFormat;
import app.util2.MediaUtils;
import android.os.Trace;

import mediacodec.CodecConfiguration;
import mediacodec.CodecAdapter;
import mediacodec.CodecHandle;
import mediacodec.Buffer;
import mediacodec.CodecStarter;

import ttml.TtmlDecoder;

import media.TrackFormat;

import streams.ByteSource;
import streams.Chunk;
import streams.TimestampOffset;
import streams.Source;

import chunks.ChunkStreamFactory;
import chunks.StreamChunk;
import chunks.StreamOptions;
import chunks.StreamType;

import timing.Timer;

import deps.Dependency;

import composite.Group;

import cea.Cea608Decoder;
import cea.Cea708Decoder;

public class CodecFactory implements StatusBarStyler, ObjectFactory, CodecCatalog, Timer, Buffer, CodecStarter, ResourceParser, Chunk, ChunkStreamFactory,
		LatencyMode, TimestampOffset, Source {

	public static CodecFactory instance;

	/**
	 * Selects the branch in setLightStatusBar: 8 does nothing, 9 uses MIUI extra flags, 10 uses
	 * the platform light-status-bar flag, and any other value uses the Meizu fields. The
	 * convenience constructors set 9, 10, 11, 17, 21 or 29.
	 */
	public int mode;

	public CodecFactory(int m) {
		this.mode = m;
	}

	/**
	 * Creates the codec by the exact component name in configuration.info, so no MIME lookup takes
	 * place. The trace section covers only the creation call.
	 */
	public static MediaCodec createCodec(CodecConfiguration configuration) throws IOException {
		String codecName = configuration.info.name;
		Trace.beginSection("createCodec:" + codecName);
		MediaCodec createByCodecName = MediaCodec.createByCodecName(codecName);
		Trace.endSection();
		return createByCodecName;
	}

	/**
	 * Values gathered by MediaUtils are stored under key "c" in a Bundle, which is written into a
	 * pooled Parcel. The Parcel is marshalled to a new byte array before it is recycled, so the
	 * returned bytes don't depend on it. A reader must unmarshal a Bundle and read the list under
	 * "c".
	 */
	public static byte[] serializeList(List streamOptions) {
		ArrayList collect = MediaUtils.collectValues(streamOptions);
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("c", collect);
		Parcel obtain = Parcel.obtain();
		obtain.writeBundle(bundle);
		byte[] marshall = obtain.marshall();
		obtain.recycle();
		return marshall;
	}

	@Override
	public final Object parse(Uri uri, ByteSource inputStream) throws IOException {
		// Only the first line is read, and the Uri is ignored. On an empty stream readLine returns
		// null, and that null is passed to the parser.
		return IsoTimeParser.parseLine(new BufferedReader(new InputStreamReader(inputStream)).readLine());
	}

	@Override
	public void setLightStatusBar(Window window) {
		switch (mode) {
		case 8:
			return;
		case 9:
			Class<?> cls = window.getClass();
			try {
				// If this class or its field can't be found, the exception is printed and
				// swallowed, and the window is left unchanged.
				Class<?> cls2 = Class.forName("android.view.MiuiWindowManager$LayoutParams");
				// The field is static, so the argument to getInt doesn't matter.
				int i = cls2.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(cls2);
				Class<?> cls3 = Integer.TYPE;
				cls.getMethod("setExtraFlags", new Class[] { cls3, cls3 }).invoke(window, new Object[] { Integer.valueOf(i),

						Integer.valueOf(i) });
				return;
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		case 10:
			View decorView = window.getDecorView();
			// OR keeps the other visibility flags
			// already set.
			decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			return;
		default:
			// Meizu: add the dark status bar icon flag to the window attributes
			WindowManager.LayoutParams attributes = window.getAttributes();
			try {
				// Both fields are looked up on the platform LayoutParams class. If either is
				// missing, getDeclaredField throws and no flag is applied.
				Field darkIconField = WindowManager.LayoutParams.class
						.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
				Field meizuFlagsField = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
				darkIconField.setAccessible(true);
				meizuFlagsField.setAccessible(true);
				// OR merges the dark-icon bit into this window's existing meizuFlags.
				// setAttributes must follow, or the modified copy never reaches the window.
				meizuFlagsField.setInt(attributes, darkIconField.getInt(null) | meizuFlagsField.getInt(attributes));
				window.setAttributes(attributes);
				// Accessibility is reset only on success, because an exception jumps straight to
				// the catch.
				darkIconField.setAccessible(false);
				meizuFlagsField.setAccessible(false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}
	}

	/**
	 * Lookup takes two steps: the MIME string maps to an index, then the index picks the decoder.
	 * A MIME that isn't listed leaves c at -1, matches no case and reaches the exception, as does
	 * a null MIME. For example, "application/cea-608" gives 8, which shares the Cea608Decoder
	 * branch with 6.
	 */
	public final SubtitleDecoder createSubtitleDecoder(TrackFormat format) {
		String str = format.mimeType;
		if (str != null) {
			int c = -1;
			switch (str) {
			case "application/dvbsubs":
				c = 0;
				break;
			case "application/pgs":
				c = 1;
				break;
			case "application/x-mp4-vtt":
				c = 2;
				break;
			case "text/vtt":
				c = 3;
				break;
			case "application/x-quicktime-tx3g":
				c = 4;
				break;
			case "text/x-ssa":
				c = 5;
				break;
			case "application/x-mp4-cea-608":
				c = 6;
				break;
			case "text/x-exoplayer-cues":
				c = 7;
				break;
			case "application/cea-608":
				c = 8;
				break;
			case "application/cea-708":
				c = 9;
				break;
			case "application/x-subrip":
				c = 10;
				break;
			case "application/ttml+xml":
				c = 11;
				break;
			}
			// Only the CEA decoders use channel. The dvbsubs, tx3g, ssa and cea-708 decoders use
			// initData.
			int i = format.channel;
			List list = format.initData;
			switch (c) {
			case 0:
				return new cues.SubDecoder(list);
			case 1:
				return new pgs.PgsDecoder();
			// x-mp4-vtt uses the same SubDecoder class as dvbsubs, but without initialization
			// data.
			case 2:
				return new cues.SubDecoder();
			case 3:
				return new vtt.VttDecoder();
			case 4:
				return new tx3g.Tx3gDecoder(list);
			case 5:
				return new ssa.SsaDecoder(list);
			case 6:
			case 8:
				return new Cea608Decoder(str, i);
			case 7:
				return new TextCueDecoder();
			case 9:
				return new Cea708Decoder(list, i);
			case 10:
				return new subrip.SubripDecoder();
			case 11:
				return new TtmlDecoder();
			}
		}
		throw new IllegalArgumentException(
				InstrumentationFormat.concat("Attempted to create decoder for unsupported MIME type: ", str));
	}

	@Override
	public final CodecHandle startCodec(CodecConfiguration configuration) throws IOException {
		MediaCodec mediaCodec = null;
		try {
			mediaCodec = createCodec(configuration);
			Trace.beginSection("configureCodec");
			mediaCodec.configure(configuration.mediaFormat, configuration.surface, configuration.crypto, 0);
			Trace.endSection();
			Trace.beginSection("startCodec");
			mediaCodec.start();
			Trace.endSection();
			return new CodecAdapter(mediaCodec);
		} catch (IOException | RuntimeException e) {
			if (mediaCodec != null) {
				mediaCodec.release();
			}
			throw e;
		}
	}

	@Override
	public final void syncClock() throws IOException {
		// Loads the time offset only once; later calls return early
		synchronized (Clock.loadLock) {
			Object valueLock = Clock.valueLock;
			synchronized (valueLock) {
				if (Clock.initialized) {
					return;
				}
			}
			long offset = Clock.loadTimeOffset();
			synchronized (valueLock) {
				Clock.timeOffset = offset;
				Clock.initialized = true;
			}
		}
	}

	@Override
	public final boolean isSecurePlaybackSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
		// Returns true only for the "secure-playback" feature with "video/avc". The capabilities
		// argument is ignored.
		return "secure-playback".equals(feature) && "video/avc".equals(mimeType);

	}

	/**
	 * Checks the same twelve MIME types that createSubtitleDecoder handles, so a true result means
	 * that factory has a branch for this format. A null MIME gives false.
	 */
	public final boolean isSubtitleMime(TrackFormat format) {
		String str = format.mimeType;
		return "text/vtt".equals(str) || "text/x-ssa".equals(str)
				|| "application/ttml+xml".equals(str) || "application/x-mp4-vtt".equals(str)
				|| "application/x-subrip".equals(str) || "application/x-quicktime-tx3g".equals(str)
				|| "application/cea-608".equals(str) || "application/x-mp4-cea-608".equals(str)
				|| "application/cea-708".equals(str) || "application/dvbsubs".equals(str)
				|| "application/pgs".equals(str) || "text/x-exoplayer-cues".equals(str);
	}

	@Override
	public final Chunk createEmptyStream() {
		return new StreamChunk(StreamType.DEFAULT, null);
	}

	public CodecFactory(int i, int unused) {
		// 10 stays 10, 11 stays 11, and any other value becomes 9 (for example, 5 becomes 9). The
		// second argument is ignored.
		this(i != 10 ? (i != 11 ? 9 : 11) : 10);
	}

	/**
	 * The dependency argument is not used; only the mode is set.
	 */
	public CodecFactory(Dependency dependency) {//mode 29
		this(29);
	}

	public CodecFactory() {//mode 17
		this(17);
	}

	/**
	 * The argument is not used; only the mode is set.
	 */
	public CodecFactory(Object obj) {//mode 21
		this(21);
	}

	public static Group of(Option... optionArr) {
		// The varargs array is passed on as given, together with the fixed value 15.
		return new Group(15, optionArr);
	}

	@Override
	public final Object create() {
		// Each call returns a new, empty ArrayList.
		return new ArrayList();
	}

	@Override
	public final boolean supportsAdaptive() {
		return false;
	}

	@Override
	public final int getCodecCount() {
		return MediaCodecList.getCodecCount();
	}

	@Override
	public final Chunk createStream(StreamType streamType, StreamOptions streamOptions) {
		return new StreamChunk(streamType, streamOptions);
	}

	@Override
	public final long applyOffset(long j) {
		// Identity mapping: the value comes back unchanged.
		return j;
	}

	@Override
	public final void release() {
	}

	@Override
	public final MediaCodecInfo getCodecInfo(int i) {
		// Valid indexes run from 0 to getCodecCount() - 1. getCodecInfoAt throws for an index
		// outside that range.
		return MediaCodecList.getCodecInfoAt(i);
	}

	@Override
	public final void flush() {
	}

	@Override
	public final boolean isFormatSupported(String feature, MediaCodecInfo.CodecCapabilities codecCapabilities) {
		return false;
	}

	@Override
	public final boolean isLowLatency() {
		return false;
	}

	@Override
	public final long getDurationUs() {
		// There is no value to report, so callers must not query duration or position from this
		// object.
		throw new NoSuchElementException();
	}

	@Override
	public final long getPositionUs() {
		throw new NoSuchElementException();
	}
}
