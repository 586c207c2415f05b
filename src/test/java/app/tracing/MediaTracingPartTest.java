/*
 * Checks self-contained helpers one at a time: building a span export and delivering it to a local
 * HTTP receiver, decoding MPEG audio headers and EBML variable-length integers, choosing subtitle
 * decoders by MIME type, writing items to a Parcel, and the MediaUtils helpers for hashes, pssh
 * boxes, JSON, database headers, combinations, colours and image types. Tests share no state; each
 * builds its own inputs. The helpers at the end build what the tests feed in: a ByteJsonReader
 * already on its first token, a TrackFormat with a MIME type and channel, and an ExtractorInput
 * over a fixed list of bytes.
 */
package app.tracing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;
import android.os.Parcel;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

import app.bundles.Item;
import app.json.ByteJsonReader;
import app.parsing.JsonException;
import app.util2.MediaUtils;
import bugsnag.performance.PerformanceConfiguration;
import bugsnag.performance.ReadOnlyCollection;
import cea.Cea608Decoder;
import codec.CodecFactory;
import extractor.ExtractorInput;
import media.CaptionFormatBuilder;
import media.TrackFormat;
import media.ebml.TrackInfo;
import media.ebml.VarintReader;
import parser.ParserException;
import spans.ExportRequest;
import spans.Span;
import streams.ByteSource;
import subtitle.SubtitleDecoder;

/**
 * Robolectric provides Bundle, Parcel and the application that PerformanceConfiguration is built
 * with.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaTracingPartTest {

    // J-111: spans are exported as OTLP JSON, gzip-compressed with a SHA-1 integrity header, and
    // delivered to the configured endpoint (a receiver on 127.0.0.1 here).
    @Test
    public void exportedSpansReachConfiguredEndpoint() throws Exception {
        // The trace id's two longs become 32 hex digits, 0000000000000001 followed by
        // 0000000000000002, as checked on the first exported span.
        UUID traceId = new UUID(1L, 2L);
        // The arguments after the name are asserted below as the kind, the span id, the trace id,
        // the parent id (0 for the root), the start and end times and the sampling probability.
        Span root = new Span("AppStart/Cold", 1, 0x1234L, traceId, 0L, 1000L, 5000L, 1.0);
        root.attributes.putOrRemove("bugsnag.span.category", "app_start");
        Span child = new Span("ViewLoad/Activity/Main", 3, 0x55L, traceId, 0x1234L, 2000L, 9000L, 0.5);
        ReadOnlyCollection resource = new ReadOnlyCollection();
        resource.putOrRemove("service.name", "myframe");
        ExportRequest request = TraceExportSupport.buildExportRequest("api-key", Arrays.asList(root, child), resource);
        // The request time is the latest end among the spans: 9000 from the child, not 5000 from
        // the root.
        assertEquals(9000L, request.time);
        // One probability:count pair per distinct probability, joined by ';'; 0.5 comes before 1.0
        // although the 1.0 span is passed first.
        assertEquals("0.5:1;1.0:1", request.headers.get("Bugsnag-Span-Sampling"));
        assertEquals("gzip", request.headers.get("Content-Encoding"));

        // Filled by the server's handler thread; read only after server.stop has returned.
        Map<String, String> received = new HashMap<>();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // Port 0 takes any free port on the loopback address; the endpoint below is built from the
        // port actually bound.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/traces", exchange -> {
            for (String name : new String[]{"Bugsnag-Api-Key", "Bugsnag-Integrity", "Content-Encoding"}) {
                received.put(name, exchange.getRequestHeaders().getFirst(name));
            }
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            // A length of -1 tells HttpServer that the 202 reply has no body.
            exchange.sendResponseHeaders(202, -1);
            exchange.close();
        });
        server.start();
        try {
            // The configuration only holds the endpoint here; the test posts the export itself
            // with the request's headers and body.
            PerformanceConfiguration config = new PerformanceConfiguration(RuntimeEnvironment.getApplication());
            config.endpoint = "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/traces";
            HttpURLConnection connection = (HttpURLConnection) new URL(config.endpoint).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            for (Object key : request.headers.keySet()) {
                // Content-Length is not copied onto the connection; its value is compared with the
                // body size after delivery.
                if (!"Content-Length".equals(key)) {
                    connection.setRequestProperty((String) key, (String) request.headers.get(key));
                }
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.data);
            }
            // getResponseCode sends the request and waits for the receiver's 202.
            assertEquals(202, connection.getResponseCode());
        } finally {
            // Stopping in finally frees the port even when an assertion inside fails.
            server.stop(0);
        }

        assertEquals("api-key", received.get("Bugsnag-Api-Key"));
        assertEquals(String.valueOf(request.data.length), request.headers.get("Content-Length"));
        ByteArrayOutputStream json = new ByteArrayOutputStream();
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(body.toByteArray()))) {
            in.transferTo(json);
        }
        // The integrity header is "sha1 " plus lowercase hex of the SHA-1 of the uncompressed
        // JSON, not of the gzip bytes that were sent.
        StringBuilder sha1 = new StringBuilder("sha1 ");
        for (byte b : MessageDigest.getInstance("SHA-1").digest(json.toByteArray())) {
            sha1.append(String.format("%02x", b));
        }
        assertEquals(sha1.toString(), received.get("Bugsnag-Integrity"));

        // OTLP layout: resource attributes under resourceSpans[0].resource, spans under
        // resourceSpans[0].scopeSpans[0].spans.
        JSONObject resourceSpans = new JSONObject(json.toString("UTF-8")).getJSONArray("resourceSpans").getJSONObject(0);
        JSONObject resourceAttribute = resourceSpans.getJSONObject("resource").getJSONArray("attributes").getJSONObject(0);
        assertEquals("service.name", resourceAttribute.getString("key"));
        assertEquals("myframe", resourceAttribute.getJSONObject("value").getString("stringValue"));
        JSONArray spans = resourceSpans.getJSONArray("scopeSpans").getJSONObject(0).getJSONArray("spans");
        JSONObject first = spans.getJSONObject(0);
        assertEquals("AppStart/Cold", first.getString("name"));
        assertEquals("0000000000001234", first.getString("spanId"));
        assertEquals("00000000000000010000000000000002", first.getString("traceId"));
        // A parent id of 0 leaves parentSpanId out of the span entirely.
        assertFalse(first.has("parentSpanId"));
        assertEquals("app_start", first.getJSONArray("attributes").getJSONObject(0).getJSONObject("value").getString("stringValue"));
        JSONObject second = spans.getJSONObject(1);
        assertEquals(3, second.getInt("kind"));
        assertEquals("0000000000001234", second.getString("parentSpanId"));
        // Times are sent as decimal strings of nanoseconds on the Unix clock, so the start exceeds
        // 10^18, while the 7000 gap between the child's end (9000) and start (2000) is kept.
        long startUnix = Long.parseLong(second.getString("startTimeUnixNano"));
        assertEquals(7000L, Long.parseLong(second.getString("endTimeUnixNano")) - startUnix);
        assertTrue(startUnix > 1_000_000_000_000_000_000L);
    }

    @Test
    public void emptyExportIsSentUncompressed() {
        ExportRequest request = TraceExportSupport.buildExportRequest("k", Collections.emptyList(), new ReadOnlyCollection());
        // With no spans the body stays uncompressed JSON of 20 bytes, so no Content-Encoding
        // header is set.
        assertEquals("{\"resourceSpans\":[]}", new String(request.data, StandardCharsets.UTF_8));
        // With no spans the sampling header still names probability 1, with a count of 0.
        assertEquals("1:0", request.headers.get("Bugsnag-Span-Sampling"));
        assertNull(request.headers.get("Content-Encoding"));
        assertEquals("20", request.headers.get("Content-Length"));
    }

    // J-126: MPEG audio frame header decoding.
    @Test
    public void mpegAudioFrameHeaders() {
        // The first two headers differ only in bit 9, and their frames are one byte apart, 417 and
        // 418.
        assertEquals(417, TraceExportSupport.getFrameLength(0xFFFB9000));
        assertEquals(418, TraceExportSupport.getFrameLength(0xFFFB9200));
        assertEquals(1152, TraceExportSupport.getSamplesPerFrame(0xFFFB9000));
        assertEquals(576, TraceExportSupport.getSamplesPerFrame(0xFFF39000));
        // -1 marks a header the helpers reject; the first of these is the accepted header with its
        // top bit cleared.
        assertEquals(-1, TraceExportSupport.getFrameLength(0x7FFB9000));
        assertEquals(-1, TraceExportSupport.getFrameLength(0xFFFBF000));
        assertEquals(-1, TraceExportSupport.getSamplesPerFrame(0xFFFB9C00));
    }

    // J-123: EBML variable-length integers.
    @Test
    public void ebmlVarints() throws IOException {
        VarintReader reader = new VarintReader();
        // The expected values show the third argument removes the leading length bit: 0x81 reads
        // as 1 and 0x41 0x02 as 0x0102, while with false the four bytes come back whole as
        // 0x1A45DFA3.
        assertEquals(1L, reader.readVarint(input(0x81), false, true, 8));
        assertEquals(0x0102L, reader.readVarint(input(0x41, 0x02), false, true, 8));
        assertEquals(0x1A45DFA3L, reader.readVarint(input(0x1A, 0x45, 0xDF, 0xA3), false, false, 4));
        // A four-byte value with a limit of 2 is refused with -2.
        assertEquals(-2L, reader.readVarint(input(0x1A, 0x45, 0xDF, 0xA3), false, false, 2));
        // The refused read still leaves the reader in state 0, ready for the next value.
        assertEquals(0, reader.state);
        // Empty input with end of input allowed returns -1 instead of throwing.
        assertEquals(-1L, reader.readVarint(input(), true, true, 8));
        try {
            // A first byte of zero has no set bit to mark a length, and is refused with
            // IllegalStateException.
            reader.readVarint(input(0x00), false, true, 8);
            fail();
        } catch (IllegalStateException expected) {
        }
        try {
            // A fresh TrackInfo fails requireCodecPrivate for this codec id, and the
            // ParserException is flagged as a malformed container.
            new TrackInfo().requireCodecPrivate("V_MPEGH/ISO/HEVC");
            fail();
        } catch (ParserException expected) {
            assertTrue(expected.containerMalformed);
        }
    }

    // J-124: subtitle decoders by MIME type, codec list helpers, time parsing.
    @Test
    public void subtitleDecoderFactory() throws IOException {
        CodecFactory factory = new CodecFactory(17);
        String[] mimes = {"application/dvbsubs", "application/pgs", "application/x-mp4-vtt", "text/vtt",
                "application/x-quicktime-tx3g", "text/x-ssa", "application/x-mp4-cea-608", "text/x-exoplayer-cues",
                "application/cea-608", "application/cea-708", "application/x-subrip", "application/ttml+xml"};
        HashSet<Class> classes = new HashSet<>();
        for (String mime : mimes) {
            TrackFormat format = format(mime, 2);
            assertTrue(factory.isSubtitleMime(format));
            SubtitleDecoder decoder = factory.createSubtitleDecoder(format);
            classes.add(decoder.getClass());
            if (mime.endsWith("cea-608")) {
                assertEquals(mime, ((Cea608Decoder) decoder).mimeType);
                assertEquals(2, ((Cea608Decoder) decoder).channel);
            }
        }
        // Twelve types map to ten decoder classes; the two CEA-608 types share Cea608Decoder,
        // which keeps the given MIME type and channel.
        assertEquals(10, classes.size());
        TrackFormat video = format("video/avc", 0);
        assertFalse(factory.isSubtitleMime(video));
        // A non-subtitle type is rejected with an IllegalArgumentException whose message names the
        // type.
        try {
            factory.createSubtitleDecoder(video);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Attempted to create decoder for unsupported MIME type: video/avc", expected.getMessage());
        }
        // With a null last argument, secure playback is reported for video/avc and not for
        // video/hevc.
        assertTrue(factory.isSecurePlaybackSupported("secure-playback", "video/avc", null));
        assertFalse(factory.isSecurePlaybackSupported("secure-playback", "video/hevc", null));
        // parse reads an ISO-8601 instant from the first line and returns it in epoch
        // milliseconds; the second line is ignored.
        assertEquals(1704067200000L, factory.parse(null, new ByteSource(new ByteArrayInputStream("2024-01-01T00:00:00Z\nx".getBytes()))));
        try {
            // An empty stream has no instant to read and throws IOException.
            factory.parse(null, new ByteSource(new ByteArrayInputStream(new byte[0])));
            fail();
        } catch (IOException expected) {
        }
    }

    @Test
    public void serializedItemsReadBackFromParcel() {
        Bundle one = new Bundle();
        one.putString("id", "a");
        Bundle two = new Bundle();
        two.putInt("n", 7);
        // Item has a single method returning a Bundle, so each lambda hands back one of the
        // bundles above.
        List<Item> items = Arrays.asList(() -> one, () -> two);
        // The bytes are a marshalled Parcel holding one Bundle whose "c" key lists the items'
        // bundles in order.
        byte[] bytes = CodecFactory.serializeList(items);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the data position at the end of the data, so it is reset before
        // reading the Bundle.
        parcel.setDataPosition(0);
        Bundle read = parcel.readBundle(getClass().getClassLoader());
        parcel.recycle();
        ArrayList<Bundle> list = read.getParcelableArrayList("c");
        assertEquals("a", list.get(0).getString("id"));
        assertEquals(7, list.get(1).getInt("n"));
    }

    // J-125: media and format utilities.
    @Test
    public void mediaUtils() throws Exception {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MediaUtils.md5Hex("abc"));
        UUID widevine = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);
        byte[] data = {1, 2, 3};
        // Built without key ids; getPsshData returns the payload only for the UUID the box was
        // built with, and null for any other.
        byte[] box = MediaUtils.buildPsshBox(widevine, null, data);
        assertArrayEquals(data, MediaUtils.getPsshData(widevine, box));
        assertNull(MediaUtils.getPsshData(UUID.randomUUID(), box));
        // Passing key ids gives a box that parsePsshAtom reports as version 1.
        byte[] v1 = MediaUtils.buildPsshBox(widevine, new UUID[]{new UUID(3, 4)}, data);
        assertEquals(1, MediaUtils.parsePsshAtom(v1).version);
        // A box one byte short fails to parse and gives null instead of an exception.
        assertNull(MediaUtils.parsePsshAtom(Arrays.copyOf(box, box.length - 1)));

        // The repeated key "a" keeps its first position but takes its last value, false; arrays
        // become lists that may hold null, escapes are decoded, and -2.5 comes back as a Double.
        LinkedHashMap map = MediaUtils.parseJsonMap(json("{\"a\": 1, \"b\": [true, null, \"x\\n\"], \"c\": {\"d\": -2.5}, \"a\": false}"));
        assertEquals(Arrays.asList("a", "b", "c"), new ArrayList<>(map.keySet()));
        assertEquals(false, map.get("a"));
        assertEquals(Arrays.asList(true, null, "x\n"), map.get("b"));
        assertEquals(-2.5, ((Map) map.get("c")).get("d"));
        try {
            // A missing comma puts a second key where '}' or ',' should follow, and the message
            // says so.
            MediaUtils.parseJsonMap(json("{\"a\": 1 \"b\": 2}"));
            fail();
        } catch (JsonException expected) {
            assertTrue(expected.getMessage().startsWith("Expecting '}' for map end"));
        }
        try {
            // A truncated literal is not read as null; it throws JsonException.
            MediaUtils.parseJsonValue(json("nul"));
            fail();
        } catch (JsonException expected) {
        }

        File db = File.createTempFile("header", ".db");
        try (RandomAccessFile file = new RandomAccessFile(db, "rw")) {
            // A 100-byte file with the big-endian int 7 written by RandomAccessFile at offset 60,
            // the bytes getDatabaseVersion reads.
            file.setLength(100);
            file.seek(60);
            file.writeInt(7);
        }
        assertEquals(7, MediaUtils.getDatabaseVersion(db));
        try (RandomAccessFile file = new RandomAccessFile(db, "rw")) {
            // At 62 bytes only two of the four version bytes remain, so the read throws
            // IOException.
            file.setLength(62);
        }
        try {
            MediaUtils.getDatabaseVersion(db);
            fail();
        } catch (IOException expected) {
        }

        // Choosing 2 of 4 gives 6; choosing more elements than the set holds gives 0.
        assertEquals(6, MediaUtils.countCombinations(new HashSet<>(Arrays.asList(1, 2, 3, 4)), 2));
        assertEquals(0, MediaUtils.countCombinations(new HashSet<>(Arrays.asList(1, 2)), 3));
        ArrayList result = new ArrayList();
        // The buffer's length, 2, sets the size of each combination; results come in index order,
        // each a new list.
        MediaUtils.fillCombinations(new ArrayList<>(Arrays.asList(1.0, 2.0, 3.0)), new double[2], 0, 0, result);
        assertEquals(Arrays.asList(Arrays.asList(1.0, 2.0), Arrays.asList(1.0, 3.0), Arrays.asList(2.0, 3.0)), result);
        assertEquals("red", MediaUtils.getBallColor("01"));
        assertEquals("blue", MediaUtils.getBallColor("蓝波"));
        assertEquals("green", MediaUtils.getBallColor("05"));
        // Alpha 0x80 is 128, and 128 / 255 = 0.50196 is written with three decimals as 0.502,
        // after the red, green and blue values 255, 0 and 0.
        assertEquals("rgba(255,0,0,0.502)", MediaUtils.colorToRgba(0x80FF0000));
    }

    @Test
    public void imageTypeFromStreamWithoutMarkSupport() throws IOException {
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A, 0, 0, 0, 0x0D, 'I', 'H', 'D', 'R', 0, 0, 0, 1, 0, 0, 0, 1, 8, 6, 0, 0, 0};
        // A stream that cannot mark and reset; the header must still be recognised as PNG_A from
        // it.
        InputStream noMark = new FilterInputStream(new ByteArrayInputStream(png)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
        List parsers = Collections.singletonList(new DefaultImageHeaderParser());
        assertEquals(ImageHeaderParser.ImageType.PNG_A, MediaUtils.getImageType(new LruArrayPool(), noMark, parsers));
        // A null stream gives UNKNOWN instead of an exception.
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, MediaUtils.getImageType(new LruArrayPool(), null, parsers));
        // The plain stream of the same bytes gives -1 from indexOfImageParser with these parsers.
        assertEquals(-1, MediaUtils.indexOfImageParser(new LruArrayPool(), new ByteArrayInputStream(png), parsers));
    }

    private static ByteJsonReader json(String text) throws JsonException {
        ByteJsonReader reader = new ByteJsonReader(text.getBytes(StandardCharsets.UTF_8));
        // Advances onto the first token, where parseJsonMap and parseJsonValue expect to start.
        reader.nextToken();
        return reader;
    }

    private static TrackFormat format(String mime, int channel) {
        CaptionFormatBuilder builder = new CaptionFormatBuilder();
        builder.mimeType = mime;
        builder.channel = channel;
        return new TrackFormat(builder);
    }

    private static ExtractorInput input(int... bytes) {
        return new ExtractorInput() {
            // Read offset into bytes; each call to input() starts a new list at 0.
            int position;

            @Override
            public boolean readFullyOrEnd(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
                // Returns false only when the input is exactly used up and the caller allows an
                // end; any other short read throws from readFully.
                if (position == bytes.length && allowEndOfInput) {
                    return false;
                }
                readFully(target, offset, length);
                return true;
            }

            @Override
            public void readFully(byte[] target, int offset, int length) throws IOException {
                if (position + length > bytes.length) {
                    throw new IOException("end of input");
                }
                for (int i = 0; i < length; i++) {
                    target[offset + i] = (byte) bytes[position++];
                }
            }
        };
    }
}
