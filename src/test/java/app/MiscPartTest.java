/*
 * Robolectric tests for assorted helpers: the crash handler's log file and hand-off, activity
 * foreground and background reports, click debouncing, span end timing, JSON dates and lazy
 * values, image spans, thumbnail queries, status-bar modes, the pager bottom sheet, sequences, bit
 * containers, ranges, trust-anchor lookup, and small input and error helpers. setUp resets the
 * tracker's static state and registers a listener. Most tests record callbacks in the shared seen
 * list and compare it afterwards. idle moves the main looper's clock forward, so posted and
 * delayed work runs when a test asks for it.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParseException;
import com.quanelin.myframe.utils.ButtomSheet.ViewPagerBottomSheetBehavior;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.security.cert.CertificateFactory;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.X509TrustManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import providers.ValueProvider;

import app.bits.BitArray;
import app.bits.BitMatrix;
import app.click.DebouncedClickListener;
import app.config.SettingsSnapshot;
import app.helper.CrashHandler;
import app.helper.DecimalInputFilter;
import app.helper.GsonHolder;
import app.helper.ItemTextWatcher;
import app.helper.TextChangeListener;
import app.lifecycle.ActivityTracker;
import app.lifecycle.TimingSpanProcessor;
import app.lifecycle.SpanClockHolder;
import app.media.thumbnail.ImageThumbnailQuery;
import app.model.StringPair;
import app.platform.AndroidPlatform;
import app.platform.Platform;
import app.sequence.FilteredSequence;
import app.sequence.MappedSequence;
import app.sequence.Sequence;
import app.sequence.SequenceIterable;
import app.sequence.SequencesKt;
import app.sheet.PagerSheetListener;
import app.span.BitmapSpanTarget;
import app.span.GlideImageSpan;
import app.tls.TrustAnchorFinder;
import app.util.ThrottleTimer;
import app.util.ViewUtils;
import app.util3.CharRangeIterator;
import app.util3.IntRange;
import app.util3.Utils;
import codec.CodecFactory;
import config.ConfigInitializer;
import config.ConfigSource;
import lazy.Lazy;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import spans.Span;
import tracing.SpanEndListener;

/** Jobs J-109, J-110, J-111 (span timing), J-115, J-117, J-118, J-119 and the utilities J-120..J-122, J-133, J-134. */
@RunWith(RobolectricTestRunner.class)
public class MiscPartTest {
    /**
     * A fresh temporary folder for each test, deleted afterwards; it holds the crash log root and
     * the zip file.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared log of callback values. JUnit builds a new test instance per method, so it starts
     * empty each time.
     */
    private final List<Object> seen = new ArrayList<>();

    /**
     * ActivityTracker keeps its state in static fields. Without this reset, a count or listener
     * from an earlier test would carry into the next.
     */
    @Before
    public void setUp() {
        ActivityTracker.listeners.clear();
        ActivityTracker.isInForeground = false;
        ActivityTracker.isAppVisible = true;
        ActivityTracker.startedActivityCount = 0;
        // Each tracker report is appended to seen, where true means foreground and false means
        // background.
        ActivityTracker.listeners.add(value -> seen.add(value));
        // The debounce flag is static, so it is switched back on before every test.
        DebouncedClickListener.clickEnabled = true;
    }

    /**
     * Runs the main-looper tasks that fall due within the next millis of simulated time; idle(0)
     * runs only what is already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // J-109
    @Test
    public void crashHandlerWritesDeviceInfoAndStackToLogFile() throws Exception {
        // Both checks hold only if CrashHandler.INSTANCE has installed itself as the default
        // handler, with the application context, by the time the test runs.
        assertSame(CrashHandler.INSTANCE, Thread.getDefaultUncaughtExceptionHandler());
        assertSame(app, CrashHandler.INSTANCE.context);
        File root = tmp.newFolder();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // External storage is pointed at the temp folder, so the log is written under root/crashs.
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        // After the log is written the crash goes on to the default handler, which ends the process
        Thread.UncaughtExceptionHandler previous = CrashHandler.INSTANCE.defaultHandler;
        // A recorder replaces the handler so the test process keeps running; finally puts the real
        // one back for later tests.
        CrashHandler.INSTANCE.defaultHandler = (thread, e) -> seen.add(e.getMessage());
        try {
            CrashHandler.INSTANCE.uncaughtException(Thread.currentThread(),
                    new IllegalStateException("boom", new RuntimeException("root cause")));
        } finally {
            CrashHandler.INSTANCE.defaultHandler = previous;
        }
        // The default handler receives the same throwable, whose message is boom.
        assertEquals(Collections.singletonList("boom"), seen);
        File[] logs = new File(root, "crashs").listFiles();
        assertEquals(1, logs.length);
        // The name ends in a dash, then a four-digit field and five two-digit fields joined by
        // dashes, then .log.
        assertTrue(logs[0].getName(), logs[0].getName().matches(".*-\\d{4}(-\\d\\d){5}\\.log"));
        String text = new String(Files.readAllBytes(logs[0].toPath()));
        // The file holds the device fields, the message, and the message of the cause.
        assertTrue(text.contains("MODEL="));
        assertTrue(text.contains("boom"));
        assertTrue(text.contains("root cause"));
    }

    @Test
    public void crashHandlerHandsNullThrowableToDefaultHandler() {
        Thread.UncaughtExceptionHandler previous = CrashHandler.INSTANCE.defaultHandler;
        CrashHandler.INSTANCE.defaultHandler = (thread, e) -> seen.add("default");
        try {
            // A null throwable still reaches the default handler and does not throw.
            CrashHandler.INSTANCE.uncaughtException(Thread.currentThread(), null);
        } finally {
            CrashHandler.INSTANCE.defaultHandler = previous;
        }
        assertEquals(Collections.singletonList("default"), seen);
    }

    // J-110
    @Test
    public void trackerReportsBackgroundOnlyAfterGracePeriod() {
        // setup drives the activity to resumed, which the tracker reports once as true.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(Collections.singletonList(true), seen);
        controller.pause().stop();
        // After stop the background report waits: at 699 ms nothing new has arrived.
        idle(699);
        assertEquals(1, seen.size());
        // One more millisecond reaches the 700 ms grace period, and false is reported.
        idle(1);
        assertEquals(Arrays.asList(true, false), seen);
    }

    @Test
    public void trackerStaysForegroundWhenRestartedWithinGrace() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        controller.pause().stop();
        idle(300);
        // Starting again 300 ms into the grace period cancels the pending background report.
        controller.start();
        assertTrue(ActivityTracker.isAppVisible);
        idle(1000);
        // Even a further second later, only the first true has been recorded.
        assertEquals(Collections.singletonList(true), seen);
    }

    @Test
    public void debouncedClickLetsOneClickThroughUntilLooperRuns() {
        DebouncedClickListener listener = new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                seen.add(view);
            }
        };
        View view = new View(app);
        // The first click runs onDebouncedClick and blocks further clicks, so the second one is
        // dropped.
        listener.onClick(view);
        listener.onClick(view);
        assertEquals(1, seen.size());
        // Once the looper has run its due tasks, clicks pass again.
        idle(0);
        listener.onClick(view);
        assertEquals(2, seen.size());
    }

    // J-111 (span end timing)
    @Test
    public void timingSpanProcessorStampsClockThenForwardsSpan() {
        // The holder forwards each ended span to its listener, here seen::add, and owns the clock
        // that the processor stamps.
        SpanClockHolder owner = new SpanClockHolder((SpanEndListener) seen::add);
        TimingSpanProcessor processor = new TimingSpanProcessor(owner);
        Span span = new Span("s", 1, 2L, UUID.randomUUID(), 0L, 5L, 9L, 1.0);
        // With startNanos set, that exact value becomes the clock's endNanos.
        span.startNanos = 42L;
        processor.onSpanEnd(span);
        assertEquals(42L, owner.clock.endNanos);
        // The span is forwarded only after the clock has been stamped.
        assertEquals(Collections.singletonList(span), seen);
        // Without startNanos the processor uses the current elapsed realtime, so the stamp is at
        // least the value read just before.
        span.startNanos = null;
        long before = SystemClock.elapsedRealtimeNanos();
        processor.onSpanEnd(span);
        assertTrue(owner.clock.endNanos >= before);
    }

    // J-115
    @Test
    public void gsonHolderUsesAppDatePattern() throws Exception {
        // The same yyyy-MM-dd HH:mm:ss pattern is used for output and parsing, so the round trip
        // gives an equal Date.
        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-05-06 07:08:09");
        assertEquals("\"2024-05-06 07:08:09\"", GsonHolder.GSON.toJson(date));
        assertEquals(date, GsonHolder.GSON.fromJson("\"2024-05-06 07:08:09\"", Date.class));
        // A snapshot copied from a default snapshot has a userId that isSet reports as not set.
        assertFalse(SettingsSnapshot.isSet(new SettingsSnapshot(new SettingsSnapshot()).userId));
        // seen.add returns true, so the provider yields the Gson. A single made entry after two
        // gets shows the value is cached.
        Lazy lazy = new Lazy((ValueProvider) () -> seen.add("made") ? GsonHolder.GSON : null);
        assertSame(lazy.get(), lazy.get());
        assertEquals(Collections.singletonList("made"), seen);
    }

    @Test
    public void lazyRetriesNullValuesAndFallsBackToDefaultConfig() {
        // The first call sees one entry and yields null. Null is not cached, so the second call
        // asks again, sees two entries and returns v.
        Lazy lazy = new Lazy((ValueProvider) () -> seen.add("asked") && seen.size() > 1 ? "v" : null);
        assertNull(lazy.get());
        assertEquals("v", lazy.get());
        // A ConfigSource that returns null makes resolve fall back to a ConfigInitializer, and
        // that same fallback is reused on later calls.
        Lazy config = new Lazy((ConfigSource) () -> null);
        assertTrue(config.resolve() instanceof ConfigInitializer);
        assertSame(config.resolve(), config.resolve());
    }

    // J-117
    @Test
    public void glideImageSpanShowsPlaceholderUntilBitmapArrives() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Before any bitmap arrives, the span reports a 15 dp size and still supplies a
        // placeholder drawable.
        GlideImageSpan span = new GlideImageSpan(new TextView(activity));
        assertEquals(ViewUtils.dpToPx(15), span.getSize(new Paint(), "x", 0, 1, new Paint.FontMetricsInt()));
        assertNotNull(span.getDrawable());
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Delivering a bitmap through the Glide target swaps the span's drawable for one that
        // wraps it.
        new BitmapSpanTarget(span).onResourceReady(bitmap, null);
        assertSame(bitmap, ((BitmapDrawable) span.getDrawable()).getBitmap());
        // Once the bitmap is recycled, the drawable no longer wraps that bitmap.
        bitmap.recycle();
        assertNotSame(bitmap, ((BitmapDrawable) span.getDrawable()).getBitmap());
    }

    /**
     * Fake provider registered under the MediaStore authority. It records the uri and selection
     * args of the last query and answers with one row holding one path.
     */
    public static class MediaProvider extends ContentProvider {
        static Uri uri;
        static String[] args;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MediaProvider.uri = uri;
            MediaProvider.args = args;
            // Column names come from the caller's projection, and the row has a single value, so
            // the query under test must ask for one column.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {"/thumbs/7.jpg"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void imageThumbnailQueryAsksMediaStoreForMiniThumbOfImageId() {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // Image 7's content uri. The query must go to the external thumbnails uri with the last
        // path segment as its only argument.
        Cursor cursor = new ImageThumbnailQuery(app.getContentResolver())
                .queryThumbnail(Uri.parse("content://media/external/images/media/7"));
        assertTrue(cursor.moveToFirst());
        assertEquals("/thumbs/7.jpg", cursor.getString(0));
        assertEquals(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, MediaProvider.uri);
        assertEquals(Arrays.asList("7"), Arrays.asList(MediaProvider.args));
    }

    // J-118
    @Test
    public void lightStatusBarModeSetsSystemFlagOthersLeaveItOrFailQuietly() {
        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        int light = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        // Kinds 8, 9 and 0 leave the light status-bar flag clear.
        new CodecFactory(8).setLightStatusBar(window);
        new CodecFactory(9).setLightStatusBar(window);
        new CodecFactory(0).setLightStatusBar(window);
        assertEquals(0, window.getDecorView().getSystemUiVisibility() & light);
        // Only kind 10 sets the flag on the decor view.
        new CodecFactory(10).setLightStatusBar(window);
        assertEquals(light, window.getDecorView().getSystemUiVisibility() & light);
    }

    // J-119
    @Test
    public void pagerSheetFollowsScrollingChildOfSelectedPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CoordinatorLayout root = new CoordinatorLayout(activity);
        FrameLayout sheet = new FrameLayout(activity);
        ViewPagerBottomSheetBehavior behavior = new ViewPagerBottomSheetBehavior();
        // -1 is MATCH_PARENT for both sizes. The behavior is attached to the sheet through these
        // coordinator params.
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(-1, -1);
        params.setBehavior(behavior);
        ViewPager pager = new ViewPager(activity);
        View[] pages = {new NestedScrollView(activity), new NestedScrollView(activity)};
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages[position]);
                return pages[position];
            }
        });
        sheet.addView(pager);
        root.addView(sheet, params);
        activity.setContentView(root);
        // Lets layout run, so the behavior finds the first page as its scrolling child.
        idle(100);
        pager.addOnPageChangeListener(new PagerSheetListener(pager, sheet));
        assertSame(pages[0], behavior.nestedScrollingChildRef.get());
        // The page changes without animation. The scrolling child is found again only after the
        // looper runs, hence idle(0).
        pager.setCurrentItem(1, false);
        idle(0);
        assertSame(pages[1], behavior.nestedScrollingChildRef.get());
        int vertical = ViewCompat.SCROLL_AXIS_VERTICAL;
        // A nested scroll starts only from the current scrolling child; the old page is refused.
        assertTrue(behavior.onStartNestedScroll(root, sheet, sheet, pages[1], vertical, 0));
        assertFalse(behavior.onStartNestedScroll(root, sheet, sheet, pages[0], vertical, 0));

        // the saved state (BottomSheetState) survives a Parcel
        Parcelable saved = behavior.onSaveInstanceState(root, sheet);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(saved, 0);
        parcel.setDataPosition(0);
        // The state is changed before the restore, so the check shows that collapsed came back
        // from the parcel.
        behavior.state = 3;
        behavior.onRestoreInstanceState(root, sheet, parcel.readParcelable(getClass().getClassLoader()));
        assertEquals(ViewPagerBottomSheetBehavior.STATE_COLLAPSED, behavior.state);
    }

    @Test
    public void pagerSheetListenerRefusesSheetWithoutPagerBehavior() {
        // The sheet's parent is a plain FrameLayout, so the listener is refused with the first
        // message.
        ViewPager pager = new ViewPager(app);
        FrameLayout sheet = new FrameLayout(app);
        new FrameLayout(app).addView(sheet);
        try {
            new PagerSheetListener(pager, sheet);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The view is not a child of CoordinatorLayout", e.getMessage());
        }
        // Coordinator params without the pager behavior get the second message.
        sheet.setLayoutParams(new CoordinatorLayout.LayoutParams(-1, -1));
        try {
            new PagerSheetListener(pager, sheet);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The view is not associated with ViewPagerBottomSheetBehavior", e.getMessage());
        }
    }

    // J-120
    @Test
    public void sequencesMapAndFilterLazily() {
        // Five items, with 2 appearing twice.
        Sequence source = () -> Arrays.asList(1, 2, 3, 4, 2).iterator();
        MappedSequence doubled = new MappedSequence(source, x -> {
            seen.add(x);
            return (Integer) x * 2;
        });
        FilteredSequence big = new FilteredSequence(doubled, x -> (Integer) x > 4);
        // Nothing is mapped until iteration starts.
        assertTrue(seen.isEmpty());
        List<Object> out = new ArrayList<>();
        for (Object item : new SequenceIterable(big::iterator)) {
            out.add(item);
        }
        // Doubling gives 2, 4, 6, 8, 4, and only values above 4 pass, leaving 6 and 8.
        assertEquals(Arrays.asList(6, 8), out);
        // toSet keeps first-seen order and drops the repeated 4.
        assertEquals(new LinkedHashSet<>(Arrays.asList(2, 4, 6, 8)), SequencesKt.toSet(doubled));
    }

    @Test
    public void filteringIteratorEndsWithNoSuchElementAndIsReadOnly() {
        java.util.Iterator it = new FilteredSequence(() -> Arrays.asList(1, 2).iterator(), x -> (Integer) x > 1).iterator();
        // Calling hasNext twice does not skip an item. The 1 has been filtered out, and 2 comes
        // next.
        assertTrue(it.hasNext());
        assertTrue(it.hasNext());
        assertEquals(2, it.next());
        assertFalse(it.hasNext());
        try {
            it.next();
            fail();
        } catch (NoSuchElementException expected) {
        }
        try {
            it.remove();
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    // J-121
    @Test
    public void bitArrayAndMatrixPackBits() {
        BitArray bits = new BitArray();
        // 5 is 101 in binary, so the three bits read set, clear, set.
        bits.appendBits(5, 3);
        assertEquals(" X.X", bits.toString());
        // -1 adds 32 set bits, giving 35 bits in two 32-bit ints.
        bits.appendBits(-1, 32);
        assertEquals(35, bits.size);
        assertEquals(2, bits.bits.length);
        assertTrue(bits.get(34));
        // The clone is separate: one more bit on the copy makes it differ from the original.
        BitArray copy = (BitArray) bits.clone();
        copy.appendBit(true);
        assertFalse(copy.equals(bits));
        BitMatrix matrix = new BitMatrix(48, 2);
        // With 48 columns each row takes 2 ints, so int 3 is the second int of row 1. Its bit 8 is
        // column 32 + 8 = 40.
        matrix.bits[3] = 1 << 8;
        assertTrue(matrix.get(40, 1));
        assertFalse(matrix.get(40, 0));
        // A 1x1 matrix with its only bit set prints X, a space, then a newline.
        assertEquals("X \n", new BitMatrix(1, 1, 1, new int[] {1}).toString());
    }

    @Test
    public void bitContainersRejectBadSizes() {
        try {
            // More than 32 bits at a time is rejected.
            new BitArray().appendBits(0, 33);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            // A zero width is rejected as well.
            new BitMatrix(0, 1);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    // J-122
    @Test
    public void intAndCharRangesIterateAndCompare() {
        List<Object> values = new ArrayList<>();
        // Both ends are included, so 2..5 yields four values.
        for (Object i : new IntRange(2, 5)) {
            values.add(i);
        }
        assertEquals(Arrays.asList(2, 3, 4, 5), values);
        assertEquals("2..5", new IntRange(2, 5).toString());
        // 67 is 31 * 2 + 5.
        assertEquals(67, new IntRange(2, 5).hashCode());
        // A range whose start lies past its end equals EMPTY and has the same hash.
        assertEquals(IntRange.EMPTY, new IntRange(9, 3));
        assertEquals(IntRange.EMPTY.hashCode(), new IntRange(9, 3).hashCode());
        // Step 1 from a to c, both ends included, gives abc.
        CharRangeIterator chars = new CharRangeIterator('a', 'c', 1);
        StringBuilder text = new StringBuilder();
        while (chars.hasNext()) {
            text.append(chars.next());
        }
        assertEquals("abc", text.toString());
    }

    @Test
    public void emptyRangeIteratorThrowsOnNext() {
        java.util.Iterator it = IntRange.EMPTY.iterator();
        assertFalse(it.hasNext());
        try {
            it.next();
            fail();
        } catch (NoSuchElementException expected) {
        }
        // A descending pair with a positive step yields nothing.
        assertFalse(new CharRangeIterator('c', 'a', 1).hasNext());
    }

    // J-133
    public static class AnchorTrustManager implements X509TrustManager {
        /**
         * Called by reflection from TrustAnchorFinder. A null cert throws here, and the finder
         * turns that into a null result.
         */
        public TrustAnchor findTrustAnchorByIssuerAndSignature(X509Certificate cert) {
            if (cert == null) {
                throw new IllegalStateException();
            }
            return new TrustAnchor(cert, null);
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    /**
     * Base64 text that the test decodes and parses as an X.509 certificate.
     */
    private static final String CERT = "MIIBbzCCARWgAwIBAgIUA3jupoSSQnrpPjLfdQS1QSejsYUwCgYIKoZIzj0EAwIwDDEKMAgGA1UEAwwBcjAgFw0yNjEy"
            + "MTgyMjQ0MThaGA8yMTI2MTEyNDIyNDQxOFowDDEKMAgGA1UEAwwBcjBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABEXsjffk1+DwxhRz1FM0Qp5T"
            + "z78jcPLJEZyIvUdThy9jio3COV0J0YcSrNZh2uBYl+p3lWfLntVMMSIiCNbkTEujUzBRMB0GA1UdDgQWBBTlEZBGZexPgCBIjvgDRfqMa0LW7jAf"
            + "BgNVHSMEGDAWgBTlEZBGZexPgCBIjvgDRfqMa0LW7jAPBgNVHRMBAf8EBTADAQH/MAoGCCqGSM49BAMCA0gAMEUCIGNPo0fgN+ZB9O7qqwr36m6y"
            + "EP/0rUXqB+VnCvlTXG6AAiEAngdlIOKyNDdeSMpzeerE/MlAU9cox/q/olCY8GTv9+M=";

    @Test
    public void trustAnchorFinderReturnsAnchorCertOrNullWhenLookupThrows() throws Exception {
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(CERT)));
        AnchorTrustManager manager = new AnchorTrustManager();
        // The finder receives the manager and the lookup Method, and calls the lookup
        // reflectively.
        TrustAnchorFinder finder = new TrustAnchorFinder(manager,
                AnchorTrustManager.class.getMethod("findTrustAnchorByIssuerAndSignature", X509Certificate.class));
        // A found anchor yields its certificate; a lookup that throws yields null, not an
        // exception.
        assertSame(cert, finder.findTrustedCert(cert));
        assertNull(finder.findTrustedCert(null));
        // Under Robolectric the platform resolves to the Android one.
        assertTrue(Platform.INSTANCE instanceof AndroidPlatform);
    }

    // J-134
    @Test
    public void smallValueTypesAndInputHelpers() {
        ThrottleTimer timer = new ThrottleTimer();
        // The first call returns false and the next one, made at once with the same argument,
        // returns true.
        assertFalse(timer.tryPass(10_000));
        assertTrue(timer.tryPass(10_000));

        Parcel parcel = Parcel.obtain();
        // first and second are written and read back in the same order.
        new StringPair("a", "b").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        StringPair pair = StringPair.CREATOR.createFromParcel(parcel);
        assertEquals("a", pair.first);
        assertEquals("b", pair.second);

        EditText edit = new EditText(app);
        // The watcher forwards the three TextWatcher callbacks to the listener, so one setText
        // gives one of each, in order.
        edit.addTextChangedListener(new ItemTextWatcher(new TextChangeListener() {
            @Override
            public void beforeChange() {
                seen.add("before");
            }

            @Override
            public void onChange(CharSequence s) {
                seen.add(s.toString());
            }

            @Override
            public void afterChange() {
                seen.add("after");
            }
        }, 0));
        edit.setText("12");
        assertEquals(Arrays.asList("before", "12", "after"), seen);
    }

    @Test
    public void decimalInputFilterKeepsTwoDecimalsWithinLimits() {
        DecimalInputFilter filter = new DecimalInputFilter();
        // A lone dot typed into empty text becomes 0.
        assertEquals("0.", filter.filter(".", 0, 1, new SpannableStringBuilder(""), 0, 0));
        // A null result keeps the typed character: a second decimal is allowed.
        assertNull(filter.filter("3", 0, 1, new SpannableStringBuilder("12.5"), 4, 4));
        // An empty result drops the typed character: here a third decimal.
        assertEquals("", filter.filter("5", 0, 1, new SpannableStringBuilder("12.34"), 5, 5));
        // A 0 typed after 0. is dropped.
        assertEquals("", filter.filter("0", 0, 1, new SpannableStringBuilder("0."), 2, 2));
        // A 1 appended to 1000000 is dropped.
        assertEquals("", filter.filter("1", 0, 1, new SpannableStringBuilder("1000000"), 7, 7));
        // A non-digit is dropped.
        assertEquals("", filter.filter("x", 0, 1, new SpannableStringBuilder(""), 0, 0));
        // Checked as the text reads after the edit: a replaced selection, a digit before the dot
        assertNull(filter.filter("7", 0, 1, new SpannableStringBuilder("500000"), 0, 6));
        // 5 typed before 12.34 gives 512.34, which still has two decimals and is kept.
        assertNull(filter.filter("5", 0, 1, new SpannableStringBuilder("12.34"), 0, 0));
        // 9 typed before 100000.5 gives 9100000.5, which is dropped.
        assertEquals("", filter.filter("9", 0, 1, new SpannableStringBuilder("100000.5"), 0, 0));
    }

    @Test
    public void utilsMapErrorsToMessages() {
        // Each error maps to its own message: unknown host, HTTP 404, HTTP 500, a JSON parse
        // failure, and any other error.
        assertEquals("网络不可用", Utils.errorMessage(new UnknownHostException()));
        HttpException notFound = new HttpException(Response.error(404, ResponseBody.create(null, "")));
        assertEquals("服务器无法处理请求", Utils.errorMessage(notFound));
        assertEquals("服务器处理请求出错", Utils.errorMessage(new HttpException(Response.error(500, ResponseBody.create(null, "")))));
        assertEquals("数据解析错误", Utils.errorMessage(new JsonParseException("x")));
        assertEquals("未知错误", Utils.errorMessage(new RuntimeException()));
        // isEmpty treats a blank string and an empty list as empty, but not the number 0.
        assertTrue(Utils.isEmpty(" ") && Utils.isEmpty(new ArrayList<>()) && !Utils.isEmpty(0));
    }

    @Test
    public void utilsFindActivityThroughWrappersOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // findActivity unwraps ContextWrapper layers until it reaches the activity. The
        // application context has no activity beneath it, so that call throws.
        assertSame(activity, Utils.findActivity(new ContextWrapper(new ContextWrapper(activity))));
        try {
            Utils.findActivity(app);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    /**
     * A 32-byte buffer that starts with the dex\n035 magic and a zero byte, with the fill byte
     * after it.
     */
    private static byte[] dexHeader(int fill) {
        byte[] header = new byte[32];
        Arrays.fill(header, (byte) fill);
        System.arraycopy(new byte[] {'d', 'e', 'x', '\n', '0', '3', '5', 0}, 0, header, 0, 8);
        return header;
    }

    @Test
    public void readDexBytesXorsHeadersUntilFirstInvalidDex() throws Exception {
        File apk = tmp.newFile("app.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            String[] names = {"classes.dex", "classes2.dex", "classes3.dex", "classes4.dex"};
            // The third entry is too short to be a dex, so reading stops there and the fourth is
            // never used.
            byte[][] bodies = {dexHeader(0x0F), dexHeader(0x3C), new byte[] {1, 2}, dexHeader(0x55)};
            for (int i = 0; i < names.length; i++) {
                zip.putNextEntry(new ZipEntry(names[i]));
                zip.write(bodies[i]);
                zip.closeEntry();
            }
        }
        android.content.pm.ApplicationInfo info = new android.content.pm.ApplicationInfo();
        info.sourceDir = apk.getPath();
        // The result is 20 bytes, each the XOR of the two valid files' fill bytes: 0x0F ^ 0x3C =
        // 0x33.
        byte[] expected = new byte[20];
        Arrays.fill(expected, (byte) (0x0F ^ 0x3C));
        assertTrue(Arrays.equals(expected, Utils.readDexBytes(info)));
        // A path to an apk that does not exist gives null.
        info.sourceDir = new File(tmp.getRoot(), "missing.apk").getPath();
        assertNull(Utils.readDexBytes(info));
    }
}
