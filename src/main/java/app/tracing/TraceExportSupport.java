/*
 * Groups unrelated static and instance helpers: building a span export request, decoding a bitmap
 * at reduced size, reading MPEG audio frame headers, and posting results to the main thread.
 * buildExportRequest writes the spans as JSON through writeResourceSpans, then derives a timestamp
 * and headers from the same spans and bytes, and compresses large bodies. Subclasses supply
 * decodeStream, which decodeSampledBitmap calls once or twice, and the onStatus and
 * onTypefaceLoaded callbacks. The main-thread handler singleton and the gate shared by every
 * FactoryPool from newRequest are static state for the whole process.
 */
package app.tracing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.JsonWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TreeMap;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import collections.JoinUtil;

import app.util2.MediaUtils;
import app.util2.AttributeWriter;
import app.util2.InstrumentationFormat;

import app.util3.Utils;

import sessions.FactoryPool;
import fonts.TypefaceTask;

import status.StatusTask;

import formatting.EntryFormatter;

import codec.CodecFactory;

import holders.ValueHolder;
import holders.EmptyHolder;

import errors.IntegrityException;

import androidx.core.util.Pools;

import charsets.CharsetHolder;

import maps.MapUtil;

import entry.KeyValueEntry;

import app.host.ObjectFactory;

import bugsnag.performance.ReadOnlyCollection;

import spans.ExportRequest;
import spans.Span;
import spans.TimeBase;

public abstract class TraceExportSupport {

    /**
     * Returns the JSON body, the latest span end time and the headers as one ExportRequest. The
     * SHA-1 integrity value is computed over the uncompressed JSON, before any gzip step.
     * Content-Length is set last, so it gives the size of the bytes actually sent.
     */
    public static ExportRequest buildExportRequest(String apiKey, Collection spans, ReadOnlyCollection resourceAttributes) {
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            Charset charset = CharsetHolder.utf8;
            // The writer is closed before toByteArray is read, which flushes the buffered
            // characters into buffer; reading inside the block could miss the tail of the JSON.
            try (JsonWriter jsonWriter = new JsonWriter(new OutputStreamWriter(buffer, charset))) {
                jsonWriter.beginObject();
                JsonWriter resourceSpans = jsonWriter.name("resourceSpans");
                resourceSpans.beginArray();
                writeResourceSpans(resourceSpans, resourceAttributes, spans);
                resourceSpans.endArray();
                jsonWriter.endObject();
            }

            byte[] data = buffer.toByteArray();

            // Latest span end time, or now when there are no spans
            long time;
            // This is a linear scan for the maximum endTime, for example ends of 50, 90 and 70
            // give 90.
            if (!spans.isEmpty()) {
                Iterator iterator = spans.iterator();
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException();
                }
                time = ((Span) iterator.next()).endTime;
                while (iterator.hasNext()) {
                    long endTime = ((Span) iterator.next()).endTime;
                    if (time < endTime) {
                        time = endTime;
                    }
                }
            } else {
                time = SystemClock.elapsedRealtimeNanos();
            }

            // A TreeMap keeps keys in ascending order, so the probabilities always appear in the
            // same order in the header, whatever order the spans came in. With no spans the
            // literal "1:0" is sent instead.
            String sampling;
            if (spans.isEmpty()) {
                sampling = "1:0";
            } else {
                // Spans counted per sampling probability
                TreeMap<Double, Integer> counts = new TreeMap<>();
                for (Object item : spans) {
                    Span span = (Span) item;
                    Double probability = span.probability;
                    Integer count = counts.get(probability);
                    if (count == null) {
                        count = 0;
                    }
                    counts.put(probability, count + 1);
                }
                sampling = JoinUtil.joinToString(counts.entrySet(), ";", null, null, EntryFormatter.FORMATTER, 30);
            }

            // The sampling header goes in first, and a LinkedHashMap keeps insertion order, so it
            // leads the header map.
            Map samplingHeader = MapUtil.toMap(new KeyValueEntry("Bugsnag-Span-Sampling", sampling));
            LinkedHashMap headers = new LinkedHashMap<>();
            headers.putAll(samplingHeader);
            headers.put("Bugsnag-Api-Key", apiKey);
            headers.put("Content-Type", "application/json");

            String integrityHeader;
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
                messageDigest.update(data);
                StringBuilder builder = new StringBuilder();
                builder.append("sha1 ");
                byte[] digest = messageDigest.digest();
                // Reserving two characters per digest byte up front avoids regrowing the builder
                // while the hex pairs are appended.
                builder.ensureCapacity(digest.length * 2 + builder.length());
                for (byte it : digest) {
                    // Masking with 0xff turns the signed byte into 0..255, so a byte such as -1 is
                    // written as ff and not as a negative value.
                    MediaUtils.appendHexByte(it & 0xff, builder);
                }
                integrityHeader = builder.toString();
            } catch (Throwable exception) {
                // The header is only dropped when the failure wrapper holds an exception;
                // otherwise IntegrityException is thrown and no request is built.
                if (Utils.failure(exception).exception == null) {
                    throw new IntegrityException();
                }
                integrityHeader = null;
            }

            if (integrityHeader != null) {
                headers.put("Bugsnag-Integrity", integrityHeader);
            }

            // Bodies of 128 bytes or more are sent gzip-compressed
            if (data.length >= 128) {
                try (ByteArrayOutputStream body = new ByteArrayOutputStream(data.length)) {
                    try (OutputStream output = new GZIPOutputStream(body)) {
                        output.write(data);
                        output.flush();
                    }
                    // The GZIP stream is closed by its inner try before this line, which writes
                    // the gzip trailer; reading body earlier would give a truncated stream.
                    data = body.toByteArray();
                }
                headers.put("Content-Encoding", "gzip");
            }

            headers.put("Content-Length", String.valueOf(data.length));
            return new ExportRequest(time, data, headers);
        } catch (IOException exception) {
            // The IOException is rethrown unchanged but unchecked, so callers need no throws
            // clause.
            throw sneakyThrow(exception);
        }
    }
    
    
    
    
    /**
     * When width or height is not positive, a single full decode is returned at the native size.
     * Otherwise the first decodeStream call only reads the bounds and the second decodes with the
     * computed sample size. decodeStream therefore receives the same obj twice and must be able to
     * read its source again.
     */
    public Bitmap decodeSampledBitmap(int width, int height, Object obj) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sampleSize = 1;
        options.inJustDecodeBounds = width > 0 && height > 0;
        // RGB_565 uses two bytes per pixel, half of the ARGB_8888 default, at the cost of alpha
        // and colour depth.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap decodeStream = decodeStream(obj, options);
        if (!options.inJustDecodeBounds) {
            return decodeStream;
        }
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        // Only images larger than the target in some dimension are sampled. For a 4000x3000 image
        // and a 1000x1000 target, the halves are 2000 and 1500. At sampleSize 1 both are at least
        // 1000, so it doubles to 2. Then 1500/2 = 750 is below 1000, the loop stops, and the
        // decode comes out at 2000x1500.
        if (height > 0 && width > 0 && (outHeight > height || outWidth > width)) {
            int halfHeight = outHeight / 2;
            int halfWidth = outWidth / 2;
            // Largest power of two that keeps both sides at least the requested size
            for (; halfHeight / sampleSize >= height && halfWidth / sampleSize >= width; sampleSize *= 2) {
            }
        }

        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return decodeStream(obj, options);
    }

    
    /**
     * Every pool returned shares the single static gate. androidx SynchronizedPool rejects a size
     * of zero or less, so retries must be positive.
     */
    public static FactoryPool newRequest(int retries, ObjectFactory networker) {
        return new FactoryPool(new Pools.SynchronizedPool(retries), networker, gate, 14);
    }
    

    
    /**
     * Double-checked locking, which relies on instance being volatile so another thread never sees
     * a partly built MainHandler. At most one handler on the main looper is ever created.
     */
    public static MainHandler getInstance() {
        if (instance == null) {
            synchronized (TraceExportSupport.class) {
                if (instance == null) {
                    instance = new MainHandler(Looper.getMainLooper());
                }
            }
        }
        return instance;
    }
    
    
    
    /**
     * Returns the frame length in bytes from a 32-bit MPEG audio header, or -1 when sync is
     * missing or the version field, layer field, bitrate index or sample-rate index holds a
     * reserved value.
     */
    public static int getFrameLength(int frameHeader) {
        // Frame sync: the top 11 bits must all be set
        boolean isSynced;
        if ((frameHeader & -2097152) == -2097152) {
            isSynced = true;
        } else {
            isSynced = false;
        }

        int i = -1;
        if (!isSynced) {
            return -1;
        } else {
            int version = frameHeader >>> 19 & 3;
            if (version == 1) {
                return -1;
            } else {
                int layer = frameHeader >>> 17 & 3;
                if (layer == 0) {
                    return -1;
                } else {
                    int bitrateIndex = frameHeader >>> 12 & 15;
                    if (bitrateIndex != 0 && bitrateIndex != 15) {
                        int sampleRateIndex = frameHeader >>> 10 & 3;
                        if (sampleRateIndex == 3) {
                            return -1;
                        } else {
                            // The variable now holds the sample rate in Hz. Version field 2 halves
                            // it and version 0 quarters it, so index 0 gives 22050 or 11025.
                            sampleRateIndex = sampleRates[sampleRateIndex];
                            if (version == 2) {
                                sampleRateIndex /= 2;
                            } else if (version == 0) {
                                sampleRateIndex /= 4;
                            }

                            int paddingFlag = frameHeader >>> 9 & 1;
                            // Layer field 3 counts length in four-byte slots. For example, version
                            // 3, bitrate index 1 and 44100 Hz give (32000*12)/44100 = 8 slots,
                            // which is 32 bytes. The padding flag adds one whole slot.
                            if (layer == 3) {
                                if (version == 3) {
                                    i = bitrateLayer1[bitrateIndex - 1];
                                } else {
                                    i = bitrateLayer2[bitrateIndex - 1];
                                }

                                // Each bitrate table has 14 entries and is indexed with
                                // bitrateIndex - 1, because indices 0 and 15 were rejected above.
                                return ((i * 12 + (paddingFlag * sampleRateIndex)) / sampleRateIndex) * 4;
                            } else {
                                int bitrate;
                                if (version == 3) {
                                    if (layer == 2) {
                                        bitrate = bitrateLayer3[bitrateIndex - 1];
                                    } else {
                                        bitrate = bitrateLayer2Low[bitrateIndex - 1];
                                    }
                                } else {
                                    bitrate = bitrateLayer3Low[bitrateIndex - 1];
                                }

                                if (version == 3) {
                                    i = 144;
                                } else {
                                    i = layer == 1 ? 72 : 144;
                                }

                                // Example: version 3, layer field 1, bitrate index 9 and 44100 Hz
                                // select 128000 from bitrateLayer2Low with factor 144. That gives
                                // 18432000/44100 = 417 after integer division, plus 1 byte when
                                // padding is set.
                                return bitrate * i / sampleRateIndex + paddingFlag;
                            }
                        }
                    } else {
                        return -1;
                    }
                }
            }
        }
    }

    /**
     * Writes one element of the resourceSpans array, holding the resource attributes and a single
     * scopeSpans entry with every span. When both inputs are empty nothing is written, which
     * leaves an empty array.
     */
    public static void writeResourceSpans(JsonWriter writer, ReadOnlyCollection resourceAttributes, Collection spans) throws IOException {

        if (resourceAttributes.isEmpty() && spans.isEmpty()) {
            return;
        }

        writer.beginObject();
        if (!resourceAttributes.isEmpty()) {
            JsonWriter resourceWriter = writer.name("resource");
            resourceWriter.beginObject();
            JsonWriter attributesWriter = resourceWriter.name("attributes");
            AttributeWriter.writeAttributes(attributesWriter, resourceAttributes);
            resourceWriter.endObject();
        }

        if (!spans.isEmpty()) {
            JsonWriter scopeSpans = writer.name("scopeSpans");
            scopeSpans.beginArray();

            scopeSpans.beginObject();
            JsonWriter spansWriter = scopeSpans.name("spans");
            spansWriter.beginArray();

            for (Object item : spans) {
                Span span = (Span) item;

                spansWriter.beginObject();
                spansWriter.name("name").value(span.name);
                spansWriter.name("kind").value(Integer.valueOf(InstrumentationFormat.toKind(span.kind)));
                JsonWriter fieldWriter = spansWriter.name("spanId");
                // IDs are written as hex strings through appendLongHex. The builders are sized for
                // 16 hex digits per long, which makes 32 for the two halves of the trace UUID.
                long id = span.spanId;
                StringBuilder builder = new StringBuilder(16);
                MediaUtils.appendLongHex(builder, id);
                String hexStringLong = builder.toString();
                fieldWriter.value(hexStringLong);

                fieldWriter = spansWriter.name("traceId");

                UUID traceId = span.traceId;
                StringBuilder traceBuilder = new StringBuilder(32);
                MediaUtils.appendLongHex(traceBuilder, traceId.getMostSignificantBits());
                MediaUtils.appendLongHex(traceBuilder, traceId.getLeastSignificantBits());
                hexStringLong = traceBuilder.toString();

                fieldWriter.value(hexStringLong);

                fieldWriter = spansWriter.name("startTimeUnixNano");
                long epochOffset = TimeBase.epochOffsetNanos;
                // The epoch offset is added to the span's own clock value to get Unix-epoch
                // nanoseconds. The sum is written as a string, because values around 10^18 exceed
                // the integer precision of a double and could be rounded by JSON readers that
                // parse numbers that way.
                long offsetNanos = span.startTime + epochOffset;
                fieldWriter.value( String.valueOf(offsetNanos));

                fieldWriter = spansWriter.name("endTimeUnixNano");
                offsetNanos = span.endTime + epochOffset;
                fieldWriter.value(String.valueOf(offsetNanos));
                // A parentSpanId of 0 means the span has no parent, so the field is left out
                // rather than written as zero.
                if (span.parentSpanId != 0L) {
                    fieldWriter = spansWriter.name("parentSpanId");
                    long parentId = span.parentSpanId;
                    StringBuilder builder1 = new StringBuilder(16);
                    MediaUtils.appendLongHex(builder1, parentId);
                    String str = builder1.toString();
                    fieldWriter.value(str);
                }

                // Empty attribute maps are left out so the span object carries no empty attributes
                // field.
                if (!span.attributes.isEmpty()) {
                    JsonWriter attributesWriter = spansWriter.name("attributes");
                    AttributeWriter.writeAttributes(attributesWriter, span.attributes);
                }

                spansWriter.endObject();
            }

            spansWriter.endArray();
            scopeSpans.endObject();
            scopeSpans.endArray();
        }

        writer.endObject();
    }

    /**
     * Subclass callback that receives an integer status.
     */
    public abstract void onStatus(int status);

    public abstract void onTypefaceLoaded(Typeface typeface);

    /**
     * Subclasses decode obj with the given options; when inJustDecodeBounds is set, only the out
     * dimensions on options are read from the call.
     */
    public abstract Bitmap decodeStream(Object obj, BitmapFactory.Options options);


    /**
     * A new main-looper Handler is made for each call, and the task runs later on the main thread,
     * not before this method returns.
     */
    public void postTypeface(Typeface tf) {
        new Handler(Looper.getMainLooper()).post(
                new TypefaceTask( this, tf, 6));
    }

    public void postStatus(int s) {
        new Handler(Looper.getMainLooper()).post(
                new StatusTask(s, 0, this));
    }

    /**
     * Applies the same validity checks as getFrameLength and returns -1 on any reserved field. The
     * labelled block is left by break only when the header is valid, so version and layer are
     * always assigned before the switch.
     */
    public static int getSamplesPerFrame( int frameHeader) {
        // Frame sync: the top 11 bits must all be set
        boolean isSynced;
        if ((frameHeader & -2097152) == -2097152) {
            isSynced = true;
        } else {
            isSynced = false;
        }

        int version;
        int layer;
        label85: {
            if (isSynced) {
                version = frameHeader >>> 19 & 3;
                if (version != 1) {
                    layer = frameHeader >>> 17 & 3;
                    if (layer != 0) {
                        int bitrateIndex = frameHeader >>> 12 & 15;
                        if (bitrateIndex != 0 && bitrateIndex != 15) {
                            if ((frameHeader >>> 10 & 3) != 3) {
                                break label85;
                            }
                        }
                    }
                }
            }

            return -1;
        }

        int samples;
        // Layer field 1 gives 1152 samples in version 3 and 576 otherwise; field 2 gives 1152 and
        // field 3 gives 384. The default case cannot be reached after the layer-0 check.
        switch (layer) {
            case 1:
                if (version == 3) {
                    samples = 1152;
                } else {
                    samples = 576;
                }
                break;
            case 2:
                samples = 1152;
                break;
            case 3:
                samples = 384;
                break;
            default:
                throw new IllegalArgumentException();
        }

        return samples;
    }

    /**
     * Indexed by the two-bit sample-rate field for version 3; getFrameLength divides these rates
     * for the other versions.
     */
    public static final int[] sampleRates = new int[]{44100, 48000, 32000};
    public static final int[] bitrateLayer1 = new int[]{32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000};
    public static final int[] bitrateLayer2 = new int[]{32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000};
    public static final int[] bitrateLayer3 = new int[]{32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000};
    public static final int[] bitrateLayer2Low = new int[]{32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000};
    public static final int[] bitrateLayer3Low = new int[]{8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000};
    public static final String[] mimeTypes = new String[]{"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};
    public static final boolean[] flags = new boolean[3];


    /**
     * Written only inside getInstance's synchronized block; volatile makes the published handler
     * visible to every thread.
     */
    public static volatile MainHandler instance;
    /**
     * A single instance shared by every FactoryPool that newRequest creates.
     */
    public final static CodecFactory gate = new CodecFactory(1);
    public final static ValueHolder noneValue = new ValueHolder(0);
    public final static EmptyHolder emptyValue = new EmptyHolder(0);

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
