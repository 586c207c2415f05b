/*
 * Bundles many unrelated callback roles into one class whose two untyped slots, data and extra,
 * hold role-specific state set up by the constructor. The roles include a DNS lookup cache kept in
 * memory and optionally in a Room table, a size-and-config bitmap pool, a class registry of
 * ordered keys and lists, gradient color stops, an SVG path string parsed once into a cached Path,
 * and a sparse int array paired with a start-sorted entry list. Others stream a download to a file
 * with progress, read program entries from table sections, merge ViewPager child insets, and
 * forward dialog, refresh and list-selection events. Each method casts data and extra to the types
 * its role expects, so calling it on an instance built for another role throws ClassCastException.
 */
package app.holder2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.room.RoomDatabase;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanelin.myframe.ui.activity.market.SellCoinActivity;
import com.quanelin.myframe.ui.activity.setting.BindPhoneActivity;
import com.quanelin.myframe.ui.activity.start.CheckActivity;
import com.quanelin.myframe.ui.fragment.game.LottertFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.OnlineRechargeFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.UnlineRechargeFragment;
import com.tencent.msdk.dns.DnsService;
import com.tencent.msdk.dns.core.LookupResult;
import com.tencent.msdk.dns.core.cache.database.LookupCacheDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.concurrent.ConcurrentHashMap;

import construct.InstanceConstructor;

import app.payment.TokenPresenter;

import app.dispatch.Dispatcher;

import ts.ContentOptions;
import ts.ParseCallback;
import ts.PayloadTable;
import ts.ProgramTableReader;
import ts.SectionCollector;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

import media.PacketBuffer;
import media.ParseInput;

import index.IndexEntry;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import listener.OnRefreshListener;

import codec.EncodeOptions;
import codec.FileEncoder;
import codec.HeaderReader;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.Util;

import app.request.RechargeLogRequest;

import app.cache.LookupCacheDao;
import app.cache.LookupCacheDaoImpl;
import app.cache.LookupCacheEntry;

import logging.AppLogger;

import androidx.room.SharedSQLiteStatement;

import download.StoragePaths;

import adapter.ItemAdapter;
import adapter.ResultHandler;

import drawables.DrawableHolder;

import http.ArgsHolder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import extractor.BitStream;
import extractor.ContentSink;

import app.mediautil.Logger;

import progress.ContentLoader;
import progress.ProgressUpdater;

import dialog.DialogListener;

import bitmap.BitmapPoolStrategy;
import bitmap.BitmapRequest;
import bitmap.BitmapRequestFactory;
import bitmap.BitmapStore;

import bitmapwrap.BitmapWrapper;

import svg.SvgCommands;

import svgpath.SvgPoint;

import dns.DnsCache;

import delivery.Deliverable;

import registry.ClassPair;

import bugsnag.performance.RetainedFlag;

import lottery.ListSelection;

import errors.MissingDataException;

import tracks.TrackEntry;
import media.ebml.TrackInfo;

import text.Strings;

import platform.RuntimePlatform;

// Shared implementation of several callbacks; kind selects which role an instance plays.
public final class MultiHolder implements OnApplyWindowInsetsListener, HeaderReader, BitmapPoolStrategy, FileEncoder, ParseCallback, InstanceConstructor, DialogListener, ResultHandler, OnRefreshListener, Callback {
    /**
     * Volatile, so a write from one thread is visible to readers on others; nothing in this class
     * assigns it.
     */
    public static volatile MultiHolder instance;
    /**
     * Primary role slot; its type depends on the constructor, for example the lookup map, the int
     * array, the SVG string, the Rect or the Handler.
     */
    public Object data;
    /**
     * Only toString and onRefresh branch on kind; every other method relies on the slot types
     * alone.
     */
    public int kind;
    /**
     * Secondary role slot, for example the lookup-cache DAO, the bitmap buckets, the cached Path
     * or the ViewPager.
     */
    public Object extra;

    /**
     * Sets only kind, so data and extra stay null; the no-argument constructor uses this with kind
     * 21.
     */
    public MultiHolder(int kind, Object first) {
        this.kind = kind;
    }

    /**
     * The argument order decides the slots: here first goes to data and second to extra.
     */
    public MultiHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.data = first;
        this.extra = second;
    }

    /**
     * The reverse of the constructor above: first goes to extra and second to data.
     */
    public MultiHolder(Object first, Object second, int kind) {
        this.kind = kind;
        this.extra = first;
        this.data = second;
    }

    /**
     * Kind 5 builds two HashMaps (extra serves isNotAnnotated), 8 builds the key factory and
     * buckets for the bitmap methods, and 12 builds the key list and key-to-list map for
     * getOrCreateList. Any other kind builds the in-memory lookup map plus the lookup-cache DAO
     * that cacheResult, clearAll and evictHost use.
     */
    public MultiHolder(int kind) {
        this.kind = kind;
        if (kind != 5) {
            if (kind != 8) {
                if (kind != 12) {
                    // ConcurrentHashMap rejects null keys and values, so a null result passed to
                    // cacheResult throws NullPointerException here.
                    this.data = new ConcurrentHashMap();
                    this.extra = LookupCacheDatabase.a(DnsService.getAppContext()).a();
                    return;
                }
                this.data = new ArrayList();
                this.extra = new HashMap();
                return;
            }
            this.data = new BitmapRequestFactory(0);
            this.extra = new Dispatcher(7);
            return;
        }
        this.data = new HashMap();
        this.extra = new HashMap();
    }

    public MultiHolder(ArgsHolder argsHolder) {
        this.kind = 0;
        this.data = argsHolder;
        this.extra = RuntimePlatform.CURRENT;
    }

    /**
     * Two stops at positions 0 and 1, so the gradient runs evenly from startColor to endColor.
     */
    public MultiHolder(int startColor, int endColor) {
        this.kind = 2;
        this.data = new int[]{startColor, endColor};
        this.extra = new float[]{0.0f, 1.0f};
    }

    /**
     * The center color sits at position 0.5, halfway between the end stops.
     */
    public MultiHolder(int startColor, int centerColor, int endColor) {
        this.kind = 2;
        this.data = new int[]{startColor, centerColor, endColor};
        this.extra = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Colors and positions pair by index, so positions must be at least as long as colors or get
     * throws IndexOutOfBoundsException; a null element throws on unboxing.
     */
    public MultiHolder(ArrayList colors, ArrayList positions) {
        this.kind = 2;
        int size = colors.size();
        this.data = new int[size];
        this.extra = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.data)[i] = ((Integer) colors.get(i)).intValue();
            ((float[]) this.extra)[i] = ((Float) positions.get(i)).floatValue();
        }
    }

    public MultiHolder(ViewPager viewPager) {
        this.kind = 4;
        this.extra = viewPager;
        // A single Rect reused by every onApplyWindowInsets call as the running per-side minimum.
        this.data = new Rect();
    }

    public MultiHolder(String pathData) {
        this.kind = 20;
        // Commas become spaces because parseSvgSegment splits argument runs on spaces only;
        // "M10,20L30,40" becomes "M10 20L30 40". extra stays null until buildPath caches the
        // parsed Path.
        if (Strings.contains(pathData, ",")) {
            pathData = Strings.replace(pathData, ",", " ");
        }
        this.data = pathData;
    }

    public MultiHolder(PayloadTable payloadTable) {
        this.kind = 15;
        this.extra = payloadTable;
        // A four-byte scratch buffer refilled by consume for each four-byte program entry.
        this.data = new BitStream(new byte[4], 2);
    }

    public MultiHolder(Handler handler, ContentLoader contentLoader) {
        this.kind = 13;
        this.data = handler;
        this.extra = contentLoader;
    }

    public MultiHolder(TrackInfo trackInfo) {
        this.kind = 19;
        this.data = trackInfo;
        ArrayList arrayList = new ArrayList();
        this.extra = arrayList;
        // The entry list starts with one TrackEntry for the given track.
        arrayList.add(new TrackEntry(trackInfo, new int[]{1}));
    }

    public MultiHolder() {
        this(21, null);
    }

    /**
     * Reads up to six numbers in order into x, y, x1, y1, x2, y2, skipping empty tokens, then
     * appends one segment for the command letter. Later numbers are counted but ignored, so "L"
     * with "1 2 3 4" draws only to (1, 2). Letters matched by no branch below, such as S or A,
     * append nothing. Lowercase commands use the same numbers as offsets from the path's current
     * end.
     */
    public static void parseSvgSegment(Path path, String segment, StringTokenizer tokenize) {
        float x = 0.0f;
        float y = 0.0f;
        float x1 = 0.0f;
        float y1 = 0.0f;
        float x2 = 0.0f;
        float y2 = 0.0f;
        // i counts non-empty tokens only, so repeated spaces do not shift which variable a number
        // lands in.
        int i = 0;
        try {
            while (tokenize.hasMoreTokens()) {
                String data = tokenize.nextToken();
                if (data.length() != 0) {
                    if (i == 0) {
                        x = Float.parseFloat(data);
                    }
                    if (i == 1) {
                        y = Float.parseFloat(data);
                    }
                    if (i == 2) {
                        x1 = Float.parseFloat(data);
                    }
                    if (i == 3) {
                        y1 = Float.parseFloat(data);
                    }
                    if (i == 4) {
                        x2 = Float.parseFloat(data);
                    }
                    if (i == 5) {
                        y2 = Float.parseFloat(data);
                    }
                    i++;
                }
            }
        } catch (Exception e) {
        }
        // The current point is where the path so far ends, so H and V keep its other coordinate.
        // Only they read it, so only they walk the path for it.
        boolean keepsPoint = Intrinsics.areEqual(segment, "H") || Intrinsics.areEqual(segment, "V");
        // approximate returns (fraction, x, y) triples along the path, so the last two values are
        // the end point.
        float[] ends = keepsPoint ? path.approximate(0.5f) : new float[0];
        // With fewer than three values there is no end point, and H or V measures from (0, 0).
        // After moveTo(0,0) and lineTo(10,20), "H" with 5 draws to (5, 20).
        SvgPoint lastPoint = ends.length < 3 ? new SvgPoint(0.0f, 0.0f) : new SvgPoint(ends[ends.length - 2], ends[ends.length - 1]);
        if (Intrinsics.areEqual(segment, "M")) {
            path.moveTo(x, y);
            lastPoint = new SvgPoint(x, y);
        } else if (Intrinsics.areEqual(segment, "m")) {
            path.rMoveTo(x, y);
            lastPoint = new SvgPoint(lastPoint.x + x, lastPoint.y + y);
        }
        if (Intrinsics.areEqual(segment, "L")) {
            path.lineTo(x, y);
        } else if (Intrinsics.areEqual(segment, "l")) {
            path.rLineTo(x, y);
        }
        if (Intrinsics.areEqual(segment, "C")) {
            path.cubicTo(x, y, x1, y1, x2, y2);
        } else if (Intrinsics.areEqual(segment, "c")) {
            path.rCubicTo(x, y, x1, y1, x2, y2);
        }
        if (Intrinsics.areEqual(segment, "Q")) {
            path.quadTo(x, y, x1, y1);
        } else if (Intrinsics.areEqual(segment, "q")) {
            path.rQuadTo(x, y, x1, y1);
        }
        if (Intrinsics.areEqual(segment, "H")) {
            path.lineTo(x, lastPoint.y);
        } else if (Intrinsics.areEqual(segment, "h")) {
            path.rLineTo(x, 0.0f);
        }
        if (Intrinsics.areEqual(segment, "V")) {
            // V has one argument, which the loop stores in x, so x becomes the new y coordinate
            // here.
            path.lineTo(lastPoint.x, x);
        } else if (Intrinsics.areEqual(segment, "v")) {
            path.rLineTo(0.0f, x);
        }
        if (Intrinsics.areEqual(segment, "Z")) {
            path.close();
        } else if (Intrinsics.areEqual(segment, "z")) {
            path.close();
        }
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        ((app.holder.MultiHolder) this.data).getClass();
    }

    @Override
    public final void onResponse(Call call, Response apiResponse) throws IOException {
        ResponseBody responseBody = apiResponse.body();
        if (responseBody == null) {
            ((app.holder.MultiHolder) this.data).getClass();
            return;
        }
        File file = new File(StoragePaths.downloadDir);
        if (!file.exists()) {
            // mkdirs also creates any missing parent directories.
            file.mkdirs();
        }
        long contentLength = responseBody.contentLength();
        byte[] buffer = new byte[1024];
        long downloaded = 0;
        // getCanonicalPath can throw IOException, which leaves this method through its throws
        // clause before the copy starts.
        File target = new File(file.getCanonicalPath(), (String) this.extra);
        // try-with-resources closes both streams on success and failure; exceptions raised inside
        // are caught below rather than propagated.
        try (InputStream inputStream = responseBody.byteStream();
             FileOutputStream fileOutputStream = new FileOutputStream(target)) {
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
                downloaded += read;
                // Progress is a whole percentage of contentLength. For example, 512 of 2048 bytes
                // gives 25. An unknown length (-1) or 0 shows 0.
                int progress = contentLength <= 0 ? 0 : (int) ((((float) downloaded) * 1.0f) / ((float) contentLength) * 100.0f);
                app.holder.MultiHolder request = (app.holder.MultiHolder) this.data;
                ((CheckActivity) request.secondary).runOnUiThread(new ProgressUpdater(progress, 1, request));
            }
            // Flush runs while the stream is still open, before the hand-off; closing happens when
            // the try block ends.
            fileOutputStream.flush();
            ((app.holder.MultiHolder) this.data).saveToExternalStorage();
        } catch (Exception e) {
            ((app.holder.MultiHolder) this.data).getClass();
        }
    }

    @Override
    public final String toString() {
        // Only kind 8, the bitmap role, prints its bucket contents under a label; other kinds use
        // the default identity string.
        switch (this.kind) {
            case 8:
                Dispatcher dispatcher = (Dispatcher) this.extra;
                return "AttributeStrategy:\n  " + dispatcher;
            default:
                return super.toString();
        }
    }

    /**
     * Borrows from the pool in extra when one is set, otherwise allocates. Glide's ArrayPool may
     * hand back an array longer than size, so callers should work from the requested size.
     */
    public final byte[] newByteArray(int size) {
        ArrayPool arrayPool = (ArrayPool) this.extra;
        if (arrayPool == null) {
            return new byte[size];
        }
        return (byte[]) arrayPool.get(size, byte[].class);
    }

    public final void postToHandler(Deliverable callback) {
        // Entering and leaving the callback's monitor makes this thread wait for any thread
        // holding that lock before posting.
        synchronized (callback) {
        }
        Handler handler = (Handler) this.data;
        // With no handler the callback is dropped without notice.
        if (handler != null) {
            handler.post(new AppLogger(this, callback, 0));
        }
    }

    /**
     * Writes the memory map first and then, only when the DNS config enables cached IPs, inserts
     * the same entry into the database. A failed insert rolls back and throws, but the memory
     * entry stays. A null or empty hostname throws IllegalArgumentException.
     */
    public final void cacheResult(String hostname, LookupResult result) {
        if (!TextUtils.isEmpty(hostname)) {
            Logger.debug("Cache %s for %s", result, hostname);
            ((Map) this.data).put(hostname, result);
            if (DnsService.getDnsConfig().cachedIpEnable) {
                LookupCacheEntry entry = new LookupCacheEntry(hostname, result);
                LookupCacheDao dao = (LookupCacheDao) this.extra;
                LookupCacheDaoImpl daoImpl = (LookupCacheDaoImpl) dao;
                // Room's check throws if this runs inside a suspending transaction, where a
                // blocking transaction is not allowed.
                daoImpl.database.assertNotSuspendingTransaction();
                RoomDatabase roomDatabase = daoImpl.database;
                roomDatabase.beginTransaction();
                try {
                    daoImpl.insertAdapter.insert(entry);
                    // Without this mark, endTransaction rolls the insert back.
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        } else {
            throw new IllegalArgumentException("hostname".concat(" can not be empty"));
        }
    }

    /**
     * Walks keys in registration order and collects each target type whose source accepts
     * modelClass and that is a subtype of resourceClass; duplicates keep their first position. A
     * pair from Object to Bitmap matches modelClass String with resourceClass Object.
     */
    public final synchronized ArrayList findAssignableValues(Class modelClass, Class resourceClass) {
        ArrayList values;
        values = new ArrayList();
        for (String keyClass : (List<String>) this.data) {
            List cachedClasses = (List) ((Map) this.extra).get(keyClass);
            if (cachedClasses != null) {
                for (ClassPair cached : (List<ClassPair>) cachedClasses) {
                    if (cached.source.isAssignableFrom(modelClass) && resourceClass.isAssignableFrom(cached.target) && !values.contains(cached.target)) {
                        values.add(cached.target);
                    }
                }
            }
        }
        return values;
    }

    /**
     * Records field once in the ordered key list and returns the live list stored for it, creating
     * an empty one on first use. Callers add to the returned list directly, outside this lock, and
     * findAssignableValues later reads those lists.
     */
    public final synchronized List getOrCreateList(String field) {
        List list;
        if (!((List) this.data).contains(field)) {
            ((List) this.data).add(field);
        }
        list = (List) ((Map) this.extra).get(field);
        if (list == null) {
            list = new ArrayList();
            ((Map) this.extra).put(field, list);
        }
        return list;
    }

    @Override
    public final void parseInto(ParseInput parseInput, ContentSink listener, ContentOptions options) {
    }

    /**
     * Empties the memory map always and the database table only when cached IPs are enabled,
     * running the pooled delete-all statement in a transaction.
     */
    public final void clearAll() {
        ((Map) this.data).clear();
        if (DnsService.getDnsConfig().cachedIpEnable) {
            LookupCacheDao dao = (LookupCacheDao) this.extra;
            LookupCacheDaoImpl daoImpl = (LookupCacheDaoImpl) dao;
            daoImpl.database.assertNotSuspendingTransaction();
            SharedSQLiteStatement statementPool = daoImpl.deleteAllStatement;
            SupportSQLiteStatement statement = statementPool.acquire();
            RoomDatabase roomDatabase = daoImpl.database;
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
                // The statement goes back to its pool in finally, so a failed delete still
                // releases it.
                statementPool.release(statement);
            }
        }
    }

    /**
     * Same guard and ordering as cacheResult: memory first, then the database, with the hostname
     * bound to the delete statement's first parameter.
     */
    public final void evictHost(String hostname) {
        if (!TextUtils.isEmpty(hostname)) {
            ((Map) this.data).remove(hostname);
            if (DnsService.getDnsConfig().cachedIpEnable) {
                LookupCacheDao dao = (LookupCacheDao) this.extra;
                LookupCacheDaoImpl daoImpl = (LookupCacheDaoImpl) dao;
                daoImpl.database.assertNotSuspendingTransaction();
                SharedSQLiteStatement statementPool = daoImpl.deleteHostnameStatement;
                SupportSQLiteStatement statement = statementPool.acquire();
                if (hostname == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, hostname);
                }
                RoomDatabase roomDatabase = daoImpl.database;
                roomDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                    statementPool.release(statement);
                }
            }
        } else {
            throw new IllegalArgumentException("hostname".concat(" can not be empty"));
        }
    }

    /**
     * Memoizes per class whether RetainedFlag is absent, so each class is checked by reflection
     * once per instance.
     */
    public final boolean isNotAnnotated(Class clazz) {
        HashMap map = (HashMap) this.extra;
        Object cached = map.get(clazz);
        if (cached == null) {
            cached = Boolean.valueOf(!clazz.isAnnotationPresent(RetainedFlag.class));
            map.put(clazz, cached);
        }
        return ((Boolean) cached).booleanValue();
    }

    /**
     * Works on the shared DnsCache instance, not this one. An empty string clears everything, and
     * "a.com,b.com" evicts both hosts. A string without commas is evicted whole, while an empty
     * element, as in "a,,b", reaches evictHost and throws IllegalArgumentException.
     */
    public final void setTags(String ips) {
        if (TextUtils.isEmpty(ips)) {
            DnsCache.INSTANCE.clearAll();
            return;
        }
        String[] hostnameArray = ips.split(",");
        if (hostnameArray.length > 1) {
            for (String hostname : hostnameArray) {
                DnsCache.INSTANCE.evictHost(hostname);
            }
            return;
        }
        DnsCache.INSTANCE.evictHost(ips);
    }

    /**
     * The first call parses the string in data into a new Path and caches it in extra; later calls
     * only copy the cache. Path.set copies contents, so later edits by the caller leave the cache
     * untouched.
     */
    public final void buildPath(Path path) {
        Path toPath = (Path) this.extra;
        if (toPath != null) {
            path.set(toPath);
            return;
        }
        Path tempPath = new Path();
        // Passing true returns the command letters as tokens, so "M10 20L30 40Z" yields M, "10
        // 20", L, "30 40" and Z: a move, a line and a close.
        StringTokenizer tokens = new StringTokenizer((String) this.data, "MLHVCSQRAZmlhvcsqraz", true);
        String lastCmd = "";
        while (tokens.hasMoreTokens()) {
            String segment = tokens.nextToken();
            if (segment.length() != 0) {
                if (SvgCommands.COMMANDS.contains(segment)) {
                    // Z and z take no numbers and would never reach the else branch, so they close
                    // the path as soon as they are seen.
                    if (Intrinsics.areEqual(segment, "Z") || Intrinsics.areEqual(segment, "z")) {
                        parseSvgSegment(tempPath, segment, new StringTokenizer("", ""));
                    }
                    lastCmd = segment;
                } else {
                    // A number run before any command uses the empty lastCmd and matches no branch
                    // in parseSvgSegment, so it adds nothing.
                    parseSvgSegment(tempPath, lastCmd, new StringTokenizer(segment, " "));
                }
            }
        }
        this.extra = tempPath;
        path.set(tempPath);
    }

    @Override
    public final int priorityOf(EncodeOptions options) {
        return ((FileEncoder) this.extra).priorityOf(options);
    }

    @Override
    public final int decode(ImageHeaderParser decoder) throws IOException {
        // Reads the image orientation from the buffer in data, using the array pool in extra for
        // scratch space.
        return decoder.getOrientation((ByteBuffer) this.data, (ArrayPool) this.extra);
    }

    @Override
    public final void onCancel() {
        ((android.app.Dialog) this.data).dismiss();
    }

    @Override
    public final void onConfirm() {
        ((android.app.Dialog) this.data).dismiss();
        ((SellCoinActivity) this.extra).startActivity(new Intent((SellCoinActivity) this.extra, BindPhoneActivity.class));
    }

    @Override
    public final String describe(Bitmap bitmap) {
        return describeBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    /**
     * For a 100 by 50 ARGB_8888 bitmap this gives "[100x50], ARGB_8888".
     */
    public static String describeBitmap(int width, int height, Bitmap.Config config) {
        return "[" + width + "x" + height + "], " + config;
    }

    @Override
    public final void onItemSelected(int position, View item, ItemAdapter adapter) {
        ((ListSelection) this.data).select(position);
        ((LottertFragment) this.extra).selectedLotteryId = Integer.parseInt((String) ((LottertFragment) this.extra).lotteryIds.get(position));
        LottertFragment fragment = (LottertFragment) this.extra;
        // Runs after the new id is stored, so re-applying the current tab sees the selected
        // lottery.
        fragment.switchTab(fragment.currentTab);
        adapter.notifyDataSetChanged();
    }

    /**
     * Never returns normally: it always throws, with data as the message.
     */
    @Override
    public final Object throwError() {
        throw new MissingDataException((String) this.data);
    }

    /**
     * Marks every slot of the sparse array empty (-1) and drops the entry list; the array keeps
     * its length.
     */
    public final void reset() {
        if (((int[]) this.data) != null) {
            Arrays.fill((int[]) this.data, -1);
        }
        this.extra = null;
    }

    /**
     * Scans the start-sorted entries and returns the first whose start lies in [position, before)
     * and that either has tag equal to after, is flagged, or was searched with after 0. With
     * starts 2, 5 and 9, findIn(4, 9, 0) returns start 5 and findIn(4, 5, 0) returns null.
     */
    public final IndexEntry findIn(int position, int before, int after) {
        if (((List) this.extra) == null) {
            return null;
        }
        int size = ((List) this.extra).size();
        int i = 0;
        while (i < size) {
            IndexEntry entry = (IndexEntry) ((List) this.extra).get(i);
            if (entry.start >= before) {
                return null;
            }
            if (entry.start < position) {
                i++;
            } else if (after != 0 && entry.tag != after && !entry.flagged) {
                i++;
            } else {
                return entry;
            }
        }
        return null;
    }

    /**
     * Searches from the end and returns the entry whose start equals position, or null.
     */
    public final IndexEntry findByKey(int position) {
        if (((List) this.extra) == null) {
            return null;
        }
        for (int i = ((List) this.extra).size() - 1; i >= 0; i--) {
            IndexEntry entry = (IndexEntry) ((List) this.extra).get(i);
            if (entry.start == position) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Opens count empty slots at position, shifting later values right and later entry starts up
     * by count. Length 10, position 3, count 2: slots 3..7 move to 5..9, the old slots 8 and 9
     * fall off, and 3 and 4 become -1. A position past the array end changes nothing.
     */
    public final void insertGap(int position, int count) {
        if (((int[]) this.data) != null && position < ((int[]) this.data).length) {
            int newIndex = position + count;
            ensureCapacity(newIndex);
            System.arraycopy((int[]) this.data, position, (int[]) this.data, newIndex, (((int[]) this.data).length - position) - count);
            Arrays.fill((int[]) this.data, position, newIndex, -1);
            if (((List) this.extra) != null) {
                for (int i = ((List) this.extra).size() - 1; i >= 0; i--) {
                    IndexEntry entry = (IndexEntry) ((List) this.extra).get(i);
                    int indexOf = entry.start;
                    if (indexOf >= position) {
                        entry.start = indexOf + count;
                    }
                }
            }
        }
    }

    /**
     * Drops any entry starting at position, then clears slots from position through the first
     * remaining entry at or after it, removing that entry too, and returns the exclusive end. With
     * one entry at 7, removeFrom(3) clears 3..7 and returns 8; with no such entry it clears to the
     * end and returns the length. A null array or out-of-range position returns -1.
     */
    public final int removeFrom(int position) {
        if (((int[]) this.data) != null && position < ((int[]) this.data).length) {
            int end = -1;
            if (((List) this.extra) != null) {
                IndexEntry findByKey = findByKey(position);
                if (findByKey != null) {
                    ((List) this.extra).remove(findByKey);
                }
                int size = ((List) this.extra).size();
                int i = 0;
                while (true) {
                    if (i >= size) {
                        break;
                    } else if (((IndexEntry) ((List) this.extra).get(i)).start >= position) {
                        end = i;
                        break;
                    } else {
                        i++;
                    }
                }
                if (end >= 0) {
                    IndexEntry entry = (IndexEntry) ((List) this.extra).get(end);
                    ((List) this.extra).remove(end);
                    end = entry.start;
                }
            }
            if (end == -1) {
                Arrays.fill((int[]) this.data, position, ((int[]) this.data).length, -1);
                return ((int[]) this.data).length;
            }
            int min = Math.min(end + 1, ((int[]) this.data).length);
            Arrays.fill((int[]) this.data, position, min, -1);
            return min;
        }
        return -1;
    }

    /**
     * The first allocation is max(index, 10) + 1 slots, so index 4 gives 11. Growth doubles until
     * the length exceeds index, so 11 with index 30 grows to 22 and then 44. New slots start at
     * -1.
     */
    public final void ensureCapacity(int index) {
        if (((int[]) this.data) == null) {
            this.data = new int[Math.max(index, 10) + 1];
            Arrays.fill((int[]) this.data, -1);
        } else if (index >= ((int[]) this.data).length) {
            int[] oldData = (int[]) this.data;
            int length = ((int[]) this.data).length;
            while (length <= index) {
                length *= 2;
            }
            this.data = new int[length];
            System.arraycopy(oldData, 0, (int[]) this.data, 0, oldData.length);
            Arrays.fill((int[]) this.data, oldData.length, ((int[]) this.data).length, -1);
        }
    }

    /**
     * Keeps the list sorted by start and creates it lazily. An existing entry with the same start
     * is removed and the new one goes in its place, so each start appears once.
     */
    public final void insertSorted(IndexEntry entry) {
        if (((List) this.extra) == null) {
            this.extra = new ArrayList();
        }
        int size = ((List) this.extra).size();
        for (int i = 0; i < size; i++) {
            IndexEntry existing = (IndexEntry) ((List) this.extra).get(i);
            if (existing.start == entry.start) {
                ((List) this.extra).remove(i);
            }
            if (existing.start >= entry.start) {
                ((List) this.extra).add(i, entry);
                return;
            }
        }
        ((List) this.extra).add(entry);
    }

    /**
     * Removing entries first means removeFrom finds none at or after position and clears the array
     * to its end.
     */
    public final void clearFrom(int position) {
        if (((List) this.extra) != null) {
            int size = ((List) this.extra).size();
            while (--size >= 0) {
                if (((IndexEntry) ((List) this.extra).get(size)).start >= position) {
                    ((List) this.extra).remove(size);
                }
            }
        }
        removeFrom(position);
    }

    /**
     * Shifts values after the range left by count, refills the last count slots with -1, removes
     * entries starting inside the range and lowers later starts by count. Length 10, position 2,
     * count 3: slots 5..9 move to 2..6 and 7..9 become -1.
     */
    public final void removeRange(int position, int count) {
        if (((int[]) this.data) != null && position < ((int[]) this.data).length) {
            int end = count + position;
            // Growing to at least end + 1 slots keeps the copy's source range inside the array.
            ensureCapacity(end);
            System.arraycopy((int[]) this.data, end, (int[]) this.data, position, (((int[]) this.data).length - position) - count);
            Arrays.fill((int[]) this.data, ((int[]) this.data).length - count, ((int[]) this.data).length, -1);
            if (((List) this.extra) != null) {
                for (int i = ((List) this.extra).size() - 1; i >= 0; i--) {
                    IndexEntry entry = (IndexEntry) ((List) this.extra).get(i);
                    int indexOf = entry.start;
                    if (indexOf >= position) {
                        if (indexOf < end) {
                            ((List) this.extra).remove(i);
                        } else {
                            entry.start = indexOf - count;
                        }
                    }
                }
            }
        }
    }

    @Override
    public final Bitmap removeLast() {
        return (Bitmap) ((Dispatcher) this.extra).takeNext();
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        BitmapRequestFactory bitmapObjectKeyPool = (BitmapRequestFactory) this.data;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        BitmapRequest bitmapKey = (BitmapRequest) bitmapObjectKeyPool.obtain();
        bitmapKey.width = width;
        bitmapKey.height = height;
        bitmapKey.config = config;
        ((Dispatcher) this.extra).addToBucket(bitmapKey, bitmap);
    }

    @Override
    public final int sizeOf(Bitmap bitmap) {
        // Glide's helper returns the bitmap's size in bytes.
        return Util.getBitmapByteSize(bitmap);
    }

    @Override
    public final String describeConfig(int width, int height, Bitmap.Config config) {
        return describeBitmap(width, height, config);
    }

    @Override
    public final Bitmap removeBitmap(int width, int height, Bitmap.Config config) {
        BitmapRequestFactory bitmapObjectKeyPool = (BitmapRequestFactory) this.data;
        BitmapRequest bitmapKey = (BitmapRequest) bitmapObjectKeyPool.obtain();
        bitmapKey.width = width;
        bitmapKey.height = height;
        bitmapKey.config = config;
        return (Bitmap) ((Dispatcher) this.extra).removeFromBucket(bitmapKey);
    }

    @Override
    public final boolean decodeToFile(Object obj, File outputFile, EncodeOptions options) {
        return ((FileEncoder) this.extra).decodeToFile(new BitmapWrapper(((BitmapDrawable) ((DrawableHolder) obj).get()).getBitmap(), (BitmapStore) this.data), outputFile, options);
    }

    // Reads the program entries of a table section and registers a reader for each new program map PID.
    @Override
    public final void consume(PacketBuffer buffer) {
        // Only sections whose first byte is 0 are read.
        if (buffer.readUnsignedByte() != 0) {
            return;
        }
        // The next byte must have its high bit set, or the section is ignored.
        if ((buffer.readUnsignedByte() & 0x80) == 0) {
            return;
        }
        // Skips the remaining six header bytes to reach the four-byte entries.
        buffer.skip(6);
        // With 12 bytes left this reads 3 entries.
        int entryCount = (buffer.limit - buffer.position) / 4;
        for (int i = 0; i < entryCount; i++) {
            BitStream bits = (BitStream) this.data;
            buffer.readInto(0, 4, bits.data);
            bits.setPosition(0);
            // Each entry holds a 16-bit program number, 3 skipped bits and a 13-bit PID; entries
            // with program number 0 skip the PID.
            int programNumber = ((BitStream) this.data).readBits(16);
            ((BitStream) this.data).skipBits(3);
            if (programNumber == 0) {
                ((BitStream) this.data).skipBits(13);
            } else {
                int pid = ((BitStream) this.data).readBits(13);
                // A PID that already has a reader is left alone, so repeated sections do not raise
                // remainingTables twice.
                if (((PayloadTable) this.extra).readers.get(pid) == null) {
                    PayloadTable extractor = (PayloadTable) this.extra;
                    extractor.readers.put(pid, new SectionCollector(new ProgramTableReader(extractor, pid)));
                    ((PayloadTable) this.extra).remainingTables++;
                }
            }
        }
        PayloadTable table = (PayloadTable) this.extra;
        if (table.mode != 2) {
            // Unless mode is 2, the reader stored under key 0 is dropped from readers.
            table.readers.remove(0);
        }
    }

    @Override
    public final void onRefresh(SmartRefreshLayout layout) {
        // Kind 24 drives the online recharge fragment; every other kind drives the offline one.
        // Both reset the page to 1 on the fragment and the request so the reload starts from the
        // first page, and finishRefresh runs right after the request is issued, not when it
        // completes.
        switch (this.kind) {
            case 24: {
                ((OnlineRechargeFragment) this.extra).page = 1;
                ((RechargeLogRequest) this.data).setPage(1);
                OnlineRechargeFragment fragment = (OnlineRechargeFragment) this.extra;
                TokenPresenter presenter = (TokenPresenter) fragment.presenter;
                RechargeLogRequest request = (RechargeLogRequest) this.data;
                fragment.getActivity();
                presenter.requestWithToken(request);
                layout.finishRefresh();
                return;
            }
            default:
                ((UnlineRechargeFragment) this.extra).page = 1;
                ((RechargeLogRequest) this.data).setPage(1);
                ((app.payment.UnlineRechargePresenter) ((UnlineRechargeFragment) this.extra).presenter).loadRecords((RechargeLogRequest) this.data);
                layout.finishRefresh();
                return;
        }
    }

    // Collects the smallest insets consumed by the pager's children and applies them as the result.
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, insets);
        // When the view itself consumes the insets there is nothing left to share with the
        // children.
        if (applied.isConsumed()) {
            return applied;
        }
        Rect rect = (Rect) this.data;
        rect.left = applied.getSystemWindowInsetLeft();
        rect.top = applied.getSystemWindowInsetTop();
        rect.right = applied.getSystemWindowInsetRight();
        rect.bottom = applied.getSystemWindowInsetBottom();
        int childCount = ((ViewPager) this.extra).getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Each child receives the same incoming insets, not what earlier children returned. If
            // the top inset is 24 and the two children return 0 and 24, the result's top is 0.
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(((ViewPager) this.extra).getChildAt(i), applied);
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
        }
        int left = rect.left;
        int top = rect.top;
        int right = rect.right;
        int bottom = rect.bottom;
        WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder(applied);
        Insets edges = Insets.of(left, top, right, bottom);
        builder.setSystemWindowInsets(edges);
        return builder.build();
    }
}
