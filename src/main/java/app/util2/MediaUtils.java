/*
 * Gathers unrelated helpers that mostly work on their own: cache-path and file-header reads, MD5
 * and hex/colour formatting, image-type detection over ordered Glide parser lists, building and
 * parsing pssh boxes, a recursive JSON reader over a byte tokenizer, bundle conversion,
 * combination helpers and ball-colour mapping. The only shared mutable state used here is rootDir,
 * which getCacheDirectory and getCacheSubDirectory read. buildPsshBox writes the layout that
 * parsePsshAtom checks, and getPsshData builds on parsePsshAtom. parseJsonMap and parseJsonValue
 * call each other for nested values. Subclasses supply createAnimator, and getAnimator wraps its
 * result.
 */
package app.util2;

import android.animation.Animator;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import app.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Stack;
import java.util.UUID;

import app.animation.AnimatorListenerImpl;
import app.bundles.Converter;
import app.bundles.Item;
import app.checks.CollectionChecks;
import app.dispatch.Dispatcher;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;
import app.drm.PsshAtom;
import app.html.HtmlCompatApi24;
import app.imageparse.ParserMatcher;
import app.json.ByteJsonReader;
import app.json.NumberReader;
import app.mediautil.Logger;
import app.mediautil.ParsableByteArray;
import app.mediautil.TextFormats;
import app.numbers.NumberChecks;
import app.parsing.JsonException;
import kotlin.jvm.internal.Intrinsics;
import app.sizing.CapacityGrowth;
import app.strings.Builders;

/**
 * Abstract only because createAnimator must come from a subclass; every static helper can be
 * called without an instance.
 */
public abstract class MediaUtils {

    public static int sampleSize = 1;
    /**
     * A value of "/" makes getCacheDirectory skip directory creation; any other value is created
     * on demand.
     */
    public static String rootDir = "/";
    public static final String[] EMPTY_STRINGS = new String[0];

    public static final int[] layoutA = {11, 11, 11, 0};
    public static final int[] layoutB = {11, 11, 11, 0};
    public static final int[] layoutC = {11, 11, 11, 11};
    public static final int[] layoutD = {5, 10, 5, 10};
    public static final int[] layoutE = {0, 0, 0, 10};
    public static final int[] layoutF = {11, 5, 11, 9};
    public static final int[] layoutG = {5, 5, 5, 5};
    public static final int[] layoutH = {4, 2};
    public static final int[] layoutI = {0, 14, 0, 7};


    /**
     * Fully qualified because the imported Glide ArrayPool, used by the image methods, has the
     * same simple name.
     */
    public static final app.json.ArrayPool pool = new app.json.ArrayPool(24);


    /**
     * Any Exception from close is swallowed, so callers cannot tell whether the close succeeded;
     * null is ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception e) {

        }
    }
    /**
     * The mkdirs result is not checked, so the returned path may still not exist if creation
     * fails.
     */
    public static String getCacheDirectory() {
        if (!Intrinsics.areEqual(rootDir, "/")) {
            File dir = new File(rootDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        return rootDir;
    }
    public static File getCacheSubDirectory(String subDir) {
        // Plain concatenation, so rootDir must end with a separator: rootDir "/data/cache" with
        // subDir "img" gives "/data/cacheimg/".
        return new File(getCacheDirectory() + subDir + "/");
    }
    /**
     * Hashes the UTF-8 bytes and renders each of the 16 digest bytes as two lowercase hex digits,
     * giving 32 characters.
     */
    public static String md5Hex(String str) throws NoSuchAlgorithmException {
        Intrinsics.checkNotNullParameter(str, "str");
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        String charsetName = "UTF-8";
        Charset charset = Charset.forName(charsetName);
        Intrinsics.checkNotNullExpressionValue(charset, "forName(charsetName)");
        byte[] byteArray = str.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(byteArray, "this as java.lang.String).getBytes(charset)");
        md5.update(byteArray);
        byte[] digest = md5.digest();
        Intrinsics.checkNotNullExpressionValue(digest, "digest");
        String result = "";

        for (byte it : digest) {
            StringBuilder builder = Builders.fromString(result);
            // Formatter treats a negative Byte as unsigned for %x, so the byte -1 becomes "ff",
            // not a sign-extended value.
            String hex = String.format("%02x", Arrays.copyOf(new Object[]{it}, 1));
            Intrinsics.checkNotNullExpressionValue(hex, "format(format, *args)");
            result = builder.append(hex).toString();
        }

        return result;
    }

    public static String colorToRgba(int color) {
        final String rgba = "rgba(%d,%d,%d,%.3f)";
        int R = Color.red(color);
        int G = Color.green(color);
        int B = Color.blue(color);
        // Alpha 0–255 becomes a 0–1 fraction for the %.3f slot, e.g. alpha 128 gives 0.50196….
        double A = Color.alpha(color) / 255.0;
        return TextFormats.format(rgba, R, G, B, A);
    }

    /**
     * Expects 0–255. Values under 16 get a leading zero so every byte takes two characters, e.g.
     * 10 becomes "0a".
     */
    public static final void appendHexByte(int byt, StringBuilder builder) {
        if (byt < 16) {
            builder.append('0');
        }

        NumberChecks.checkRadix(16);
        String hex = Integer.toString(byt, 16);
        Intrinsics.checkNotNullExpressionValue(hex, "java.lang.Integer.toStri…(this, checkRadix(radix))");
        builder.append(hex);
    }

    /**
     * Writes the eight bytes most-significant first, always 16 characters, e.g. 1 becomes
     * "0000000000000001". Capacity is reserved up front to avoid regrowth during the eight
     * appends.
     */
    public static final void appendLongHex(StringBuilder builder, long value) {
        builder.ensureCapacity(builder.length() + 16);
        appendHexByte((int)(value >>> 56 & 255L), builder);
        appendHexByte((int)(value >>> 48 & 255L), builder);
        appendHexByte((int)(value >>> 40 & 255L), builder);
        appendHexByte((int)(value >>> 32 & 255L), builder);
        appendHexByte((int)(value >>> 24 & 255L), builder);
        appendHexByte((int)(value >>> 16 & 255L), builder);
        appendHexByte((int)(value >>> 8 & 255L), builder);
        appendHexByte((int)(value & 255L), builder);
    }
    /**
     * A stream without mark support is wrapped in a pool-backed buffered stream so parsers can
     * rewind to the marked start; a null stream yields -1.
     */
    public static int indexOfImageParser(ArrayPool arrayPool, InputStream is, List parsers) throws IOException {
        if (is == null) {
            return -1;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, arrayPool);
        }
        // allow up to 5 MB to be read before the stream is reset
        is.mark(5242880);
        return indexOfFirstMatch(parsers, new Dispatcher(6, is, arrayPool));
    }
    /**
     * Asks the matcher about each parser in list order and returns the first result other than -1.
     * An empty list or no match gives -1.
     */
    public static int indexOfFirstMatch(List list, ParserMatcher parserMatcher) throws IOException {
        int size=list.size();
        for (int i = 0; i < size; i++) {
            int indexOfImageParser = parserMatcher.indexOf((ImageHeaderParser) list.get(i));
            if (indexOfImageParser != -1) {
                return indexOfImageParser;
            }
        }
        return -1;
    }

    /**
     * Returns the scheme data only when the box parses and its system UUID equals psshUuid. A
     * malformed box or a mismatch gives null, and a mismatch is also logged.
     */
    public static byte[] getPsshData(UUID psshUuid, byte[] pssh) {
        PsshAtom psshAtom = parsePsshAtom(pssh);
        if (psshAtom == null) {
            return null;
        }
        if (psshUuid.equals(psshAtom.uuid)) {
            return psshAtom.data;
        }
        Logger.warn("PsshAtomUtil", "UUID mismatch. Expected: " + psshUuid + ", got: " + psshAtom.uuid + ".");
        return null;
    }
    /**
     * Keeps iteration order and presizes to c.size(). Each element must be an Item, or the cast
     * throws ClassCastException.
     */
    public static ArrayList collectValues(Collection c) {
        ArrayList arrayList = new ArrayList(c.size());
        Iterator it = c.iterator();
        while (it.hasNext()) {
            arrayList.add(((Item) it.next()).getValue());
        }
        return arrayList;
    }

    /**
     * Returns null instead of throwing for any malformed input. 32 bytes is the smallest valid
     * box: size, type, version/flags, 16-byte UUID and data-size field, with 4 bytes each for the
     * non-UUID fields.
     */
    public static PsshAtom parsePsshAtom(byte[] atom) {
        ParsableByteArray data = new ParsableByteArray(atom);
        if (data.limit < 32) {
            return null;
        }
        data.setPosition(0);
        // After the 4-byte size is read, position is 4, so this requires the declared size to
        // equal the whole array length exactly.
        if (data.readInt() != data.limit - data.position + 4) {
            return null;
        }
        // box type 'pssh'
        if (data.readInt() != 1886614376) {
            return null;
        }
        // The version sits in the top byte of the full-box word; the lower 24 flag bits are
        // ignored.
        int version = (data.readInt() >> 24) & 255;
        if (version > 1) {
            InstrumentationFormat.logWarning("Unsupported pssh version: ", version, "PsshAtomUtil");
            return null;
        }
        UUID uuid = new UUID(data.readLong(), data.readLong());
        if (version == 1) {
            // Version 1 carries a key-ID count followed by 16 bytes per ID, which are skipped; the
            // returned atom does not keep them.
            data.skipBytes(data.readUnsignedInt() * 16);
        }
        int dataSize = data.readUnsignedInt();
        // The data must fill the rest of the array exactly, so trailing bytes are rejected too.
        if (dataSize != data.limit - data.position) {
            return null;
        }
        byte[] schemeData = new byte[dataSize];
        data.readBytes(0, dataSize, schemeData);
        return new PsshAtom(uuid, version, schemeData, 5);
    }

    /**
     * Only the listed strings give "red" or "blue"; anything else, such as "05" or an empty
     * string, falls to "green". A null value throws NullPointerException from the String switch.
     */
    public static String getBallColor(String value) {
        switch (value) {
            case "01":
            case "02":
            case "07":
            case "08":
            case "12":
            case "13":
            case "18":
            case "19":
            case "23":
            case "24":
            case "29":
            case "30":
            case "34":
            case "35":
            case "40":
            case "45":
            case "46":
            case "红波":
                return "red";
            case "03":
            case "04":
            case "09":
            case "10":
            case "14":
            case "15":
            case "20":
            case "25":
            case "26":
            case "31":
            case "36":
            case "37":
            case "41":
            case "42":
            case "47":
            case "48":
            case "蓝波":
                return "blue";
            default:
                return "green";
        }
    }
    /**
     * Each parser reads from the marked start because reset runs in finally, even if getType
     * throws. The first type other than UNKNOWN wins, so list order sets priority.
     */
    public static ImageHeaderParser.ImageType getImageType(ArrayPool arrayPool, InputStream is, List parsers) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, arrayPool);
        }
        // allow up to 5 MB to be read before the stream is reset
        is.mark(5242880);
        int size = parsers.size();
        int i = 0;
        while (i < size) {
            ImageHeaderParser.ImageType type;
            try {
                type = ((ImageHeaderParser) parsers.get(i)).getType(is);
            } finally {
                is.reset();
            }
            if (type == ImageHeaderParser.ImageType.UNKNOWN) {
                i++;
            } else {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Maps the colour name from getBallColor to a drawable; the view is changed in place.
     */
    public static void setBallBackground(TextView v, String ballStr) {
        String ballColor = getBallColor(ballStr);
        switch (ballColor) {
            case "blue":
                v.setBackgroundResource(R.drawable.ball_blue);
                return;
            case "green":
                v.setBackgroundResource(R.drawable.ball_greem);
                return;
            case "red":
                v.setBackgroundResource(R.drawable.liuhecai_ball_red);
                return;
            default:
                return;
        }
    }

    public abstract Animator createAnimator(View view, boolean enter);

    /**
     * The listener is attached only when the subclass returns an animator; a null result passes
     * through unchanged.
     */
    public Animator getAnimator(View view, final boolean enter) {
        Animator animator = createAnimator(view, enter);
        if (animator != null) {
            animator.addListener(new AnimatorListenerImpl(this, enter, view, 1));
        }
        return animator;
    }
    /**
     * Empty hook that subclasses may override.
     */
    public void onViewReady(View view) {
    }

    public void onAnimationChanged(View view, boolean enter) {
    }

    /**
     * Reads the big-endian int stored at byte offset 60 of the file. A shared lock is requested on
     * those 4 bytes, but the returned lock is not checked; it ends when the channel closes in
     * finally.
     */
    public static int getDatabaseVersion(File file) throws IOException {
        FileChannel fileChannel = null;
        try {
            ByteBuffer allocate = ByteBuffer.allocate(4);
            fileChannel = new FileInputStream(file).getChannel();
            fileChannel.tryLock(60, 4, true);
            fileChannel.position(60);
            // A short file returns fewer than 4 bytes, and that case becomes an IOException rather
            // than a partial value.
            if (fileChannel.read(allocate) != 4) {
                throw new IOException("Bad database header, unable to read 4 bytes at offset 60");
            }
            ((Buffer) allocate).rewind();
            return allocate.getInt();
        } finally {
            if (fileChannel != null) {
                fileChannel.close();
            }
        }
    }
    /**
     * Fills temp slot by slot with source elements at increasing indices, so every
     * temp.length-sized combination is added once in index order. Each result is a fresh list, so
     * temp can be reused. Source [1,2,3] with temp length 2 gives [1,2], [1,3], [2,3]. Elements
     * must be Double.
     */
    public static void fillCombinations(ArrayList source, double[] temp, int startIndex, int depth, ArrayList result) {
        if (depth == temp.length) {
            ArrayList<Double> combination = new ArrayList<>();
            for (double element : temp) {
                combination.add(Double.valueOf(element));
            }
            result.add(combination);
            return;
        }
        while (startIndex < source.size()) {
            temp[depth] = ((Double) source.get(startIndex)).doubleValue();
            startIndex++;
            fillCombinations(source, temp, startIndex, depth + 1, result);
        }
    }

    public static boolean isLianXiao(String pw) {
        return pw.equals("连肖");
    }


    /**
     * Returns 0 when k is not in 1..set size. Otherwise it walks index prefixes on a stack and
     * counts each time the stack reaches depth k. Tracing n=3, k=2 counts 3.
     */
    public static int countCombinations(HashSet set, int k) {
        if (k <= 0 || k > set.size()) {
            return 0;
        }

        ArrayList<Integer> li = new ArrayList<>(set);
        int n = li.size();
        int count = 0;
        Stack<Integer> stack = new Stack<>();

        stack.push(0);

        while (!stack.isEmpty()) {
            int index = stack.pop();
            while (index < n) {
                stack.push(++index);

                if (stack.size() == k) {
                    count++;
                    break;
                }
            }
        }
        return count;
    }
    /**
     * Preserves bundle order. The getClass calls throw NullPointerException for a null bundle or a
     * null conversion result, before either reaches the array.
     */
    public static ImmutableList convertBundles(Converter converter, ArrayList bundles) {
        UnmodifiableListIterator emptyIterator = ImmutableList.of().listIterator();
        CollectionChecks.checkNonnegative(4, "initialCapacity");
        Object[] items = new Object[4];
        int count = 0;
        for (int i = 0; i < bundles.size(); i++) {
            Bundle bundle = (Bundle) bundles.get(i);
            bundle.getClass();
            Item converted = converter.convert(bundle);
            converted.getClass();
            int newCount = count + 1;
            if (items.length < newCount) {
                // Grows through CapacityGrowth only when the next slot is missing, so the backing
                // array can end up larger than count.
                items = Arrays.copyOf(items, CapacityGrowth.expandedCapacity(items.length, newCount));
            }
            items[count] = converted;
            count = newCount;
        }
        // Trims to count before copying so no unused slots become list elements.
        return ImmutableList.copyOf(Arrays.copyOf(items, count));
    }
    /**
     * On API 24 and later the helper is used; older releases fall back to the single-argument
     * Html.fromHtml.
     */
    public static Spanned fromHtmlCompat(String str) {
        if (Build.VERSION.SDK_INT >= 24) {
            return HtmlCompatApi24.fromHtml(str);
        }
        return Html.fromHtml(str);
    }
    /**
     * Length is 32 base bytes plus the data, plus 4 for the key-ID count and 16 per ID when keyIds
     * is given. Two key IDs and 10 data bytes give 32 + 10 + 4 + 32 = 78.
     */
    public static byte[] buildPsshBox(UUID schemeUuid, UUID[] keyIds, byte[] data) {
        int dataLength = data != null ? data.length : 0;
        int computedLength = dataLength + 32;
        if (keyIds != null) {
            computedLength = (keyIds.length * 16) + computedLength + 4;
        }

        ByteBuffer psshBuffer = ByteBuffer.allocate(computedLength);
        psshBuffer.putInt(computedLength);
        // box type 'pssh'
        psshBuffer.putInt(1886614376);
        // version 1 when key ids are present
        psshBuffer.putInt(keyIds != null ? 16777216 : 0);
        psshBuffer.putLong(schemeUuid.getMostSignificantBits());
        psshBuffer.putLong(schemeUuid.getLeastSignificantBits());
        if (keyIds != null) {
            psshBuffer.putInt(keyIds.length);
            for (UUID keyId : keyIds) {
                psshBuffer.putLong(keyId.getMostSignificantBits());
                psshBuffer.putLong(keyId.getLeastSignificantBits());
            }
        }
        // When data is null or empty, the 4-byte size field still counted in the length is left as
        // the buffer's zero fill, which reads back as a data size of 0.
        if (data != null && data.length != 0) {
            psshBuffer.putInt(data.length);
            psshBuffer.put(data);
        }

        return psshBuffer.array();
    }
    /**
     * Creates extras if absent, then stores a spannable copy of the text and both selection
     * offsets under the androidx EditorInfoCompat keys. A null text is stored as null.
     */
    public static void setSurroundingText(EditorInfo editorInfo, CharSequence charSequence, int selectionHead, int selectionEnd) {
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        Bundle bundle = editorInfo.extras;
        SpannableStringBuilder spannableStringBuilder = charSequence != null ? new SpannableStringBuilder(charSequence) : null;
        bundle.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", spannableStringBuilder);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
    }

    /**
     * Same first-non-UNKNOWN rule as the stream variant, but no reset happens between parsers.
     */
    public static ImageHeaderParser.ImageType getType(List imageTypes, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = imageTypes.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = ((ImageHeaderParser) imageTypes.get(i)).getType(byteBuffer);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
    /**
     * The reader must be on '{' when called. After each separator, nextToken moves onto the key. A
     * repeated key overwrites the earlier value, but the LinkedHashMap keeps its first insertion
     * position.
     */
    public static LinkedHashMap parseJsonMap(ByteJsonReader channel) throws JsonException {
        // '{'
        if (channel.token != 123) {
            throw channel.syntaxError("Expecting '{' for map start");
        }
        // '}'
        if (channel.nextToken() == 125) {
            return new LinkedHashMap(0);
        }
        LinkedHashMap map = new LinkedHashMap();
        // parseJsonValue dispatches on input.token, so the reader must already sit on the value's
        // first token when it is called.
        map.put(channel.nextName(), parseJsonValue(channel));
        byte value;
        while (true) {
            value = channel.nextToken();
            // ','
            if (value == 44) {
                channel.nextToken();
                map.put(channel.nextName(), parseJsonValue(channel));
            } else if (value == 125) {
                return map;
            } else {
                throw channel.syntaxError("Expecting '}' for map end");
            }
        }
    }
    /**
     * Returns a String, LinkedHashMap, ArrayList, Boolean, null or whatever readNumber produces.
     * Nesting recurses, so depth is limited by the thread's stack.
     */
    public static Serializable parseJsonValue(ByteJsonReader input) throws JsonException {
        switch (input.token) {
            case 34: // '"'
                return input.nextString();
            case 123: // '{'
                return parseJsonMap(input);
            case 110: // 'n'
                if (input.nextNull()) {
                    return null;
                }
                throw input.syntaxErrorAt(0, "Expecting 'null' for null constant");
            case 102: // 'f'
                if (input.nextFalse()) {
                    return false;
                }
                throw input.syntaxErrorAt(0, "Expecting 'false' for false constant");
            case 91: // '['
                if (input.token != 91) {
                    throw input.syntaxError("Expecting '[' for list start");
                }
                // ']'
                if (input.nextToken() == 93) {
                    return new ArrayList(0);
                }
                ArrayList arrayList = new ArrayList(4);
                arrayList.add(parseJsonValue(input));
                byte value;
                while (true) {
                    value = input.nextToken();
                    // ','
                    if (value == 44) {
                        input.nextToken();
                        arrayList.add(parseJsonValue(input));
                    } else if (value == 93) {
                        return arrayList;
                    } else {
                        throw input.syntaxError("Expecting ']' for list end");
                    }
                }
            case 116: // 't'
                if (input.nextTrue()) {
                    return true;
                }
                throw input.syntaxErrorAt(0, "Expecting 'true' for true constant");
            default:
                // Any token not matched above goes to the number reader, which then decides
                // whether the input is valid.
                return NumberReader.readNumber(input);
        }
    }
}
